package br.ufsc.inf.leobr.cliente;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * Replacement for the NetGames client library, written here from the game's calls: a socket to
 * the stand-in server, sending Java objects both ways. The port is the netgames.porta setting.
 */
public class Cliente {
    /** Asks the server for a two-player match. */
    public static final String PEDIDO_PARTIDA = "partida";

    private OuvinteCliente ouvinte;
    private Socket socket;
    private ObjectOutputStream saida;
    private int posicao;
    private String[] nomes;

    public Cliente(OuvinteCliente ouvinte) {
        this.ouvinte = ouvinte;
    }

    public static int porta() {
        return Integer.getInteger("netgames.porta", 5050);
    }

    public void conectar(String servidor, String nome) throws IOException, ClassNotFoundException {
        socket = new Socket(servidor, porta());
        saida = new ObjectOutputStream(socket.getOutputStream());
        saida.flush();
        ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
        enviar(nome);
        // The server answers once this player can be paired.
        entrada.readObject();
        Thread ouvir = new Thread(() -> ouvir(entrada));
        ouvir.setDaemon(true);
        ouvir.start();
    }

    public void desconectar() throws IOException {
        socket.close();
    }

    public void pedirPartida() throws IOException {
        enviar(PEDIDO_PARTIDA);
    }

    public void enviarJogada(Jogada jogada) throws IOException {
        enviar(jogada);
    }

    /**
     * The name of the other player in the current match.
     */
    public String getNomeAdversario() {
        return nomes[2 - posicao];
    }

    /**
     * The stream is reset first, so an object sent again travels with its current state.
     */
    private synchronized void enviar(Object mensagem) throws IOException {
        saida.reset();
        saida.writeObject(mensagem);
        saida.flush();
    }

    /**
     * The server sends a position followed by both names when a match starts, a move, or the
     * reason a match could not start. Ends when the connection closes.
     */
    private void ouvir(ObjectInputStream entrada) {
        try {
            while (true) {
                Object mensagem = entrada.readObject();
                if (mensagem instanceof Jogada) {
                    ouvinte.jogadaRecebida((Jogada) mensagem);
                } else if (mensagem instanceof Integer) {
                    nomes = (String[]) entrada.readObject();
                    posicao = (Integer) mensagem;
                    ouvinte.partidaIniciada(posicao);
                } else {
                    ouvinte.partidaNaoIniciada((String) mensagem);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            // The connection is closed: nothing more arrives.
        }
    }
}
