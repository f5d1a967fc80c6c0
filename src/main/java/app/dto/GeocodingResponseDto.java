/*
 * Holds the feature list of a geocoding response. The seenMask constructor is used after decoding
 * and substitutes a default list when features was absent; the single-argument constructor stores
 * the list as given. Equality and hashing depend only on that list.
 */
package app.dto;

import com.cyvedex.data.api.dto.GeocodingResponseDto$Companion;

import java.util.List;

@ab.g_2
public final class GeocodingResponseDto {
    public static final GeocodingResponseDto$Companion Companion = new GeocodingResponseDto$Companion();
    /**
     * features is the only element, so index 0 holds the list serializer built around
     * GeocodingFeatureDtoSerializer.
     */
    public static final ab.a_2[] childSerializers = {new eb.c_2(GeocodingFeatureDtoSerializer.INSTANCE, 0)};
    public final List features;

    public GeocodingResponseDto(int seenMask, List features) {
        // A missing "features" element falls back to an empty list
        if ((seenMask & 1) == 0) {
            this.features = o9.t_2.a;
        } else {
            this.features = features;
        }
    }

    public GeocodingResponseDto(List features) {
        this.features = features;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeocodingResponseDto)) {
            return false;
        }
        return ba.l_2.b(this.features, ((GeocodingResponseDto) obj).features);
    }

    public int hashCode() {
        return this.features.hashCode();
    }

    public String toString() {
        return "GeocodingResponseDto(features=" + this.features + ")";
    }
}
