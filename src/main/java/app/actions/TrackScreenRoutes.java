/*
 * Provides the bodies of two navigation destinations as Function4 values, chosen by the
 * constructor that built the object. Variant 0 reads bikeId and distance from the entry's
 * arguments and shows RideComposables.RideEditor with the garage repositories. Variant 1 shows
 * RouteUtils.tracksScreen for the Track held in a v0_2 state. Both remember their callbacks
 * between invocations and rebuild one only when its check returns true or the slot holds the l_2.a
 * sentinel.
 */
package app.actions;

import android.content.Context;
import android.os.BaseBundle;

import app.compose.ComposeLogs;
import app.coroutines.GarageViewModel;
import app.data.repo.GarageRepository;
import app.data.repo.TrackRepository;
import app.dto.Track;
import app.garage.RideComposables;
import app.map3.RouteUtils;

import regex.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import p.i_2;

import app.runtime.l_2;
import app.runtime.p0_2;
import app.runtime.p_2;
import app.runtime.v0_2;

import q4.e0_2;
import q4.k_2;

public final class TrackScreenRoutes implements Function4 {
    public final int switchId;
    public final GarageViewModel viewModel;
    public final e0_2 navController;
    /**
     * Holds a Context for variant 0 and the v0_2 Track state for variant 1, and each branch casts
     * it to match.
     */
    public final Object context;

    public TrackScreenRoutes(GarageViewModel garageViewModel, e0_2 navController, Context context) {
        this.switchId = 0;
        this.viewModel = garageViewModel;
        this.navController = navController;
        this.context = context;
    }

    public TrackScreenRoutes(v0_2 mutableState, GarageViewModel garageViewModel, e0_2 navController) {
        this.switchId = 1;
        this.context = mutableState;
        this.viewModel = garageViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Double d;
        String str;
        String distance;
        switch (this.switchId) {
            case 0:
                i_2 composable = (i_2) obj;
                k_2 backStackEntry = (k_2) obj2;
                p_2 composer = (p_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                BaseBundle arguments = backStackEntry.c();
                // Without a bikeId argument the editor is not shown at all, and the call ends with
                // Unit.
                if (arguments == null || (str = arguments.getString("bikeId")) == null) {
                    return Unit.INSTANCE;
                }
                BaseBundle arguments2 = backStackEntry.c();
                // distance is optional: a missing bundle or key leaves d null; otherwise the value
                // u_2.R returns for the string is passed on.
                if (arguments2 == null || (distance = arguments2.getString("distance")) == null) {
                    d = null;
                } else {
                    d = u_2.R(distance);
                }
                GarageViewModel garageViewModel = this.viewModel;
                GarageRepository farmListStates = (GarageRepository) garageViewModel.storeFlow.getValue();
                TrackRepository bikeStateStore = garageViewModel.getStore();
                composer.W(1182033560);
                e0_2 appNavigator = this.navController;
                // EventCallback captures both the navigator and the context, so a change in either
                // rebuilds it; the non-short-circuit | makes both composer.i calls run every time.
                boolean changedInstance = composer.i(appNavigator) | composer.i(this.context);
                Object rememberedValue = composer.M();
                p0_2 snapshotPolicy = l_2.a;
                if (changedInstance || rememberedValue == snapshotPolicy) {
                    rememberedValue = new EventCallback(0, appNavigator, this.context);
                    composer.g0(rememberedValue);
                }
                Function1 function1 = (Function1) rememberedValue;
                // NavigateAction captures only the navigator, so only that value is checked before
                // it is reused.
                boolean changedInstance2 = ComposeLogs.isChanged(composer, false, 1182090448, appNavigator);
                Object rememberedValue2 = composer.M();
                if (changedInstance2 || rememberedValue2 == snapshotPolicy) {
                    rememberedValue2 = new NavigateAction(appNavigator, 3);
                    composer.g0(rememberedValue2);
                }
                composer.q(false);
                // The repository values are read again on every invoke; only the two callbacks are
                // cached.
                RideComposables.RideEditor(str, d, farmListStates, function1, (Function0) rememberedValue2, null, bikeStateStore, composer, 0);
                return Unit.INSTANCE;
            default:
                i_2 composable2 = (i_2) obj;
                k_2 it = (k_2) obj2;
                p_2 composer2 = (p_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(composable2, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                v0_2 counterState = (v0_2) this.context;
                // The Track comes from the shared state; ActionHandlers branch 0, remembered below
                // with the same state, sets it to null before navigating to a route.
                Track track = (Track) counterState.getValue();
                TrackRepository bikeStateStore2 = this.viewModel.getStore();
                composer2.W(1181876738);
                e0_2 appNavigator2 = this.navController;
                boolean changedInstance3 = composer2.i(appNavigator2);
                Object rememberedValue3 = composer2.M();
                p0_2 snapshotPolicy2 = l_2.a;
                if (changedInstance3 || rememberedValue3 == snapshotPolicy2) {
                    // ActionHandlers branch 0 clears counterState and navigates to "route/" plus
                    // the track id, recording the name it receives.
                    rememberedValue3 = new ActionHandlers(0, counterState, appNavigator2);
                    composer2.g0(rememberedValue3);
                }
                Function2 function2 = (Function2) rememberedValue3;
                boolean changedInstance4 = ComposeLogs.isChanged(composer2, false, 1181890344, appNavigator2);
                Object rememberedValue4 = composer2.M();
                if (changedInstance4 || rememberedValue4 == snapshotPolicy2) {
                    // RouteLinkHandler variant 9 and ActionDispatcher variant 0 are built in the
                    // same way, each checked against the navigator alone.
                    rememberedValue4 = new RouteLinkHandler(appNavigator2, 9);
                    composer2.g0(rememberedValue4);
                }
                Function1 function12 = (Function1) rememberedValue4;
                boolean changedInstance5 = ComposeLogs.isChanged(composer2, false, 1181893257, appNavigator2);
                Object rememberedValue5 = composer2.M();
                if (changedInstance5 || rememberedValue5 == snapshotPolicy2) {
                    rememberedValue5 = new ActionDispatcher(0, counterState, appNavigator2);
                    composer2.g0(rememberedValue5);
                }
                composer2.q(false);
                // The Track, which may be null, goes in as the third argument along with the three
                // remembered callbacks; 384 and 1 are passed as given.
                RouteUtils.tracksScreen(null, bikeStateStore2, track, function2, function12, (Function0) rememberedValue5, composer2, 384, 1);
                return Unit.INSTANCE;
        }
    }
}
