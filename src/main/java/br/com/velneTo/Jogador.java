/*
 * Holds one player's match state: the square the pawn is on and the previous one, the recipe card,
 * the ingredients collected so far, and the winner and turn flags. Tabuleiro and the tests read
 * and change it only through these accessors. It is Serializable because a Lance carries a Jogador
 * across the network to the opponent.
 */
package br.com.velneTo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A player's state: pawn position, card and collected ingredients. Both pawns start on square 1.
 */
public class Jogador implements Serializable {
    private String nome;
    private int posicaoAtual = 1;
    private int posicaoAntiga = 1;
    private List<Ingrediente> ingredientes = new ArrayList<>();
    private Carta carta;
    private boolean ehVencedor;
    private boolean taNaVez;

    public Jogador(String nome) {
        this.nome = nome;
    }

    public int getPosicaoAtual() {
        return posicaoAtual;
    }

    public void setPosicaoAtual(int posicaoAtual) {
        this.posicaoAtual = posicaoAtual;
    }

    public int getPosicaoAntiga() {
        return posicaoAntiga;
    }

    public void setPosicaoAntiga(int posicaoAntiga) {
        this.posicaoAntiga = posicaoAntiga;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes what the player holds, as
     * PartidaTest does to set up a near win.
     */
    public List<Ingrediente> getIngredientes() {
        return ingredientes;
    }

    public void setIngredientes(List<Ingrediente> ingredientes) {
        this.ingredientes = ingredientes;
    }

    public Carta getCarta() {
        return carta;
    }

    public void setCarta(Carta carta) {
        this.carta = carta;
    }

    public boolean isEhVencedor() {
        return ehVencedor;
    }

    public void setEhVencedor(boolean ehVencedor) {
        this.ehVencedor = ehVencedor;
    }

    public void setTaNaVez(boolean taNaVez) {
        this.taNaVez = taNaVez;
    }
}
