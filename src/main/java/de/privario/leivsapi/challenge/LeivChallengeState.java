/*
 * Mutable record of one challenge run. start() stores the identity, swaps null strings for empty
 * ones, stamps a caller-supplied start time and marks the run as running. stop() only clears the
 * running flag and keeps the identity. reset() returns every field to its default.
 */
package de.privario.leivsapi.challenge;

/**
 * Generic in-memory challenge state. Holds the identity of the active challenge
 * (name, difficulty, goal id) plus a running timer.
 */
public final class LeivChallengeState {

    private String name = "";
    private int difficulty = 0;
    private String goalId = "";
    private boolean running = false;
    private long startedAtMillis = 0;

    public String name() { return name; }
    public int difficulty() { return difficulty; }
    public String goalId() { return goalId; }
    public boolean isRunning() { return running; }
    public long startedAtMillis() { return startedAtMillis; }

    public void start(String name, int difficulty, String goalId, long nowMillis) {
        this.name = name == null ? "" : name;
        this.difficulty = difficulty;
        this.goalId = goalId == null ? "" : goalId;
        this.running = true;
        this.startedAtMillis = nowMillis;
    }

    public void stop() { this.running = false; }

    public long elapsedMillis(long nowMillis) {
        // Gives 0 after stop() or while the start stamp is 0 or less, and clamps a clock that
        // moved backwards to 0; starting at 1000 and asking at 4500 gives 3500.
        return running && startedAtMillis > 0 ? Math.max(0, nowMillis - startedAtMillis) : 0;
    }

    public void reset() {
        name = "";
        difficulty = 0;
        goalId = "";
        running = false;
        startedAtMillis = 0;
    }
}
