/*
 * Holds a named, typed point of interest with an optional description and a coordinate stored as a
 * list of doubles. The childSerializers array fills only the coordinate slot, because the other
 * three elements are plain strings. The mask constructor requires name, type and coordinate and
 * sets a missing description to null. Equality, hashing and toString cover all four fields in the
 * same order.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.Serializable;
import util.ComposeLogs;
import runtime.Intrinsics;
import com.cyvedex.data.api.dto.PublicRoutePoiDto$Companion;
import serialization.DoubleSerializer;
import serialization.ListSerializer;
import serialization.SerializersKt;
import java.util.List;
import canvas.CanvasUtils;

@Serializable
public final class PublicRoutePoiDto {

    public static final PublicRoutePoiDto$Companion Companion = new PublicRoutePoiDto$Companion();
    /**
     * The index order is name, type, description, coordinate, matching the parameter order of the
     * mask constructor. Indices 0 to 2 are null because strings need no element codec, and index 3
     * decodes the coordinate as a list of doubles.
     */
    public static final Codec[] childSerializers = {null, null, null, new ListSerializer(DoubleSerializer.INSTANCE, 0)};
    public final String description;
    public final List coordinate;
    public final String name;
    public final String type;

    // Bits of i mark which fields were present; name, type and coordinate are required.
    public PublicRoutePoiDto(int i, String name, String type, String description, List coordinate) {
        // 11 is 1 | 2 | 8 (name, type and coordinate), which leaves bit 4 (description) optional.
        // For example, i = 7 gives 7 & 11 = 3, so a missing coordinate fails even though a
        // description is present.
        if (11 != (i & 11)) {
            SerializersKt.throwMissingFieldException(i, 11, PublicRoutePoiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.type = type;
        if ((i & 4) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        this.coordinate = coordinate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicRoutePoiDto)) {
            return false;
        }
        PublicRoutePoiDto publicRoutePoiDto = (PublicRoutePoiDto) obj;
        if (!Intrinsics.areEqual(this.name, publicRoutePoiDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, publicRoutePoiDto.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, publicRoutePoiDto.description)) {
            return false;
        }
        return Intrinsics.areEqual(this.coordinate, publicRoutePoiDto.coordinate);
    }

    public final int hashCode() {
        // Seeds the hash with name's hash times 31 and folds in type through
        // ComposeLogs.combineHash. A null description then adds 0, and coordinate's hash is added
        // last. Name, type and coordinate are dereferenced on the strength of the required-field
        // check.
        int hash = ComposeLogs.combineHash(this.name.hashCode() * 31, 31, this.type);
        String description = this.description;
        return this.coordinate.hashCode() + ((hash + (description == null ? 0 : description.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder builder = CanvasUtils.startBuilder("PublicRoutePoiDto(name=", this.name, ", type=", this.type, ", description=");
        builder.append(this.description);
        builder.append(", coordinate=");
        builder.append(this.coordinate);
        builder.append(")");
        return builder.toString();
    }
}
