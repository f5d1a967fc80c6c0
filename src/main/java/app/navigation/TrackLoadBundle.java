/*
 * Immutable value holding a loaded track with its data source, an optional failure cause and a POI
 * list; equality and hashing cover all four fields.
 */
package app.navigation;

import app.data.repo.DataSource;
import app.data.repo.FailureCause;
import app.dto.TrackDto;

import java.util.List;

public final class TrackLoadBundle {

    public final TrackDto track;
    public final DataSource source;
    /**
     * May be null; hashCode then adds 0 for it, and equals compares it by reference like source.
     */
    public final FailureCause cause;
    public final List pois;

    public TrackLoadBundle(TrackDto track, DataSource source, FailureCause cause, List pois) {
        ba.l_2.g(track, "track");
        ba.l_2.g(source, "source");
        ba.l_2.g(pois, "pois");
        this.track = track;
        this.source = source;
        this.cause = cause;
        this.pois = pois;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TrackLoadBundle)) return false;
        TrackLoadBundle bundle = (TrackLoadBundle) obj;
        if (!ba.l_2.b(this.track, bundle.track)) return false;
        if (this.source != bundle.source) return false;
        if (this.cause != bundle.cause) return false;
        return ba.l_2.b(this.pois, bundle.pois);
    }

    public final int hashCode() {
        // Standard 31-multiplier chain in field order: ((track*31 + source)*31 + cause)*31 + pois,
        // where a null cause counts as 0.
        int h1 = ((this.track.hashCode() * 31) + this.source.hashCode()) * 31;
        FailureCause cause = this.cause;
        return ((h1 + (cause == null ? 0 : cause.hashCode())) * 31) + this.pois.hashCode();
    }

    public final String toString() {
        return "TrackLoadBundle(track=" + this.track + ", source=" + this.source + ", cause=" + this.cause + ", pois=" + this.pois + ")";
    }
}
