package br.ufsc.inf.leobr.servidor;

import br.ufsc.inf.leobr.cliente.Cliente;
import br.ufsc.inf.leobr.cliente.Jogada;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for the NetGames server, not the real one: keeps the connected players by name,
 * pairs the one who asks for a match with another connected player and passes each move on to the
 * opponent. Listens on this machine's netgames.porta setting (default 5050).
 */
public class Servidor {
    private Map<String, Conexao> jogadores = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        new Servidor().aceitar(new ServerSocket(Cliente.porta()));
    }

    /**
     * Serves each player on a thread of its own until the server socket is closed.
     */
    public void aceitar(ServerSocket servidor) {
        try {
            while (true) {
                Socket socket = servidor.accept();
                new Thread(() -> atender(socket)).start();
            }
        } catch (IOException e) {
            // The server socket is closed: stop accepting.
        }
    }

    private void atender(Socket socket) {
        Conexao conexao = null;
        try (socket) {
            conexao = new Conexao(new ObjectOutputStream(socket.getOutputStream()));
            conexao.saida.flush();
            ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
            conexao.nome = (String) entrada.readObject();
            synchronized (jogadores) {
                jogadores.put(conexao.nome, conexao);
                // Answered before anyone can pair with this player, so nothing else comes first.
                conexao.enviar(conexao.nome);
            }
            while (true) {
                Object mensagem = entrada.readObject();
                if (mensagem instanceof Jogada) {
                    conexao.adversario.enviar(mensagem);
                } else {
                    iniciarPartida(conexao);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            // The player disconnected.
        } finally {
            if (conexao != null) {
                synchronized (jogadores) {
                    jogadores.remove(conexao.nome, conexao);
                }
            }
        }
    }

    private void iniciarPartida(Conexao conexao) {
        Conexao outro;
        synchronized (jogadores) {
            outro = jogadores.values().stream().filter(c -> c != conexao).findFirst().orElse(null);
        }
        if (outro == null) {
            conexao.enviar("Não há outro jogador conectado: a partida não pôde ser iniciada.");
            return;
        }
        conexao.adversario = outro;
        outro.adversario = conexao;
        String[] nomes = {conexao.nome, outro.nome};
        conexao.enviar(1, nomes);
        outro.enviar(2, nomes);
    }

    private static class Conexao {
        private String nome;
        private volatile Conexao adversario;
        private ObjectOutputStream saida;

        Conexao(ObjectOutputStream saida) {
            this.saida = saida;
        }

        /**
         * Writes the objects as one message. A player who has gone away is skipped.
         */
        synchronized void enviar(Object... mensagem) {
            try {
                saida.reset();
                for (Object objeto : mensagem) {
                    saida.writeObject(objeto);
                }
                saida.flush();
            } catch (IOException e) {
                // The player disconnected.
            }
        }
    }
}
