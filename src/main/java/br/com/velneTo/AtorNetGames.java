package br.com.velneTo;

import br.ufsc.inf.leobr.cliente.Cliente;
import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvinteCliente;

import java.io.IOException;

import javax.swing.SwingUtilities;

/**
 * Network side of the local player, through the NetGames client. What the server sends arrives on
 * the network thread and is handed to AtorJogador on the Swing event thread.
 */
public class AtorNetGames implements OuvinteCliente {

    private AtorJogador atorJogador;
    private Cliente cliente;

    public AtorNetGames(AtorJogador atorJogador) {
        this.atorJogador = atorJogador;
        this.cliente = new Cliente(this);
    }

    /**
     * Returns false, after telling the player why, when the server can't be reached.
     */
    public boolean conectar(String servidor, String nome) {
        try {
            cliente.conectar(servidor, nome);
            return true;
        } catch (IOException | ClassNotFoundException e) {
            informarErro("Não foi possível conectar ao servidor " + servidor, e);
            return false;
        }
    }

    public void desconectar() {
        try {
            cliente.desconectar();
        } catch (IOException e) {
            informarErro("Erro ao desconectar", e);
        }
    }

    public void iniciarPartida() {
        try {
            cliente.pedirPartida();
        } catch (IOException e) {
            informarErro("Não foi possível iniciar a partida", e);
        }
    }

    public void enviarJogada(Lance lance) {
        try {
            cliente.enviarJogada(lance);
        } catch (IOException e) {
            informarErro("Não foi possível enviar a jogada", e);
        }
    }

    /**
     * The other player's name in this match.
     */
    public String informarNomeAdversario(String idUsuario) {
        return cliente.getNomeAdversario();
    }

    @Override
    public void partidaIniciada(int posicao) {
        SwingUtilities.invokeLater(() -> atorJogador.tratarIniciarPartida(posicao));
    }

    @Override
    public void jogadaRecebida(Jogada jogada) {
        SwingUtilities.invokeLater(() -> atorJogador.receberJogada((Lance) jogada));
    }

    @Override
    public void partidaNaoIniciada(String motivo) {
        SwingUtilities.invokeLater(() -> atorJogador.velneTo.informaJogada(motivo));
    }

    private void informarErro(String mensagem, Exception e) {
        atorJogador.velneTo.informaJogada(mensagem + ": " + e.getMessage());
    }
}
