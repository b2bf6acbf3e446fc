package net.minecraft.server.level;

/** Stand-in for Minecraft's server-side player: just the type. */
public class ServerPlayer {
}
