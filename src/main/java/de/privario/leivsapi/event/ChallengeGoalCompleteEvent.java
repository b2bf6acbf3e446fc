/*
 * Immutable notice of a completed goal carrying its id, display name, the players involved and the
 * elapsed time, with null inputs replaced by empty values.
 */
package de.privario.leivsapi.event;

import java.util.List;

/**
 * Posted when a challenge goal has been completed.
 */
public final class ChallengeGoalCompleteEvent {
    private final String goalId;
    private final String goalName;
    private final List<String> playerNames;
    private final long elapsedMillis;

    public ChallengeGoalCompleteEvent(String goalId, String goalName, List<String> playerNames, long elapsedMillis) {
        // Null id and name become empty strings, so getters never return null.
        this.goalId = goalId == null ? "" : goalId;
        this.goalName = goalName == null ? "" : goalName;
        // Immutable copy of the names: a null list gives an empty list, and a null element throws
        // NullPointerException.
        this.playerNames = playerNames == null ? List.of() : List.copyOf(playerNames);
        this.elapsedMillis = elapsedMillis;
    }

    public String goalId() { return goalId; }
    public String goalName() { return goalName; }
    public List<String> playerNames() { return playerNames; }
    public long elapsedMillis() { return elapsedMillis; }
}
