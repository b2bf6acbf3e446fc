/*
 * Holds one category's id, title key and an ordered list of rules; add appends in call order,
 * keeps duplicates and returns the category for chaining.
 */
package de.privario.leivsapi.rule;

import java.util.ArrayList;
import java.util.List;

/**
 * Eine Kategorie, gruppiert Rules in einem Config-Screen.
 * Reihenfolge ist die Insertion-Order (LinkedHashMap-ähnlich via Liste).
 */
public final class RuleCategory {

    private final String id;
    private final String titleKey;
    private final List<Rule<?>> rules = new ArrayList<>();

    public RuleCategory(String id, String titleKey) {
        this.id       = id;
        this.titleKey = titleKey;
    }

    public String id()       { return id; }
    public String titleKey() { return titleKey; }

    public RuleCategory add(Rule<?> rule) {
        rules.add(rule);
        return this;
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect this category.
     */
    public List<Rule<?>> rules() { return rules; }

    public int size() { return rules.size(); }
}
