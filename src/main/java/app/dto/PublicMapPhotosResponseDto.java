/*
 * Immutable response holding a list of public map photo items. Its only child serializer is an
 * eb.c_2 built from PublicMapPhotoItemDtoSerializer, and equality, hash and text form all delegate
 * to that list.
 */
package app.dto;

import com.cyvedex.data.api.dto.PublicMapPhotosResponseDto$Companion;

import java.util.List;

@ab.g_2
public final class PublicMapPhotosResponseDto {
    public final List items;

    public static final ab.a_2[] childSerializers;

    public static final PublicMapPhotosResponseDto$Companion Companion;

    static {
        PublicMapPhotosResponseDto$Companion publicMapPhotosResponseDto$Companion = new PublicMapPhotosResponseDto$Companion();
        Companion = publicMapPhotosResponseDto$Companion;
        childSerializers = new ab.a_2[]{new eb.c_2(PublicMapPhotoItemDtoSerializer.INSTANCE, 0)};
    }

    /**
     * No field is required: bit 1 only chooses between the decoded list and o9.t_2.a, so a mask of
     * 0 still builds an instance.
     */
    public PublicMapPhotosResponseDto(int seenMask, List items) {
        List itemList;
        // a missing item list falls back to the empty list
        if ((seenMask & 1) == 0) {
            itemList = o9.t_2.a;
        } else {
            itemList = items;
        }
        this.items = itemList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PublicMapPhotosResponseDto)) {
            return false;
        }
        return ba.l_2.b(this.items, ((PublicMapPhotosResponseDto) other).items);
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        return "PublicMapPhotosResponseDto(items=" + this.items + ")";
    }
}
