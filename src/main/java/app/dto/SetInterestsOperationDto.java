/*
 * Immutable AI route operation that sets the list of interests, identified by an op string that
 * defaults to "set_interests". The seen-mask constructor used by deserialization requires
 * interests and fills op when op is absent. equals, hashCode and toString cover op and interests.
 */
package app.dto;

import com.cyvedex.data.api.dto.SetInterestsOperationDto$Companion;
import eb.a1_2;
import eb.c_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SetInterestsOperationDto implements AiRouteOperationDto {
    public static final SetInterestsOperationDto$Companion Companion = new SetInterestsOperationDto$Companion();
    /**
     * Index 0 (op) has no entry. Index 1 (interests) is built from the string serializer.
     */
    public static final KSerializer[] childSerializers = {null, new c_2(StringSerializer.INSTANCE, 0)};
    public final String op;
    public final List interests;

    /**
     * Bit 1 marks op and bit 2 marks interests. For example, seen = 2 gives op = "set_interests",
     * while seen = 1 lacks bit 2 and goes down the failure path.
     */
    public SetInterestsOperationDto(int seen, String op, List interests) {
        // "interests" is required; "op" falls back to its default when absent
        if (2 != (seen & 2)) {
            a1_2.j(seen, 2, SetInterestsOperationDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 1) == 0) {
            this.op = "set_interests";
        } else {
            this.op = op;
        }
        this.interests = interests;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetInterestsOperationDto)) return false;
        SetInterestsOperationDto thatOperationDto$Companion = (SetInterestsOperationDto) other;
        if (!Intrinsics.areEqual(this.op, thatOperationDto$Companion.op)) return false;
        if (!Intrinsics.areEqual(this.interests, thatOperationDto$Companion.interests)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are hashed without a null guard. op is always non-null after the mask
        // constructor, since it falls back to "set_interests".
        int result = this.op.hashCode();
        result = (31 * result) + this.interests.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SetInterestsOperationDto(op=" + this.op + ", interests=" + this.interests + ")";
    }
}
