package br.com.velneTo;

import java.io.Serializable;
import java.util.List;

/**
 * A recipe card: a flavour and the ingredients a player must collect to win.
 */
public class Carta implements Serializable {
    private SaborEnum sabor;
    private List<Ingrediente> ingredientes;

    public Carta(SaborEnum sabor, List<Ingrediente> ingredientes) {
        this.sabor = sabor;
        this.ingredientes = ingredientes;
    }

    public List<Ingrediente> getIngredientes() {
        return ingredientes;
    }
}
