/*
 * Immutable request for AI route planning that carries a prompt, an activity, a list of interests,
 * an optional start point and a map center. The constructor that takes a seen mask is the path
 * used by the generated deserializer. It rejects input that lacks a required field and sets
 * startPoint to null when startPoint is absent. The plain constructor is for code that builds the
 * request directly. equals, hashCode and toString cover all five fields in declaration order.
 */
package app.dto;

import com.cyvedex.data.api.dto.AiRoutePlanRequestDto$Companion;
import eb.a1_2;
import eb.c_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class AiRoutePlanRequestDto {
    public static final AiRoutePlanRequestDto$Companion Companion = new AiRoutePlanRequestDto$Companion();
    /**
     * The array is indexed by field position. Only index 2, which is interests, has an entry,
     * built from the string serializer. The other slots are null.
     */
    public static final KSerializer[] childSerializers = {null, null, new c_2(StringSerializer.INSTANCE, 0), null, null};
    public final String prompt;
    public final String activity;
    public final List interests;
    public final LngLatDto startPoint;
    public final LngLatDto mapCenter;

    /**
     * Mask bits follow field order: prompt 1, activity 2, interests 4, startPoint 8, mapCenter 16.
     * The required set is 1+2+4+16 = 23. For example, seen = 15 has no mapCenter bit, so 15 & 23 =
     * 7, which is not 23, and construction goes down the failure path.
     */
    public AiRoutePlanRequestDto(int seen, String prompt, String activity, List interests, LngLatDto startPoint, LngLatDto mapCenter) {
        // every field except "startPoint" is required
        if (23 != (seen & 23)) {
            a1_2.j(seen, 23, AiRoutePlanRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.prompt = prompt;
        this.activity = activity;
        this.interests = interests;
        // When bit 8 is clear, startPoint is stored as null whatever argument was passed, so a
        // leftover decoder value cannot leak in.
        if ((seen & 8) == 0) {
            this.startPoint = null;
        } else {
            this.startPoint = startPoint;
        }
        this.mapCenter = mapCenter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AiRoutePlanRequestDto)) return false;
        AiRoutePlanRequestDto thatOperationDto$Companion = (AiRoutePlanRequestDto) other;
        if (!Intrinsics.areEqual(this.prompt, thatOperationDto$Companion.prompt)) return false;
        if (!Intrinsics.areEqual(this.activity, thatOperationDto$Companion.activity)) return false;
        if (!Intrinsics.areEqual(this.interests, thatOperationDto$Companion.interests)) return false;
        if (!Intrinsics.areEqual(this.startPoint, thatOperationDto$Companion.startPoint)) return false;
        if (!Intrinsics.areEqual(this.mapCenter, thatOperationDto$Companion.mapCenter)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.prompt.hashCode();
        result = (31 * result) + this.activity.hashCode();
        result = (31 * result) + this.interests.hashCode();
        LngLatDto it = this.startPoint;
        // startPoint is the only field hashed with a null guard, and it contributes 0 when it is
        // absent. The other four fields are dereferenced directly.
        result = (31 * result) + (it == null ? 0 : it.hashCode());
        result = (31 * result) + this.mapCenter.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AiRoutePlanRequestDto(prompt=" + this.prompt + ", activity=" + this.activity + ", interests=" + this.interests + ", startPoint=" + this.startPoint + ", mapCenter=" + this.mapCenter + ")";
    }

    /**
     * The plain constructor checks only prompt and interests for null. It stores every argument as
     * given, including a null startPoint, with no mask.
     */
    public AiRoutePlanRequestDto(String prompt, String activity, List interests, LngLatDto startPoint, LngLatDto mapCenter) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(interests, "interests");
        this.prompt = prompt;
        this.activity = activity;
        this.interests = interests;
        this.startPoint = startPoint;
        this.mapCenter = mapCenter;
    }
}
