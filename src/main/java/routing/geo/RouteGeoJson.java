/*
 * GeoJSON-style FeatureCollection: a fixed type string wrapping a list of features, compared and
 * hashed over both.
 */
package routing.geo;

import ba.Intrinsics;

import java.util.List;

public final class RouteGeoJson {
    /**
     * The type is the same constant in every instance, so equality comes down to comparing the
     * features lists, which must be non-null for hashCode.
     */
    public final String type = "FeatureCollection";
    public final List features;

    public RouteGeoJson(List features) {
        this.features = features;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteGeoJson)) {
            return false;
        }
        RouteGeoJson routeGeoJson = (RouteGeoJson) obj;
        return Intrinsics.areEqual(this.type, routeGeoJson.type) && Intrinsics.areEqual(this.features, routeGeoJson.features);
    }

    public final int hashCode() {
        return this.features.hashCode() + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return "RouteGeoJson(type=" + this.type + ", features=" + this.features + ")";
    }
}
