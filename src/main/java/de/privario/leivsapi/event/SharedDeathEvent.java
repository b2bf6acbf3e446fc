/*
 * Immutable notice of a shared death naming the victim, the team members affected and the death
 * mode as a string.
 */
package de.privario.leivsapi.event;

import java.util.List;

/**
 * Posted when a team death triggers shared-death rules.
 */
public final class SharedDeathEvent {
    private final String victimName;
    private final List<String> teamNames;
    private final String mode;

    public SharedDeathEvent(String victimName, List<String> teamNames, String mode) {
        this.victimName = victimName == null ? "" : victimName;
        // Immutable copy; a null list becomes empty, and a null name inside it throws
        // NullPointerException.
        this.teamNames = teamNames == null ? List.of() : List.copyOf(teamNames);
        // A null mode becomes "ALL_DIE", the constant name in DeathMode, which DeathMode.byName
        // matches regardless of case.
        this.mode = mode == null ? "ALL_DIE" : mode;
    }

    public String victimName() { return victimName; }
    public List<String> teamNames() { return teamNames; }
    public String mode() { return mode; }
}
