package app.data.repo;

import app.dto.TrackDto;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable pair of a TrackDto with two int indexes and two distances in kilometres, with value
 * equality, hashing and toString.
 */
public final class TrackMatch {
    public final TrackDto track;
    public final int idx0;
    public final int idx1;
    public final double dist0Km;
    public final double dist1Km;

    /**
     * No argument is checked, but hashCode dereferences track, so a TrackMatch that will be hashed
     * needs a non-null track.
     */
    public TrackMatch(TrackDto track, int idx0, int idx1, double dist0Km, double dist1Km) {
        this.track = track;
        this.idx0 = idx0;
        this.idx1 = idx1;
        this.dist0Km = dist0Km;
        this.dist1Km = dist1Km;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackMatch)) return false;
        TrackMatch that = (TrackMatch) other;
        // Doubles are compared with Double.compare, so two NaN distances count as equal while 0.0
        // and -0.0 do not.
        return Intrinsics.areEqual(this.track, that.track)
            && this.idx0 == that.idx0
            && this.idx1 == that.idx1
            && Double.compare(this.dist0Km, that.dist0Km) == 0
            && Double.compare(this.dist1Km, that.dist1Km) == 0;
    }

    public final int hashCode() {
        // Each field is folded in by h * 31 + part, in the same order and with the same fields
        // that equals checks.
        int h = this.track.hashCode();
        h = h * 31 + this.idx0;
        h = h * 31 + this.idx1;
        h = h * 31 + Double.hashCode(this.dist0Km);
        h = h * 31 + Double.hashCode(this.dist1Km);
        return h;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TrackMatch(track=");
        sb.append(this.track);
        sb.append(", idx0=");
        sb.append(this.idx0);
        sb.append(", idx1=");
        sb.append(this.idx1);
        sb.append(", dist0Km=");
        sb.append(this.dist0Km);
        sb.append(", dist1Km=");
        sb.append(this.dist1Km);
        sb.append(")");
        return sb.toString();
    }
}
