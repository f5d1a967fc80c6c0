/*
 * Wraps one of three drawing calls as a Function2 that takes a composer and an int, chosen by id.
 * Id 0 calls NavHudComponents.AnimatedSection, id 1 calls FollowScreenKt.StartStopButton, and any
 * other id calls RouteOverlay.SetupMapEffects. Each call receives the stored enabled flag, the two
 * stored objects and a value derived from changedBits.
 */
package app.navigation;

import android.content.Context;

import app.map.MapScreenAnnotationState;
import app.map.RouteOverlay;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegateLambda implements Function2 {
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ int changedBits;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ int id;

    public /* synthetic */ DelegateLambda(MapScreenAnnotationState mapScreenAnnotationState,
            Context context, boolean enabled, int changedBits) {
        // This constructor fixes id at 2, which reaches the default case; that case casts first
        // and second to MapScreenAnnotationState and Context.
        this.id = 2;
        this.first = mapScreenAnnotationState;
        this.second = context;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    /**
     * With caseIndex 0 or 1, first must be a Function0. Second must be a b1.o_2 for 0 and a
     * Function0 for 1, or the cast in invoke throws ClassCastException.
     */
    public /* synthetic */ DelegateLambda(int changedBits , int caseIndex,
            Function0 function, Object other,
            boolean enabled) {
        this.id = caseIndex;
        this.enabled = enabled;
        this.first = function;
        this.second = other;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstValue, Object secondValue) {
        int currentChanged;
        switch (this.id) {
            case 0:
                p0.p_2 composer = (p0.p_2) firstValue;
                ((Number) secondValue).intValue();
                // Bit 0 is forced on before the call to p0.d_2.a0, so a changedBits of 6 becomes 7
                // and one of 7 stays 7.
                currentChanged = p0.d_2.a0(this.changedBits | 1);
                NavHudComponents.AnimatedSection(currentChanged, (Function0) this.first,
                        (b1.o_2) this.second, composer, this.enabled);
                return Unit.INSTANCE;
            case 1:
                p0.p_2 composer2 = (p0.p_2) firstValue;
                ((Number) secondValue).intValue();
                currentChanged = p0.d_2.a0(this.changedBits | 1);
                FollowScreenKt.StartStopButton(this.enabled, (Function0) this.first, (Function0) this.second,
                        composer2, currentChanged);
                return Unit.INSTANCE;
            default:
                p0.p_2 composer3 = (p0.p_2) firstValue;
                ((Number) secondValue).intValue();
                currentChanged = p0.d_2.a0(this.changedBits | 1);
                RouteOverlay.SetupMapEffects((MapScreenAnnotationState) this.first, (Context) this.second,
                        this.enabled, composer3, currentChanged);
                return Unit.INSTANCE;
        }
    }
}
