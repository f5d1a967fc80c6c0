/*
 * Request body whose bytes come from a channel that channelProvider creates on demand. writeTo
 * gets the channel, wraps it in a stream and then a source, hands the source to the sink, and
 * closes it on both the success and failure paths. contentLength reports the stored length, or -1
 * when it is null. Any non-IO failure during writing is rethrown as WrappedIOException, so callers
 * only see IOException.
 */
package httpclient;

import app.map3.RouteUtils;

import ba.l_2;

import io.ktor.utils.io.n_2;

import java.io.IOException;
import java.util.logging.Logger;

import kb.c0_2;
import kb.e_2;
import kb.r_2;
import kb.t_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class LazyRequestBody extends RequestBody {
    public final Long contentLength;
    public final aa.a_2 channelProvider;

    public LazyRequestBody(Long l, aa.a_2 function0) {
        this.channelProvider = function0;
        this.contentLength = l;
    }

    @Override // okhttp3.RequestBody
    public final long contentLength() {
        Long l = this.contentLength;
        // A null length becomes -1, which OkHttp reads as an unknown length.
        if (l != null) {
            return l.longValue();
        }
        return -1L;
    }

    @Override // okhttp3.RequestBody
    public final MediaType contentType() {
        // No media type is declared, so any Content-Type header has to come from somewhere other
        // than this body.
        return null;
    }

    @Override // okhttp3.RequestBody
    public final void writeTo(t_2 sink) throws IOException {
        try {
            // The provider is invoked afresh on every writeTo call instead of once at
            // construction.
            n_2 channel = (n_2) this.channelProvider.invoke();
            l_2.g(channel, "<this>");
            l9.a_2 stream = new l9.a_2(channel, 0);
            Logger logger = r_2.a;
            e_2 source = new e_2(1, stream, new c0_2());
            // A failed copy still closes the source; a close failure is attached as suppressed.
            try {
                sink.n(source);
            } catch (Throwable th) {
                try {
                    source.close();
                } catch (Throwable th2) {
                    RouteUtils.addSuppressedSafely(th, th2);
                }
                throw th;
            }
            // Reached only after a successful copy, so the source is closed exactly once on each
            // path.
            source.close();
        } catch (IOException e) {
            throw e;
        } catch (Throwable th3) {
            throw new WrappedIOException(th3);
        }
    }
}
