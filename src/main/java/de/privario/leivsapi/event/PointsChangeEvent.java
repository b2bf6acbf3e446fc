/*
 * Immutable points update naming a scope, a target id, the signed change and the resulting total.
 */
package de.privario.leivsapi.event;

/**
 * Posted when a player or team gains or loses points.
 */
public final class PointsChangeEvent {
    /**
     * Tells handlers which kind of target targetId names.
     */
    public enum Scope { PLAYER, TEAM }

    private final Scope scope;
    private final String targetId;
    private final long delta;
    private final long total;

    /**
     * All values are stored as given; nothing checks that total matches an earlier total plus
     * delta, and scope or targetId may be null.
     */
    public PointsChangeEvent(Scope scope, String targetId, long delta, long total) {
        this.scope = scope;
        this.targetId = targetId;
        this.delta = delta;
        this.total = total;
    }

    public Scope scope() { return scope; }
    public String targetId() { return targetId; }
    public long delta() { return delta; }
    public long total() { return total; }
}
