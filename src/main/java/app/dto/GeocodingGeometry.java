/*
 * Holds a geocoding geometry as a plain list of coordinate numbers, with kotlinx.serialization
 * support. The list serializer in $childSerializers is built once when the class loads. The
 * bit-mask constructor fails when coordinates is absent. equals and hashCode both delegate to the
 * list, so two geometries match when their lists hold equal values in the same order.
 */
package app.dto;

import com.cyvedex.data.api.dto.GeocodingGeometryDto$Companion;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

@Serializable
public final class GeocodingGeometry {

    public static final GeocodingGeometryDto$Companion Companion;

    public final List<Double> coordinates;

    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(DoubleSerializer.INSTANCE)};

    static {
        GeocodingGeometryDto$Companion geocodingGeometryDto$Companion = new GeocodingGeometryDto$Companion();
        Companion = geocodingGeometryDto$Companion;
    }

    /**
     * Bit 1 of seen marks coordinates. seen = 0 gives 0 & 1 = 0 and raises the missing-field
     * exception, while an empty list still counts as present.
     */
    public GeocodingGeometry(int seen, List coordinates) {
        // The coordinates field is required
        if (1 == (seen & 1)) {
            this.coordinates = coordinates;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, GeocodingGeometryDtoSerializer.INSTANCE.d());
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GeocodingGeometry) && Intrinsics.areEqual(this.coordinates, ((GeocodingGeometry) obj).coordinates);
    }

    public final int hashCode() {
        return this.coordinates.hashCode();
    }

    public final String toString() {
        return "GeocodingGeometryDto(coordinates=" + this.coordinates + ")";
    }

    public GeocodingGeometry(List<Double> coordinates) {
        this.coordinates = coordinates;
    }
}
