/*
 * Wraps a list of OSM POI items from map content. The items element is optional on decode: when
 * absent, the mask constructor substitutes EmptyList.INSTANCE. equals, hashCode and toString all
 * delegate to that list.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.Serializable;
import app.serialization.ListSerializer;
import app.util.EmptyList;
import app.util.Intrinsics;
import com.cyvedex.data.api.dto.MapContentOsmPoisResponseDto$Companion;

import java.util.List;

@Serializable
public final class MapContentOsmPoisResponseDto {
    public static final MapContentOsmPoisResponseDto$Companion Companion = new MapContentOsmPoisResponseDto$Companion();
    /**
     * A single list codec over MapContentOsmPoiItemDtoSerializer, shared with the serializer.
     */
    public static final Codec[] childSerializers = {new ListSerializer(MapContentOsmPoiItemDtoSerializer.INSTANCE, 0)};
    public final List items;

    // Used by the generated serializer; a missing "items" field defaults to an empty list.
    public MapContentOsmPoisResponseDto(int mask, List items) {
        // Bit 0 clear means items was not in the input. In that case the field is set to
        // EmptyList.INSTANCE instead of null, which hashCode relies on when it dereferences items.
        if ((mask & 1) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = items;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapContentOsmPoisResponseDto)) {
            return false;
        }
        if (Intrinsics.areEqual(this.items, ((MapContentOsmPoisResponseDto) obj).items)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "MapContentOsmPoisResponseDto(items=" + this.items + ")";
    }
}
