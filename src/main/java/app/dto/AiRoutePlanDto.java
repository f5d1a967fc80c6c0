/*
 * Holds an AI route plan of nine values that AiRoutePlanDtoSerializer passes in, along with a bit
 * mask naming the fields it read. The mask constructor rejects input that lacks any of the seven
 * required fields. It fills defaults for the two optional ones: null for directionBias and an
 * empty list for suggestedPoiQueries. equals, hashCode and toString cover all nine fields in
 * descriptor order, and childSerializers supplies the list serializers that the serializer looks
 * up by index.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.Serializable;
import ba.Intrinsics;
import com.cyvedex.data.api.dto.AiRoutePlanDto$Companion;
import eb.StringSerializer;
import o9.EmptyList;

import java.util.List;

@Serializable
public final class AiRoutePlanDto {
    public static final AiRoutePlanDto$Companion Companion = new AiRoutePlanDto$Companion();

    /**
     * Fields from type to notes map to descriptor indices 0 to 8 in this order. The mask bit for
     * index i is 1 shifted left by i, so avoid at index 7 is bit 128.
     */
    public final String type;
    public final String profile;
    public final double targetDistanceKm;

    /** Optional; defaults to null. */
    public final String directionBias;

    public final List<String> placeQueries;
    public final List<String> poiTags;

    /** Optional; defaults to an empty list. */
    public final List<String> suggestedPoiQueries;

    public final List<String> avoid;
    public final String notes;

    /**
     * Positions line up with the nine field indices, and only the list fields at 4 to 7 carry a
     * serializer. AiRoutePlanDtoSerializer reads them by index, so reordering the fields means
     * reordering this array too.
     */
    public static final KSerializer[] childSerializers = {
            null,
            null,
            null,
            null,
            new eb.c_2(StringSerializer.INSTANCE, 0),
            new eb.c_2(StringSerializer.INSTANCE, 0),
            new eb.c_2(StringSerializer.INSTANCE, 0),
            new eb.c_2(StringSerializer.INSTANCE, 0),
            null,
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiRoutePlanDto)) {
            return false;
        }
        AiRoutePlanDto aiRoutePlanDto = (AiRoutePlanDto) obj;
        // Double.compare treats two NaN distances as equal and treats 0.0 and -0.0 as different,
        // unlike ==.
        return Intrinsics.b(this.type, aiRoutePlanDto.type) && Intrinsics.b(this.profile, aiRoutePlanDto.profile) && Double.compare(this.targetDistanceKm, aiRoutePlanDto.targetDistanceKm) == 0 && Intrinsics.b(this.directionBias, aiRoutePlanDto.directionBias) && Intrinsics.b(this.placeQueries, aiRoutePlanDto.placeQueries) && Intrinsics.b(this.poiTags, aiRoutePlanDto.poiTags) && Intrinsics.b(this.suggestedPoiQueries, aiRoutePlanDto.suggestedPoiQueries) && Intrinsics.b(this.avoid, aiRoutePlanDto.avoid) && Intrinsics.b(this.notes, aiRoutePlanDto.notes);
    }

    @Override
    public int hashCode() {
        // directionBias is the only field checked for null here, and it contributes 0 when absent.
        int result = a3.a_2.g(this.type.hashCode() * 31, 31, this.profile);
        int withDistance = a3.a_2.b(this.targetDistanceKm, result, 31);
        String directionBias = this.directionBias;
        return this.notes.hashCode() + a3.a_2.h(this.avoid, a3.a_2.h(this.suggestedPoiQueries, a3.a_2.h(this.poiTags, a3.a_2.h(this.placeQueries, (withDistance + (directionBias == null ? 0 : directionBias.hashCode())) * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        String type = this.type;
        String profile = this.profile;
        double targetDistanceKm = this.targetDistanceKm;
        String directionBias = this.directionBias;
        List<String> placeQueries = this.placeQueries;
        List<String> poiTags = this.poiTags;
        List<String> suggestedPoiQueries = this.suggestedPoiQueries;
        List<String> avoid = this.avoid;
        String notes = this.notes;
        StringBuilder builder = p.z0_2.l("AiRoutePlanDto(type=", type, ", profile=", profile, ", targetDistanceKm=");
        builder.append(targetDistanceKm);
        builder.append(", directionBias=");
        builder.append(directionBias);
        builder.append(", placeQueries=");
        builder.append(placeQueries);
        builder.append(", poiTags=");
        builder.append(poiTags);
        builder.append(", suggestedPoiQueries=");
        builder.append(suggestedPoiQueries);
        builder.append(", avoid=");
        builder.append(avoid);
        builder.append(", notes=");
        builder.append(notes);
        builder.append(")");
        return builder.toString();
    }

    public AiRoutePlanDto(int mask, String type, String profile, double targetDistanceKm, String directionBias, List placeQueries, List poiTags, List suggestedPoiQueries, List avoid, String notes) {
        // 439 is 1+2+4+16+32+128+256, the bits of type, profile, targetDistanceKm, placeQueries,
        // poiTags, avoid and notes. A mask of 183, where notes is missing, fails this test.
        if (439 != (mask & 439)) {
            eb.a1_2.j(mask, 439, AiRoutePlanDtoSerializer.INSTANCE.getDescriptor());
            // throw null raises NullPointerException if the call above returns, so the object is
            // never built with a required field absent.
            throw null;
        }
        this.type = type;
        this.profile = profile;
        this.targetDistanceKm = targetDistanceKm;
        // Bit 8 is directionBias at index 3, and when it is clear the field is null.
        if ((mask & 8) == 0) {
            this.directionBias = null;
        } else {
            this.directionBias = directionBias;
        }
        this.placeQueries = placeQueries;
        this.poiTags = poiTags;
        // Bit 64 is suggestedPoiQueries at index 6. When it is clear the field gets
        // EmptyList.INSTANCE, the same value the serializer checks before deciding to write the
        // list.
        if ((mask & 64) == 0) {
            this.suggestedPoiQueries = EmptyList.INSTANCE;
        } else {
            this.suggestedPoiQueries = suggestedPoiQueries;
        }
        this.avoid = avoid;
        this.notes = notes;
    }
}
