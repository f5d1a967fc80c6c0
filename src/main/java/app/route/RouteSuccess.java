/*
 * Value holding a loaded track, its source, an optional cause and its POI list, with value-style
 * equality, hashing and a readable string form.
 */
package app.route;

import app.data.repo.DataSource;
import app.data.repo.FailureCause;
import app.dto.TrackDto;

import ba.l_2;

import java.util.List;

/**
 * Successful route result.
 *
 * @param track the loaded track.
 * @param source the data source the track came from.
 * @param cause optional failure cause, may be null.
 * @param pois the points of interest of the route.
 */
public final class RouteSuccess implements RouteResult {

    public final TrackDto track;
    public final DataSource source;
    public final FailureCause cause;
    public final List pois;

    public RouteSuccess(TrackDto track, DataSource source, FailureCause cause, List pois) {
        // track, source and pois are passed to l_2.g with their names while cause is not, so a
        // null cause is accepted.
        l_2.g(track, "track");
        l_2.g(source, "source");
        l_2.g(pois, "pois");
        this.track = track;
        this.source = source;
        this.cause = cause;
        this.pois = pois;
    }

    /** Copies the result; bit 1 of the mask keeps the original track. */
    public static RouteSuccess copy(RouteSuccess success, TrackDto trackDto, List pois, int mask) {
        // With mask 1 the trackDto argument is ignored and success.track is kept; with mask 0 the
        // argument is used; pois always come from the argument, and source and cause from success.
        if ((mask & 1) != 0) {
            trackDto = success.track;
        }
        TrackDto track = trackDto;
        DataSource source = success.source;
        FailureCause cause = success.cause;
        l_2.g(track, "track");
        l_2.g(source, "source");
        return new RouteSuccess(track, source, cause, pois);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteSuccess)) {
            return false;
        }
        RouteSuccess result = (RouteSuccess) obj;
        // track and pois are compared through l_2.b, while source and cause must be the very same
        // references.
        if (l_2.b(this.track, result.track)) {
            if (this.source != result.source) {
                return false;
            }
            if (this.cause != result.cause) {
                return false;
            }
            if (l_2.b(this.pois, result.pois)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field folds in by times 31, with a null cause counting as 0; with hashes track 1,
        // source 2, cause null and pois 3: (1*31+2)*31 = 1023, then 1023*31 + 3 = 31716.
        int hash = ((this.track.hashCode() * 31) + this.source.hashCode()) * 31;
        FailureCause failureCause = this.cause;
        return ((hash + (failureCause == null ? 0 : failureCause.hashCode())) * 31) + this.pois.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(track=");
        sb.append(this.track);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", cause=");
        sb.append(this.cause);
        sb.append(", pois=");
        sb.append(this.pois);
        sb.append(")");
        return sb.toString();
    }
}
