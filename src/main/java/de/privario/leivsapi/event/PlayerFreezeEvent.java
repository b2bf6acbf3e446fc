/*
 * Carries a player's id, whether they are now frozen or unfrozen, and a reason.
 */
package de.privario.leivsapi.event;

import java.util.UUID;

/**
 * Posted when a player is frozen or unfrozen.
 */
public final class PlayerFreezeEvent {
    private final UUID player;
    private final boolean frozen;
    private final String reason;

    /**
     * Nothing is checked here, so player and reason may be null.
     */
    public PlayerFreezeEvent(UUID player, boolean frozen, String reason) {
        this.player = player;
        this.frozen = frozen;
        this.reason = reason;
    }

    public UUID player() { return player; }
    public boolean frozen() { return frozen; }
    public String reason() { return reason; }
}
