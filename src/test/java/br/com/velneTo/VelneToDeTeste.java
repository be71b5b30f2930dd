package br.com.velneTo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * The game window with its dialogs answered by the test: the player's name and localhost are
 * typed in, and every message shown is recorded instead of blocking.
 */
class VelneToDeTeste extends VelneTo {
    private String nome;
    List<String> mensagens = new CopyOnWriteArrayList<>();

    VelneToDeTeste(String nome) {
        this.nome = nome;
    }

    @Override
    public String obterIdJogador() {
        return nome;
    }

    @Override
    public String obterIdServidor() {
        return "localhost";
    }

    @Override
    public void informaJogada(String mensagem) {
        mensagens.add(mensagem);
    }

    @Override
    public void informarVencedor() {
        mensagens.add("venceu");
    }

    @Override
    public void informarPerdedor() {
        mensagens.add("perdeu");
    }

    @Override
    void informaConectou() {
        mensagens.add("conectado");
    }

    /**
     * Chooses Conectar (0), Iniciar (1) or Desconectar (2) in the Opções menu.
     */
    void escolher(int item) throws Exception {
        SwingUtilities.invokeAndWait(() -> getJMenuBar().getMenu(0).getItem(item).doClick());
    }

    boolean habilitado(int item) {
        return getJMenuBar().getMenu(0).getItem(item).isEnabled();
    }

    void clicarDado() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JComponent dado = (JComponent) SwingUtilities.getDeepestComponentAt(getContentPane(), 700, 40);
            dado.dispatchEvent(new java.awt.event.MouseEvent(dado, java.awt.event.MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, 5, 5, 1, false));
        });
    }
}
