package net.fabricmc.api;

/** Stand-in for Fabric Loader's main entrypoint type: the loader calls it once the mod is loaded. */
public interface ModInitializer {
    void onInitialize();
}
