/*
 * Immutable notice of one team change: its kind, the team's id, name and color, and a player id.
 */
package de.privario.leivsapi.event;

import java.util.UUID;

/**
 * Posted whenever team data changes (create, delete, join, leave, rename, recolor).
 */
public final class TeamChangeEvent {
    /**
     * One constant per kind of change; handlers switch on it to know which fields matter.
     */
    public enum Type { CREATED, REMOVED, JOINED, LEFT, RENAMED, RECOLORED }

    private final Type type;
    private final String teamId;
    private final String teamName;
    private final int color;
    private final UUID player;

    /**
     * No argument is checked or defaulted, so any reference may be null and color is kept as the
     * raw int.
     */
    public TeamChangeEvent(Type type, String teamId, String teamName, int color, UUID player) {
        this.type = type;
        this.teamId = teamId;
        this.teamName = teamName;
        this.color = color;
        this.player = player;
    }

    public Type type() { return type; }
    public String teamId() { return teamId; }
    public String teamName() { return teamName; }
    public int color() { return color; }
    public UUID player() { return player; }
}
