/*
 * Runs one player's side of a networked board game. The window forwards connect, start and die
 * actions here. Own moves are worked out on the Tabuleiro and sent through AtorNetGames, and the
 * opponent's moves come back through receberJogada. The vez flag is the turn token: it is set in
 * receberJogada or at start when this player goes first, and cleared after a move is sent. Each
 * redraw method paints only in its own side's turn state.
 */
package br.com.velneTo;

import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

public class AtorJogador {

    protected AtorNetGames atorNetGames;
    protected VelneTo velneTo;
    protected String idUsuario;
    protected Tabuleiro tab;
    /**
     * Turn token: true while this player may roll, false while waiting for the opponent.
     */
    private boolean vez;

    public AtorJogador(VelneTo velneTo) {
        this.tab = new Tabuleiro();
        this.atorNetGames = new AtorNetGames(this);
        this.velneTo = velneTo;
        this.tab = new Tabuleiro();
    }

    public boolean conectar() {
        // Java evaluates arguments left to right, so obterDadosConexao stores the newly entered
        // name in idUsuario before that field is read as the second argument.
        boolean conectou = atorNetGames.conectar(obterDadosConexao(), idUsuario);
        if (conectou) {
            velneTo.informaConectou();
        }
        return conectou;
    }

    public String obterDadosConexao() {
        idUsuario = velneTo.obterIdJogador();
        return velneTo.obterIdServidor();
    }

    void desconectar() {
        atorNetGames.desconectar();
    }

    void iniciarPartida() {
        atorNetGames.iniciarPartida();
    }

    void receberJogada(Lance estado) {
        trataJogadaRecebida(estado);
        // The opponent's move is drawn while vez is still false, because atualizaPosicaoAdversario
        // paints only then; flipping vez first would skip the redraw.
        vez = true;
    }

    public void atualizaPosicaoInterface(int novaPosicao, int posicaoAtual) {
        JLabel label[] = velneTo.getLabelPosicao();
        // On the old square, the opponent's pawn is put back if it shares that square, otherwise
        // the square is cleared. The new square shows the both-pawns icon if the opponent is
        // there, otherwise this player's pawn.
        if (vez) {

            if (posicaoAtual == tab.getJogador2().getPosicaoAtual()) {
                label[posicaoAtual].setIcon(velneTo.getJogador2());
            } else {
                label[tab.getJogador1().getPosicaoAtual()].setIcon(null);
            }
            if (novaPosicao == tab.getJogador2().getPosicaoAtual()) {
                label[novaPosicao].setIcon(velneTo.getJogadores());
            } else {
                label[novaPosicao].setIcon(velneTo.getJogador1());
            }
        }
    }

    
    public void trataJogadaRecebida(Lance lance) {
        atualizaPosicaoAdversario(lance);
        tab.setJogador2(lance.getJogador());
        if (lance.getJogador().isEhVencedor()) {
            velneTo.informarPerdedor();
            finalizarPartida();
        }
    }

    public void atualizaPosicaoAdversario(Lance lance) {
        JLabel label[] = velneTo.getLabelPosicao();
        // Mirror of atualizaPosicaoInterface for the opponent, using the old and new squares
        // carried in the received Lance.
        if (vez == false) {
            if (lance.getJogador().getPosicaoAntiga() == tab.getJogador1().getPosicaoAtual()) {
                label[lance.getJogador().getPosicaoAntiga()].setIcon(velneTo.getJogador1());
            } else {
                label[lance.getJogador().getPosicaoAntiga()].setIcon(null);
            }
            if (lance.getJogador().getPosicaoAtual() == tab.getJogador1().getPosicaoAtual()) {
                label[lance.getJogador().getPosicaoAtual()].setIcon(velneTo.getJogadores());
            } else {
                label[lance.getJogador().getPosicaoAtual()].setIcon(velneTo.getJogador2());
            }
        }
    }

    public Lance tratarJogada(Lance lance) {
        int posicaoAtual = lance.getJogador().getPosicaoAtual();

        // O tabuleiro tem 24 casas; ao passar da última, volta ao início
        int novaPosicao = (posicaoAtual + lance.getValorJogada() > 24) ? (posicaoAtual + lance.getValorJogada() - 24) : posicaoAtual + lance.getValorJogada();
        // From 22 a roll of 5 gives 27, which wraps to 3; from 20 a roll of 4 lands on 24 with no
        // wrap. The redraw runs before the position is stored, because it still needs the square
        // being left.
        atualizaPosicaoInterface(novaPosicao, lance.getJogador().getPosicaoAtual());
        tab.getJogador1().setPosicaoAntiga(posicaoAtual);
        tab.getJogador1().setPosicaoAtual(novaPosicao);

        Jogador jogador = tab.procedimentoLance(lance.getJogador(), novaPosicao);

        // Only the ingredient list and a true winner flag are copied back from the result; this
        // method never resets the winner flag.
        tab.getJogador1().setIngredientes(jogador.getIngredientes());
        if (jogador.isEhVencedor()) {
            tab.getJogador1().setEhVencedor(jogador.isEhVencedor());
        }
        velneTo.informaJogada(tab.textoJogada());
        velneTo.getColetadosList().setText(textoIngredientes(tab.getJogador1().getIngredientes()));
        lance.setJogador(tab.getJogador1());
        return lance;
    }

    void enviarJogada(int numDado) {
        if (vez) {

            Lance lance = new Lance();
            lance.setJogador(tab.getJogador1());
            lance.setValorJogada(numDado);
            velneTo.informaJogada("Você tirou " + numDado + " e irá avançar esse número de casas");
            // The move is applied locally before sending, so the opponent receives the new
            // position, ingredients and winner flag.
            atorNetGames.enviarJogada(tratarJogada(lance));
            vez = false;
            if (tab.getJogador1().isEhVencedor()) {
                velneTo.informarVencedor();
                finalizarPartida();
            }

        } else {
            velneTo.informaJogada("Ainda não é sua vez, aguarde o proximo jogador");
        }
    }

    public boolean isVez() {
        return vez;
    }

    public void setVez(boolean vez) {
        this.vez = vez;
    }

    public String textoIngredientes(List<Ingrediente> ingredientes) {
        // Each name is followed by ", ", including the last one: [A, B] gives "A, B, ", and an
        // empty list gives "".
        return ingredientes.stream().map((ing) -> ing.getNome() + ", ").reduce("", String::concat);
    }

    void tratarIniciarPartida(Integer posicao) {
        tab.criarJogador(idUsuario);
        tab.criarJogadorAtual();
        String idJogador = atorNetGames.informarNomeAdversario(idUsuario);
        tab.criarJogador(idJogador);
        tab.escolherPrimeiro(posicao);
        // posicao 1 means this player moves first. The Integer is unboxed here, so it must not be
        // null.
        vez = (posicao == 1);
        tab.setEmAndamento(true);
        velneTo.getCartaList().setText(textoIngredientes(tab.getJogador1().getCarta().getIngredientes()));
        //Atualizar posicao inicial no tabuleiro
        velneTo.getLabelPosicao()[1].setIcon(velneTo.getJogadores());        
    }

    private void finalizarPartida() {
        // Clears squares 1 to 24. The copied array still references the window's own labels, so
        // their icons are what change.
        for (JLabel label : Arrays.copyOfRange(velneTo.getLabelPosicao(), 1, 25)) {
            label.setIcon(null);
        }
    }
}
