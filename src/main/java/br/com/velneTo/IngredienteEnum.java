package br.com.velneTo;

/**
 * The eight ingredients of the game, each with the name shown to the player.
 */
public enum IngredienteEnum {
    BACON("Bacon"),
    CALABRESA("Calabresa"),
    FRANGO("Frango"),
    CAMARAO("Camarão"),
    CATUPIRY("Catupiry"),
    CEBOLA("Cebola"),
    MOLHO("Molho"),
    MUSSARELA("Mussarela");

    private String ingrediente;

    IngredienteEnum(String ingrediente) {
        this.ingrediente = ingrediente;
    }

    public String getIngrediente() {
        return ingrediente;
    }
}
