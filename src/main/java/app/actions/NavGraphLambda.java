/*
 * Implements one Function1 whose behaviour is picked by kind, reusing four generic fields to hold
 * whatever that kind needs. Kind 0 fills a NavGraphBuilder with every app route, and each route is
 * bound to a composable lambda over a holder that captures the sync service and controller. Kind 1
 * reacts to a chosen bike id by storing it and navigating to the confirm route. Kind 2 creates the
 * disposable for a map effect, and kind 3 builds a RideViewModel from creation extras. The default
 * kind reads a channel into a buffer, publishes the byte count through a shared IntRef, and turns
 * read failures into cancellation or timeout errors.
 */
package app.actions;

import android.content.Context;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.s0_2;

import app.coroutines.ActivitySyncService;
import app.data.repo.GarageRepository;
import app.data.repo.TrackRepository;
import app.garage.RideViewModel;
import app.jobs.JobUtils;
import app.map.RouteMapDisposable;
import app.map3.ResultUtils;
import app.map3.RouteUtils;

import app.runtime.ComposeNodeScope;
import app.runtime.MutableState;

import channels.ChannelSource;

import collections.ArrayHelpers;

import context.JobHolder;

import core.Failure;
import core.Unit;

import functions.Function1;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.List;
import java.util.concurrent.CancellationException;

import jvm.IntRef;
import jvm.Intrinsics;

import lambda.ComposableLambdaImpl;

import lists.AbstractFilterList;

import navigation.AuthController;
import navigation.AuthSession;
import navigation.NavGraphBuilder;
import navigation.ParamBuilder;
import navigation.ParamSpec;
import navigation.QueryParam;
import navigation.QueryType;
import navigation.QueryTypes;

import org.maplibre.android.maps.h0_2;

import requests.RequestInfo;

import server.ServerPlugin;

import viewmodel.CreationExtras;

public final class NavGraphLambda implements Function1 {
    public final int kind;
    public final Object sessionHolder;
    public final Object navController;
    public final Object stateHolder;
    public final Object bikeState;

    /**
     * The only constructor that takes kind, so kinds 0, 3 and the default come from here. Kind 0
     * fills the fields with the sync service, controller, state and Context. Kind 3 uses bike id,
     * distance, track repository and garage repository. The default uses the IntRef, channel,
     * request info and job holder.
     */
    public NavGraphLambda(Object sessionHolder, Object navController, Object stateHolder, Object bikeState, int kind) {
        this.kind = kind;
        this.sessionHolder = sessionHolder;
        this.navController = navController;
        this.stateHolder = stateHolder;
        this.bikeState = bikeState;
    }

    /**
     * The three states land in stateHolder, navController and bikeState in that order, matching
     * the argument order RouteMapDisposable receives in kind 2.
     */
    public NavGraphLambda(h0_2 map, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.kind = 2;
        this.sessionHolder = map;
        this.stateHolder = firstState;
        this.navController = secondState;
        this.bikeState = thirdState;
    }

    /**
     * Stores the session in bikeState and the controller in navController, which is where kind 1
     * reads them.
     */
    public NavGraphLambda(ActivitySyncService activitySyncService, AuthSession authSession, AuthController authController, MutableState mutableState) {
        this.kind = 1;
        this.sessionHolder = activitySyncService;
        this.bikeState = authSession;
        this.navController = authController;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                // Throws if the builder receiver is null, before any route is registered.
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                ActivitySyncService activitySyncService = (ActivitySyncService) this.sessionHolder;
                AuthController authController = (AuthController) this.navController;
                MutableState mutableState = (MutableState) this.stateHolder;
                Context context = (Context) this.bikeState;
                // Each route gets its own holder instance, wrapped in a ComposableLambdaImpl with
                // a distinct integer key.
                AuthHolder authHolder = new AuthHolder(activitySyncService, authController, 4);
                RouteUtils.addDeepLink$default(navGraphBuilder, "signin", null, new ComposableLambdaImpl(1364993469, authHolder, true), 254);
                AuthHolder mapAuthHolder = new AuthHolder(activitySyncService, authController, 5);
                RouteUtils.addDeepLink$default(navGraphBuilder, "map", null, new ComposableLambdaImpl(1610452212, mapAuthHolder, true), 254);
                // Search is the only route whose holder captures just the controller.
                RouteUtils.addDeepLink$default(navGraphBuilder, "search", null, new ComposableLambdaImpl(-203340491, new FlowHolder(authController), true), 254);
                AuthHolder authHolder2 = new AuthHolder(activitySyncService, authController, 6);
                RouteUtils.addDeepLink$default(navGraphBuilder, "library", null, new ComposableLambdaImpl(-2017133194, authHolder2, true), 254);
                AuthHolder authHolder3 = new AuthHolder(activitySyncService, authController, 7);
                RouteUtils.addDeepLink$default(navGraphBuilder, "route/{trackId}", null, new ComposableLambdaImpl(464041399, authHolder3, true), 254);
                AuthHolder authHolder4 = new AuthHolder(activitySyncService, authController, 8);
                RouteUtils.addDeepLink$default(navGraphBuilder, "imported/{gpxUri}", null, new ComposableLambdaImpl(-1349751304, authHolder4, true), 254);
                // The imported_route holder receives the MutableState, which kind 0 uses nowhere
                // else.
                StromHolder stromHolder = new StromHolder(mutableState, activitySyncService, authController);
                RouteUtils.addDeepLink$default(navGraphBuilder, "imported_route", null, new ComposableLambdaImpl(1131423289, stromHolder, true), 254);
                // Builds the lat and lng query parameters. Both share the coordinate type and are
                // marked required and nullable, each from a fresh builder whose flags are read
                // back after being set.
                QueryParam[] queryParamArr = new QueryParam[2];
                ParamBuilder paramBuilder = (ParamBuilder) new AbstractFilterList(22).builder;
                paramBuilder.required = true;
                paramBuilder.nullable = true;
                boolean latRequired = paramBuilder.required;
                boolean latNullable = paramBuilder.nullable;
                QueryType queryType = QueryTypes.coordinateType;
                queryParamArr[0] = new QueryParam("lat", new ParamSpec(queryType, latRequired, latNullable));
                ParamBuilder paramBuilder2 = (ParamBuilder) new AbstractFilterList(22).builder;
                paramBuilder2.required = true;
                paramBuilder2.nullable = true;
                boolean lngRequired = paramBuilder2.required;
                boolean lngNullable = paramBuilder2.nullable;
                queryParamArr[1] = new QueryParam("lng", new ParamSpec(queryType, lngRequired, lngNullable));
                List queryParams = ArrayHelpers.asList(queryParamArr);
                AuthHolder authHolder5 = new AuthHolder(activitySyncService, authController, 0);
                // The build route is the only one given a query parameter list, and it passes 252
                // where the others pass 254.
                RouteUtils.addDeepLink$default(navGraphBuilder, "build?lat={lat}&lng={lng}", queryParams, new ComposableLambdaImpl(-682369414, authHolder5, true), 252);
                AuthHolder authHolder6 = new AuthHolder(activitySyncService, authController, 1);
                RouteUtils.addDeepLink$default(navGraphBuilder, "garage", null, new ComposableLambdaImpl(1798805179, authHolder6, true), 254);
                // The confirm route's holder is the one that receives the Context.
                StromHolder stromHolder2 = new StromHolder(activitySyncService, authController, context);
                RouteUtils.addDeepLink$default(navGraphBuilder, "confirm/{bikeId}?distance={distance}", null, new ComposableLambdaImpl(-14987524, stromHolder2, true), 254);
                AuthHolder authHolder7 = new AuthHolder(activitySyncService, authController, 2);
                RouteUtils.addDeepLink$default(navGraphBuilder, "follow/{trackId}", null, new ComposableLambdaImpl(-770733592, authHolder7, true), 254);
                AuthHolder authHolder8 = new AuthHolder(activitySyncService, authController, 3);
                RouteUtils.addDeepLink$default(navGraphBuilder, "settings", null, new ComposableLambdaImpl(1710441001, authHolder8, true), 254);
                return Unit.INSTANCE;
            }
            case 1: {
                String bikeId = (String) obj;
                Intrinsics.checkNotNullParameter(bikeId, "bikeId");
                ActivitySyncService activitySyncService = (ActivitySyncService) this.sessionHolder;
                // Stores the chosen id under last_bike_id before navigating.
                activitySyncService.routeStore.prefs.edit().putString("last_bike_id", bikeId).apply();
                ((AuthSession) this.bikeState).getSavedState().c("pendingLogDistanceKm");
                // The distance query is added only when the state holds a value. Bike "b1" with
                // 12.5 gives confirm/b1?distance=12.5, and with null it gives confirm/b1.
                Double d = (Double) ((MutableState) this.stateHolder).getValue();
                AuthController.navigate$default((AuthController) this.navController, "confirm/" + bikeId + (d != null ? "?distance=" + d.doubleValue() : ""), null, 6);
                return Unit.INSTANCE;
            }
            case 2: {
                ComposeNodeScope composeNodeScope = (ComposeNodeScope) obj;
                Intrinsics.checkNotNullParameter(composeNodeScope, "$this$DisposableEffect");
                // Returns a new RouteMapDisposable on each call, handing it the effect scope along
                // with the stored map and states.
                return new RouteMapDisposable((h0_2) this.sessionHolder, composeNodeScope, (MutableState) this.stateHolder, (MutableState) this.navController, (MutableState) this.bikeState);
            }
            case 3: {
                String bikeId = (String) this.sessionHolder;
                Double distance = (Double) this.navController;
                TrackRepository trackRepository = (TrackRepository) this.stateHolder;
                GarageRepository garageRepository = (GarageRepository) this.bikeState;
                CreationExtras creationExtras = (CreationExtras) obj;
                // Throws if the creation extras are null, before the saved-state handle is derived
                // from them.
                Intrinsics.checkNotNullParameter(creationExtras, "$this$viewModel");
                p0_2 savedStateHandle = s0_2.d(creationExtras);
                // Bike id and distance come from construction, not from the extras.
                return new RideViewModel(bikeId, distance, trackRepository, savedStateHandle, garageRepository);
            }
            default: {
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                IntRef readCount = (IntRef) this.sessionHolder;
                ReadableByteChannel readableByteChannel = (ChannelSource) this.navController;
                RequestInfo requestInfo = (RequestInfo) this.stateHolder;
                JobHolder jobHolder = (JobHolder) this.bikeState;
                int read;
                try {
                    // At end of stream the channel returns -1, which is stored in readCount like
                    // any other count.
                    read = readableByteChannel.read(byteBuffer);
                } catch (Throwable readError) {
                    Throwable cause = readError;
                    Object cancellation;
                    try {
                        // If the job lookup itself throws, that error is wrapped as a Failure. The
                        // next step treats a Failure as no cancellation, so the read error is
                        // kept.
                        cancellation = JobUtils.getJob(jobHolder).getCancellationException();
                    } catch (Throwable jobError) {
                        cancellation = ResultUtils.createFailure(jobError);
                    }
                    // A cancelled job reports its cancellation instead of the read error.
                    CancellationException cancellationException = (CancellationException) (cancellation instanceof Failure ? null : cancellation);
                    if (cancellationException != null) {
                        cause = cancellationException;
                    }
                    // Timeouts are rewrapped with the request info. Any other throwable, checked
                    // ones included, is rethrown as is through sneakyThrow, which throws itself,
                    // so the outer throw never runs.
                    throw sneakyThrow(cause instanceof SocketTimeoutException ? ServerPlugin.socketTimeoutException(requestInfo, (IOException) cause) : cause);
                }
                // Reached only after a successful read.
                readCount.element = read;
                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked and erased, so the original throwable object propagates unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
