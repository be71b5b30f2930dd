/*
 * Runs two VelneToDeTeste windows, azul and verde, against a Servidor started on a free local port
 * before each test and closed after it. Each test drives the menus and the die from the test
 * thread through invokeAndWait. It then polls with esperar until the other window has reacted. The
 * tests cover alternating moves, a win that ends the match on both sides, and refusals when there
 * is no opponent or no server.
 */
package br.com.velneTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.ufsc.inf.leobr.servidor.Servidor;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Two game windows playing through the stand-in server on this machine.
 */
public class PartidaTest {
    private ServerSocket servidor;
    private VelneToDeTeste azul = new VelneToDeTeste("azul");
    private VelneToDeTeste verde = new VelneToDeTeste("verde");

    @Before
    public void iniciarServidor() throws Exception {
        // Port 0 lets the system pick a free port, and setting netgames.porta makes each Cliente
        // connect to it, because Cliente.porta reads that property.
        servidor = new ServerSocket(0);
        System.setProperty("netgames.porta", String.valueOf(servidor.getLocalPort()));
        // aceitar blocks until the socket closes, so it needs a thread of its own.
        new Thread(() -> new Servidor().aceitar(servidor)).start();
    }

    @After
    public void fecharServidor() throws Exception {
        servidor.close();
        azul.dispose();
        verde.dispose();
    }

    @Test
    public void jogadasChegamAoAdversarioEmSuasNovasCasas() throws Exception {
        iniciarPartida();
        // azul asked for the match, so the server gave it position 1, which is the first move.
        assertTrue(azul.atorJogador.isVez());
        assertFalse(verde.atorJogador.isVez());
        assertNotNull(verde.getLabelPosicao()[1].getIcon());

        jogar(azul, verde);
        jogar(verde, azul);
        jogar(azul, verde);
    }

    @Test
    public void vitoriaEncerraAPartidaNosDoisLados() throws Exception {
        iniciarPartida();
        Tabuleiro tab = azul.atorJogador.tab;
        // Bacon card with bacon and molho held: a roll of 2 from 21 reaches mussarela on 23.
        tab.getJogador1().setCarta(tab.getCartas().get(0));
        tab.getJogador1().getIngredientes().add(tab.getIngredientes().get(0));
        tab.getJogador1().getIngredientes().add(tab.getIngredientes().get(6));
        tab.getJogador1().setPosicaoAtual(21);
        // invokeAndWait means azul's own result is recorded before the assertion below. Verde only
        // learns of it when the move arrives, so that side is awaited.
        SwingUtilities.invokeAndWait(() -> azul.atorJogador.enviarJogada(2));

        assertTrue(azul.mensagens.contains("venceu"));
        esperar(() -> verde.mensagens.contains("perdeu"));
        for (int i = 1; i <= 24; i++) {
            assertNull(azul.getLabelPosicao()[i].getIcon());
            assertNull(verde.getLabelPosicao()[i].getIcon());
        }
    }

    @Test
    public void partidaSemAdversarioEServidorFechadoSaoRecusados() throws Exception {
        azul.escolher(0);
        azul.escolher(1);
        esperar(() -> azul.mensagens.stream().anyMatch(m -> m.contains("não pôde ser iniciada")));

        // With the socket closed, Cliente.conectar fails, so the error is verde's first message
        // and Conectar stays enabled.
        servidor.close();
        verde.escolher(0);
        assertTrue(verde.mensagens.get(0).startsWith("Não foi possível conectar ao servidor localhost"));
        assertTrue(verde.habilitado(0));
    }

    private void iniciarPartida() throws Exception {
        azul.escolher(0);
        verde.escolher(0);
        assertFalse(verde.habilitado(0));
        azul.escolher(1);
        esperar(() -> azul.atorJogador.tab.isEmAndamento() && verde.atorJogador.tab.isEmAndamento());
    }

    /**
     * The mover clicks the die; the opponent gets the turn and sees the pawn on its new square.
     */
    private void jogar(VelneToDeTeste quem, VelneToDeTeste adversario) throws Exception {
        quem.clicarDado();
        esperar(() -> adversario.atorJogador.isVez());
        int posicao = quem.atorJogador.tab.getJogador1().getPosicaoAtual();
        // The opponent sees the mover as its jogador2, on the same square.
        assertEquals(posicao, adversario.atorJogador.tab.getJogador2().getPosicaoAtual());
        assertNotNull(adversario.getLabelPosicao()[posicao].getIcon());
    }

    private void esperar(BooleanSupplier condicao) throws Exception {
        boolean[] pronto = {false};
        // Up to 500 checks 20 ms apart, about ten seconds in all. Each check runs on the event
        // thread, after any updates the listeners queued there with invokeLater.
        for (int i = 0; i < 500 && !pronto[0]; i++) {
            Thread.sleep(20);
            SwingUtilities.invokeAndWait(() -> pronto[0] = condicao.getAsBoolean());
        }
        assertTrue(pronto[0]);
    }
}
