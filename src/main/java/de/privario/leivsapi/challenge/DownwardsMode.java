/*
 * Two-valued setting exposing a lowercase id, a translation key built from that id, cyclic
 * stepping to the next value, and case-insensitive lookup by name with a caller-chosen fallback.
 */
package de.privario.leivsapi.challenge;

import java.util.Locale;

/** Whether the downwards target applies per team or per player. */
public enum DownwardsMode {
    TEAM, INDIVIDUAL;

    public String id() { return name().toLowerCase(Locale.ROOT); }

    public String translationKey() { return "leivsapi.downwards_mode." + id(); }

    public DownwardsMode next() {
        DownwardsMode[] all = values();
        // Wraps around: INDIVIDUAL.next() computes (1 + 1) % 2 = 0, which gives TEAM.
        return all[(ordinal() + 1) % all.length];
    }

    public static DownwardsMode byName(String name, DownwardsMode fallback) {
        if (name == null) return fallback;
        for (DownwardsMode m : values()) if (m.name().equalsIgnoreCase(name)) return m;
        return fallback;
    }
}
