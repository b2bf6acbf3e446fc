package de.privario.leivsapi.event;

import net.minecraft.server.level.ServerPlayer;

/**
 * Posted when damage dealt by one player to another is reported as linked damage.
 */
public final class PlayerLinkedDamageEvent {
    private final ServerPlayer attacker;
    private final ServerPlayer victim;
    private final float amount;

    /**
     * Stores the player objects themselves, so handlers see their current state rather than a
     * snapshot.
     */
    public PlayerLinkedDamageEvent(ServerPlayer attacker, ServerPlayer victim, float amount) {
        this.attacker = attacker;
        this.victim = victim;
        this.amount = amount;
    }

    public ServerPlayer attacker() { return attacker; }
    public ServerPlayer victim() { return victim; }
    public float amount() { return amount; }
}
