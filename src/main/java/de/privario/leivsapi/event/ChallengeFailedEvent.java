/*
 * Immutable failure notice carrying a reason, the players involved and the elapsed time, with null
 * inputs replaced by defaults.
 */
package de.privario.leivsapi.event;

import java.util.List;

/**
 * Posted when a challenge has ended in failure.
 */
public final class ChallengeFailedEvent {
    private final String reason;
    private final List<String> playerNames;
    private final long elapsedMillis;

    public ChallengeFailedEvent(String reason, List<String> playerNames, long elapsedMillis) {
        // A null reason becomes "all_dead".
        this.reason = reason == null ? "all_dead" : reason;
        // List.copyOf makes an immutable copy, so later changes to the caller's list do not show
        // here; it throws NullPointerException if any name is null.
        this.playerNames = playerNames == null ? List.of() : List.copyOf(playerNames);
        this.elapsedMillis = elapsedMillis;
    }

    public String reason() { return reason; }
    public List<String> playerNames() { return playerNames; }
    public long elapsedMillis() { return elapsedMillis; }
}
