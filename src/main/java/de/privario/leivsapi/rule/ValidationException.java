package de.privario.leivsapi.rule;

/**
 * Wird geworfen, wenn eine {@link Rule} einen Wert ablehnt.
 * Ungeprüft, da sie aus {@link Rule#set} und aus Validator-Prädikaten heraus fliegt.
 */
public class ValidationException extends RuntimeException {

    /**
     * Only the message is kept; no cause exception is carried.
     */
    public ValidationException(String message) {
        super(message);
    }
}
