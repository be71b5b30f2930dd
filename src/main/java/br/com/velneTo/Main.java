/*
 * Starts the game by opening the main window, centered on screen.
 */
package br.com.velneTo;

public class Main {

    public static void main(String[] args) {
        VelneTo velneTo = new VelneTo();
        velneTo.setLocationRelativeTo(null);
        velneTo.setVisible(true);
    }

}
