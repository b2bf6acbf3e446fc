package de.privario.leivsapi.challenge;

import java.util.Locale;

/** What a player who joins a running challenge becomes. */
public enum LateJoinMode {
    /** Joins the challenge and plays along. */
    PLAY,
    /** Stays in spectator. */
    SPECTATOR;

    /**
     * Locale.ROOT keeps the id stable, so the key is "leivsapi.late_join_mode.play" in any locale.
     */
    public String id() { return name().toLowerCase(Locale.ROOT); }

    public String translationKey() { return "leivsapi.late_join_mode." + id(); }

    public LateJoinMode next() {
        LateJoinMode[] all = values();
        // Toggles between PLAY and SPECTATOR.
        return all[(ordinal() + 1) % all.length];
    }

    /**
     * Case-insensitive. Null or unknown names give fallback.
     */
    public static LateJoinMode byName(String name, LateJoinMode fallback) {
        if (name == null) return fallback;
        for (LateJoinMode m : values()) if (m.name().equalsIgnoreCase(name)) return m;
        return fallback;
    }
}
