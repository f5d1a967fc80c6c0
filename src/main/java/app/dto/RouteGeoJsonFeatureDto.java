/*
 * Represents one route feature with a type, a LineString geometry and optional properties. It is
 * built either from decoded data through the mask constructor or directly. The one-argument form
 * sets type to "Feature" and leaves properties null.
 */
package app.dto;

import app.callbacks.g_2;
import ba.l_2;
import com.cyvedex.data.api.dto.RouteGeoJsonFeatureDto$Companion;
import eb.a1_2;

@g_2
public final class RouteGeoJsonFeatureDto {
    public static final RouteGeoJsonFeatureDto$Companion Companion = new RouteGeoJsonFeatureDto$Companion();
    public final LineStringGeometryDto geometry;
    public final RouteFeaturePropertiesDto properties;
    public final String type;

    public RouteGeoJsonFeatureDto(int mask, String type, LineStringGeometryDto geometry, RouteFeaturePropertiesDto properties) {
        // Bits 0 and 1 (type and geometry) are required, while bit 2 is optional. A mask of 3
        // passes and leaves properties null; a mask of 7 keeps the given properties.
        if (3 != (mask & 3)) {
            // Reports the missing required fields by throwing.
            a1_2.j(mask, 3, RouteGeoJsonFeatureDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.geometry = geometry;
        if ((mask & 4) == 0) {
            this.properties = null;
        } else {
            this.properties = properties;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteGeoJsonFeatureDto)) {
            return false;
        }
        RouteGeoJsonFeatureDto routeGeoJsonFeatureDto = (RouteGeoJsonFeatureDto) obj;
        if (!l_2.b(this.type, routeGeoJsonFeatureDto.type)) {
            return false;
        }
        if (!l_2.b(this.geometry, routeGeoJsonFeatureDto.geometry)) {
            return false;
        }
        return l_2.b(this.properties, routeGeoJsonFeatureDto.properties);
    }

    public int hashCode() {
        int hashCode = (this.geometry.hashCode() + (this.type.hashCode() * 31)) * 31;
        RouteFeaturePropertiesDto properties = this.properties;
        // A null properties adds 0, so a feature without properties still hashes on type and
        // geometry.
        return hashCode + (properties == null ? 0 : properties.hashCode());
    }

    public String toString() {
        return "RouteGeoJsonFeatureDto(type=" + this.type + ", geometry=" + this.geometry + ", properties=" + this.properties + ")";
    }

    public RouteGeoJsonFeatureDto(LineStringGeometryDto geometry) {
        this("Feature", geometry, (RouteFeaturePropertiesDto) null);
    }

    /**
     * Unlike the mask constructor, this one passes only type to l_2.g and stores whatever geometry
     * and properties it is given.
     */
    public RouteGeoJsonFeatureDto(String type, LineStringGeometryDto geometry, RouteFeaturePropertiesDto properties) {
        l_2.g(type, "type");
        this.type = type;
        this.geometry = geometry;
        this.properties = properties;
    }
}
