/*
 * IllegalArgumentException base for serialization argument errors, with or without a cause.
 */
package app.callbacks;

public class SerialArgumentException extends IllegalArgumentException {
    public SerialArgumentException(String message) {
        super(message);
    }

    public SerialArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
