package de.privario.leivsapi;

import de.privario.leivsapi.bus.LeivEventBus;
import de.privario.leivsapi.rule.RuleEngine;

import java.util.function.Consumer;

import net.fabricmc.api.ModInitializer;

/**
 * Shared building blocks for the challenge mods.
 *
 * <ul>
 *   <li>{@link LeivEventBus} – decoupled communication between mods</li>
 *   <li>{@link RuleEngine} – global rule handling</li>
 * </ul>
 */
public class LeivsAPI implements ModInitializer {
    public static final String MODID = "leivsapi";

    @Override
    public void onInitialize() {
        // Called only for its side effect; the returned engine is discarded.
        RuleEngine.get();
    }

    public static LeivEventBus bus() { return LeivEventBus.global(); }

    public static <E> void post(E event) { LeivEventBus.global().post(event); }

    /**
     * Handlers receive only events whose runtime class is exactly type, not subclasses.
     */
    public static <E> void subscribe(Class<E> type, Consumer<E> handler) {
        LeivEventBus.global().register(type, handler);
    }
}
