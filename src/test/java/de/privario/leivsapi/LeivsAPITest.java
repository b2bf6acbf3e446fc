/*
 * Checks the mod's Fabric start-up, its mod-presence helpers and its event bus against the stub
 * FabricLoader, which counts a mod as loaded when its fabric.mod.json is on the test classpath.
 * The bus test clears the bus at its end, so handlers it subscribed don't reach posts made later.
 */
package de.privario.leivsapi;

import static org.junit.jupiter.api.Assertions.*;

import de.privario.leivsapi.compat.LeivMods;
import de.privario.leivsapi.event.ChallengeStartEvent;
import de.privario.leivsapi.event.RuleViolationEvent;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;

class LeivsAPITest {

    @Test
    void fabricStartsTheModFromItsManifest() {
        List<ModInitializer> mains = FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class);
        assertTrue(mains.stream().anyMatch(m -> m instanceof LeivsAPI));
        // Runs each main entrypoint once, as the loader would; the test passes only if none of
        // them throws.
        mains.forEach(ModInitializer::onInitialize);
    }

    @Test
    void modPresenceChecks() {
        assertTrue(LeivMods.isLoaded(LeivsAPI.MODID));
        assertFalse(LeivMods.isLoaded("nosuchmod"));
        assertTrue(LeivMods.anyLoaded("nosuchmod", LeivsAPI.MODID));
        assertFalse(LeivMods.allLoaded("nosuchmod", LeivsAPI.MODID));
        assertTrue(LeivMods.allLoaded(LeivsAPI.MODID));
    }

    @Test
    void busDeliversToHandlersOfTheExactClassOnly() {
        List<Object> got = new ArrayList<>();
        LeivsAPI.subscribe(ChallengeStartEvent.class, e -> got.add(e.name() + ":" + e.difficulty()));
        // Handlers are matched to an event's exact class, so this Object handler receives neither
        // of the two posts below.
        LeivsAPI.subscribe(Object.class, got::add);
        LeivsAPI.post(new ChallengeStartEvent("speedrun", 3));
        LeivsAPI.post(new RuleViolationEvent("steve", "no_jump", null));
        assertEquals(List.of("speedrun:3"), got);
        assertTrue(LeivsAPI.bus().hasHandlers(ChallengeStartEvent.class));
        // The Object subscription does not count as a handler for RuleViolationEvent, for the same
        // exact-class reason.
        assertFalse(LeivsAPI.bus().hasHandlers(RuleViolationEvent.class));
        LeivsAPI.bus().clear();
        assertFalse(LeivsAPI.bus().hasHandlers(ChallengeStartEvent.class));
        LeivsAPI.post(new ChallengeStartEvent("again", 1));
        // After clear the post reaches no handler, so got keeps its single entry.
        assertEquals(1, got.size());
    }
}
