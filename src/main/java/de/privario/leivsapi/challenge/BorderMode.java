package de.privario.leivsapi.challenge;

import java.util.Locale;

/**
 * How {@code N} individual border levels collapse into a single combined level.
 */
public enum BorderMode {
    /** sum of all inputs */
    SUM,
    /** min of all inputs */
    LOWEST,
    /** max of all inputs */
    HIGHEST,
    /** rounded arithmetic mean over all inputs */
    AVERAGE;

    /** Combines the given levels; returns 0 if none are given. */
    public int combine(int... levels) {
        // Empty or null input yields 0 for every mode, so the MAX/MIN start values are never
        // returned.
        if (levels == null || levels.length == 0) return 0;
        switch (this) {
            case SUM -> {
                int sum = 0;
                for (int l : levels) sum += l;
                return sum;
            }
            case LOWEST -> {
                int min = Integer.MAX_VALUE;
                for (int l : levels) min = Math.min(min, l);
                return min;
            }
            case HIGHEST -> {
                int max = Integer.MIN_VALUE;
                for (int l : levels) max = Math.max(max, l);
                return max;
            }
            case AVERAGE -> {
                // The long accumulator keeps the sum of many large ints from wrapping before the
                // division.
                long sum = 0;
                for (int l : levels) sum += l;
                // Math.round rounds halves up: {1, 2} gives 1.5, which becomes 2; {-1, -2} gives
                // -1.5, which becomes -1.
                return (int) Math.round((double) sum / levels.length);
            }
        }
        // Unreachable because the switch covers every constant, but the compiler requires a
        // return.
        return 0;
    }

    public String id() { return name().toLowerCase(Locale.ROOT); }

    public String translationKey() { return "leivsapi.border_mode." + id(); }

    public BorderMode next() {
        BorderMode[] all = values();
        // Cycles in declaration order and wraps, so AVERAGE.next() is SUM.
        return all[(ordinal() + 1) % all.length];
    }

    /**
     * Case-insensitive match on the constant name. Null or unknown names give fallback.
     */
    public static BorderMode byName(String name, BorderMode fallback) {
        if (name == null) return fallback;
        for (BorderMode m : values()) {
            if (m.name().equalsIgnoreCase(name)) return m;
        }
        return fallback;
    }
}
