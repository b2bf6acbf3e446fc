package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

/** Stand-in for the Minecraft client: the font that screens take when they open, and the screen shown. */
public class Minecraft {
    public final Font font = new Font();
    public Screen screen;

    /**
     * Only stores the screen; Minecraft would also init the new one.
     */
    public void setScreen(Screen screen) { this.screen = screen; }
}
