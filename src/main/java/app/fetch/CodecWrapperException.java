/*
 * CodecException that always carries both a message and a cause.
 */
package app.fetch;

public final class CodecWrapperException extends CodecException {

    public CodecWrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
