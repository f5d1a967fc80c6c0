/*
 * Holds a decoded list of POIs. The only constructor takes the decoder's seenMask along with the
 * list, and an absent items element yields the default list. Equality and hashing use the list
 * alone.
 */
package app.dto;

import com.cyvedex.data.api.dto.PoiListResponseDto$Companion;

import java.util.List;

@ab.g_2
public final class PoiListResponseDto {
    public static final PoiListResponseDto$Companion Companion = new PoiListResponseDto$Companion();
    /**
     * Index 0 is the list serializer for items, built around PoiDtoSerializer.
     */
    public static final ab.a_2[] childSerializers = {new eb.c_2(PoiDtoSerializer.INSTANCE, 0)};
    public final List items;

    public PoiListResponseDto(int seenMask, List items) {
        // A missing "items" element falls back to an empty list
        if ((seenMask & 1) == 0) {
            this.items = o9.t_2.a;
            return;
        }
        this.items = items;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiListResponseDto)) {
            return false;
        }
        return ba.l_2.b(this.items, ((PoiListResponseDto) obj).items);
    }

    public int hashCode() {
        return this.items.hashCode();
    }

    public String toString() {
        return "PoiListResponseDto(items=" + this.items + ")";
    }
}
