/*
 * Wraps one required list of bikes, whose entries are decoded with BikeDtoSerializer through the
 * single childSerializers entry. Equality, hashing and toString all delegate to that list. The
 * only constructor takes the decoder's presence mask and throws when the items bit is clear.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.Serializable;
import runtime.Intrinsics;
import com.cyvedex.data.api.dto.BikeListResponseDto$Companion;
import serialization.ListSerializer;
import serialization.SerializersKt;
import java.util.List;

@Serializable
public final class BikeListResponseDto {

    public static final BikeListResponseDto$Companion Companion = new BikeListResponseDto$Companion();
    /**
     * Has one entry, for index 0 (items). BikeListResponseDtoSerializer looks it up by that index.
     */
    public static final Codec[] childSerializers = {new ListSerializer(BikeDtoSerializer.INSTANCE, 0)};
    public final List items;

    // Bit 1 of i marks that items was present.
    public BikeListResponseDto(int i, List items) {
        if (1 != (i & 1)) {
            SerializersKt.throwMissingFieldException(i, 1, BikeListResponseDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = items;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BikeListResponseDto) {
            return Intrinsics.areEqual(this.items, ((BikeListResponseDto) obj).items);
        }
        return false;
    }

    public final int hashCode() {
        // Dereferences items without a null test. It relies on the constructor having rejected
        // input where items was missing.
        return this.items.hashCode();
    }

    public final String toString() {
        return "BikeListResponseDto(items=" + this.items + ")";
    }
}
