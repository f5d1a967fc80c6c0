/*
 * Saved-state frame for the suspending RoutePlannerViewModel.applyOperations. Its fields keep that
 * method's working values across suspension, and invokeSuspend re-enters applyOperations with this
 * frame.
 */
package app.ai.route;

import app.dto.AiRouteEditResponseDto;
import app.dto.AiRoutePlanResponseDto;

public final class AiEditContinuation extends t9.c_2 {
    public final RoutePlannerViewModel outer;
    public int label;
    public RoutePlannerViewModel owner;
    public String prompt;
    public AiRouteEditResponseDto session;
    public Object result;
    public AiRoutePlanResponseDto waypoint;

    public AiEditContinuation(RoutePlannerViewModel outer, t9.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit of label is set before re-entry, and all four other arguments are passed as
        // null, so the frame is the only input applyOperations receives here.
        this.label |= Integer.MIN_VALUE;
        return RoutePlannerViewModel.applyOperations(this.outer, null, null, null, null, this);
    }
}
