/*
 * An IOException that only carries another throwable as its cause.
 */
package httpclient;

import java.io.IOException;

public final class WrappedIOException extends IOException {
    public WrappedIOException(Throwable th) {
        super(th);
    }
}
