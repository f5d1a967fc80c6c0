/*
 * Optional properties for one route feature: surface label, distance, elevation, gradient and
 * routing mode. Every field may be null, and equality, hashing and the string form all handle
 * that.
 */
package routing.geo;

import a3.ComposeLogs;
import ba.Intrinsics;

public final class RouteFeatureProperties {
    public final String surface;
    /**
     * Boxed Doubles, so a missing measurement stays null instead of becoming 0.0.
     */
    public final Double distance;
    public final Double elevation;
    public final Double gradient;
    public final String routingMode;

    public RouteFeatureProperties(String surface, Double distance, Double elevation, Double gradient, String routingMode) {
        this.surface = surface;
        this.distance = distance;
        this.elevation = elevation;
        this.gradient = gradient;
        this.routingMode = routingMode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteFeatureProperties)) {
            return false;
        }
        RouteFeatureProperties routeFeatureProperties = (RouteFeatureProperties) obj;
        return Intrinsics.areEqual(this.surface, routeFeatureProperties.surface) && Intrinsics.areEqual(this.distance, routeFeatureProperties.distance) && Intrinsics.areEqual(this.elevation, routeFeatureProperties.elevation) && Intrinsics.areEqual(this.gradient, routeFeatureProperties.gradient) && Intrinsics.areEqual(this.routingMode, routeFeatureProperties.routingMode);
    }

    public final int hashCode() {
        String surface = this.surface;
        int routingModeHash = 0;
        // Accumulates h = (h + fieldHash) * 31 in declaration order, with each null field counted
        // as 0 and routingMode added without a final multiply; for example, all five fields null
        // gives 0.
        int hashCode = (surface == null ? 0 : surface.hashCode()) * 31;
        Double distance = this.distance;
        int hashCode2 = (hashCode + (distance == null ? 0 : distance.hashCode())) * 31;
        Double elevation = this.elevation;
        int hashCode3 = (hashCode2 + (elevation == null ? 0 : elevation.hashCode())) * 31;
        Double gradient = this.gradient;
        int hashCode4 = (hashCode3 + (gradient == null ? 0 : gradient.hashCode())) * 31;
        String routingMode = this.routingMode;
        if (routingMode != null) {
            routingModeHash = routingMode.hashCode();
        }
        return hashCode4 + routingModeHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("RouteFeatureProperties(surface=");
        // StringBuilder.append writes the text "null" for a null field, so absent values print
        // instead of throwing.
        builder.append(this.surface);
        builder.append(", distance=");
        builder.append(this.distance);
        builder.append(", elevation=");
        builder.append(this.elevation);
        builder.append(", gradient=");
        builder.append(this.gradient);
        builder.append(", routingMode=");
        return ComposeLogs.appendAndBuild(builder, this.routingMode, ")");
    }
}
