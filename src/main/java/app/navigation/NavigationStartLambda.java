/*
 * A one-argument callback whose behaviour and field types are chosen by kind. Kind 0 takes a
 * TravelMode, starts navigation on a FollowController and updates several p0.v0_2 state holders.
 * Any other kind treats target as a BikeLoadSuccess and the remaining five fields as aa.c_2
 * callbacks, filling a list scope with one entry per bike.
 */
package app.navigation;

import android.location.Location;

import app.build.screen.BuildProfileScreens;
import app.data.repo.JsonConfigBlock;
import app.garage.BikeLoadSuccess;
import app.garage.GarageItemsContent;
import app.input.lambda.DispatchLambda;
import app.routing2.TravelMode;
import app.search.CallbackDispatcher;

public final class NavigationStartLambda implements aa.c_2 {
    public final int kind;
    public final Object target;
    public final Object locationSource;
    public final Object startedFlag;
    public final Object activeFlag;
    public final Object stateFlag;
    public final Object counter;

    public NavigationStartLambda(Object target, Object locationSource, Object startedFlag, Object activeFlag, Object stateFlag, Object counter, int kind) {
        this.kind = kind;
        this.target = target;
        this.locationSource = locationSource;
        this.startedFlag = startedFlag;
        this.activeFlag = activeFlag;
        this.stateFlag = stateFlag;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                TravelMode mode = (TravelMode) arg;
                ba.l_2.g(mode, "mode");
                // navigationActive is set and routeJob cleared before startNavigation runs, so
                // startNavigation sees them in that state.
                FollowController controller = (FollowController) this.target;
                controller.navigationActive = true;
                controller.routeJob = null;
                controller.startNavigation(mode);

                // When locationSource already holds a Location it is fed to onLocation straight
                // after startNavigation; a null value skips this.
                Location location = (Location) ((p0.v0_2) this.locationSource).getValue();
                if (location != null) {
                    controller.onLocation(location);
                }
                ((p0.v0_2) this.startedFlag).setValue(Boolean.FALSE);
                ((p0.v0_2) this.activeFlag).setValue(Boolean.TRUE);
                BuildProfileScreens.setDialogVisible((p0.v0_2) this.stateFlag, true);
                p0.a1_2 countState = (p0.a1_2) this.counter;
                // The counter advances by one from countState.h(); the dialog flag is set after
                // the started and active flags.
                BuildProfileScreens.setCurrentIndex(countState, countState.h() + 1);
                return n9.a0_2.a;
            default:
                // Here the same fields are reinterpreted: target is a BikeLoadSuccess and the five
                // others are aa.c_2 callbacks passed to GarageItemsContent in field order; scope.F
                // receives the bike count.
                BikeLoadSuccess state = (BikeLoadSuccess) this.target;
                x.f_2 scope = (x.f_2) arg;
                ba.l_2.g(scope, "$this$LazyColumn");
                scope.F(
                    state.bikes.size(),
                    new DispatchLambda(15, new JsonConfigBlock(10), state.bikes),
                    new CallbackDispatcher(2, state.bikes),
                    new x0.a_2(
                        -632812321,
                        new GarageItemsContent(
                            state.bikes,
                            (aa.c_2) this.locationSource,
                            (aa.c_2) this.startedFlag,
                            (aa.c_2) this.activeFlag,
                            (aa.c_2) this.stateFlag,
                            (aa.c_2) this.counter
                        ),
                        true
                    )
                );
                return n9.a0_2.a;
        }
    }
}
