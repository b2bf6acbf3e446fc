/*
 * Rule whose value is read from text by the parser and written back by the formatter, with checks
 * held as validators in call order. Fluent calls such as range and cycle append validators; the
 * base class's set runs validate before storing, so a failing validator throws and the old value
 * stays. deserialize parses the raw string and goes through the same set path.
 */
package de.privario.leivsapi.rule;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Generische Rule mit Parser/Formatter, optional mit Range / Step / Cycle und Validator-Hooks.
 *
 * <pre>
 * ValueRule&lt;Integer&gt; chestSlots = ValueRule.integer("chest.slots", 54)
 *     .range(9, 315).step(9);
 * </pre>
 */
public class ValueRule<T> extends Rule<T> {

    private final Function<String, T> parser;
    private final Function<T, String> formatter;
    private final List<Predicate<T>> validators = new ArrayList<>();
    private T rangeMin, rangeMax;
    private int step = 1;
    private List<T> cycleValues;

    public ValueRule(String id, T defaultValue, Function<String, T> parser, Function<T, String> formatter) {
        super(id, defaultValue);
        this.parser    = parser;
        this.formatter = formatter;
    }

    // ── Fluent-Konfiguration ────────────────────────────────────────────

    public ValueRule<T> addValidator(Predicate<T> validator, String message) {
        if (validator != null) {
            // Wraps the predicate so that a false result throws with the message and the rejected
            // value; for range(9, 315) and the value 8 the text is "Wert muss in [9, 315] liegen
            // (Wert: 8)".
            this.validators.add(v -> {
                if (!validator.test(v)) throw new ValidationException(message + " (Wert: " + v + ")");
                return true;
            });
        }
        return this;
    }

    /** Beschränkt vergleichbare Werte auf [min, max]. */
    @SuppressWarnings("unchecked")
    public ValueRule<T> range(T min, T max) {
        this.rangeMin = min;
        this.rangeMax = max;
        // Bounds are stored for getMin and getMax even when they are not Comparable, but only
        // Comparable bounds add a check; each call adds another check and earlier ones stay.
        if (min instanceof Comparable && max instanceof Comparable) {
            addValidator(v -> ((Comparable<Object>) v).compareTo(min) >= 0
                    && ((Comparable<Object>) v).compareTo(max) <= 0,
                    "Wert muss in [" + min + ", " + max + "] liegen");
        }
        return this;
    }

    /**
     * Values below 1 are raised to 1, so step(0) and step(-5) both store 1.
     */
    public ValueRule<T> step(int step) { this.step = Math.max(1, step); return this; }

    @SafeVarargs
    public final ValueRule<T> cycle(T ... values) {
        if (values != null && values.length > 0) {
            // Copies the values; List.of rejects null elements with a NullPointerException.
            this.cycleValues = new ArrayList<>(List.of(values));
            addValidator(v -> cycleValues.contains(v), "Wert nicht in Cycle-Liste");
        }
        return this;
    }

    public List<T> getCycleValues() { return cycleValues; }
    public T getMin()               { return rangeMin; }
    public T getMax()               { return rangeMax; }
    public int getStep()            { return step; }

    @Override
    protected void validate(T candidate) throws ValidationException {
        // The returned booleans are ignored; rejection happens only through the exception each
        // wrapped validator throws, so the first failing one stops the loop.
        for (Predicate<T> v : validators) v.test(candidate);
    }

    @Override
    public String serialize()              { return formatter.apply(get()); }

    @Override
    public void deserialize(String raw) throws ValidationException { set(parser.apply(raw)); }

    /** Alias für {@link #serialize()}. */
    public String asString() { return serialize(); }

    // ── Statische Factories für gängige Typen ───────────────────────────

    public static ValueRule<Integer> integer(String id, int defaultValue) {
        return new ValueRule<>(id, defaultValue, Integer::parseInt, String::valueOf);
    }

    public static ValueRule<Double> decimal(String id, double defaultValue) {
        return new ValueRule<>(id, defaultValue, Double::parseDouble, String::valueOf);
    }

    public static ValueRule<Boolean> bool(String id, boolean defaultValue) {
        // "true" in any case or "1" gives true; every other string, including "yes", gives false.
        return new ValueRule<>(id, defaultValue, s -> Boolean.parseBoolean(s) || "1".equals(s), String::valueOf);
    }

    public static ValueRule<String> text(String id, String defaultValue) {
        return new ValueRule<>(id, defaultValue, s -> s, s -> s);
    }

    public static ValueRule<Long> longValue(String id, long defaultValue) {
        return new ValueRule<>(id, defaultValue, Long::parseLong, String::valueOf);
    }
}
