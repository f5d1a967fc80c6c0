/*
 * Builds the content of one navigation destination, chosen by kind (0 to 7, or any other value),
 * and hands it to a screen function. Each branch casts the four untyped arguments and reads route
 * arguments or saved-state values from the back-stack entry. It then takes the repositories it
 * needs from the shared ActivitySyncService and wraps navController, and sometimes service or
 * entry, in small callback objects. Each callback is taken from composer.M() and rebuilt only when
 * a change check on its inputs reports true or the stored value is the p0.l_2.a marker. Every
 * branch returns n9.a0_2.a.
 */
package app.actions;

import android.os.BaseBundle;

import app.ai.route.AiEditViewModel;
import app.build.screen.BuildProfileScreens;
import app.composeutil.ComposeLogs;
import app.coroutines.ActivitySyncService;
import app.data.repo.AccountDeletionApi;
import app.data.repo.AiApi;
import app.data.repo.FavoriteSource;
import app.data.repo.GarageRepository;
import app.data.repo.GeocodingCache;
import app.data.repo.OfflinePackRepository;
import app.data.repo.PoiRepository;
import app.data.repo.RouteForecastRepository;
import app.data.repo.RoutingRepository;
import app.data.repo.TrackRepository;
import app.garage.GarageScreens;
import app.lambda.MapState;
import app.location.LocationSource;
import app.map3.BearingMath;
import app.map3.MapScreens;
import app.map3.RouteUtils;
import app.route.TrackScreenKt;
import app.route.ui.TaggedDecoder;
import app.search.RoutingProfileStore;
import app.ui.compose.TracksUiKt;

import app.runtime.j2_2;
import app.runtime.p0_2;
import app.runtime.v0_2;

import q4.e0_2;

/**
 * One instance serves one destination. The switch on kind in f picks the screen, and every
 * callback that branch creates shares the same service and navController.
 */
public final class ScreenContent implements aa.g_2 {
    /**
     * Passed into every NavigateAction, RouteLinkHandler, RouteNavigator and DistanceCallback that
     * a branch builds, and also checked for changes to decide whether those callbacks are rebuilt.
     */
    public final e0_2 navController;
    /**
     * Supplies repositories and stores, some through getValue on its fields and others through
     * getters. Branches 1, 2, 6 and 7 also capture it inside callbacks.
     */
    public final ActivitySyncService service;
    /**
     * Selects the switch branch in f. Values 0 to 7 each have their own case, and any other value
     * falls to the branch that reads the gpxUri argument.
     */
    public final int kind;

    public ScreenContent(ActivitySyncService service, e0_2 navController, int kind) {
        this.kind = kind;
        this.service = service;
        this.navController = navController;
    }

    // Content of one navigation destination, selected by kind.
    @Override
    public final Object f(Object scope, Object backStackEntry, Object composerArg, Object changedFlags) {
        switch (this.kind) {
            case 0:
                {
                    p.i_2 composableScope = (p.i_2) scope;
                    q4.k_2 entry = (q4.k_2) backStackEntry;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    ((Number) changedFlags).intValue();
                    ba.l_2.g(composableScope, "$this$composable");
                    ba.l_2.g(entry, "backStackEntry");
                    // Latitude comes from the "lat" string argument and stays null when the bundle
                    // or the key is missing; otherwise it is whatever ja.u_2.R returns for that
                    // string.
                    BaseBundle arguments = entry.c();
                    Double longitude = null;
                    String string;
                    Double latitude;
                    if (arguments != null && (string = arguments.getString("lat")) != null) {
                        latitude = ja.u_2.R(string);
                    } else {
                        latitude = null;
                    }
                    // Longitude is read independently of latitude. For example, a bundle holding
                    // only "lat" gives a latitude value and a null longitude, and AiRouteScreen
                    // receives both as they are.
                    BaseBundle arguments2 = entry.c();
                    if (arguments2 != null) {
                        String string2 = arguments2.getString("lng");
                        if (string2 != null) {
                            longitude = ja.u_2.R(string2);
                        }
                    }
                    ActivitySyncService service = this.service;
                    // These repositories are read through getValue on service fields, while
                    // TrackRepository comes from getStore; all of them are looked up again on
                    // every call of f.
                    RoutingRepository store = (RoutingRepository) service.routingRepository.getValue();
                    TrackRepository repository = service.getStore();
                    GeocodingCache geocodingCache = (GeocodingCache) service.geocodingCache.getValue();
                    RouteForecastRepository forecastRepository = (RouteForecastRepository) service.sportsData.getValue();
                    AiApi aiApi = (AiApi) service.aiApi.getValue();
                    AiEditViewModel aiEditViewModel = (AiEditViewModel) service.aiEditViewModel.getValue();
                    RoutingProfileStore routingProfileStore = service.fileReader;
                    MapState mapState = service.lruCache;
                    // The three callbacks below share one pattern: the value from composer.M() is
                    // used unless navController changed or the value equals the p0.l_2.a marker,
                    // in which case a new object is built and passed to composer.g0.
                    composer.W(1181942168);
                    e0_2 navController = this.navController;
                    boolean changed1 = composer.i(navController);
                    Object rememberedValue = composer.M();
                    p0_2 empty = p0.l_2.a;
                    if (changed1 || rememberedValue == empty) {
                        rememberedValue = new RouteNavigator(navController, 0);
                        composer.g0(rememberedValue);
                    }
                    aa.e_2 routeNavigator = (aa.e_2) rememberedValue;
                    // From the second callback on, restartGroupChanged replaces composer.i, and
                    // its boolean result decides rebuilding in the same way as changed1.
                    boolean changed2 = ComposeLogs.restartGroupChanged(composer, false, 1181954444, navController);
                    Object rememberedValue2 = composer.M();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new RouteLinkHandler(navController, 0);
                        composer.g0(rememberedValue2);
                    }
                    aa.c_2 function1 = (aa.c_2) rememberedValue2;
                    boolean changed3 = ComposeLogs.restartGroupChanged(composer, false, 1181958384, navController);
                    Object rememberedValue3 = composer.M();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new NavigateAction(navController, 1);
                        composer.g0(rememberedValue3);
                    }
                    aa.a_2 function0 = (aa.a_2) rememberedValue3;
                    // Each composer.W call in f is matched by one composer.q(false) before the
                    // screen function runs, and that pairing holds in every branch.
                    composer.q(false);
                    // Latitude and longitude may each be null here. The final integer is a
                    // constant that does not depend on changedFlags.
                    TaggedDecoder.AiRouteScreen(store, repository, geocodingCache, forecastRepository, aiApi, aiEditViewModel, routingProfileStore, mapState, latitude, longitude, routeNavigator, function1, function0, composer, 103022592);
                    return n9.a0_2.a;
                }
            case 1:
                {
                    p.i_2 composableScope = (p.i_2) scope;
                    q4.k_2 entry = (q4.k_2) backStackEntry;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    ((Number) changedFlags).intValue();
                    ba.l_2.g(composableScope, "$this$composable");
                    ba.l_2.g(entry, "backStackEntry");
                    // Three saved-state values of this entry are wrapped by p0.d_2.y into holders
                    // whose getValue is read below. The second arguments passed are null, null and
                    // Boolean.FALSE respectively.
                    v0_2 pendingLogDistanceKm = p0.d_2.y(entry.g().b("pendingLogDistanceKm", null), composer);
                    j2_2 logged = p0.d_2.y(entry.g().b("rideLoggedKm", null), composer);
                    j2_2 alreadyAppliedState = p0.d_2.y(entry.g().b("rideAlreadyApplied", Boolean.FALSE), composer);
                    ActivitySyncService service = this.service;
                    GarageRepository garageRepository = (GarageRepository) service.garageRepository.getValue();
                    TrackRepository trackRepository = service.getStore();
                    // The pending distance and the logged distance stay nullable Double values and
                    // are passed to the garage screen in that order.
                    Double doubleValue = (Double) pendingLogDistanceKm.getValue();
                    Double doubleValue2 = (Double) logged.getValue();
                    // This value is unboxed to a primitive boolean, so it must not be null at this
                    // point, unlike the two distances.
                    boolean alreadyApplied = (Boolean) alreadyAppliedState.getValue();
                    composer.W(1181991224);
                    boolean changed1 = composer.i(entry);
                    Object rememberedValue = composer.M();
                    p0_2 empty = p0.l_2.a;
                    if (changed1 || rememberedValue == empty) {
                        // ClearStateAction kind 0 acts on the rideLoggedKm and rideAlreadyApplied
                        // keys of this same entry, and it is rebuilt only when entry changes.
                        rememberedValue = new ClearStateAction(entry, 0);
                        composer.g0(rememberedValue);
                    }
                    aa.a_2 clearStateAction = (aa.a_2) rememberedValue;
                    composer.q(false);
                    composer.W(1181998789);
                    // NavGraphLambda captures service, entry, navController and the
                    // pendingLogDistanceKm holder, so a change to any of them rebuilds it. The
                    // holder is checked with composer.g instead of composer.i.
                    boolean changed2 = composer.i(service) | composer.i(entry);
                    e0_2 navController = this.navController;
                    boolean changed3 = changed2 | composer.i(navController) | composer.g(pendingLogDistanceKm);
                    Object rememberedValue2 = composer.M();
                    if (changed3 || rememberedValue2 == empty) {
                        rememberedValue2 = new NavGraphLambda(service, entry, navController, pendingLogDistanceKm);
                        composer.g0(rememberedValue2);
                    }
                    aa.c_2 function12 = (aa.c_2) rememberedValue2;
                    // NavigateAction kind 2 depends on navController alone, so a change of service
                    // or entry leaves it as it was.
                    boolean changed4 = ComposeLogs.restartGroupChanged(composer, false, 1182010448, navController);
                    Object rememberedValue3 = composer.M();
                    if (changed4 || rememberedValue3 == empty) {
                        rememberedValue3 = new NavigateAction(navController, 2);
                        composer.g0(rememberedValue3);
                    }
                    aa.a_2 function0 = (aa.a_2) rememberedValue3;
                    composer.q(false);
                    composer.W(1182012569);
                    // ServiceFactory kind 0 depends only on service and is built apart from the
                    // navController-keyed callbacks.
                    boolean changed5 = composer.i(service);
                    Object rememberedValue4 = composer.M();
                    if (changed5 || rememberedValue4 == empty) {
                        rememberedValue4 = new ServiceFactory(service, 0);
                        composer.g0(rememberedValue4);
                    }
                    aa.a_2 function02 = (aa.a_2) rememberedValue4;
                    composer.q(false);
                    // doubleValue is the pending distance and doubleValue2 the logged one, and the
                    // clear callback comes right after alreadyApplied.
                    GarageScreens.GarageScreen(garageRepository, doubleValue, doubleValue2, alreadyApplied, clearStateAction, function12, function0, function02, trackRepository, composer, 0);
                    return n9.a0_2.a;
                }
            case 2:
                {
                    p.i_2 composableScope = (p.i_2) scope;
                    q4.k_2 entry = (q4.k_2) backStackEntry;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    ((Number) changedFlags).intValue();
                    ba.l_2.g(composableScope, "$this$composable");
                    ba.l_2.g(entry, "backStackEntry");
                    // When there are no arguments or no "trackId" string, nothing is rendered and
                    // the branch still returns n9.a0_2.a, so MapScreen is only ever called with a
                    // non-null id.
                    BaseBundle arguments = entry.c();
                    if (arguments != null) {
                        String trackId = arguments.getString("trackId");
                        if (trackId != null) {
                            ActivitySyncService service = this.service;
                            TrackRepository trackRepository = service.getStore();
                            RoutingRepository store = (RoutingRepository) service.routingRepository.getValue();
                            MapState lruCache = service.lruCache;
                            // getApiClient is the same getter that supplies PoiRepository in
                            // branches 5 and 7.
                            PoiRepository poiRepository = service.getApiClient();
                            composer.W(1182113233);
                            // DistanceCallback kind 0 captures both service and navController, so
                            // a change to either of them rebuilds it.
                            boolean changed1 = composer.i(service);
                            e0_2 navController = this.navController;
                            boolean changed2 = changed1 | composer.i(navController);
                            Object rememberedValue = composer.M();
                            p0_2 empty = p0.l_2.a;
                            if (changed2 || rememberedValue == empty) {
                                rememberedValue = new DistanceCallback(service, navController, 0);
                                composer.g0(rememberedValue);
                            }
                            aa.c_2 function13 = (aa.c_2) rememberedValue;
                            // NavigateAction kind 4 depends on navController alone.
                            boolean changed3 = ComposeLogs.restartGroupChanged(composer, false, 1182110736, navController);
                            Object rememberedValue2 = composer.M();
                            if (changed3 || rememberedValue2 == empty) {
                                rememberedValue2 = new NavigateAction(navController, 4);
                                composer.g0(rememberedValue2);
                            }
                            aa.a_2 function0 = (aa.a_2) rememberedValue2;
                            composer.q(false);
                            // trackId is passed exactly as the string argument holds it, with no
                            // parsing in this branch.
                            BuildProfileScreens.MapScreen(trackId, trackRepository, store, lruCache, poiRepository, function13, function0, composer, 196608);
                        }
                    }
                    return n9.a0_2.a;
                }
            case 3:
                {
                    p.i_2 composableScope = (p.i_2) scope;
                    q4.k_2 entry = (q4.k_2) backStackEntry;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    ((Number) changedFlags).intValue();
                    ba.l_2.g(composableScope, "$this$composable");
                    ba.l_2.g(entry, "it");
                    // This branch reads no route arguments or saved-state values; every input
                    // comes from service or navController.
                    ActivitySyncService service = this.service;
                    FavoriteSource favoriteSource = service.authProvider;
                    OfflinePackRepository offlinePackRepository = service.getCacheStore();
                    LocationSource locationSource = service.locationSource;
                    // Only AccountDeletionApi is read through getValue here, while the other three
                    // come from plain fields or a getter.
                    AccountDeletionApi accountDeletionApi = (AccountDeletionApi) service.accountDeletionApi.getValue();
                    // Four NavigateAction objects (kinds 5 to 8) and one RouteLinkHandler (kind 1)
                    // are built, each keyed only on navController, so none of them is rebuilt when
                    // service changes.
                    composer.W(1182143430);
                    e0_2 navController = this.navController;
                    boolean changed1 = composer.i(navController);
                    Object rememberedValue = composer.M();
                    p0_2 empty = p0.l_2.a;
                    if (changed1 || rememberedValue == empty) {
                        rememberedValue = new NavigateAction(navController, 5);
                        composer.g0(rememberedValue);
                    }
                    aa.a_2 navigateAction = (aa.a_2) rememberedValue;
                    boolean changed2 = ComposeLogs.restartGroupChanged(composer, false, 1182154164, navController);
                    Object rememberedValue2 = composer.M();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new NavigateAction(navController, 6);
                        composer.g0(rememberedValue2);
                    }
                    aa.a_2 function02 = (aa.a_2) rememberedValue2;
                    boolean changed3 = ComposeLogs.restartGroupChanged(composer, false, 1182156308, navController);
                    Object rememberedValue3 = composer.M();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new NavigateAction(navController, 7);
                        composer.g0(rememberedValue3);
                    }
                    aa.a_2 function03 = (aa.a_2) rememberedValue3;
                    boolean changed4 = ComposeLogs.restartGroupChanged(composer, false, 1182158552, navController);
                    Object rememberedValue4 = composer.M();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new NavigateAction(navController, 8);
                        composer.g0(rememberedValue4);
                    }
                    aa.a_2 function04 = (aa.a_2) rememberedValue4;
                    boolean changed5 = ComposeLogs.restartGroupChanged(composer, false, 1182160903, navController);
                    Object rememberedValue5 = composer.M();
                    if (changed5 || rememberedValue5 == empty) {
                        rememberedValue5 = new RouteLinkHandler(navController, 1);
                        composer.g0(rememberedValue5);
                    }
                    aa.c_2 function1 = (aa.c_2) rememberedValue5;
                    composer.q(false);
                    // The five callbacks are passed in the order they were created, after the four
                    // service values.
                    BearingMath.trackScreen(favoriteSource, offlinePackRepository, locationSource, accountDeletionApi, navigateAction, function02, function03, function04, function1, composer, 512);
                    return n9.a0_2.a;
                }
            case 4:
                {
                    p.i_2 composableScope = (p.i_2) scope;
                    q4.k_2 entry = (q4.k_2) backStackEntry;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    ((Number) changedFlags).intValue();
                    ba.l_2.g(composableScope, "$this$composable");
                    ba.l_2.g(entry, "it");
                    // Only the FavoriteSource from service and one NavigateAction of kind 0 are
                    // needed here.
                    FavoriteSource favoriteSource = this.service.authProvider;
                    composer.W(1181706076);
                    e0_2 navController = this.navController;
                    boolean changed1 = composer.i(navController);
                    Object rememberedValue = composer.M();
                    // Compares against p0.l_2.a directly instead of through a local, which tests
                    // the same marker as the empty variable in the other branches.
                    if (changed1 || rememberedValue == p0.l_2.a) {
                        rememberedValue = new NavigateAction(navController, 0);
                        composer.g0(rememberedValue);
                    }
                    aa.a_2 function0 = (aa.a_2) rememberedValue;
                    composer.q(false);
                    BearingMath.favoriteRoute(favoriteSource, function0, composer, 0);
                    return n9.a0_2.a;
                }
            case 5:
                {
                    p.i_2 composableScope = (p.i_2) scope;
                    q4.k_2 entry = (q4.k_2) backStackEntry;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    ((Number) changedFlags).intValue();
                    ba.l_2.g(composableScope, "$this$composable");
                    ba.l_2.g(entry, "it");
                    // Gathers six inputs for the overlay screen: GeocodingCache and
                    // RoutingRepository come through getValue, and the rest come from fields or
                    // getters.
                    ActivitySyncService service = this.service;
                    TrackRepository trackRepository = service.getStore();
                    GeocodingCache geocodingCache = (GeocodingCache) service.geocodingCache.getValue();
                    RoutingRepository store = (RoutingRepository) service.routingRepository.getValue();
                    RoutingProfileStore routingProfileStore = service.fileReader;
                    MapState lruCache = service.lruCache;
                    PoiRepository poiRepository = service.getApiClient();
                    // Builds NavigateAction kinds 9 and 10, RouteLinkHandler kinds 2 and 3 and
                    // RouteNavigator kind 1, each rebuilt only on a navController change. The
                    // casts show these types are used as aa.a_2, aa.c_2 and aa.e_2.
                    composer.W(1181725336);
                    e0_2 navController = this.navController;
                    boolean changed1 = composer.i(navController);
                    Object rememberedValue = composer.M();
                    p0_2 empty = p0.l_2.a;
                    if (changed1 || rememberedValue == empty) {
                        rememberedValue = new NavigateAction(navController, 9);
                        composer.g0(rememberedValue);
                    }
                    aa.a_2 function05 = (aa.a_2) rememberedValue;
                    boolean changed2 = ComposeLogs.restartGroupChanged(composer, false, 1181727641, navController);
                    Object rememberedValue2 = composer.M();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new NavigateAction(navController, 10);
                        composer.g0(rememberedValue2);
                    }
                    aa.a_2 navigateAction2 = (aa.a_2) rememberedValue2;
                    boolean changed3 = ComposeLogs.restartGroupChanged(composer, false, 1181730023, navController);
                    Object rememberedValue3 = composer.M();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new RouteLinkHandler(navController, 2);
                        composer.g0(rememberedValue3);
                    }
                    aa.c_2 function14 = (aa.c_2) rememberedValue3;
                    boolean changed4 = ComposeLogs.restartGroupChanged(composer, false, 1181732872, navController);
                    Object rememberedValue4 = composer.M();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new RouteLinkHandler(navController, 3);
                        composer.g0(rememberedValue4);
                    }
                    aa.c_2 function15 = (aa.c_2) rememberedValue4;
                    boolean changed5 = ComposeLogs.restartGroupChanged(composer, false, 1181735729, navController);
                    Object rememberedValue5 = composer.M();
                    if (changed5 || rememberedValue5 == empty) {
                        rememberedValue5 = new RouteNavigator(navController, 1);
                        composer.g0(rememberedValue5);
                    }
                    aa.e_2 function2 = (aa.e_2) rememberedValue5;
                    composer.q(false);
                    // The five callbacks follow the six data inputs in the order they were built.
                    MapScreens.MapOverlayScreen(trackRepository, geocodingCache, store, routingProfileStore, lruCache, poiRepository, function05, navigateAction2, function14, function15, function2, composer, 200704);
                    return n9.a0_2.a;
                }
            case 6:
                {
                    p.i_2 composableScope = (p.i_2) scope;
                    q4.k_2 entry = (q4.k_2) backStackEntry;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    ((Number) changedFlags).intValue();
                    ba.l_2.g(composableScope, "$this$composable");
                    ba.l_2.g(entry, "it");
                    ActivitySyncService service = this.service;
                    TrackRepository repository = service.getStore();
                    OfflinePackRepository offlinePackRepository = service.getCacheStore();
                    // Callbacks are built in the order RouteLinkHandler 4, NavigateAction 11, 12
                    // and 13, then RouteLinkHandler 5, and are passed to tracksScreen in that same
                    // order.
                    composer.W(1181749991);
                    e0_2 navController = this.navController;
                    boolean changed1 = composer.i(navController);
                    Object rememberedValue = composer.M();
                    p0_2 empty = p0.l_2.a;
                    if (changed1 || rememberedValue == empty) {
                        rememberedValue = new RouteLinkHandler(navController, 4);
                        composer.g0(rememberedValue);
                    }
                    aa.c_2 routeLinkHandler = (aa.c_2) rememberedValue;
                    boolean changed2 = ComposeLogs.restartGroupChanged(composer, false, 1181752787, navController);
                    Object rememberedValue2 = composer.M();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new NavigateAction(navController, 11);
                        composer.g0(rememberedValue2);
                    }
                    aa.a_2 function06 = (aa.a_2) rememberedValue2;
                    boolean changed3 = ComposeLogs.restartGroupChanged(composer, false, 1181759700, navController);
                    Object rememberedValue3 = composer.M();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new NavigateAction(navController, 12);
                        composer.g0(rememberedValue3);
                    }
                    aa.a_2 function07 = (aa.a_2) rememberedValue3;
                    boolean changed4 = ComposeLogs.restartGroupChanged(composer, false, 1181761881, navController);
                    Object rememberedValue4 = composer.M();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new NavigateAction(navController, 13);
                        composer.g0(rememberedValue4);
                    }
                    aa.a_2 function08 = (aa.a_2) rememberedValue4;
                    boolean changed5 = ComposeLogs.restartGroupChanged(composer, false, 1181755014, navController);
                    Object rememberedValue5 = composer.M();
                    if (changed5 || rememberedValue5 == empty) {
                        rememberedValue5 = new RouteLinkHandler(navController, 5);
                        composer.g0(rememberedValue5);
                    }
                    aa.c_2 function16 = (aa.c_2) rememberedValue5;
                    composer.q(false);
                    // ServiceFactory kind 1 is built after the navController-keyed callbacks and
                    // depends only on service.
                    composer.W(1181769497);
                    boolean changed6 = composer.i(service);
                    Object rememberedValue6 = composer.M();
                    if (changed6 || rememberedValue6 == empty) {
                        rememberedValue6 = new ServiceFactory(service, 1);
                        composer.g0(rememberedValue6);
                    }
                    aa.a_2 function09 = (aa.a_2) rememberedValue6;
                    composer.q(false);
                    // offlinePackRepository is passed after the callbacks rather than next to
                    // repository.
                    TracksUiKt.tracksScreen(repository, routeLinkHandler, function06, function07, function08, function16, function09, offlinePackRepository, composer, 0);
                    return n9.a0_2.a;
                }
            case 7:
                {
                    p.i_2 composableScope = (p.i_2) scope;
                    q4.k_2 entry = (q4.k_2) backStackEntry;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    ((Number) changedFlags).intValue();
                    ba.l_2.g(composableScope, "$this$composable");
                    ba.l_2.g(entry, "backStackEntry");
                    // As in branch 2, nothing is rendered unless a "trackId" string argument
                    // exists, and the saved-state values are read only after that check passes.
                    BaseBundle arguments = entry.c();
                    if (arguments != null) {
                        String trackId = arguments.getString("trackId");
                        if (trackId != null) {
                            // followedDistanceKm and trackSavedName are read from this entry with
                            // null as the second argument. They are the keys that ClearStateAction
                            // kinds 1 and 2 below act on.
                            j2_2 followedDistanceKm = p0.d_2.y(entry.g().b("followedDistanceKm", null), composer);
                            j2_2 trackSavedName = p0.d_2.y(entry.g().b("trackSavedName", null), composer);
                            ActivitySyncService service = this.service;
                            TrackRepository repository = service.getStore();
                            OfflinePackRepository offlinePackRepository = service.getCacheStore();
                            RouteForecastRepository forecastRepository = (RouteForecastRepository) service.sportsData.getValue();
                            Double distanceKm = (Double) followedDistanceKm.getValue();
                            String savedName = (String) trackSavedName.getValue();
                            PoiRepository poiRepository = service.getApiClient();
                            MapState mapState = service.lruCache;
                            // Both ClearStateAction objects depend only on entry, so a different
                            // back-stack entry rebuilds them.
                            composer.W(1181804348);
                            boolean changed1 = composer.i(entry);
                            Object rememberedValue = composer.M();
                            p0_2 empty = p0.l_2.a;
                            if (changed1 || rememberedValue == empty) {
                                rememberedValue = new ClearStateAction(entry, 1);
                                composer.g0(rememberedValue);
                            }
                            aa.a_2 function09 = (aa.a_2) rememberedValue;
                            composer.q(false);
                            composer.W(1181809720);
                            boolean changed2 = composer.i(entry);
                            Object rememberedValue2 = composer.M();
                            if (changed2 || rememberedValue2 == empty) {
                                rememberedValue2 = new ClearStateAction(entry, 2);
                                composer.g0(rememberedValue2);
                            }
                            aa.a_2 function010 = (aa.a_2) rememberedValue2;
                            composer.q(false);
                            // DistanceCallback kinds 1 and 2 depend on service and navController,
                            // while RouteLinkHandler 6 and 7 and NavigateAction 14 and 15 depend
                            // on navController alone.
                            composer.W(1181813117);
                            boolean changed3 = composer.i(service);
                            e0_2 navController = this.navController;
                            boolean changed4 = changed3 | composer.i(navController);
                            Object rememberedValue3 = composer.M();
                            if (changed4 || rememberedValue3 == empty) {
                                rememberedValue3 = new DistanceCallback(service, navController, 1);
                                composer.g0(rememberedValue3);
                            }
                            aa.c_2 function17 = (aa.c_2) rememberedValue3;
                            boolean changed5 = ComposeLogs.restartGroupChanged(composer, false, 1181815640, navController);
                            Object rememberedValue4 = composer.M();
                            if (changed5 || rememberedValue4 == empty) {
                                rememberedValue4 = new RouteLinkHandler(navController, 6);
                                composer.g0(rememberedValue4);
                            }
                            aa.c_2 function18 = (aa.c_2) rememberedValue4;
                            composer.q(false);
                            composer.W(1181818071);
                            // The change check for the second DistanceCallback is computed afresh
                            // rather than reusing changed4.
                            boolean changed6 = composer.i(service) | composer.i(navController);
                            Object rememberedValue5 = composer.M();
                            if (changed6 || rememberedValue5 == empty) {
                                rememberedValue5 = new DistanceCallback(service, navController, 2);
                                composer.g0(rememberedValue5);
                            }
                            aa.c_2 function19 = (aa.c_2) rememberedValue5;
                            boolean changed7 = ComposeLogs.restartGroupChanged(composer, false, 1181824233, navController);
                            Object rememberedValue6 = composer.M();
                            if (changed7 || rememberedValue6 == empty) {
                                rememberedValue6 = new RouteLinkHandler(navController, 7);
                                composer.g0(rememberedValue6);
                            }
                            aa.c_2 function110 = (aa.c_2) rememberedValue6;
                            boolean changed8 = ComposeLogs.restartGroupChanged(composer, false, 1181826992, navController);
                            Object rememberedValue7 = composer.M();
                            if (changed8 || rememberedValue7 == empty) {
                                rememberedValue7 = new NavigateAction(navController, 14);
                                composer.g0(rememberedValue7);
                            }
                            aa.a_2 function011 = (aa.a_2) rememberedValue7;
                            boolean changed9 = ComposeLogs.restartGroupChanged(composer, false, 1181829072, navController);
                            Object rememberedValue8 = composer.M();
                            if (changed9 || rememberedValue8 == empty) {
                                rememberedValue8 = new NavigateAction(navController, 15);
                                composer.g0(rememberedValue8);
                            }
                            aa.a_2 function012 = (aa.a_2) rememberedValue8;
                            composer.q(false);
                            // ServiceFactory kind 2 is keyed on service alone.
                            composer.W(1181831193);
                            boolean changed10 = composer.i(service);
                            Object rememberedValue9 = composer.M();
                            if (changed10 || rememberedValue9 == empty) {
                                rememberedValue9 = new ServiceFactory(service, 2);
                                composer.g0(rememberedValue9);
                            }
                            aa.a_2 function013 = (aa.a_2) rememberedValue9;
                            composer.q(false);
                            // RouteScreen takes seventeen values before the composer. distanceKm
                            // is followed by its clear callback, and savedName by its own, so each
                            // nullable value sits next to the action for its key.
                            TrackScreenKt.RouteScreen(trackId, repository, offlinePackRepository, forecastRepository, poiRepository, mapState, distanceKm, function09, savedName, function010, function17, function18, function19, function110, function011,
                                    function012, function013, composer, 24576);
                        }
                    }
                    return n9.a0_2.a;
                }
            default:
                {
                    p.i_2 composableScope = (p.i_2) scope;
                    q4.k_2 entry = (q4.k_2) backStackEntry;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    ((Number) changedFlags).intValue();
                    ba.l_2.g(composableScope, "$this$composable");
                    ba.l_2.g(entry, "backStackEntry");
                    // A "gpxUri" string argument is required; without it nothing is rendered and
                    // the branch just returns.
                    BaseBundle arguments = entry.c();
                    if (arguments != null) {
                        String gpxUri = arguments.getString("gpxUri");
                        if (gpxUri != null) {
                            TrackRepository repository = this.service.getStore();
                            // Builds RouteNavigator kind 2, RouteLinkHandler kind 8 and
                            // NavigateAction kind 16, all keyed on navController.
                            composer.W(1181850032);
                            e0_2 navController = this.navController;
                            boolean changed1 = composer.i(navController);
                            Object rememberedValue = composer.M();
                            p0_2 empty = p0.l_2.a;
                            if (changed1 || rememberedValue == empty) {
                                rememberedValue = new RouteNavigator(navController, 2);
                                composer.g0(rememberedValue);
                            }
                            aa.e_2 routeNavigator = (aa.e_2) rememberedValue;
                            boolean changed2 = ComposeLogs.restartGroupChanged(composer, false, 1181862088, navController);
                            Object rememberedValue2 = composer.M();
                            if (changed2 || rememberedValue2 == empty) {
                                rememberedValue2 = new RouteLinkHandler(navController, 8);
                                composer.g0(rememberedValue2);
                            }
                            aa.c_2 function111 = (aa.c_2) rememberedValue2;
                            boolean changed3 = ComposeLogs.restartGroupChanged(composer, false, 1181864912, navController);
                            Object rememberedValue3 = composer.M();
                            if (changed3 || rememberedValue3 == empty) {
                                rememberedValue3 = new NavigateAction(navController, 16);
                                composer.g0(rememberedValue3);
                            }
                            aa.a_2 function0 = (aa.a_2) rememberedValue3;
                            composer.q(false);
                            // gpxUri is passed on as a string, and null fills the third parameter
                            // between repository and the callbacks.
                            RouteUtils.tracksScreen(gpxUri, repository, null, routeNavigator, function111, function0, composer, 384, 8);
                        }
                    }
                    return n9.a0_2.a;
                }
        }
    }
}
