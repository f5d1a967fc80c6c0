/*
 * Maps a kind tag to one navigation step on a shared controller, so a no-argument handler can be
 * one NavigateAction instance. Several kinds pop the back stack. The rest open map, signin,
 * garage, library, settings or build, some through navigateWith with a NavRouteAction and some
 * through DeepLinkScreenKt.navigateRoute.
 */
package app.actions;

import app.callbacks.NavRouteAction;

import core.Unit;

import functions.Function0;

import navigation.AuthController;

public final class NavigateAction implements Function0 {
    /**
     * Kinds 1 to 4, 14, 15 and any value outside 0 to 15 pop the back stack.
     */
    public final int kind;
    public final AuthController navController;

    public NavigateAction(AuthController authController, int kind) {
        this.kind = kind;
        this.navController = authController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 reaches map through navigateWith with a NavRouteAction built from 6.
                // Kinds 7 and 12 reach the same route through navigateRoute.
                NavRouteAction navRouteAction = new NavRouteAction(6);
                AuthController authController = this.navController;
                authController.navigateWith("map", navRouteAction);
                return Unit.INSTANCE;
            case 1:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 5:
                // Signin is opened only here, with a NavRouteAction built from 10.
                NavRouteAction navRouteAction2 = new NavRouteAction(10);
                AuthController authController2 = this.navController;
                authController2.navigateWith("signin", navRouteAction2);
                return Unit.INSTANCE;
            case 6:
                // Garage and build use navigate$default with no extra options, the same call shape
                // the route handlers use.
                AuthController.navigate$default(this.navController, "garage", null, 6);
                return Unit.INSTANCE;
            case 7:
                DeepLinkScreenKt.navigateRoute(this.navController, "map");
                return Unit.INSTANCE;
            case 8:
                DeepLinkScreenKt.navigateRoute(this.navController, "library");
                return Unit.INSTANCE;
            case 9:
                DeepLinkScreenKt.navigateRoute(this.navController, "library");
                return Unit.INSTANCE;
            case 10:
                DeepLinkScreenKt.navigateRoute(this.navController, "settings");
                return Unit.INSTANCE;
            case 11:
                // Opens build with no lat or lng query; the build route declares both as nullable.
                AuthController.navigate$default(this.navController, "build", null, 6);
                return Unit.INSTANCE;
            case 12:
                DeepLinkScreenKt.navigateRoute(this.navController, "map");
                return Unit.INSTANCE;
            case 13:
                DeepLinkScreenKt.navigateRoute(this.navController, "settings");
                return Unit.INSTANCE;
            case 14:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 15:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            default:
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
