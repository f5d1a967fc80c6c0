/*
 * Builds a set of action callbacks around a FollowController and passes them to
 * BuildProfileScreens.ShowActionSection, together with the current action state and two boolean
 * flags read from state holders. Each callback is created only when the composer's stored slot
 * holds p0.l_2.a or one of its checked inputs reports a change, so later calls reuse earlier
 * instances.
 */
package app.navigation;

import android.content.Context;

import app.build.screen.BuildProfileScreens;

public final class NavigationOverlayContent implements aa.e_2 {
    /**
     * showOverlay and visibleState together decide whether anything is built; visibleState is also
     * read as isActive and wrapped by the dismiss callback.
     */
    public final boolean showOverlay;
    public final p0.v0_2 visibleState;
    public final aa.a_2 onDismiss;

    public final FollowController navigation;
    public final Context context;
    public final String text;

    public final p0.a1_2 modeState;
    public final p0.v0_2 nameState;
    public final p0.v0_2 bearingState;
    public final p0.v0_2 speedState;
    public final p0.v0_2 distanceState;
    public final p0.v0_2 stateA;
    public final p0.v0_2 stateB;
    public final p0.v0_2 pendingState;
    public final p0.v0_2 stateC;

    /**
     * Parameter order differs from field order: speedState and distanceState come before
     * navigation, and modeState is last, so callers must match this list, not the field list.
     */
    public NavigationOverlayContent(
            boolean showOverlay,
            p0.v0_2 visibleState,
            aa.a_2 onDismiss,
            p0.v0_2 speedState,
            p0.v0_2 distanceState,
            FollowController navigation,
            p0.v0_2 nameState,
            p0.v0_2 bearingState,
            Context context,
            String text,
            p0.v0_2 pendingState,
            p0.v0_2 stateA,
            p0.v0_2 stateB,
            p0.v0_2 stateC,
            p0.a1_2 modeState
    ) {
        this.showOverlay = showOverlay;
        this.visibleState = visibleState;
        this.onDismiss = onDismiss;
        this.speedState = speedState;
        this.distanceState = distanceState;
        this.navigation = navigation;
        this.nameState = nameState;
        this.bearingState = bearingState;
        this.context = context;
        this.text = text;
        this.pendingState = pendingState;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.modeState = modeState;
    }

    /**
     * Nothing is built when the low two bits of changedArg equal 2 and composer.D() returns true;
     * then only composer.R() runs. Either way the method returns n9.a0_2.a.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;

        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.D()) {
            // The section is skipped while visibleState is true and showOverlay is false; any
            // other combination shows it.
            if (!((Boolean) visibleState.getValue()).booleanValue() || this.showOverlay) {
                // Each callback is remembered and only rebuilt when its inputs change.
                composer.W(1850858121);

                // Non-short-circuit | makes every check on the composer run even when an earlier
                // one is already true.
                boolean value = composer.g(visibleState) | composer.g(onDismiss);
                Object value2 = composer.M();

                if (value || value2 == p0.l_2.a) {
                    value2 = new ConditionalInvoker(onDismiss, visibleState, pendingState, 0);
                    composer.g0(value2);
                }
                // This local shadows the onDismiss field: ShowActionSection gets the
                // ConditionalInvoker wrapping it, not the raw field.
                aa.a_2 onDismiss = (aa.a_2) value2;
                composer.q(false);

                ActionState actionState = (ActionState) stateA.getValue();
                boolean isActive = ((Boolean) visibleState.getValue()).booleanValue();
                boolean isNav = ((Boolean) stateB.getValue()).booleanValue();

                composer.W(1850870371);
                Object toggleRef = composer.M();

                // No input is checked here; only the p0.l_2.a sentinel decides whether a new
                // FollowControlAction is built.
                if (toggleRef == p0.l_2.a) {
                    toggleRef = new FollowControlAction(stateC, 9);
                    composer.g0(toggleRef);
                }
                aa.a_2 toggleCallback = (aa.a_2) toggleRef;
                composer.q(false);

                composer.W(1850872917);
                boolean param = composer.g(speedState) | composer.g(distanceState);
                boolean param2 = composer.i(navigation);
                Object clearRef = composer.M();

                // DismissRouteAction also captures modeState, yet only speedState, distanceState
                // and navigation are checked for rebuilding.
                if ((param | param2) || clearRef == p0.l_2.a) {
                    clearRef = new DismissRouteAction(
                            navigation,
                            speedState,
                            distanceState,
                            modeState,
                            0
                    );
                    composer.g0(clearRef);
                }
                aa.a_2 clearCallback = (aa.a_2) clearRef;
                composer.q(false);

                composer.W(1850880767);
                boolean endRef = composer.i(navigation);
                Object endRef2 = composer.M();

                if (endRef || endRef2 == p0.l_2.a) {
                    // endRoute and recalculate share the NavRunnable class and differ only in the
                    // kind argument, 0 or 1; both are rebuilt only on a navigation change.
                    endRef2 = new NavRunnable(navigation, 0);
                    composer.g0(endRef2);
                }
                aa.a_2 endRoute = (aa.a_2) endRef2;
                composer.q(false);

                composer.W(1850883074);
                boolean refRef = composer.i(navigation);
                Object refRef2 = composer.M();

                if (refRef || refRef2 == p0.l_2.a) {
                    refRef2 = new NavRunnable(navigation, 1);
                    composer.g0(refRef2);
                }
                aa.a_2 recalculate = (aa.a_2) refRef2;
                composer.q(false);

                composer.W(1850885502);
                boolean infoRef = composer.g(nameState);
                Object infoRef2 = composer.M();

                if (infoRef || infoRef2 == p0.l_2.a) {
                    // showInfo and showMetrics use FollowControlAction kinds 10 and 11 over
                    // nameState and bearingState, the same class as the kind 9 toggle.
                    infoRef2 = new FollowControlAction(nameState, 10);
                    composer.g0(infoRef2);
                }
                aa.a_2 showInfo = (aa.a_2) infoRef2;
                composer.q(false);

                composer.W(1850887677);
                boolean metricsRef = composer.g(bearingState);
                Object metricsRef2 = composer.M();

                if (metricsRef || metricsRef2 == p0.l_2.a) {
                    metricsRef2 = new FollowControlAction(bearingState, 11);
                    composer.g0(metricsRef2);
                }
                aa.a_2 showMetrics = (aa.a_2) metricsRef2;
                composer.q(false);

                composer.W(1850890084);
                // The log-share callback is rebuilt when context, navigation or text changes; it
                // is a ContextActionLambda of kind 0.
                boolean sharePrimary = composer.i(context)
                        | composer.i(navigation);

                boolean shareText = composer.g(text);
                Object shareRef = composer.M();

                if (sharePrimary || shareText || shareRef == p0.l_2.a) {
                        shareRef = new ContextActionLambda(
                                this.context,
                                this.navigation,
                                this.text,
                                0
                        );
                        composer.g0(shareRef);
                }
                aa.a_2 shareLog = (aa.a_2) shareRef;
                composer.q(false);

                // actionState comes from stateA, isActive from visibleState and isNav from stateB,
                // all read during this call; the composer and the constant 196608 are passed last.
                BuildProfileScreens.ShowActionSection(
                        this.showOverlay,
                        onDismiss,
                        actionState,
                        isActive,
                        isNav,
                        toggleCallback,
                        clearCallback,
                        endRoute,
                        recalculate,
                        showInfo,
                        showMetrics,
                        shareLog,
                        composer,
                        196608
                );
            }
        } else {
            composer.R();
        }
        return n9.a0_2.a;
    }
}
