/*
 * Builds the app's root navigation screen and turns incoming intents into navigation.
 * DeepLinkScreen sets up a navigation controller, picks a start route from the sign-in state and
 * hands a graph builder to j0.e_2.d. It then reads the same incomingIntent three ways: as a shared
 * or opened GPX file, as a follow action carrying a track id, and as an https web link to a shared
 * or public route. Each result goes, with the sign-in state, onDismiss and navController, to its
 * own effect object. openLastBikeConfirm and navigateRoute are plain navigation helpers that take
 * the controller from the caller.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.callbacks.NavRouteAction;
import app.coroutines.ActivitySyncService;
import app.garage.ConfirmBike;
import app.garage.PickBike;
import app.theme.AppThemeKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.runtime.j2_2;
import app.runtime.k2_2;
import app.runtime.m1_2;
import app.runtime.p0_2;
import app.runtime.v0_2;

import q4.e0_2;
import q4.o0_2;

public abstract class DeepLinkScreenKt {
    /**
     * Passed with the current route to o9.l_2.m0 to form the second argument of ApplySystemBars;
     * the second entry carries {lat} and {lng} placeholders.
     */
    public static final Set deepLinkPatterns = o9.c0_2.O(new String[]{"map", "build?lat={lat}&lng={lng}"});

    public static final void DeepLinkScreen(
            ActivitySyncService container,
            boolean darkTheme,
            j2_2 incomingIntent,
            aa.a_2 onDismiss,
            p0.p_2 composer,
            int changed) {
        composer.Y(1740292570);
        // Each parameter owns a group of change bits: container 2/4, darkTheme 16/32,
        // incomingIntent 128/256, onDismiss 1024/2048. The higher value is chosen when that
        // parameter's composer check returns true, and the caller's changed bits are ORed in as
        // well.
        int dirty = changed
                | (composer.i(container) ? 4 : 2)
                | (composer.h(darkTheme) ? 32 : 16)
                | (composer.g(incomingIntent) ? 256 : 128)
                | (composer.i(onDismiss) ? 2048 : 1024);
        // 0x493 keeps bit 1 and the 2, 16, 128 and 1024 bits, so a result of 1170 means bit 1 is
        // clear and every check returned false. The body is then skipped only if composer.D() is
        // also true. Example: a true onDismiss check sets 2048 in place of 1024, the masked value
        // no longer equals 1170, and the body runs.
        if ((dirty & 0x493) == 1170 && composer.D()) {
            composer.R();
        } else {
            k2_2 localContext = AndroidCompositionLocals_androidKt.b;
            Context context = (Context) composer.l(localContext);
            o0_2[] navigators = new o0_2[0];
            Context navContext = (Context) composer.l(localContext);
            Object[] inputs = Arrays.copyOf(navigators, 0);
            p.t_2 restoreController = new p.t_2(navContext, 9);
            k0.n_2 saver = y0.n_2.a;
            k0.n_2 controllerSaver = new k0.n_2(16, r4.n_2.a, restoreController);
            // controllerSaver and the factory go with an empty inputs array to u3.b_2.C, which
            // yields the controller. The factory is rebuilt only when the navContext check reports
            // a change or the slot holds the empty marker.
            boolean contextChanged = composer.i(navContext);
            Object controllerFactory = composer.M();
            p0_2 empty = p0.l_2.a;
            if (contextChanged || controllerFactory == empty) {
                controllerFactory = new q4.w_2(navContext, 5);
                composer.g0(controllerFactory);
            }

            e0_2 navController = (e0_2) u3.b_2.C(inputs, controllerSaver, (aa.a_2) controllerFactory, composer, 0, 4);
            v0_2 isSignedInState = p0.d_2.y(container.authProvider.getSignedIn(), composer);
            composer.W(1566960869);
            Object startValue = composer.M();
            // The start route is chosen once, while the slot is empty, from the sign-in value at
            // that moment: "map" if signed in, otherwise "signin". Later sign-in changes do not
            // rewrite it; they reach the MapTaskLambda block passed with signedIn to p0.d_2.f.
            if (startValue == empty) {
                if ((Boolean) container.authProvider.getSignedIn().getValue()) {
                    startValue = "map";
                } else {
                    startValue = "signin";
                }
                composer.g0(startValue);
            }
            String startDestination = (String) startValue;
            Object pendingValue = a3.a_2.k(1566964447, composer, false);
            // State created by p0.d_2.O with a null start value; both NavGraphLambda and
            // RouteCoroutine receive this same object.
            if (pendingValue == empty) {
                pendingValue = p0.d_2.O(null, p0_2.f);
                composer.g0(pendingValue);
            }
            v0_2 adjustDialogPendingState = (v0_2) pendingValue;
            composer.q(false);

            j2_2 backStackEntryState = p0.d_2.x(navController.D, null, null, composer, 48, 2);
            Iterable iterable = (Iterable) deepLinkPatterns;
            q4.k_2 backStackEntry = (q4.k_2) backStackEntryState.getValue();
            q4.x_2 destination;
            String currentRoute;
            // A null entry or a null destination gives a null current route.
            if (backStackEntry != null && (destination = backStackEntry.b) != null) {
                currentRoute = destination.k;
            } else {
                currentRoute = null;
            }

            // dirty >> 3 & 0xe moves darkTheme's bits into the first-parameter slot. For example,
            // a true darkTheme check sets 32, and 32 >> 3 = 4.
            AppThemeKt.ApplySystemBars(darkTheme, o9.l_2.m0(iterable, currentRoute), composer, dirty >> 3 & 0xe);

            Boolean signedIn = ((Boolean) isSignedInState.getValue()).booleanValue();
            composer.W(1567009267);
            boolean signInChanged = composer.g(isSignedInState) | composer.i(navController);
            Object signInEffect = composer.M();
            // The block is rebuilt whenever the sign-in state or the controller reports a change,
            // or the slot is empty.
            if (signInChanged || signInEffect == empty) {
                signInEffect = new MapTaskLambda(navController, isSignedInState, null, 0);
                composer.g0(signInEffect);
            }
            aa.e_2 signInBlock = (aa.e_2) signInEffect;
            composer.q(false);
            p0.d_2.f(signInBlock, signedIn, composer);

            composer.W(1567033353);
            boolean graphChanged = composer.i(container) | composer.i(navController) | composer.i(context);
            Object graphValue = composer.M();
            // The graph builder depends on container, navController and context; a change in any
            // of them makes a new NavGraphLambda.
            if (graphChanged || graphValue == empty) {
                graphValue = new NavGraphLambda(container, navController, adjustDialogPendingState, context, 0);
                composer.g0(graphValue);
            }
            aa.c_2 graphBuilder = (aa.c_2) graphValue;
            composer.q(false);
            j0.e_2.d(navController, startDestination, null, null, null, null, null, null, graphBuilder, composer, 48);

            // GPX files shared with or opened in the app
            Intent gpxIntent = (Intent) incomingIntent.getValue();
            String uriString;
            if (gpxIntent != null) {
                String action = gpxIntent.getAction();
                if (ba.l_2.b(action, "android.intent.action.SEND") || ba.l_2.b(action, "android.intent.action.VIEW")) {
                    String type = gpxIntent.getType();
                    if (!ba.l_2.b(type, "application/gpx+xml") && !ba.l_2.b(type, "application/octet-stream")
                            && (type == null || !ja.v_2.T(type, "+xml", false))) {
                        if (ba.l_2.b(type, "*/*") || type == null) {
                            // The URI comes from the data field first, then from the stream extra:
                            // through b.q_2.r from API 33, through getParcelableExtra below it.
                            Uri uri = gpxIntent.getData();
                            if (uri == null) {
                                if (Build.VERSION.SDK_INT >= 33) {
                                    uri = (Uri) b.q_2.r(gpxIntent);
                                } else {
                                    uri = (Uri) gpxIntent.getParcelableExtra("android.intent.extra.STREAM");
                                }
                            }
                            String path;
                            if (uri != null) {
                                path = uri.getPath();
                            } else {
                                path = null;
                            }
                            if (path == null || !ja.v_2.T(path, ".gpx", true)) {
                                gpxIntent = null;
                            }
                        } else {
                            gpxIntent = null;
                        }
                    }
                } else {
                    gpxIntent = null;
                }
                // An intent kept by its type alone never had its URI read, so the URI is looked up
                // again the same way; uriString is the full URI text or null.
                if (gpxIntent != null) {
                    Uri uri = gpxIntent.getData();
                    if (uri == null) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            uri = (Uri) b.q_2.r(gpxIntent);
                        } else {
                            uri = (Uri) gpxIntent.getParcelableExtra("android.intent.extra.STREAM");
                        }
                    }
                    uriString = uri != null ? uri.toString() : null;
                } else {
                    uriString = null;
                }
            } else {
                uriString = null;
            }

            Boolean signedInForFile = (Boolean) isSignedInState.getValue();
            composer.W(1567502293);
            // dismissBits == 2048 counts onDismiss as changed when its bit group holds exactly the
            // value set by a true composer.i(onDismiss); all three intent effects use this test.
            int dismissBits = dirty & 0x1c00;
            boolean fileChanged = composer.g(uriString) | composer.g(isSignedInState) | composer.i(navController)
                    | dismissBits == 2048;
            Object fileEffect = composer.M();
            if (fileChanged || fileEffect == empty) {
                // The last argument is 0 here and 1 for the follow effect; both effects are
                // otherwise built from the same kinds of inputs.
                fileEffect = new IncomingIntentEffect(uriString, navController, onDismiss, isSignedInState, null, 0);
                composer.g0(fileEffect);
            }
            aa.e_2 fileBlock = (aa.e_2) fileEffect;
            composer.q(false);
            p0.d_2.g(uriString, signedInForFile, fileBlock, composer);

            Intent followIntent = (Intent) incomingIntent.getValue();
            String trackId;
            if (followIntent != null) {
                // Only this action keeps the intent, and its track id extra may still be null.
                if (!ba.l_2.b(followIntent.getAction(), "com.cyvedex.app.action.OPEN_FOLLOW")) {
                    followIntent = null;
                }
                if (followIntent != null) {
                    trackId = followIntent.getStringExtra("com.cyvedex.app.extra.TRACK_ID");
                } else {
                    trackId = null;
                }
            } else {
                trackId = null;
            }

            Boolean signedInForFollow = (Boolean) isSignedInState.getValue();
            composer.W(1567516894);
            boolean followChanged = composer.g(trackId) | composer.g(isSignedInState) | composer.i(navController)
                    | dismissBits == 2048;
            Object followEffect = composer.M();
            if (followChanged || followEffect == empty) {
                followEffect = new IncomingIntentEffect(trackId, navController, onDismiss, isSignedInState, null, 1);
                composer.g0(followEffect);
            }
            aa.e_2 followBlock = (aa.e_2) followEffect;
            composer.q(false);
            p0.d_2.g(trackId, signedInForFollow, followBlock, composer);

            // Web links to shared or public routes; only https links on the site's own hosts count
            Intent viewIntent = (Intent) incomingIntent.getValue();
            DeepLinkTarget publicResult;
            if (viewIntent != null) {
                if (!ba.l_2.b(viewIntent.getAction(), "android.intent.action.VIEW")) {
                    viewIntent = null;
                }
                Uri data;
                if (viewIntent != null) {
                    data = viewIntent.getData();
                } else {
                    data = null;
                }
                String scheme;
                String incomingScheme;
                // Scheme and host are lowercased with Locale.US, so mixed-case links match
                // whatever the device locale is.
                if (data != null && (scheme = data.getScheme()) != null) {
                    Locale locale = Locale.US;
                    ba.l_2.f(locale, "US");
                    incomingScheme = scheme.toLowerCase(locale);
                    ba.l_2.f(incomingScheme, "toLowerCase(...)");
                } else {
                    incomingScheme = null;
                }
                String host;
                String incomingHost;
                if (data != null && (host = data.getHost()) != null) {
                    Locale locale = Locale.US;
                    ba.l_2.f(locale, "US");
                    incomingHost = host.toLowerCase(locale);
                    ba.l_2.f(incomingHost, "toLowerCase(...)");
                } else {
                    incomingHost = null;
                }
                List incomingSegments;
                if (data != null) {
                    incomingSegments = data.getPathSegments();
                } else {
                    incomingSegments = null;
                }
                if (incomingSegments == null) {
                    incomingSegments = o9.t_2.a;
                }

                // Only an https scheme with one of the two listed hosts passes; anything else
                // leaves slug and publicResult null.
                boolean isTrustedHost = ba.l_2.b(incomingScheme, "https")
                        && (ba.l_2.b(incomingHost, "routes.example") || ba.l_2.b(incomingHost, "www.routes.example"));
                String secondSegment = (String) o9.l_2.t0(1, incomingSegments);
                String slug;
                // The slug is the element o9.l_2.t0 returns for index 1, passed through ja.o_2.G0.
                // A missing element, an empty result or a failed host check leaves no slug.
                if (secondSegment == null || (slug = ja.o_2.G0(secondSegment).toString()) == null || !isTrustedHost
                        || slug.length() <= 0) {
                    slug = null;
                }
                if (slug != null) {
                    // The segment o9.l_2.s0 picks decides the kind: "shared" gives SharedToken,
                    // "r" gives PublicRoute, and anything else gives no target.
                    if (ba.l_2.b(o9.l_2.s0(incomingSegments), "shared")) {
                        publicResult = new SharedToken(slug);
                    } else if (ba.l_2.b(o9.l_2.s0(incomingSegments), "r")) {
                        publicResult = new PublicRoute(slug);
                    } else {
                        publicResult = null;
                    }
                } else {
                    publicResult = null;
                }
            } else {
                publicResult = null;
            }

            Boolean signedInForLink = (Boolean) isSignedInState.getValue();
            composer.W(1567529416);
            // Unlike the two intent effects, this one also depends on container and context, which
            // RouteCoroutine receives along with the pending dialog state.
            boolean linkChanged = composer.i(publicResult) | composer.g(isSignedInState) | dismissBits == 2048
                    | composer.i(container) | composer.i(navController) | composer.i(context);
            Object linkEffect = composer.M();
            if (linkChanged || linkEffect == empty) {
                linkEffect = new RouteCoroutine(publicResult, onDismiss, container, adjustDialogPendingState, navController, context, isSignedInState, null);
                composer.g0(linkEffect);
            }
            aa.e_2 linkBlock = (aa.e_2) linkEffect;
            composer.q(false);
            p0.d_2.g(publicResult, signedInForLink, linkBlock, composer);
        }

        // Whether the body ran or was skipped, a non-null scope from composer.v() gets a
        // SemanticsActionValue holding the original arguments and the unmodified changed flags.
        m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new SemanticsActionValue(container, darkTheme, incomingIntent, onDismiss, changed);
        }
    }

    public static final void openLastBikeConfirm(ActivitySyncService container, e0_2 navController, double defaultKm) {
        // A missing "last_bike_id" leads to the garage branch instead of the confirm route.
        String lastId = container.routeStore.prefs.getString("last_bike_id", null);
        // The distance comes from a3.a_2.a, given defaultKm and two 10.0 arguments.
        double distanceKm = a3.a_2.a(defaultKm, 10.0, 10.0);
        Object decision;
        if (lastId != null) {
            decision = new ConfirmBike(lastId, distanceKm);
        } else {
            decision = new PickBike(distanceKm);
        }
        if (decision instanceof ConfirmBike) {
            ConfirmBike confirm = (ConfirmBike) decision;
            // Example: bike id "b7" with distance 12.5 gives the route "confirm/b7?distance=12.5",
            // with the double written by Java string conversion.
            e0_2.o(navController, "confirm/" + confirm.bikeId + "?distance=" + confirm.distanceKm, null, 6);
            return;
        }
        if (!(decision instanceof PickBike)) {
            throw new f2.e_2();
        }
        // The distance is stored in the saved state of the entry navController.g() returns right
        // after this navigation. If there is no entry or no saved state, it is dropped.
        navController.m("garage", new NavRouteAction(2));
        q4.k_2 entry = navController.g();
        if (entry != null) {
            androidx.lifecycle.p0_2 saved = entry.g();
            if (saved != null) {
                // The garage screen picks this up once a bike is chosen
                saved.d(((PickBike) decision).distanceKm, "pendingLogDistanceKm");
            }
        }
    }

    public static final void navigateRoute(e0_2 navController, String route) {
        // Uses the same NavRouteAction(2) argument as the garage navigation in
        // openLastBikeConfirm.
        navController.m(route, new NavRouteAction(2));
    }
}
