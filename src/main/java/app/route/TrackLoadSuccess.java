/*
 * Holds the success result of loading a track: the track, its points of interest and whether it is
 * saved. It has value semantics built from all three fields.
 */
package app.route;

import app.dto.Track;

import java.util.List;

public final class TrackLoadSuccess implements TrackLoadState {
    public final Track track;
    public final List pois;
    public final boolean isSaved;

    public TrackLoadSuccess(Track track, List pois, boolean isSaved) {
        // Both references are passed to ba.l_2.g with their names before they are stored. isSaved,
        // being a primitive, needs no check.
        ba.l_2.g(track, "track");
        ba.l_2.g(pois, "pois");
        this.track = track;
        this.pois = pois;
        this.isSaved = isSaved;
    }

    @Override
    public final String toString() {
        return "Success(track=" + this.track + ", pois=" + this.pois + ", isSaved=" + this.isSaved + ")";
    }

    @Override
    public final int hashCode() {
        // Hash is built by multiplying by 31 at each step over track, then pois, then isSaved. It
        // uses the same three fields as equals, so equal instances hash alike.
        int result = this.track.hashCode() * 31;
        int combined = a3.a_2.h(this.pois, result, 31);
        return Boolean.hashCode(this.isSaved) + combined;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackLoadSuccess)) {
            return false;
        }
        TrackLoadSuccess that = (TrackLoadSuccess) other;
        // The objects are compared with ba.l_2.b and the flag with ==. The order of pois matters
        // only as far as the list's own equals decides.
        return ba.l_2.b(this.track, that.track) && ba.l_2.b(this.pois, that.pois) && this.isSaved == that.isSaved;
    }
}
