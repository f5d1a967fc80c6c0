/*
 * Holds the prompt, planner state and map centre for an AI route edit as an immutable value with
 * kotlinx.serialization support. The serializer uses the bit-mask constructor, which fails unless
 * all three elements arrived. Code that builds a request directly uses the three-argument
 * constructor. equals, hashCode and toString cover the same three fields in the same order.
 */
package app.dto;

import com.cyvedex.data.api.dto.AiRouteEditRequestDto$Companion;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AiRouteEditRequest {

    public static final AiRouteEditRequestDto$Companion Companion = new AiRouteEditRequestDto$Companion();

    public final String prompt;

    public final AiRouteEditPlannerStateDto plannerState;

    public final LngLatDto mapCenter;

    /**
     * Bits 1, 2 and 4 of seen mark prompt, plannerState and mapCenter, so seen must contain all of
     * 7. For seen = 5 (no plannerState), 5 & 7 = 5 and the missing-field exception is raised.
     */
    public AiRouteEditRequest(int seen, String prompt, AiRouteEditPlannerStateDto plannerState, LngLatDto mapCenter) {
        // All three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, AiRouteEditRequestDtoSerializer.INSTANCE.d());
            // throwMissingFieldException always throws. The throw null only ends the branch for
            // the compiler, so the final fields count as assigned on every path.
            throw null;
        }
        this.prompt = prompt;
        this.plannerState = plannerState;
        this.mapCenter = mapCenter;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiRouteEditRequest)) {
            return false;
        }
        AiRouteEditRequest other = (AiRouteEditRequest) obj;
        if (!Intrinsics.areEqual(this.prompt, other.prompt)) {
            return false;
        }
        if (Intrinsics.areEqual(this.plannerState, other.plannerState)) {
            return Intrinsics.areEqual(this.mapCenter, other.mapCenter);
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields as (prompt * 31 + plannerState) * 31 + mapCenter, using the same fields
        // equals compares.
        return this.mapCenter.hashCode() + ((this.plannerState.hashCode() + (this.prompt.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "AiRouteEditRequestDto(prompt=" + this.prompt + ", plannerState=" + this.plannerState + ", mapCenter=" + this.mapCenter + ")";
    }

    public AiRouteEditRequest(String prompt, AiRouteEditPlannerStateDto plannerState, LngLatDto mapCenter) {
        this.prompt = prompt;
        this.plannerState = plannerState;
        this.mapCenter = mapCenter;
    }
}
