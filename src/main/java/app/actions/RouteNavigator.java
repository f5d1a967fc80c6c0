/*
 * Handles two-argument navigation events on a shared controller and picks the target by kind. Kind
 * 0 and the default open route/{trackId} and then pass the track's name into the session's saved
 * state; they differ only in the NavRouteAction they pass. Kind 1 opens the build screen at a
 * latitude and longitude.
 */
package app.actions;

import androidx.lifecycle.p0_2;

import app.callbacks.NavRouteAction;

import core.Unit;

import functions.Function2;

import jvm.Intrinsics;

import logs.ComposeLogs;

import navigation.AuthController;
import navigation.AuthSession;

public final class RouteNavigator implements Function2 {
    public final int kind;
    public final AuthController navController;

    public RouteNavigator(AuthController authController, int kind) {
        this.kind = kind;
        this.navController = authController;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                String trackId = (String) first;
                String name = (String) second;
                Intrinsics.checkNotNullParameter(trackId, "trackId");
                Intrinsics.checkNotNullParameter(name, "name");
                // Built from 8 here and from 12 in the default branch, which is the only
                // difference between the two branches.
                NavRouteAction navRouteAction = new NavRouteAction(8);
                AuthController authController = this.navController;
                authController.navigateWith("route/".concat(trackId), navRouteAction);
                // Hands the saved track name to the destination's saved state.
                AuthSession authSession = authController.getSession();
                p0_2 savedState;
                // The session is read after navigateWith returns. If there is no session or no
                // saved state, the name is dropped and the navigation still stands.
                if (authSession != null && (savedState = authSession.getSavedState()) != null) {
                    savedState.d(name, "trackSavedName");
                }
                return Unit.INSTANCE;
            }
            case 1: {
                double lat = ((Double) first).doubleValue();
                double lng = ((Double) second).doubleValue();
                // The longitude is appended after whatever formatCoordinates returns for the
                // prefix, latitude and separator, targeting the build?lat={lat}&lng={lng} route.
                AuthController.navigate$default(this.navController, ComposeLogs.formatCoordinates("build?lat=", lat, "&lng=") + lng, null, 6);
                return Unit.INSTANCE;
            }
            default: {
                // The default covers kind 2 and any other value.
                String trackId = (String) first;
                String name = (String) second;
                Intrinsics.checkNotNullParameter(trackId, "trackId");
                Intrinsics.checkNotNullParameter(name, "name");
                NavRouteAction navRouteAction = new NavRouteAction(12);
                AuthController authController = this.navController;
                authController.navigateWith("route/".concat(trackId), navRouteAction);
                AuthSession authSession = authController.getSession();
                p0_2 savedState;
                if (authSession != null && (savedState = authSession.getSavedState()) != null) {
                    savedState.d(name, "trackSavedName");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
