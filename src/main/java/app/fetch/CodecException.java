/*
 * Checked exception for codec failures, with constructors for a message, a cause, or both.
 */
package app.fetch;

public class CodecException extends Exception {

    public CodecException(String message, int reason) {
        // For every reason value the message is passed through as given; the reason itself is not
        // stored.
        super(reason == 5 ? message : message != null ? message : null);
    }

    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }

    public CodecException(Throwable cause) {
        super(cause);
    }
}
