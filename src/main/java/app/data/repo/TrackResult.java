/*
 * Immutable result bundling a TrackDto with the TrackSource it came from and an optional
 * FailureCause, with value equality, hashing and toString.
 */
package app.data.repo;

import app.dto.TrackDto;
import kotlin.jvm.internal.Intrinsics;

public final class TrackResult {
    public final TrackDto track;
    public final TrackSource source;
    public final FailureCause cause;

    /**
     * track and source must be non-null and are checked on entry; cause may be null.
     */
    public TrackResult(TrackDto track, TrackSource source, FailureCause cause) {
        Intrinsics.checkNotNullParameter(track, "track");
        Intrinsics.checkNotNullParameter(source, "source");
        this.track = track;
        this.source = source;
        this.cause = cause;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackResult)) return false;
        TrackResult that = (TrackResult) other;
        // source and cause are compared by reference, not with equals, so a null cause only
        // matches another null cause.
        return Intrinsics.areEqual(this.track, that.track)
            && this.source == that.source
            && this.cause == that.cause;
    }

    public final int hashCode() {
        int h = this.track.hashCode();
        h = h * 31 + this.source.hashCode();
        // A null cause contributes 0, so hashing a result without a cause does not throw.
        return h * 31 + (this.cause == null ? 0 : this.cause.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TrackResult(track=");
        sb.append(this.track);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", cause=");
        sb.append(this.cause);
        sb.append(")");
        return sb.toString();
    }
}
