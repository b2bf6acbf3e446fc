/*
 * Groups rules into categories keyed by id and kept in first-use order; add creates a category on
 * demand and appends the rule to it, while allRules and find walk the categories and then each
 * category's rules in that order.
 */
package de.privario.leivsapi.rule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Definiert die Strukturierung aller Regeln eines Mods in Kategorien.
 */
public final class RuleLayout {

    private final Map<String, RuleCategory> categories = new LinkedHashMap<>();

    public RuleCategory category(String id, String titleKey) {
        // The title key is only used when the id is new; a later call with another title key
        // returns the existing category unchanged, and add(categoryId, rule) uses the id itself as
        // the title key.
        return categories.computeIfAbsent(id, k -> new RuleCategory(k, titleKey));
    }

    public RuleLayout add(String categoryId, Rule<?> rule) {
        category(categoryId, categoryId).add(rule);
        return this;
    }

    public RuleLayout add(String categoryId, String titleKey, Rule<?> rule) {
        category(categoryId, titleKey).add(rule);
        return this;
    }

    public List<RuleCategory> categories() {
        return new ArrayList<>(categories.values());
    }

    /** Liefert alle Rules aus allen Kategorien. */
    public List<Rule<?>> allRules() {
        List<Rule<?>> all = new ArrayList<>();
        for (RuleCategory c : categories.values()) all.addAll(c.rules());
        return all;
    }

    /** Sucht eine Regel per ID über alle Kategorien. */
    public Rule<?> find(String ruleId) {
        // Linear search over a fresh flattened list; with duplicate ids the first in category
        // order wins, and no match returns null.
        for (Rule<?> r : allRules()) if (r.id().equals(ruleId)) return r;
        return null;
    }

    /** Anzahl registrierter Kategorien. */
    public int categoryCount() {
        return categories.size();
    }
}
