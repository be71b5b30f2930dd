/*
 * Drives Tabuleiro.procedimentoLance square by square with the bacon card, checking the message
 * and the player's holdings after each landing.
 */
package br.com.velneTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TabuleiroTest {

    @Test
    public void procedimentoLanceSegueAsRegrasDaCasa() {
        Tabuleiro tab = new Tabuleiro();
        Jogador jogador = new Jogador("azul");
        // Bacon card: bacon (squares 2 and 3), molho (20 and 21), mussarela (23).
        jogador.setCarta(tab.getCartas().get(0));

        // Square 24 holds no ingredient and square 6 holds one the card lacks, so neither landing
        // adds anything.
        tab.procedimentoLance(jogador, 24);
        assertEquals("Posição sem ingrediente!", tab.textoJogada());
        tab.procedimentoLance(jogador, 6);
        assertEquals("Sua carta não possui o ingrediente Calabresa.", tab.textoJogada());
        tab.procedimentoLance(jogador, 3);
        assertEquals("Você pegou o ingrediente Bacon. Parabéns!", tab.textoJogada());
        tab.procedimentoLance(jogador, 2);
        assertEquals("Você já possui o ingrediente Bacon.", tab.textoJogada());
        // Landing on the second bacon square added nothing, so only one entry is held.
        assertEquals(1, jogador.getIngredientes().size());

        // Molho makes two of the three ingredients, which is not yet a win. Mussarela on 23 then
        // completes the card.
        tab.procedimentoLance(jogador, 20);
        assertFalse(jogador.isEhVencedor());
        tab.procedimentoLance(jogador, 23);
        assertEquals("Você pegou o ingrediente Mussarela e venceu a partida. Parabéns!", tab.textoJogada());
        assertTrue(jogador.isEhVencedor());
    }
}
