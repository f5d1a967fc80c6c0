/*
 * Immutable request that names a single component by componentId. The mask constructor used by
 * deserialization rejects input without componentId, and the plain constructor null-checks it.
 * equals and hashCode depend only on componentId.
 */
package app.dto;

import com.cyvedex.data.api.dto.UnmountComponentRequestDto$Companion;
import eb.a1_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import util.CanvasUtils;

@Serializable
public final class UnmountComponentRequestDto {
    public static final UnmountComponentRequestDto$Companion Companion = new UnmountComponentRequestDto$Companion();
    public final String componentId;

    public UnmountComponentRequestDto(int seen, String componentId) {
        // componentId is the only field and sits at bit 1. seen = 0 takes the failure path.
        if (1 != (seen & 1)) {
            a1_2.j(seen, 1, UnmountComponentRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.componentId = componentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnmountComponentRequestDto)) return false;
        UnmountComponentRequestDto this$Companion = (UnmountComponentRequestDto) other;
        if (!Intrinsics.areEqual(this.componentId, this$Companion.componentId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // componentId is hashed without a null guard. Both constructors require it, one through
        // the mask check and the other through the null check.
        return this.componentId.hashCode();
    }

    @Override
    public final String toString() {
        return CanvasUtils.concat("UnmountComponentRequestDto(componentId=", this.componentId, ")");
    }

    /**
     * The direct constructor rejects a null componentId before storing it.
     */
    public UnmountComponentRequestDto(String componentId) {
        Intrinsics.checkNotNullParameter(componentId, "componentId");
        this.componentId = componentId;
    }
}
