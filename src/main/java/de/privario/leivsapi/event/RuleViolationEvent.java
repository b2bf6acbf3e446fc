/*
 * Immutable record of one rule violation: who committed it, which rule and free-form detail.
 */
package de.privario.leivsapi.event;

/**
 * Posted when a player commits a configured rule violation.
 */
public final class RuleViolationEvent {
    private final String playerName;
    private final String ruleId;
    private final String detail;

    public RuleViolationEvent(String playerName, String ruleId, String detail) {
        // Each null argument becomes an empty string, so handlers need no null checks on the
        // getters.
        this.playerName = playerName == null ? "" : playerName;
        this.ruleId = ruleId == null ? "" : ruleId;
        this.detail = detail == null ? "" : detail;
    }

    public String playerName() { return playerName; }
    public String ruleId() { return ruleId; }
    public String detail() { return detail; }
}
