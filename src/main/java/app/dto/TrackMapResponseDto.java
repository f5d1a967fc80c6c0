/*
 * Holds one page of track map items plus an optional nextOffset. The mask constructor requires
 * items (bit 1) and leaves nextOffset null when bit 2 is clear, and hashCode adds 0 for a null
 * offset.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.Serializable;
import ba.Intrinsics;
import com.cyvedex.data.api.dto.TrackMapResponseDto$Companion;

import java.util.List;

@Serializable
public final class TrackMapResponseDto {
    public static final TrackMapResponseDto$Companion Companion = new TrackMapResponseDto$Companion();

    /**
     * Index 0 wraps TrackMapItemDtoSerializer.INSTANCE for the items list, and index 1 has no
     * entry.
     */
    public static final KSerializer[] childSerializers = {new eb.c_2(TrackMapItemDtoSerializer.INSTANCE, 0), null};
    public final List<TrackMapItemDto> items;

    /**
     * Boxed Integer so that an absent offset is null rather than 0.
     */
    public final Integer nextOffset;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackMapResponseDto)) {
            return false;
        }
        TrackMapResponseDto trackMapResponseDto = (TrackMapResponseDto) obj;
        return Intrinsics.b(this.items, trackMapResponseDto.items) && Intrinsics.b(this.nextOffset, trackMapResponseDto.nextOffset);
    }

    @Override
    public int hashCode() {
        int result = this.items.hashCode() * 31;
        Integer nextOffset = this.nextOffset;
        return result + (nextOffset == null ? 0 : nextOffset.hashCode());
    }

    @Override
    public String toString() {
        return "TrackMapResponseDto(items=" + this.items + ", nextOffset=" + this.nextOffset + ")";
    }

    public TrackMapResponseDto(int mask, List items, Integer nextOffset) {
        if (1 == (mask & 1)) {
            this.items = items;
        } else {
            eb.a1_2.j(mask, 1, TrackMapResponseDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Mask 1 yields a null nextOffset. Mask 3 keeps the given value, which may itself be null.
        if ((mask & 2) == 0) {
            this.nextOffset = null;
        } else {
            this.nextOffset = nextOffset;
        }
    }
}
