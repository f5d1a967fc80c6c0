/*
 * Builds the AI route sheet body as a column: a drag handle that closes the sheet, the confirm
 * sheet, one main panel and, if an error is set, an error panel. The main panel is picked in
 * order: access error if isCompact, loading if isLoading, result if a plan exists, else the edit
 * form. Each view-model action adapter is kept through the composer and rebuilt only when
 * composer.i on the view model is true or nothing is stored. Each composer.W is matched by a later
 * composer.q(false) on every path, so keep that pairing when adding branches.
 */
package app.ai.route;

import app.build.screen.BuildProfileScreens;
import app.callbacks2.ActionAdapter;
import app.dto.AiRoutePlanResponseDto;
import app.map3.RouteUtils;
import app.theme.AppColors;
import ba.Intrinsics;
import com.cyvedex.app.R;
import functions.Function0;
import functions.Function2;
import java.util.Collection;
import java.util.List;
import n9.Unit;
import app.runtime.j2_2;
import app.runtime.v0_2;
import routing.geo.GeoPoint;

public final class SearchScreenContent implements Function2 {
    public final Function2 content;
    public final Long count;
    public final j2_2 flags;
    public final v0_2 actions;
    public final v0_2 error;
    public final boolean isCompact;
    public final boolean isLoading;
    public final j2_2 items;
    public final Function0 onClose;
    public final j2_2 query;
    public final j2_2 routes;
    public final j2_2 screenStates;
    public final j2_2 searchQueries;
    public final j2_2 sizes;
    public final String title;
    public final GeoPoint uiState;
    public final RoutePlannerViewModel viewModel;

    public SearchScreenContent(Function0 function0, RoutePlannerViewModel routePlannerViewModel, boolean z, boolean z2, String str, GeoPoint geoPoint, Long l, j2_2 queryState, j2_2 itemsState, v0_2 actionsState, Function2 function2, j2_2 screenStatesState, j2_2 searchQueriesState, j2_2 routesState, j2_2 flagsState, j2_2 sizesState, v0_2 errorState) {
        this.onClose = function0;
        this.viewModel = routePlannerViewModel;
        this.isCompact = z;
        this.isLoading = z2;
        this.title = str;
        this.uiState = geoPoint;
        this.count = l;
        this.query = queryState;
        this.items = itemsState;
        this.actions = actionsState;
        this.content = function2;
        this.screenStates = screenStatesState;
        this.searchQueries = searchQueriesState;
        this.routes = routesState;
        this.flags = flagsState;
        this.sizes = sizesState;
        this.error = errorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        // When the low two bits of the second argument equal 2 and composer.D() is true,
        // composer.R() runs and nothing is built; 6 (binary 110) can exit here, but 3 never can.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
            composer.R();
            return Unit.a;
        }
        b1.l_2 modifierCompanion = b1.l_2.a;
        b1.o_2 rememberPageState = RouteUtils.withOutlineStroke(b1.a_2.a(w.c_2.e(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.a_2.a(modifierCompanion, AppColors.backgroundBrush, null, 6), 1.0f)), new w.a1_2(3, 0)), RouteUtils.rememberPageState(composer));
        // f (8) is used here and again as the drag handle's inset, so changing it moves both.
        float f = 8;
        b1.o_2 padded = androidx.compose.foundation.layout.b_2.k(rememberPageState, 20, f, 20, 16);
        // spacing (12) feeds both w.j_2.h for the column policy and c0.e_2.a for the handle area's
        // clip shape.
        float spacing = 12;
        w.q_2 columnPolicy = w.p_2.a(w.j_2.h(spacing), b1.b_2.q, composer, 6);
        int compoundKey = composer.P;
        p0.g1_2 localMap = composer.n();
        b1.o_2 materialized = b1.a_2.c(padded, composer);
        a2.l_2.g.getClass();
        a2.j_2 nodeInitializer = a2.k_2.b;
        composer.a0();
        // Whichever path composer.O selects, the same four writes follow in the order policy,
        // locals, key, modifier; the handle's box node repeats that order.
        if (composer.O) {
            composer.m(nodeInitializer);
        } else {
            composer.j0();
        }
        a2.i_2 setPolicy = a2.k_2.f;
        p0.d_2.W(setPolicy, columnPolicy, composer);
        a2.i_2 setLocals = a2.k_2.e;
        p0.d_2.W(setLocals, localMap, composer);
        a2.i_2 nodeSetter = a2.k_2.g;
        // The key setter runs only when composer.O is true or the value from composer.M differs
        // from compoundKey.
        if (composer.O || !Intrinsics.b(composer.M(), Integer.valueOf(compoundKey))) {
            a3.a_2.y(compoundKey, composer, compoundKey, nodeSetter);
        }
        a2.i_2 setModifier = a2.k_2.d;
        p0.d_2.W(setModifier, materialized, composer);
        // Drag handle area that closes the sheet on click or gesture
        b1.o_2 clipped = a.a_2.y(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), c0.e_2.a(spacing));
        String stringRes = BuildProfileScreens.getStringRes(R.string.action_close, composer);
        h2.h role = new h2.h(0);
        Function0 onClose2 = this.onClose;
        b1.o_2 closeTarget = androidx.compose.foundation.a_2.e(clipped, false, stringRes, role, onClose2, 1);
        composer.W(-1875104153);
        // A new CloseSheetGesture is made only when changed is true or the stored value is the
        // empty marker; otherwise the stored instance is reused.
        boolean changed = composer.g(onClose2);
        Object M = composer.M();
        p0.p0_2 empty = p0.l_2.a;
        if (changed || M == empty) {
            M = new CloseSheetGesture(onClose2, null, 0);
            composer.g0(M);
        }
        Function2 gestureHandler = (Function2) M;
        composer.q(false);
        b1.o_2 handleArea = androidx.compose.foundation.layout.b_2.j(u1.y_2.a(closeTarget, onClose2, gestureHandler), 0.0f, f, 1);
        y1.f0_2 boxPolicy = w.n_2.e(b1.b_2.e, false);
        int compoundKey2 = composer.P;
        p0.g1_2 localMap2 = composer.n();
        b1.o_2 materialized2 = b1.a_2.c(handleArea, composer);
        composer.a0();
        if (composer.O) {
            composer.m(nodeInitializer);
        } else {
            composer.j0();
        }
        p0.d_2.W(setPolicy, boxPolicy, composer);
        p0.d_2.W(setLocals, localMap2, composer);
        if (composer.O || !Intrinsics.b(composer.M(), Integer.valueOf(compoundKey2))) {
            a3.a_2.y(compoundKey2, composer, compoundKey2, nodeSetter);
        }
        p0.d_2.W(setModifier, materialized2, composer);
        // The visible bar is built from the sizes 40 and 4, a 0.45f colour from i1.y_2.b and a
        // corner value of 2.
        w.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(40), 4), i1.y_2.b(0.45f, i1.y_2.c), c0.e_2.a(2)), composer, 0);
        composer.q(true);
        Object panelsInstance = AiRoutePanels.instance;
        AiRoutePlanResponseDto plan = (AiRoutePlanResponseDto) this.query.getValue();
        // z is true when a plan exists or items is non-empty; for example, no plan with an empty
        // list gives false, and no plan with one item gives true.
        boolean z = plan != null || !((Collection) ((List) this.items.getValue())).isEmpty();
        composer.W(-1875052780);
        RoutePlannerViewModel routePlannerViewModel = this.viewModel;
        boolean i3 = composer.i(routePlannerViewModel);
        Object M2 = composer.M();
        if (i3 || M2 == empty) {
            // The adapter refers to clearResult by name and is rebuilt only when
            // composer.i(viewModel) is true or nothing is stored yet.
            ActionAdapter actionAdapter = new ActionAdapter(0, routePlannerViewModel, RoutePlannerViewModel.class, "clearResult", "clearResult()V", 0, 0, 10);
            composer.g0(actionAdapter);
            M2 = actionAdapter;
        }
        ba.j_2 clearResultRef = (ba.j_2) M2;
        composer.q(false);
        // The confirm sheet is composed on every pass, before the main panel, with z, the
        // clearResult adapter and onClose2.
        AiRoutePanels.showConfirmSheet(z, (Function0) clearResultRef, onClose2, composer, 0);
        // isCompact is tested first, so when both flags are true only the access error is shown.
        if (this.isCompact) {
            composer.W(-1875048177);
            AiRoutePanels.showAccessError(0, composer);
            composer.q(false);
        } else if (this.isLoading) {
            composer.W(-1875046670);
            // The flag passed to showLoading is true only while the actions holder equals
            // AiEditPhase.Applying.
            AiRoutePanels.showLoading(0, composer, (AiEditPhase) this.actions.getValue() == AiEditPhase.Applying);
            composer.q(false);
        } else {
            composer.W(2003209487);
            AiRoutePlanResponseDto currentPlan = (AiRoutePlanResponseDto) this.query.getValue();
            composer.W(-1875042388);
            Unit shown;
            if (currentPlan == null) {
                shown = null;
            } else {
                // Holders map by position: screenStates gives the search type string, items the
                // list, searchQueries the second list, and routes and flags the two Boolean
                // values.
                AiRoutePanels.showResult(routePlannerViewModel, this.title, (String) this.screenStates.getValue(), (List) this.items.getValue(), (List) this.searchQueries.getValue(), (Boolean) this.routes.getValue(), (Boolean) this.flags.getValue(), this.count, this.content, composer, 0);
                shown = Unit.a;
            }
            composer.q(false);
            // No plan yet: show the editing form instead
            if (shown == null) {
                // The edit form takes sizes as a String and the GeoPoint uiState, where the result
                // panel takes the second list and the two flags.
                AiRoutePanels.showEditPanel(routePlannerViewModel, this.title, (String) this.screenStates.getValue(), (List) this.items.getValue(), (String) this.sizes.getValue(), this.uiState, this.count, composer, 0);
            }
            composer.q(false);
        }
        UiError uiError = (UiError) this.error.getValue();
        composer.W(-1875005835);
        if (uiError != null) {
            composer.W(-1875004799);
            // Weather errors are not shown in this section
            if (!(uiError instanceof WeatherError)) {
                composer.W(-993639859);
                boolean i4 = composer.i(routePlannerViewModel);
                Object M4 = composer.M();
                if (i4 || M4 == empty) {
                    // The retry and dismissError adapters follow the same rebuild rule as
                    // clearResult, each checked against the view model on its own.
                    ActionAdapter actionAdapter3 = new ActionAdapter(0, routePlannerViewModel, RoutePlannerViewModel.class, "retry", "retry()V", 0, 0, 11);
                    composer.g0(actionAdapter3);
                    M4 = actionAdapter3;
                }
                ba.j_2 retryRef = (ba.j_2) M4;
                composer.q(false);
                Function0 function0 = (Function0) retryRef;
                composer.W(-993637996);
                boolean i5 = composer.i(routePlannerViewModel);
                Object M5 = composer.M();
                if (i5 || M5 == empty) {
                    ActionAdapter actionAdapter4 = new ActionAdapter(0, routePlannerViewModel, RoutePlannerViewModel.class, "dismissError", "dismissError()V", 0, 0, 12);
                    composer.g0(actionAdapter4);
                    M5 = actionAdapter4;
                }
                ba.j_2 dismissErrorRef = (ba.j_2) M5;
                composer.q(false);
                AiRoutePanels.showErrorMessage(uiError, this.count, function0, (Function0) dismissErrorRef, composer, 0);
            }
            composer.q(false);
        }
        composer.q(false);
        // This final q(true) pairs with the composer.a0 of the column started near the top.
        composer.q(true);
        return Unit.a;
    }
}
