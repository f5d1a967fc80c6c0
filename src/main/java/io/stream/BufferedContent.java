/*
 * Wraps a channel from the io.ktor.utils.io library and returns a channel on each getChannel call.
 * All calls share a single ContentReader held in the volatile content field. That field moves once
 * from null to a reader by compare-and-set, and only the thread that wins the swap starts the
 * reader's coroutine.
 */
package io.stream;

import ba.l_2;
import ba.w_2;

import app.codec.CoroutineBlock;
import app.route.HttpSuspendLambda;

import io.ktor.utils.io.k_2;
import io.ktor.utils.io.n_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.jobs.c1_2;
import app.jobs.p0_2;

public final class BufferedContent {
    public static final AtomicReferenceFieldUpdater UPDATER;
    public final n_2 origin;
    private volatile Object content = null;

    static {
        UPDATER = AtomicReferenceFieldUpdater.newUpdater(BufferedContent.class, Object.class, "content");
    }

    public BufferedContent(n_2 origin) {
        l_2.g(origin, "origin");
        this.origin = origin;
    }

    public final n_2 getChannel() {
        c1_2 child = c1_2.a;
        // A throwable reported by origin.c() is rethrown before any reader is made or used.
        if (this.origin.c() != null) {
            Throwable failure = this.origin.c();
            l_2.d(failure);
            throw sneakyThrow(failure);
        }
        w_2 existing = new w_2();
        existing.a = this.content;
        if (existing.a == null) {
            ContentReader newReader = new ContentReader(this);
            existing.a = newReader;
            AtomicReferenceFieldUpdater updater = UPDATER;
            // Retries only while content is still null. Once another thread installs its reader,
            // the reader built here is dropped, and the installed one is read back into existing.
            do {
                if (updater.compareAndSet(this, null, newReader)) {
                    ContentReader reader = (ContentReader) existing.a;
                    // The winning thread starts the block that owns the reader, stores the
                    // returned handle on the reader, and returns that handle's channel.
                    reader.handle = io.ktor.utils.io.w_2.m(child, p0_2.b, new CoroutineBlock(reader.owner, reader, null), 2);
                    return (k_2) reader.handle.b;
                }
            } while (updater.get(this) == null);
            existing.a = this.content;
        }
        // Callers that found a reader already installed get their channel from a separate block,
        // which is given the holder that contains the shared reader.
        return (k_2) io.ktor.utils.io.w_2.m(child, null, new HttpSuspendLambda(existing, null, 13), 3).b;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
