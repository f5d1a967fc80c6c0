/*
 * Builds the body of a modal bottom sheet for choosing cycling or walking as the approach travel
 * mode. The constructor captures the approach distance, both minute estimates, a read-only flag,
 * two pick callbacks and a shared selected-mode state. c then emits nested layout nodes in a fixed
 * order: a padded outer column, a header row with icon and title, a distance line, a row of two
 * travel mode options, and two full-width buttons. The option tiles highlight whichever mode the
 * shared state holds, and every click handler built here receives that same state.
 */
package app.navigation;

import com.cyvedex.app.R;

import app.build.screen.BuildProfileScreens;
import app.core.AppUtils;
import app.map5.MapUtilsKt;
import app.route.ui.TaggedDecoder;
import app.routing2.TravelMode;
import i1.y_2;
import l0.r4_2;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;
import theme.AppColors;

/**
 * All inputs are final and fixed at construction, so showing different values needs a new
 * instance.
 */
public final class ModeSheetContent implements aa.f_2 {
    public final double $approachDistance;
    public final int $cyclingMinutes;
    public final boolean $readOnly;
    public final aa.c_2 $onCyclingPicked;
    public final aa.c_2 $onWalkingPicked;
    /**
     * Shared mode state read through getValue(); each option compares it with TravelMode.CYCLING
     * or TravelMode.WALKING to decide its highlight.
     */
    public final p0.v0_2 $selectedMode;
    public final int $walkingMinutes;

    public ModeSheetContent(double approachDistance, boolean readOnly, aa.c_2 onCyclingPicked, aa.c_2 onWalkingPicked, int cyclingMinutes, int walkingMinutes, p0.v0_2 selectedMode) {
        this.$approachDistance = approachDistance;
        this.$readOnly = readOnly;
        this.$onCyclingPicked = onCyclingPicked;
        this.$onWalkingPicked = onWalkingPicked;
        this.$cyclingMinutes = cyclingMinutes;
        this.$walkingMinutes = walkingMinutes;
        this.$selectedMode = selectedMode;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        w.r_2 modalBottomSheet = (w.r_2) scopeArg;
        p0.p_2 composer = (p0.p_2) composerArg;
        // The changed bit mask decides below whether this call may be skipped.
        int changed = ((Number) changedArg).intValue();
        ba.l_2.g(modalBottomSheet, "$this$ModalBottomSheet");
        // When the bits report no changed input and the composer allows skipping, the previous
        // output is kept and nothing is emitted.
        if ((changed & 17) == 16 && composer.D()) {
            composer.R();
            return n9.a0_2.a;
        }
        // Empty base modifier that every child modifier chain starts from.
        b1.l_2 nextModifier = b1.l_2.a;
        b1.o_2 sheetModifier = w.c_2.e(j0.c_2.W(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.d(nextModifier, 1.0f), AppColors.sheetBackground, null, 6), j0.c_2.L(composer)));
        // Adds 24 of horizontal padding, then 24 of bottom padding, on top of the full-width
        // background modifier.
        b1.o_2 paddedSheetModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.b_2.j(sheetModifier, 24, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24, 7);
        // Outer column node
        w.q_2 columnMeasurePolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
        // The key hash and the composition locals are read before the node starts so they describe
        // this node's position in the composition.
        int columnKeyHash = composer.P;
        p0.g1_2 columnLocals = composer.n();
        b1.o_2 columnModifier = b1.a_2.c(paddedSheetModifier, composer);
        a2.l_2.g.getClass();
        a2.j_2 nodeFactory = a2.k_2.b;
        composer.a0();
        // On first insertion a new layout node is created from the factory; on recomposition the
        // existing node is reused instead.
        if (composer.O) {
            composer.m(nodeFactory);
        } else {
            composer.j0();
        }
        a2.i_2 setMeasurePolicy = a2.k_2.f;
        p0.d_2.W(setMeasurePolicy, columnMeasurePolicy, composer);
        a2.i_2 setLocals = a2.k_2.e;
        p0.d_2.W(setLocals, columnLocals, composer);
        a2.i_2 setKeyHash = a2.k_2.g;
        // The key hash is written only when inserting or when the stored value differs, which
        // avoids a redundant update on each recomposition.
        if (composer.O || !ba.l_2.b(composer.M(), Integer.valueOf(columnKeyHash))) {
            a3.a_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        a2.i_2 setModifier = a2.k_2.d;
        p0.d_2.W(setModifier, columnModifier, composer);
        // Header row node: icon and title
        b1.o_2 headerPadding = androidx.compose.foundation.layout.b_2.l(nextModifier, 0.0f, 0.0f, 0.0f, 8, 7);
        w.p0_2 headerMeasurePolicy = w.o0_2.a(w.j_2.a, b1.b_2.o, composer, 48);
        int headerKeyHash = composer.P;
        p0.g1_2 headerLocals = composer.n();
        b1.o_2 headerModifier = b1.a_2.c(headerPadding, composer);
        composer.a0();
        if (composer.O) {
            composer.m(nodeFactory);
        } else {
            composer.j0();
        }
        p0.d_2.W(setMeasurePolicy, headerMeasurePolicy, composer);
        p0.d_2.W(setLocals, headerLocals, composer);
        if (composer.O || !ba.l_2.b(composer.M(), Integer.valueOf(headerKeyHash))) {
            a3.a_2.y(headerKeyHash, composer, headerKeyHash, setKeyHash);
        }
        p0.d_2.W(setModifier, headerModifier, composer);
        // 24-sized icon tinted with the accent colour, followed by a 12-wide spacer before the
        // title.
        r4_2.b(j0.a_2.J(), null, androidx.compose.foundation.layout.c_2.n(nextModifier, 24), AppColors.accent, composer, 432, 0);
        w.c_2.a(androidx.compose.foundation.layout.c_2.r(12), composer);
        x9_2.b(BuildProfileScreens.getStringRes(R.string.approach_title, composer), null, y_2.c, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, ((wa_2) composer.l(ya_2.a)).g, composer, 196992, 0, 65498);
        // Closes the header row node, so the distance text that follows is placed directly in the
        // outer column.
        composer.q(true);
        // approachDistance is the only format argument passed to the string resource; the line has
        // 20 of bottom padding.
        x9_2.b(BuildProfileScreens.getStringWithArgs(R.string.approach_distance, new Object[]{Double.valueOf(this.$approachDistance)}, composer), androidx.compose.foundation.layout.b_2.l(nextModifier, 0.0f, 0.0f, 0.0f, 20, 7), y_2.b(0.7f, y_2.c), 0L, null, 0L, null, 0L, 0, false, 0, 0, ((wa_2) composer.l(ya_2.a)).j, composer, 432, 0, 65528);
        // Travel mode option row node
        b1.o_2 optionsFillWidth = androidx.compose.foundation.layout.c_2.d(nextModifier, 1.0f);
        // Full-width row whose children sit 12 apart.
        w.p0_2 optionsMeasurePolicy = w.o0_2.a(w.j_2.h(12), b1.b_2.n, composer, 6);
        int optionsKeyHash = composer.P;
        p0.g1_2 optionsLocals = composer.n();
        b1.o_2 optionsModifier = b1.a_2.c(optionsFillWidth, composer);
        composer.a0();
        if (composer.O) {
            composer.m(nodeFactory);
        } else {
            composer.j0();
        }
        p0.d_2.W(setMeasurePolicy, optionsMeasurePolicy, composer);
        p0.d_2.W(setLocals, optionsLocals, composer);
        if (composer.O || !ba.l_2.b(composer.M(), Integer.valueOf(optionsKeyHash))) {
            a3.a_2.y(optionsKeyHash, composer, optionsKeyHash, setKeyHash);
        }
        p0.d_2.W(setModifier, optionsModifier, composer);
        String cyclingLabel = BuildProfileScreens.getStringRes(R.string.travel_mode_cycling, composer);
        // The "~" prefix marks the formatted minute count as an estimate, for example "~" joined
        // to whatever formatShortDuration returns for 15.
        String cyclingDuration = a3.a_2.C("~", MapUtilsKt.formatShortDuration(this.$cyclingMinutes));
        o1.f_2 directionsBikeIcon = AppUtils.getDirectionsBikeIcon();
        boolean cyclingSelected = this.$selectedMode.getValue() == TravelMode.CYCLING;
        composer.W(-939803450);
        Object cyclingClick = composer.M();
        p0.p0_2 empty = p0.l_2.a;
        // The handler is created once and stored in the composition. Later recompositions get the
        // stored object back, so the tile keeps an identical click lambda.
        if (cyclingClick == empty) {
            cyclingClick = new FollowControlAction(this.$selectedMode, 0);
            composer.g0(cyclingClick);
        }
        composer.q(false);
        // Both options pass the same 1.0f factor, so neither takes more room than the other.
        AppUtils.TravelModeOption(cyclingLabel, cyclingDuration, directionsBikeIcon, cyclingSelected, (aa.a_2) cyclingClick, w.r0_2.a.a(nextModifier, 1.0f), composer, 24576);
        String walkingLabel = BuildProfileScreens.getStringRes(R.string.travel_mode_walking, composer);
        String walkingDuration = a3.a_2.C("~", MapUtilsKt.formatShortDuration(this.$walkingMinutes));
        o1.f_2 directionsWalkIcon = TaggedDecoder.getDirectionsWalkIcon();
        boolean walkingSelected = this.$selectedMode.getValue() == TravelMode.WALKING;
        composer.W(-939787834);
        Object walkingClick = composer.M();
        if (walkingClick == empty) {
            // Same pattern as the cycling handler, but with index 1 for walking.
            walkingClick = new FollowControlAction(this.$selectedMode, 1);
            composer.g0(walkingClick);
        }
        composer.q(false);
        AppUtils.TravelModeOption(walkingLabel, walkingDuration, directionsWalkIcon, walkingSelected, (aa.a_2) walkingClick, w.r0_2.a.a(nextModifier, 1.0f), composer, 24576);
        // Closes the options row; the spacer and buttons below belong to the outer column.
        composer.q(true);
        w.c_2.a(androidx.compose.foundation.layout.c_2.f(nextModifier, 24), composer);
        boolean readOnly = this.$readOnly;
        // Read-only mode disables both buttons and is also passed into the primary button's
        // content.
        boolean enabled = !readOnly;
        b1.o_2 primaryButtonModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(nextModifier, 1.0f), 52);
        c0.d_2 primaryShape = c0.e_2.a(16);
        w.k0_2 contentPadding = l0.c0_2.a;
        l0.b0_2 primaryColors = l0.c0_2.a(AppColors.accent, AppColors.onAccent, AppColors.mutedSurface, y_2.b(0.4f, y_2.c), composer, 0);
        composer.W(1331951333);
        aa.c_2 onCyclingPicked = this.$onCyclingPicked;
        // Unlike the option handlers, the button handler is rebuilt whenever the callback object
        // itself changes. Without this check, a stale callback would keep being invoked.
        boolean primaryCallbackChanged = composer.g(onCyclingPicked);
        Object primaryClick = composer.M();
        if (primaryCallbackChanged || primaryClick == empty) {
            primaryClick = new TravelModeCallback(onCyclingPicked, this.$selectedMode, 0);
            composer.g0(primaryClick);
        }
        composer.q(false);
        // Primary button: 52 high, full width, 16-rounded corners, accent colours, with content
        // built from the read-only flag.
        u6_2.b((aa.a_2) primaryClick, primaryButtonModifier, enabled, primaryShape, primaryColors, null, null, null, x0.f_2.b(-1119432887, new ApproachButtonContent(0, readOnly), composer), composer, 805306416, 480);
        w.c_2.a(androidx.compose.foundation.layout.c_2.f(nextModifier, 10), composer);
        b1.o_2 secondaryButtonModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(nextModifier, 1.0f), 48);
        c0.d_2 secondaryShape = c0.e_2.a(16);
        // The secondary button uses the muted surface colours, plus a 1-wide outline border and a
        // height of 48.
        l0.b0_2 secondaryColors = l0.c0_2.f(AppColors.mutedSurface, y_2.c, y_2.b(0.5f, AppColors.mutedSurface), y_2.b(0.35f, y_2.c), composer, 0);
        r.m_2 secondaryBorder = j0.d_2.a(1, AppColors.outline);
        composer.W(1332000450);
        aa.c_2 onWalkingPicked = this.$onWalkingPicked;
        boolean secondaryCallbackChanged = composer.g(onWalkingPicked);
        Object secondaryClick = composer.M();
        if (secondaryCallbackChanged || secondaryClick == empty) {
            // Walking counterpart of the primary handler, with index 1 and the walking callback.
            secondaryClick = new TravelModeCallback(onWalkingPicked, this.$selectedMode, 1);
            composer.g0(secondaryClick);
        }
        composer.q(false);
        u6_2.i((aa.a_2) secondaryClick, secondaryButtonModifier, enabled, secondaryShape, secondaryColors, secondaryBorder, null, FollowComposables2.outlinedButtonContent, composer, 805306416, 416);
        // Closes the outer column opened at the start of c.
        composer.q(true);
        return n9.a0_2.a;
    }
}
