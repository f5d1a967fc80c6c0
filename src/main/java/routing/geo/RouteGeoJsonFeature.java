/*
 * A single GeoJSON-style Feature: a LineString geometry plus optional properties, tagged with the
 * fixed type "Feature". The constructor's mask can drop the properties argument.
 */
package routing.geo;

import ba.Intrinsics;

public final class RouteGeoJsonFeature {
    public final LineStringGeometry geometry;
    public final RouteFeatureProperties properties;
    public final String type = "Feature";

    /**
     * Only bit 2 is tested: mask 4 or 5 stores null properties, mask 0 or 1 keeps the argument;
     * the geometry is stored as given in every case.
     */
    public RouteGeoJsonFeature(LineStringGeometry lineStringGeometry, RouteFeatureProperties routeFeatureProperties, int defaultsMask) {
        // Bit 2 of the mask marks the properties argument as omitted.
        routeFeatureProperties = (defaultsMask & 4) != 0 ? null : routeFeatureProperties;
        this.geometry = lineStringGeometry;
        this.properties = routeFeatureProperties;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteGeoJsonFeature)) {
            return false;
        }
        RouteGeoJsonFeature routeGeoJsonFeature = (RouteGeoJsonFeature) obj;
        return Intrinsics.areEqual(this.type, routeGeoJsonFeature.type) && Intrinsics.areEqual(this.geometry, routeGeoJsonFeature.geometry) && Intrinsics.areEqual(this.properties, routeGeoJsonFeature.properties);
    }

    public int hashCode() {
        // geometry.hashCode is called directly, so the geometry must be non-null; null properties
        // add 0.
        int hashCode = ((this.type.hashCode() * 31) + this.geometry.hashCode()) * 31;
        RouteFeatureProperties routeFeatureProperties = this.properties;
        return hashCode + (routeFeatureProperties == null ? 0 : routeFeatureProperties.hashCode());
    }

    public String toString() {
        return "RouteGeoJsonFeature(type=" + this.type + ", geometry=" + this.geometry + ", properties=" + this.properties + ")";
    }
}
