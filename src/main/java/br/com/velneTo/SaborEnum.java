package br.com.velneTo;

/**
 * The pizza flavour of a recipe card.
 */
public enum SaborEnum {
    BACON,
    CALABRESA,
    CAMARAO,
    FRANGO
}
