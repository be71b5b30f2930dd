package br.ufsc.inf.leobr.cliente;

/**
 * Replacement for the NetGames client library, written here from the game's calls: hears what the
 * server sends, on the client's network thread.
 */
public interface OuvinteCliente {

    /**
     * @param posicao 1 for the player who moves first, 2 for the other
     */
    void partidaIniciada(int posicao);

    void jogadaRecebida(Jogada jogada);

    void partidaNaoIniciada(String motivo);
}
