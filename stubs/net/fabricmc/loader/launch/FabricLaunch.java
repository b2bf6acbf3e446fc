package net.fabricmc.loader.launch;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Start example standing in for Fabric's launcher: calls {@code onInitialize()} on each
 * {@code main} entrypoint that the mods' {@code fabric.mod.json} files name, then names the loaded mods.
 */
public final class FabricLaunch {

    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        for (ModInitializer mod : loader.getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
        for (String id : loader.getModIds()) System.out.println("Loaded mod " + id);
    }
}
