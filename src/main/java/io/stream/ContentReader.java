/*
 * State tied to one BufferedContent: a back-reference to its owner, a scope made at construction,
 * and the handle that getChannel sets after this reader wins installation.
 */
package io.stream;

import app.lambda.MapState;

import app.jobs.h0_2;
import app.jobs.s_2;
import app.jobs.t_2;

public final class ContentReader {
    public final BufferedContent owner;
    public final s_2 scope;
    public MapState handle;

    public ContentReader(BufferedContent owner) {
        t_2 scope = h0_2.b();
        this.owner = owner;
        this.scope = scope;
    }
}
