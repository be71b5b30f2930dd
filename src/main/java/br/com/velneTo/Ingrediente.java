package br.com.velneTo;

import java.io.Serializable;

/**
 * An ingredient on a board square or a recipe card, known by its display name.
 */
public class Ingrediente implements Serializable {
    private String nome;

    public Ingrediente(String nome) {
        this.nome = nome;
    }

    public String getNome() {
        return nome;
    }
}
