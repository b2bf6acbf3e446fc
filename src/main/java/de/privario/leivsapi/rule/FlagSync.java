package de.privario.leivsapi.rule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

public final class FlagSync {

    /**
     * One callback per flag id; binding an id again replaces its callback.
     */
    private static final Map<String, Consumer<Boolean>> BINDINGS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> LAST_VALUES = new ConcurrentHashMap<>();

    private FlagSync() {}

    /** Bindet einen Flag an einen Callback, der bei jeder Änderung ausgeführt wird. */
    public static void bind(String flagId, Consumer<Boolean> onChange) {
        if (flagId == null || onChange == null) return;
        BINDINGS.put(flagId, onChange);
        LAST_VALUES.remove(flagId); // erzwingt ersten Initial-Call beim nächsten syncAll()
    }

    /** Entfernt einen Binding wieder. */
    public static void unbind(String flagId) {
        BINDINGS.remove(flagId);
        LAST_VALUES.remove(flagId);
    }

    /**
     * Muss periodisch aufgerufen werden, um Callbacks für geänderte
     * Flag-Werte auszulösen.
     */
    public static void syncAll() {
        for (Map.Entry<String, Consumer<Boolean>> entry : BINDINGS.entrySet()) {
            String flagId = entry.getKey();
            // Flags that were never set read as false here, so a newly bound unset flag reports
            // false on its first sync.
            boolean current = RuleEngine.get().isFlagEnabled(flagId);
            Boolean last = LAST_VALUES.get(flagId);
            // The null check must come first, because comparing a null last value with a boolean
            // would unbox it and throw.
            if (last != null && last == current) continue;
            // The value is stored before the callback runs. If the callback throws, that change is
            // not reported again, and the remaining bindings are skipped for this round.
            LAST_VALUES.put(flagId, current);
            entry.getValue().accept(current);
        }
    }

    /** Alias für {@link #bind}. */
    public static void bindCondition(String flagId, Consumer<Boolean> onChange) {
        bind(flagId, onChange);
    }

    /** Anzahl der aktuell gebundenen Flags. */
    public static int bindingCount() {
        return BINDINGS.size();
    }

    /** Entfernt alle gebundenen Flags. */
    public static void clear() {
        BINDINGS.clear();
        LAST_VALUES.clear();
    }

    /**
     * Fabriziert einen lazy BooleanSupplier, der die aktuelle Flag-Ein/Aus-Lage liefert.
     * Ersetzt das inline-Muster {@code () -> RuleEngine.get().isFlagEnabled("X")}.
     */
    public static BooleanSupplier flagState(String flagId) {
        // The flag is read on every getAsBoolean call, not once when the supplier is created.
        return () -> RuleEngine.get().isFlagEnabled(flagId);
    }
}
