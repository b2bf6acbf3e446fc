package net.minecraft.network.chat;

/** Stand-in for Minecraft's text component: a literal text or a translation key, as given. */
public final class Component {

    private final String text;

    private Component(String text) { this.text = text; }

    public static Component literal(String text) { return new Component(text); }

    /**
     * getString() gives the key itself, whereas Minecraft returns the translated text.
     */
    public static Component translatable(String key) { return new Component(key); }

    public String getString() { return text; }
}
