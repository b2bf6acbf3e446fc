/*
 * Checks whether other mods are present by asking the Fabric loader, one id at a time or as any-of
 * and all-of checks over several ids.
 */
package de.privario.leivsapi.compat;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Cross-mod presence checks via {@code FabricLoader.isModLoaded}.
 */
public final class LeivMods {

    private LeivMods() {}

    public static boolean isLoaded(String modid) {
        return FabricLoader.getInstance().isModLoaded(modid);
    }

    public static boolean anyLoaded(String... modids) {
        for (String id : modids) if (isLoaded(id)) return true;
        return false;
    }

    public static boolean allLoaded(String... modids) {
        // An empty id list returns true here, while anyLoaded returns false for it.
        for (String id : modids) if (!isLoaded(id)) return false;
        return true;
    }
}
