package net.minecraft.client.gui;

/** Stand-in for Minecraft's font renderer: just the type, nothing is drawn here. */
public class Font {
}
