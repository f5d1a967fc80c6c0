/*
 * Turns a single argument, usually a track id, into navigation to a track screen on a shared
 * controller, with kind choosing the target. Kinds 1, 2, 4 and 7 open route/{id}. Kinds 0, 3, 6, 8
 * and any other value open follow/{id}. Kind 5 takes a Uri instead and opens imported/ with the
 * whole URI encoded.
 */
package app.actions;

import android.net.Uri;

import core.Unit;

import functions.Function1;

import jvm.Intrinsics;

import navigation.AuthController;

public final class RouteLinkHandler implements Function1 {
    public final int kind;
    public final AuthController navController;

    public RouteLinkHandler(AuthController authController, int kind) {
        this.kind = kind;
        this.navController = authController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String trackId = (String) obj;
                // A null id throws here, before navigation. Otherwise the id is appended as is, so
                // "42" gives follow/42.
                Intrinsics.checkNotNullParameter(trackId, "trackId");
                AuthController.navigate$default(this.navController, "follow/".concat(trackId), null, 6);
                return Unit.INSTANCE;
            }
            case 1: {
                String trackId = (String) obj;
                Intrinsics.checkNotNullParameter(trackId, "trackId");
                // Same id check, but the target is route/, so "42" gives route/42.
                AuthController.navigate$default(this.navController, "route/".concat(trackId), null, 6);
                return Unit.INSTANCE;
            }
            case 2: {
                String trackId = (String) obj;
                Intrinsics.checkNotNullParameter(trackId, "trackId");
                AuthController.navigate$default(this.navController, "route/".concat(trackId), null, 6);
                return Unit.INSTANCE;
            }
            case 3: {
                String trackId = (String) obj;
                Intrinsics.checkNotNullParameter(trackId, "trackId");
                AuthController.navigate$default(this.navController, "follow/".concat(trackId), null, 6);
                return Unit.INSTANCE;
            }
            case 4: {
                String trackId = (String) obj;
                Intrinsics.checkNotNullParameter(trackId, "trackId");
                AuthController.navigate$default(this.navController, "route/".concat(trackId), null, 6);
                return Unit.INSTANCE;
            }
            case 5: {
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(uri, "uri");
                String uriString = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                String encoded = Uri.encode(uriString);
                Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
                // Every branch passes null and 6 after the route, the same form RouteNavigator and
                // NavigateAction use.
                AuthController.navigate$default(this.navController, "imported/".concat(encoded), null, 6);
                return Unit.INSTANCE;
            }
            case 6: {
                String trackId = (String) obj;
                // Only the name in the null-check error differs from the other follow branches.
                Intrinsics.checkNotNullParameter(trackId, "it");
                AuthController.navigate$default(this.navController, "follow/".concat(trackId), null, 6);
                return Unit.INSTANCE;
            }
            case 7: {
                String clonedId = (String) obj;
                Intrinsics.checkNotNullParameter(clonedId, "clonedId");
                AuthController.navigate$default(this.navController, "route/".concat(clonedId), null, 6);
                return Unit.INSTANCE;
            }
            case 8: {
                String trackId = (String) obj;
                Intrinsics.checkNotNullParameter(trackId, "trackId");
                AuthController.navigate$default(this.navController, "follow/".concat(trackId), null, 6);
                return Unit.INSTANCE;
            }
            default: {
                String trackId = (String) obj;
                // The default covers every kind not listed, including 9 and negatives, and opens
                // follow/.
                Intrinsics.checkNotNullParameter(trackId, "trackId");
                AuthController.navigate$default(this.navController, "follow/".concat(trackId), null, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
