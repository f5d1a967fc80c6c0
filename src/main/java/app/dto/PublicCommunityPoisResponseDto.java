/*
 * Wraps the list of items returned for public community points of interest. When the items were
 * not decoded, the field holds Kotlin's shared empty list. PublicCommunityPoisResponseSerializer
 * reads slot 0 of the static childSerializers array for both decoding and encoding.
 */
package app.dto;

import com.cyvedex.data.api.dto.PublicCommunityPoisResponseDto$Companion;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import java.util.List;

@Serializable
public final class PublicCommunityPoisResponseDto {
    public final List items;

    // Used by the generated serializer; items stay empty when they were not decoded.
    public PublicCommunityPoisResponseDto(int seen, List items) {
        super();
        // Bit 0x1 is the only bit checked. No field is required, so any seen value is accepted and
        // items is never left null by this path.
        if ((seen & 1) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = items;
        }
    }

    /**
     * Slot 0 wraps PublicCommunityPoiItemDtoSerializer in eb.c_2 and serves as the items element
     * serializer.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{new eb.c_2(PublicCommunityPoiItemDtoSerializer.INSTANCE, 0)};

    public static final PublicCommunityPoisResponseDto$Companion Companion = new PublicCommunityPoisResponseDto$Companion();

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof PublicCommunityPoisResponseDto))
            return false;
        return Intrinsics.areEqual(this.items, ((PublicCommunityPoisResponseDto) obj).items);
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        return "PublicCommunityPoisResponseDto(items=" + this.items + ")";
    }
}
