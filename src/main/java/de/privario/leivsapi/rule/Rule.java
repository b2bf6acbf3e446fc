package de.privario.leivsapi.rule;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Abstrakte Basis für Einstellungen ("Rules"). Generisch über den Werttyp
 * — kann Boolean (Flag), Integer, Double, String, Enum usw. sein.
 *
 * <h2>Lifecycle</h2>
 * <pre>
 * rule.get()          → aktueller Wert
 * rule.set(v)         → validiert & speichert, feuert onChange-Listener
 * rule.defaultValue() → Default-Wert (für Reset-Button)
 * rule.serialize()    → String-Repräsentation für Persistenz
 * rule.deserialize(s) → setzt aus Persistenz zurück (validiert)
 * </pre>
 *
 * @param <T> der eigentliche Werttyp
 */
public abstract class Rule<T> {

    private final String id;
    private final T      defaultValue;
    private T            value;
    private final List<Consumer<T>> changeListeners = new CopyOnWriteArrayList<>();

    protected Rule(String id, T defaultValue) {
        // Blank ids are rejected because the id is the key in RuleEngine and in config files.
        if (id == null || id.isBlank()) throw new IllegalArgumentException("Rule-ID darf nicht leer sein");
        this.id           = id;
        this.defaultValue = defaultValue;
        // The default is never checked by validate, so it may lie outside later validator limits
        // or be null.
        this.value        = defaultValue;
    }

    // ── Identität ────────────────────────────────────────────────────────

    /** Stabile ID (wird in Config-Files verwendet). */
    public String id() { return id; }

    /** Translation-Key für das UI-Label, abgeleitet aus der ID. */
    public String getTranslationKey() { return id; }

    // ── Wert-Zugriff ─────────────────────────────────────────────────────

    public T get()          { return value; }
    public T defaultValue() { return defaultValue; }

    /**
     * Setzt einen neuen Wert. Feuert Listener, wenn der Wert sich tatsächlich
     * geändert hat. Subklassen können über {@link #validate} einen Wert
     * ablehnen.
     */
    public void set(T newValue) {
        // Validation runs before assignment, so a rejected value keeps the old value and fires no
        // listener.
        validate(newValue);
        T old = this.value;
        this.value = newValue;
        // Objects.equals also handles null. Setting an equal value stores it but notifies nobody.
        if (!Objects.equals(old, newValue)) {
            notifyChange();
        }
    }

    /** Setzt den Wert ohne Validation und ohne Listener. */
    protected void setRaw(T newValue) { this.value = newValue; }

    // ── Listener ─────────────────────────────────────────────────────────

    public Rule<T> onChange(Consumer<T> listener) {
        // Null listeners are ignored. Duplicates are not filtered, so a listener added twice runs
        // twice.
        if (listener != null) changeListeners.add(listener);
        return this;
    }

    protected void notifyChange() {
        // Listeners get the new value only. CopyOnWriteArrayList iterates a snapshot, so a
        // listener added during notification is not called until the next change.
        for (Consumer<T> l : changeListeners) l.accept(value);
    }

    // ── Validation ───────────────────────────────────────────────────────

    /**
     * Wirft eine Exception, wenn der Wert abgelehnt wird.
     */
    protected abstract void validate(T candidate) throws ValidationException;

    // ── Serialisierung ───────────────────────────────────────────────────

    public abstract String serialize();

    /**
     * Implementations are expected to apply the parsed value through set, so it is validated and
     * listeners fire.
     */
    public abstract void deserialize(String raw) throws ValidationException;
}
