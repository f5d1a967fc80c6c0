/*
 * Holds a geometry's type string and its coordinates list as an immutable value compared by
 * content. Decoding goes through the mask-taking constructor, which insists that both fields were
 * present. Other code builds instances through the two-argument constructor, which rejects nulls.
 * The static childSerializers array supplies the element serializer for coordinates. equals,
 * hashCode and toString all use the same two fields.
 */
package app.dto;

import com.cyvedex.data.api.dto.LineStringGeometryDto$Companion;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

@Serializable
public final class LineStringGeometryDto {
    public final String type;

    public final List coordinates;

    // Used by the generated serializer; bits of seen mark the decoded fields.
    public LineStringGeometryDto(int seen, String type, List coordinates) {
        // Bit 0x1 (type) and bit 0x2 (coordinates) are both required. For example, seen 2 gives 2
        // & 3 = 2, so the missing-field exception is raised.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, LineStringGeometryDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.coordinates = coordinates;
    }

    /**
     * Unlike the mask constructor, this one checks both arguments for null before storing them.
     */
    public LineStringGeometryDto(String type, List coordinates) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        this.type = type;
        this.coordinates = coordinates;
    }

    /**
     * The slots follow element order. Slot 0 (type) is null, and slot 1 (coordinates) nests eb.c_2
     * twice around DoubleSerializer.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{null, new eb.c_2(new eb.c_2(DoubleSerializer.INSTANCE, 0), 0)};

    public static final LineStringGeometryDto$Companion Companion = new LineStringGeometryDto$Companion();

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof LineStringGeometryDto))
            return false;
        LineStringGeometryDto dto = (LineStringGeometryDto) obj;
        if (!Intrinsics.areEqual(this.type, dto.type))
            return false;
        return Intrinsics.areEqual(this.coordinates, dto.coordinates);
    }

    @Override
    public int hashCode() {
        // The hash combines type then coordinates with multiplier 31, in the same order equals
        // compares them.
        int result = this.type.hashCode();
        result = 31 * result + this.coordinates.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LineStringGeometryDto(type=" + this.type + ", coordinates=" + this.coordinates + ")";
    }
}
