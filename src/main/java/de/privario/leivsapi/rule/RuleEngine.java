package de.privario.leivsapi.rule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Globaler Regel-Evaluator und Flag-Registrierungs-Dienst.
 *
 * <p>Bietet eine einheitliche API, um:</p>
 * <ul>
 *   <li>Feature-Flags zu setzen und abzufragen: {@link #setFlag} / {@link #isFlagEnabled}</li>
 *   <li>Lazy-Conditions zu evaluieren: {@link #evaluate}</li>
 *   <li>Regeln zu registrieren und zu verwalten: {@link #registerRule}</li>
 * </ul>
 *
 * <pre>{@code
 * RuleEngine.get().setFlag("myfeature.enabled", true);
 * if (RuleEngine.get().isFlagEnabled("myfeature.enabled")) { ... }
 * }</pre>
 */
public final class RuleEngine {

    /**
     * One eagerly created instance; every get() call returns the same object.
     */
    private static final RuleEngine INSTANCE = new RuleEngine();

    /**
     * LinkedHashMap keeps first-insertion order. Re-putting an existing id updates the value but
     * keeps its position.
     */
    private final Map<String, Boolean>          flags      = new LinkedHashMap<>();
    private final Map<String, BooleanSupplier>  conditions = new LinkedHashMap<>();
    private final Map<String, Rule<?>>          rules      = new LinkedHashMap<>();

    private RuleEngine() {}

    public static RuleEngine get() { return INSTANCE; }

    // ── Flags ─────────────────────────────────────────────────────────────

    /** Setzt einen Boolean-Flag. */
    public void setFlag(String id, boolean value) {
        flags.put(id, value);
    }

    /**
     * Gibt zurück, ob ein Flag aktiv ist.
     * Nicht registrierte Flags gelten als {@code false}.
     */
    public boolean isFlagEnabled(String id) {
        // Unset and explicitly false both give false. Use hasFlag to tell them apart.
        return flags.getOrDefault(id, false);
    }

    /** Gibt zurück, ob ein Flag inaktiv ist. */
    public boolean isFlagDisabled(String id) {
        return !isFlagEnabled(id);
    }

    /**
     * Gibt zurück, ob ein Flag explizit gesetzt wurde (unabhängig vom Wert).
     */
    public boolean hasFlag(String id) {
        return flags.containsKey(id);
    }

    /** Gibt alle gesetzten Flag-IDs zurück. */
    public List<String> allFlagIds() {
        // This is a copy, so changing it does not affect the stored flags.
        return new ArrayList<>(flags.keySet());
    }

    // ── Conditions ────────────────────────────────────────────────────────

    /** Registriert eine benannte Condition als lazy-Evaluator. */
    public void registerCondition(String id, BooleanSupplier condition) {
        // Registering an id again replaces the earlier condition.
        conditions.put(id, condition);
    }

    /**
     * Evaluiert eine registrierte Condition und gibt {@code true} zurück,
     * wenn sie existiert und erfüllt ist.
     */
    public boolean evaluate(String id) {
        BooleanSupplier c = conditions.get(id);
        // An unknown id returns false without evaluating anything. A known condition is evaluated
        // on every call.
        return c != null && c.getAsBoolean();
    }

    // ── Regeln ────────────────────────────────────────────────────────────

    /**
     * Registriert eine Regel. Wenn bereits eine Regel mit derselben ID
     * existiert, wird sie ersetzt.
     *
     * @return die registrierte Regel (für Fluent-API)
     */
    public <T extends Rule<?>> T registerRule(T rule) {
        // A rule with an existing id replaces the old one in its original position. T is returned
        // so the caller keeps the concrete type, e.g. ValueRule<Integer>.
        rules.put(rule.id(), rule);
        return rule;
    }

    /**
     * Sucht eine Regel anhand ihrer ID.
     * @return die Regel oder {@code null}
     */
    public Rule<?> getRule(String id) {
        return rules.get(id);
    }

    /** Gibt alle registrierten Regeln zurück. */
    public List<Rule<?>> allRules() {
        return new ArrayList<>(rules.values());
    }

    // ── Reset ─────────────────────────────────────────────────────────────

    /** Löscht alle Flags, Conditions und Regeln. */
    public void clear() {
        // FlagSync bindings are not touched. Afterwards every bound flag reads false, so the next
        // FlagSync.syncAll fires callbacks for flags that were true.
        flags.clear();
        conditions.clear();
        rules.clear();
    }
}
