package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

/**
 * Replacement for the NetGames client library, written here from the game's calls: a move that
 * crosses the network.
 */
public interface Jogada extends Serializable {
}
