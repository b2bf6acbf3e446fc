package net.minecraft.client;

import net.minecraft.client.gui.Font;

/** Stand-in for the Minecraft client: only the font that screens take when they open. */
public class Minecraft {
    public final Font font = new Font();
}
