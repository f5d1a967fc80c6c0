/*
 * Holds optional route feature properties: surface, distance, elevation, gradient and routingMode,
 * all nullable. The seenMask constructor serves decoding and maps each absent element to null by
 * its bit. The five-argument constructor stores the values directly. equals and hashCode cover all
 * five fields in declaration order, and a null field contributes 0 to the hash.
 */
package app.dto;

import com.cyvedex.data.api.dto.RouteFeaturePropertiesDto$Companion;

@ab.g_2
public final class RouteFeaturePropertiesDto {
    public static final RouteFeaturePropertiesDto$Companion Companion = new RouteFeaturePropertiesDto$Companion();
    public final Double distance;
    public final Double elevation;
    public final Double gradient;
    public final String routingMode;
    public final String surface;

    /**
     * Bits follow parameter order: 1 surface, 2 distance, 4 elevation, 8 gradient, 16 routingMode.
     * A mask of 5 keeps surface and elevation and sets the other three to null, whatever values
     * were passed for them.
     */
    public RouteFeaturePropertiesDto(int seenMask, String surface, Double distance, Double elevation, Double gradient, String routingMode) {
        // Every property is optional and defaults to null when absent
        if (1 == (seenMask & 1)) {
            this.surface = surface;
        } else {
            this.surface = null;
        }
        if (2 == (seenMask & 2)) {
            this.distance = distance;
        } else {
            this.distance = null;
        }
        if (4 == (seenMask & 4)) {
            this.elevation = elevation;
        } else {
            this.elevation = null;
        }
        if (8 == (seenMask & 8)) {
            this.gradient = gradient;
        } else {
            this.gradient = null;
        }
        if ((seenMask & 16) == 0) {
            this.routingMode = null;
        } else {
            this.routingMode = routingMode;
        }
    }

    public RouteFeaturePropertiesDto(String surface, Double distance, Double elevation, Double gradient, String routingMode) {
        this.surface = surface;
        this.distance = distance;
        this.elevation = elevation;
        this.gradient = gradient;
        this.routingMode = routingMode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteFeaturePropertiesDto)) {
            return false;
        }
        RouteFeaturePropertiesDto other = (RouteFeaturePropertiesDto) obj;
        return ba.l_2.b(this.surface, other.surface) && ba.l_2.b(this.distance, other.distance) && ba.l_2.b(this.elevation, other.elevation) && ba.l_2.b(this.gradient, other.gradient) && ba.l_2.b(this.routingMode, other.routingMode);
    }

    public int hashCode() {
        String surface = this.surface;
        // routingModeHash starts at 0, so a null routingMode adds nothing.
        int routingModeHash = 0;
        // Each field is added and then multiplied by 31, except routingMode, which is added last.
        // Example: surface "a" (hash 97) with everything else null gives 97 * 31^4 = 89581537.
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

    public String toString() {
        return "RouteFeaturePropertiesDto(surface=" + this.surface + ", distance=" + this.distance + ", elevation=" + this.elevation + ", gradient=" + this.gradient + ", routingMode=" + this.routingMode + ")";
    }
}
