/*
 * Checks how AtorJogador.tratarJogada moves the local pawn on the 24-square board and redraws its
 * icon.
 */
package br.com.velneTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AtorJogadorTest {

    @Test
    public void tratarJogadaPassaDe24ParaOInicioEParaNa24() {
        VelneToDeTeste velneTo = new VelneToDeTeste("azul");
        AtorJogador ator = velneTo.atorJogador;
        ator.tab.criarJogador("azul");
        ator.tab.criarJogador("verde");
        ator.setVez(true);

        // 22 + 5 = 27 runs past the end and lands on 27 - 24 = 3, while 20 + 4 = 24 stops on the
        // last square instead of wrapping.
        assertEquals(3, mover(ator, 22, 5));
        assertEquals(24, mover(ator, 20, 4));
        assertSame(velneTo.getJogador1(), velneTo.getLabelPosicao()[24].getIcon());
    }

    private int mover(AtorJogador ator, int posicao, int valorJogada) {
        ator.tab.getJogador1().setPosicaoAtual(posicao);
        Lance lance = new Lance();
        lance.setJogador(ator.tab.getJogador1());
        lance.setValorJogada(valorJogada);
        return ator.tratarJogada(lance).getJogador().getPosicaoAtual();
    }
}
