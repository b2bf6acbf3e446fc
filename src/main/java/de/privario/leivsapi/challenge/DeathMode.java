package de.privario.leivsapi.challenge;

import java.util.Locale;

/**
 * How a team death is handled.
 * <ul>
 *   <li>{@link #ALL_DIE}: when one team member dies, every other team member is killed.</li>
 *   <li>{@link #INDIVIDUAL}: each player's death is personal; the team keeps playing.</li>
 * </ul>
 */
public enum DeathMode {
    ALL_DIE, INDIVIDUAL;

    /**
     * Locale.ROOT keeps ids the same whatever the default locale is. ALL_DIE becomes "all_die".
     */
    public String id() { return name().toLowerCase(Locale.ROOT); }

    public String translationKey() { return "leivsapi.death_mode." + id(); }

    public DeathMode next() {
        DeathMode[] all = values();
        // With two constants this toggles: INDIVIDUAL.next() is ALL_DIE.
        return all[(ordinal() + 1) % all.length];
    }

    /**
     * Case-insensitive match on the constant name. Null or unknown names give fallback.
     */
    public static DeathMode byName(String name, DeathMode fallback) {
        if (name == null) return fallback;
        for (DeathMode m : values()) if (m.name().equalsIgnoreCase(name)) return m;
        return fallback;
    }
}
