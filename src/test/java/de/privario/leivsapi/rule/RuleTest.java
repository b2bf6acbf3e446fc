/*
 * Exercises the rule engine, flag binding, value rules and rule layouts. The engine from
 * RuleEngine.get() and FlagSync's static bindings outlive a single test, so reset clears both
 * after each one and no flag, condition, rule or binding leaks into the next test.
 */
package de.privario.leivsapi.rule;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RuleTest {

    private final RuleEngine engine = RuleEngine.get();

    @AfterEach
    void reset() {
        engine.clear();
        FlagSync.clear();
    }

    @Test
    void engineFlagsConditionsAndRules() {
        assertFalse(engine.isFlagEnabled("pvp"));
        engine.setFlag("pvp", true);
        assertTrue(engine.isFlagEnabled("pvp"));
        // A condition id that was never registered evaluates to false.
        assertFalse(engine.evaluate("unknown"));
        engine.registerCondition("night", () -> true);
        assertTrue(engine.evaluate("night"));
        engine.registerRule(ValueRule.integer("lives", 3));
        // Registering a second rule under the same id replaces the first and returns the new one,
        // which leaves a single rule.
        ValueRule<Integer> replacement = engine.registerRule(ValueRule.integer("lives", 5));
        assertSame(replacement, engine.getRule("lives"));
        assertEquals(1, engine.allRules().size());
    }

    @Test
    void flagSyncCallsBackOnChangesOnly() {
        List<Boolean> calls = new ArrayList<>();
        FlagSync.bind("hardcore", calls::add);
        // The first sync reports the unset flag's value, false; the second reports nothing because
        // the value has not changed.
        FlagSync.syncAll();
        FlagSync.syncAll();
        engine.setFlag("hardcore", true);
        FlagSync.syncAll();
        FlagSync.unbind("hardcore");
        engine.setFlag("hardcore", false);
        // After unbind the change to false is not reported, so only false and true are recorded.
        FlagSync.syncAll();
        assertEquals(List.of(false, true), calls);
    }

    @Test
    void valueRuleRefusesOutOfRangeAndKeepsItsValue() {
        ValueRule<Integer> slots = ValueRule.integer("slots", 27).range(9, 54).step(9);
        List<Integer> changes = new ArrayList<>();
        slots.onChange(changes::add);
        // 63 is above the maximum of 54, so set throws and the value stays at 27.
        assertThrows(ValidationException.class, () -> slots.set(63));
        assertEquals(27, slots.get());
        // Setting the current value again fires no change listener, which is why only 36 is
        // recorded.
        slots.set(27);
        slots.deserialize("36");
        assertEquals(36, slots.get());
        assertEquals("36", slots.serialize());
        assertEquals(List.of(36), changes);
    }

    @Test
    void cycleAndBoolParsing() {
        ValueRule<String> mode = ValueRule.text("mode", "easy").cycle("easy", "hard");
        assertThrows(ValidationException.class, () -> mode.deserialize("medium"));
        assertEquals("easy", mode.get());
        ValueRule<Boolean> flag = ValueRule.bool("flag", false);
        flag.deserialize("1");
        assertTrue(flag.get());
        flag.deserialize("no");
        assertFalse(flag.get());
    }

    @Test
    void layoutKeepsCategoriesAndFindsRules() {
        ValueRule<Integer> lives = ValueRule.integer("lives", 3);
        RuleLayout layout = new RuleLayout()
            .add("general", ValueRule.bool("pvp", true))
            .add("death", "cat.death", lives)
            .add("general", ValueRule.text("name", "x"));
        assertEquals(2, layout.categoryCount());
        assertEquals("cat.death", layout.categories().get(1).titleKey());
        // allRules lists categories in the order they were first added and rules in add order
        // within each: general gives pvp and name, then death gives lives.
        assertEquals(List.of("pvp", "name", "lives"), layout.allRules().stream().map(Rule::id).toList());
        assertSame(lives, layout.find("lives"));
        assertNull(layout.find("missing"));
    }
}
