/*
 * Holds a list of POIs together with a flag saying POIs are unavailable. The deserializer builds
 * it through a constructor that takes a bitmask of the fields it read. equals, hashCode and
 * toString all use both fields.
 */
package app.dto;

import com.cyvedex.data.api.dto.AiPoisResponseDto$Companion;
import eb.c_2;

import java.util.List;

@ab.g_2
public final class AiPoisResponseDto {

    public static final AiPoisResponseDto$Companion Companion = new AiPoisResponseDto$Companion();
    /**
     * Per-field serializers in field order: slot 0 wraps OsmPoiDtoSerializer for the POI list, and
     * slot 1 is null for the plain boolean.
     */
    public static final ab.a_2[] childSerializers = {new c_2(OsmPoiDtoSerializer.INSTANCE, 0), null};
    public final List pois;
    public final boolean poisUnavailable;

    public AiPoisResponseDto(int seenMask, List pois, boolean poisUnavailable) {
        // 3 is bits 1 and 2, so both pois and poisUnavailable must have been read; for example, a
        // mask of 1 gives 1 & 3 = 1, and the assignments below are never reached.
        if (3 != (seenMask & 3)) {
            eb.a1_2.j(seenMask, 3, AiPoisResponseDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.pois = pois;
        this.poisUnavailable = poisUnavailable;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiPoisResponseDto)) {
            return false;
        }
        AiPoisResponseDto aiPoisResponseDto = (AiPoisResponseDto) obj;
        return ba.l_2.b(this.pois, aiPoisResponseDto.pois) && this.poisUnavailable == aiPoisResponseDto.poisUnavailable;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.poisUnavailable) + (this.pois.hashCode() * 31);
    }

    public final String toString() {
        return "AiPoisResponseDto(pois=" + this.pois + ", poisUnavailable=" + this.poisUnavailable + ")";
    }
}
