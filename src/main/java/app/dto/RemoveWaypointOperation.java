/*
 * Represents the operation that removes the waypoint at a given index, as one AiRouteOperationDto
 * variant with kotlinx.serialization support. The bit-mask constructor requires index and defaults
 * op to remove_waypoint. Equality and hashing cover both op and index.
 */
package app.dto;

import com.cyvedex.data.api.dto.RemoveWaypointOperationDto$Companion;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RemoveWaypointOperation implements AiRouteOperationDto {

    public static final RemoveWaypointOperationDto$Companion Companion;

    public final int index;

    public final String op;

    static {
        RemoveWaypointOperationDto$Companion removeWaypointOperationDto$Companion = new RemoveWaypointOperationDto$Companion();
        Companion = removeWaypointOperationDto$Companion;
    }

    /**
     * Bit 1 is op and bit 2 is index. Input with only index gives seen = 2, which passes the check
     * and sets op to remove_waypoint. seen = 1 fails because index is missing.
     */
    public RemoveWaypointOperation(int seen, String op, int index) {
        // index is required, op falls back to its default
        if (2 != (seen & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2, RemoveWaypointOperationDtoSerializer.INSTANCE.d());
            throw null;
        }
        if ((seen & 1) == 0) {
            this.op = "remove_waypoint";
        } else {
            this.op = op;
        }
        this.index = index;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RemoveWaypointOperation) && Intrinsics.areEqual(this.op, ((RemoveWaypointOperation) obj).op) && this.index == ((RemoveWaypointOperation) obj).index;
    }

    public final int hashCode() {
        // Computes op.hashCode() * 31 + index, since Integer.hashCode returns the value itself.
        // For index 2 the result is the op string's hash times 31 plus 2.
        return Integer.hashCode(this.index) + (this.op.hashCode() * 31);
    }

    public final String toString() {
        return "RemoveWaypointOperationDto(op=" + this.op + ", index=" + this.index + ")";
    }
}
