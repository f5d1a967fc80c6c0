/*
 * Holds a GeoJSON-style route: a type string and a list of features whose entries are decoded with
 * RouteGeoJsonFeatureDtoSerializer. When decoding, both fields are required. The direct
 * constructor rejects a null type but stores features as given. Equality, hashing and toString use
 * both fields.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.Serializable;
import runtime.Intrinsics;
import com.cyvedex.data.api.dto.RouteGeoJsonDto$Companion;
import serialization.ListSerializer;
import serialization.SerializersKt;
import java.util.List;

@Serializable
public final class RouteGeoJsonDto {

    public static final RouteGeoJsonDto$Companion Companion = new RouteGeoJsonDto$Companion();
    /**
     * Index 0 is null because type is a plain string. Index 1 decodes a list of route features.
     */
    public static final Codec[] childSerializers = {null, new ListSerializer(RouteGeoJsonFeatureDtoSerializer.INSTANCE, 0)};
    public final List features;
    public final String type;

    // Bits of i mark which fields were present; both are required.
    public RouteGeoJsonDto(int i, String type, List features) {
        // 3 is 1 | 2. For example, i = 1 means features is missing, so 1 & 3 = 1 and decoding
        // fails.
        if (3 != (i & 3)) {
            SerializersKt.throwMissingFieldException(i, 3, RouteGeoJsonDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.features = features;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteGeoJsonDto)) {
            return false;
        }
        RouteGeoJsonDto routeGeoJsonDto = (RouteGeoJsonDto) obj;
        if (Intrinsics.areEqual(this.type, routeGeoJsonDto.type)) {
            return Intrinsics.areEqual(this.features, routeGeoJsonDto.features);
        }
        return false;
    }

    public final int hashCode() {
        // Computes type's hash times 31 plus the features hash. Both fields are dereferenced,
        // which is safe for decoded objects because of the mask check.
        return this.features.hashCode() + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return "RouteGeoJsonDto(type=" + this.type + ", features=" + this.features + ")";
    }

    public RouteGeoJsonDto(String type, List features) {
        // Only type is checked for null. A null features list passes through and would make
        // hashCode throw.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.features = features;
    }
}
