/*
 * Holds the state of one two-player pizza-ingredient board game. The constructor builds eight
 * ingredients, then four recipe cards made from those same ingredient objects, then a 25-square
 * board where some squares hold an ingredient. criarJogador fills the player slots and deals each
 * player a random card, and escolherPrimeiro marks whose turn it is. procedimentoLance applies a
 * move to a square, giving the player its ingredient when that ingredient is on the player's card
 * and not already held. Each move leaves a Portuguese message in descricaoJogada, which
 * textoJogada returns, while the connection, in-progress and winner flags are only stored and read
 * through accessors.
 */
package br.com.velneTo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

public class Tabuleiro {

    private Jogador jogador1;
    private Jogador jogador2;
    /**
     * Set only by criarJogadorAtual and setJogadorAtual; procedimentoLance does not read it and
     * takes the player as an argument instead.
     */
    private Jogador jogadorAtual;
    private List<Carta> cartas;
    private List<Ingrediente> ingredientes;
    private List<Posicao> posicoesInstanciadas;
    private boolean temVencedor;

    private boolean conectado;
    private boolean emAndamento;
    /**
     * Message from the last move; it is null until the first procedimentoLance call.
     */
    private String descricaoJogada;

    /**
     * Thirty label slots kept apart from posicoesInstanciadas; this class only hands them out and
     * replaces them through the accessors.
     */
    private JLabel[] posicoes = new JLabel[30];

    private VelneTo pizzaria;

    /**
     * Order matters: criaCartas and criaPosicoes read ingredientes by index, so criaIngredientes
     * must run first.
     */
    public Tabuleiro() {
        criaIngredientes();
        criaCartas();
        criaPosicoes();
    }

    /**
     * Fills jogador1, then jogador2, and a third call drops both and starts again with a new
     * jogador1. Each new player is dealt a random card, and both players may get the same Carta
     * object.
     */
    public void criarJogador(String nome) {


        if(jogador1 != null && jogador2 != null) {
            jogador1 = null;
            jogador2 = null;
        }

        if (jogador1 == null) {
            jogador1 = new Jogador(nome);
            jogador1.setCarta(pegaCarta());
        } else {
            jogador2 = new Jogador(nome);
            jogador2.setCarta(pegaCarta());
        }
    }

    /**
     * Escolhe o primeiro jogador
     * @param posicao 1 para o jogador1 comecar, qualquer outro valor para o jogador2
     */
    public void escolherPrimeiro(Integer posicao) {
        // posicao is unboxed here, so a null argument throws NullPointerException; both players
        // must already exist.
        if (posicao == 1) {
            jogador1.setTaNaVez(true);
            jogador2.setTaNaVez(false);
        } else {
            jogador1.setTaNaVez(false);
            jogador2.setTaNaVez(true);
        }
    }

    /**
     * Index order that criaCartas and criaPosicoes rely on: 0 bacon, 1 calabresa, 2 frango, 3
     * camarao, 4 catupiry, 5 cebola, 6 molho, 7 mussarela.
     */
    private void criaIngredientes(){
        ingredientes = new ArrayList<>();
        ingredientes.add(new Ingrediente(IngredienteEnum.BACON.getIngrediente()));
        ingredientes.add(new Ingrediente(IngredienteEnum.CALABRESA.getIngrediente()));
        ingredientes.add(new Ingrediente(IngredienteEnum.FRANGO.getIngrediente()));
        ingredientes.add(new Ingrediente(IngredienteEnum.CAMARAO.getIngrediente()));
        ingredientes.add(new Ingrediente(IngredienteEnum.CATUPIRY.getIngrediente()));
        ingredientes.add(new Ingrediente(IngredienteEnum.CEBOLA.getIngrediente()));
        ingredientes.add(new Ingrediente(IngredienteEnum.MOLHO.getIngrediente()));
        ingredientes.add(new Ingrediente(IngredienteEnum.MUSSARELA.getIngrediente()));
    }

    /**
     * Builds four cards whose lists hold the same Ingrediente objects as ingredientes, so the
     * contains checks against board squares find them. Every card has molho and mussarela; the
     * bacon and camarao cards need three ingredients, calabresa and frango need four.
     */
    private void criaCartas(){
        cartas = new ArrayList<>();
        List<Ingrediente> ingredientesBacon = new ArrayList<>();
        ingredientesBacon.add(ingredientes.get(0));
        ingredientesBacon.add(ingredientes.get(6));
        ingredientesBacon.add(ingredientes.get(7));
        cartas.add((new Carta(SaborEnum.BACON, ingredientesBacon)));

        List<Ingrediente> ingredientesCalabresa = new ArrayList<>();
        ingredientesCalabresa.add(ingredientes.get(6));
        ingredientesCalabresa.add(ingredientes.get(7));
        ingredientesCalabresa.add(ingredientes.get(1));
        ingredientesCalabresa.add(ingredientes.get(5));
        cartas.add((new Carta(SaborEnum.CALABRESA, ingredientesCalabresa)));

        List<Ingrediente> ingredientesCamarao = new ArrayList<>();
        ingredientesCamarao.add(ingredientes.get(6));
        ingredientesCamarao.add(ingredientes.get(7));
        ingredientesCamarao.add(ingredientes.get(3));
        cartas.add((new Carta(SaborEnum.CAMARAO, ingredientesCamarao)));

        List<Ingrediente> ingredientesFrango = new ArrayList<>();
        ingredientesFrango.add(ingredientes.get(6));
        ingredientesFrango.add(ingredientes.get(7));
        ingredientesFrango.add(ingredientes.get(2));
        ingredientesFrango.add(ingredientes.get(4));
        cartas.add((new Carta(SaborEnum.FRANGO, ingredientesFrango)));
    }

    /**
     * Squares 3 to 21 and 2 to 23, in steps of three, get an ingredient. The others (0, 1, 4, 7,
     * …, 22 and 24) keep an empty Posicao, with no ingredient.
     */
    private void criaPosicoes() {
        posicoesInstanciadas = new ArrayList<>();
        //cria as posicoes 0 a 24 vazias, assim a lista acessa qualquer casa de 1 a 24 sem erro
        for (int i = 0; i <= 24; i++) {
            posicoesInstanciadas.add(new Posicao());
        }

        List<Ingrediente> ingredientesAlternados1 = new ArrayList<>();
        List<Ingrediente> ingredientesAlternados2 = new ArrayList<>();

        ingredientesAlternados1.addAll(ingredientes);
        ingredientesAlternados2.addAll(ingredientes);

        int x = 0;
        // Visits 3, 6, …, 21, seven squares, giving them ingredients 0 to 6, so square 3 gets
        // bacon, square 21 gets molho, and mussarela never appears here.
        for (int i = 3; i < 24; i = i + 3) {
            Posicao pos = new Posicao();
            pos.setIngrediente(ingredientesAlternados1.get(x));
            posicoesInstanciadas.set(i, pos);
            x++;
        }
        int y = 0;
        // Visits 2, 5, …, 23, eight squares, giving them all eight ingredients in order, so square
        // 2 gets bacon and square 23 is the only mussarela square.
        for (int i = 2; i < 24; i = i + 3) {
            Posicao pos = new Posicao();
            pos.setIngrediente(ingredientesAlternados1.get(y));
            posicoesInstanciadas.set(i, pos);
            y++;
        }
    }

    /**
     * Index must be 1 to 24. The checks run in order, and only the first failing one sets the
     * message. The player is changed in place and returned.
     */
    public Jogador procedimentoLance(Jogador jogador, int novaPosicao) {

        //verifica se a posicao escolhida possui um ingrediente
        if (verificaIngredientePosicao(novaPosicao)) {
            //verifica se tem esse ingrediente na carta
            if (verificaIngredienteCarta(jogador, pegaIngrediente(novaPosicao))) {
                //verifica se o jogador ainda nao está com ele
                if (!verificaSeJahPossuiIngrediente(jogador, pegaIngrediente(novaPosicao))) {
                    // Adds the square's own ingredient object, so the list from getIngredientes
                    // must be modifiable. Since only card ingredients not yet held get added, the
                    // held list never grows past the card's size.
                    jogador.getIngredientes().add(pegaIngrediente(novaPosicao));
                    // Example: a calabresa card has four ingredients, so the fourth distinct
                    // pickup makes both sizes 4 and marks the player as winner. temVencedor is not
                    // set here.
                    if (venceuPartida(jogador)) {
                        jogador.setEhVencedor(true);
                        setDescricaoJogada("Você pegou o ingrediente " + pegaIngrediente(novaPosicao).getNome() + " e venceu a partida. Parabéns!");
                    } else {
                        setDescricaoJogada("Você pegou o ingrediente " + pegaIngrediente(novaPosicao).getNome() + ". Parabéns!");
                    }
                } else {
                    setDescricaoJogada("Você já possui o ingrediente " + pegaIngrediente(novaPosicao).getNome() + ".");
                }
            } else {
                setDescricaoJogada("Sua carta não possui o ingrediente " + pegaIngrediente(novaPosicao).getNome() + ".");
            }
        } else {
            setDescricaoJogada("Posição sem ingrediente!");
        }
        // Returns the same object it received, so callers can ignore the result.
        return jogador;
    }

    public String textoJogada() {
        return getDescricaoJogada();
    }

    /**
     * A size comparison is enough because procedimentoLance only adds distinct ingredients that
     * are on the card; it needs a non-null card.
     */
    public boolean venceuPartida(Jogador jogador) {
        return jogador.getCarta().getIngredientes().size() == jogador.getIngredientes().size();
    }

    public boolean verificaSeJahPossuiIngrediente(Jogador jogador, Ingrediente ingrediente) {
        return jogador.getIngredientes().contains(ingrediente);
    }

    public boolean verificaIngredienteCarta(Jogador jogador, Ingrediente ingrediente) {
        return jogador.getCarta().getIngredientes().contains(ingrediente);
    }

    public boolean verificaIngredientePosicao(int posicao) {
        // An index outside 0 to 24 makes List.get throw IndexOutOfBoundsException; square 0 exists
        // but holds no ingredient after construction.
        return posicoesInstanciadas.get(posicao).getIngrediente() != null;
    }

    public Carta pegaCarta() {
        // Math.random is below 1, so the product is in [0, 4) and the cast truncates it to 0 to 3,
        // one of the four cards.
        int indiceCarta = (int) (Math.random() * 4);
        return cartas.get(indiceCarta);
    }

    public void criarJogadorAtual() {
        // Always picks jogador1, whatever escolherPrimeiro set; if no player exists yet,
        // jogadorAtual stays null.
        jogadorAtual = jogador1;
    }

    public Jogador getJogador1() {
        return jogador1;
    }

    public void setJogador1(Jogador jogador1) {
        this.jogador1 = jogador1;
    }

    public Jogador getJogador2() {
        return jogador2;
    }

    public void setJogador2(Jogador jogador2) {
        this.jogador2 = jogador2;
    }

    public JLabel[] getPosicoes() {
        return posicoes;
    }

    public void setPosicoes(JLabel[] posicoes) {
        this.posicoes = posicoes;
    }

    public Jogador getJogadorAtual() {
        return jogadorAtual;
    }

    public void setJogadorAtual(Jogador jogadorAtual) {
        this.jogadorAtual = jogadorAtual;
    }

    public VelneTo getPizzaria() {
        return pizzaria;
    }

    public void setPizzaria(VelneTo pizzaria) {
        this.pizzaria = pizzaria;
    }

    public List<Ingrediente> getIngredientes() {
        return ingredientes;
    }

    public void setIngredientes(List<Ingrediente> ingredientes) {
        this.ingredientes = ingredientes;
    }

    public List<Posicao> getPosicoesInstanciadas() {
        return posicoesInstanciadas;
    }

    public void setPosicoesInstanciadas(List<Posicao> posicoesInstanciadas) {
        this.posicoesInstanciadas = posicoesInstanciadas;
    }

    public boolean isTemVencedor() {
        return temVencedor;
    }

    public void setTemVencedor(boolean temVencedor) {
        this.temVencedor = temVencedor;
    }

    public List<Carta> getCartas() {
        return cartas;
    }

    public void setCartas(List<Carta> cartas) {
        this.cartas = cartas;
    }

    /**
     * Returns null for an empty square; procedimentoLance calls it only after
     * verificaIngredientePosicao has passed, so the getNome calls there never get null.
     */
    private Ingrediente pegaIngrediente(int posicao) {
        return posicoesInstanciadas.get(posicao).getIngrediente();
    }

    public boolean isConectado() {
        return conectado;
    }

    public void setConectado(boolean conectado) {
        this.conectado = conectado;
    }

    public boolean isEmAndamento() {
        return emAndamento;
    }

    public void setEmAndamento(boolean emAndamento) {
        this.emAndamento = emAndamento;
    }

    public String getDescricaoJogada() {
        return descricaoJogada;
    }

    public void setDescricaoJogada(String descricaoJogada) {
        this.descricaoJogada = descricaoJogada;
    }
}
