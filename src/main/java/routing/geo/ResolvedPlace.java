/*
 * Result of resolving a text query to a point: the query string, longitude, latitude and a display
 * name, with value equality over all four fields.
 */
package routing.geo;

import a3.ComposeLogs;
import ba.Intrinsics;

public final class ResolvedPlace {
    public final String query;
    public final double lng;
    public final double lat;
    public final String displayName;

    /**
     * Parameters run lng, lat, query, displayName, while fields, hash and string form list query
     * first; positional calls must follow this constructor order.
     */
    public ResolvedPlace(double lng, double lat, String query, String displayName) {
        Intrinsics.g(query, "query");
        Intrinsics.g(displayName, "displayName");
        this.query = query;
        this.lng = lng;
        this.lat = lat;
        this.displayName = displayName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedPlace)) {
            return false;
        }
        ResolvedPlace resolvedPlace = (ResolvedPlace) obj;
        // The query strings are compared first, so lookups for different queries never match, even
        // when they resolve to the same point.
        return Intrinsics.areEqual(this.query, resolvedPlace.query) && Double.compare(this.lng, resolvedPlace.lng) == 0 && Double.compare(this.lat, resolvedPlace.lat) == 0 && Intrinsics.areEqual(this.displayName, resolvedPlace.displayName);
    }

    public final int hashCode() {
        // Folds query, then lng, then lat with the multiplier 31, and adds displayName's hash
        // last.
        return this.displayName.hashCode() + ComposeLogs.hashDouble(this.lat, ComposeLogs.hashDouble(this.lng, this.query.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ResolvedPlace(query=");
        builder.append(this.query);
        builder.append(", lng=");
        builder.append(this.lng);
        builder.append(", lat=");
        builder.append(this.lat);
        builder.append(", displayName=");
        return ComposeLogs.appendAndBuild(builder, this.displayName, ")");
    }
}
