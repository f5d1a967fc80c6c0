/*
 * Pairs a geocoding geometry with its properties, forming one feature. The mask constructor, used
 * when the object is read from serialized data, requires both fields, while the plain constructor
 * assigns them directly. equals compares both fields, and hashCode combines the geometry's
 * coordinates with the properties.
 */
package app.dto;

import com.cyvedex.data.api.dto.GeocodingFeatureDto$Companion;

@ab.g_2
public final class GeocodingFeatureDto {
    public static final GeocodingFeatureDto$Companion Companion = new GeocodingFeatureDto$Companion();
    public final GeocodingGeometry geometry;
    public final GeocodingPropertiesDto properties;

    // Used by the serializer; the bits of i mark which fields were present.
    public GeocodingFeatureDto(int i, GeocodingGeometry geocodingGeometry, GeocodingPropertiesDto geocodingPropertiesDto) {
        // 3 covers bits 1 and 2, so geometry and properties are both required. With i = 1 or 2,
        // eb.a1_2.j runs and the throw follows, so no field is assigned.
        if ((i & 3) != 3) {
            eb.a1_2.j(i, 3, GeocodingFeatureDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.geometry = geocodingGeometry;
        this.properties = geocodingPropertiesDto;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeocodingFeatureDto)) {
            return false;
        }
        GeocodingFeatureDto geocodingFeatureDto = (GeocodingFeatureDto) obj;
        return ba.l_2.b(this.geometry, geocodingFeatureDto.geometry) && ba.l_2.b(this.properties, geocodingFeatureDto.properties);
    }

    @Override
    public final int hashCode() {
        // The coordinates of the geometry are hashed rather than the geometry object: that hash is
        // multiplied by 31 and the properties hash is added.
        return this.properties.hashCode() + (this.geometry.coordinates.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GeocodingFeatureDto(geometry=" + this.geometry + ", properties=" + this.properties + ")";
    }

    public GeocodingFeatureDto(GeocodingGeometry geocodingGeometry, GeocodingPropertiesDto geocodingPropertiesDto) {
        this.geometry = geocodingGeometry;
        this.properties = geocodingPropertiesDto;
    }
}
