/*
 * Carries one move over the network as a Jogada: the die value rolled and the mover's player state
 * after moving.
 */
package br.com.velneTo;

import br.ufsc.inf.leobr.cliente.Jogada;

public class Lance implements Jogada {
    private int valorJogada;
    private Jogador jogador;

    public int getValorJogada() {
        return valorJogada;
    }

    public void setValorJogada(int valorJogada) {
        this.valorJogada = valorJogada;
    }

    public Jogador getJogador() {
        return jogador;
    }

    public void setJogador(Jogador jogador) {
        this.jogador = jogador;
    }
}
