package de.privario.leivsapi.event;

/**
 * Posted when the active challenge begins (name + difficulty).
 */
public final class ChallengeStartEvent {
    private final String name;
    private final int difficulty;

    public ChallengeStartEvent(String name, int difficulty) {
        // Unlike the other events, name is stored unchecked and may be null.
        this.name = name;
        this.difficulty = difficulty;
    }

    public String name() { return name; }
    public int difficulty() { return difficulty; }
}
