/*
 * Holds the ingredient, if any, placed on one board square.
 */
package br.com.velneTo;

public class Posicao {
    private Ingrediente ingrediente;

    public Ingrediente getIngrediente() {
        return ingrediente;
    }

    public void setIngrediente(Ingrediente ingrediente) {
        this.ingrediente = ingrediente;
    }
    
}
