package net.neoforged.fml;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for NeoForge's list of loaded mods: the host adds each mod's container. */
public final class ModList {

    private static final ModList INSTANCE = new ModList();

    private final Map<String, ModContainer> containers = new ConcurrentHashMap<>();

    public static ModList get() { return INSTANCE; }

    /**
     * NeoForge's ModList has no add(); its loader fills the list.
     */
    public void add(ModContainer container) { containers.put(container.getModId(), container); }

    public Optional<ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(containers.get(modId));
    }
}
