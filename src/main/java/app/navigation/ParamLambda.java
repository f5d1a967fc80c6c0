/*
 * A Function2 wrapper that renders, with two captured doubles, either the route progress bar (case
 * 0, with instance as the skip callback) or the HUD stats (any other case, with instance as the
 * selected waypoint index).
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.runtime.ComposeRuntime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamLambda implements Function2 {
    public final int caseIndex;
    public final double paramA;
    public final double paramB;
    public final Object instance;

    /**
     * The fourth argument is ignored, and caseIndex picks the composable.
     */
    public ParamLambda(double paramA, double paramB, Object instance, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.paramA = paramA;
        this.paramB = paramB;
        this.instance = instance;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlag) {
        switch (caseIndex) {
            case 0:
                Function0 onSkipToLastPoi = (Function0) this.instance;
                Composer composer = (Composer) rawComposer;
                ((Number) rawFlag).intValue();
                int flags = ComposeRuntime.updateChangedFlags(1);
                NavHudComponents.RouteProgress(this.paramA, this.paramB, onSkipToLastPoi, composer, flags);
                return Unit.INSTANCE;
            default:
                Integer selectedWaypointIndex = (Integer) this.instance;
                Composer composer2 = (Composer) rawComposer;
                ((Number) rawFlag).intValue();
                int flags2 = ComposeRuntime.updateChangedFlags(1);
                FollowScreenKt.HudStats(this.paramA, this.paramB, selectedWaypointIndex, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
