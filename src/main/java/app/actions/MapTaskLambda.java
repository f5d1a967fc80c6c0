/*
 * Runs many short coroutine bodies through one SuspendLambda type, with the integer label choosing
 * which body runs and the two captured values, first and second, holding that body's inputs. The
 * bodies cover several jobs: a sign-in redirect, garage, offline-pack, POI, track and forecast
 * cache updates, map annotations, paging, GPX import and export, and job replacement. A caller
 * builds an instance with its inputs, and invoke then calls create to make a fresh copy bound to
 * the new continuation. invokeSuspend on that copy switches on label and runs the matching body.
 * Each garage and track repository update runs inside that repository's lock object, so concurrent
 * updates to its lists are serialised.
 */
package app.actions;

import app.background.MultiStepSuspendLambda;
import app.callbacks.InitAction;
import app.callbacks.NavRouteAction;
import app.coroutines.ActivitySyncService;
import app.data.repo.FileStoreCompanion;
import app.data.repo.GarageRepository;
import app.data.repo.OfflinePackRepository;
import app.data.repo.PackFileFilter;
import app.data.repo.PendingFavoriteMutationDto;
import app.data.repo.PoiRepository;
import app.data.repo.RegionInfo;
import app.data.repo.RouteForecastRepository;
import app.data.repo.TrackRepository;
import app.dto.ApplyWearRequestDto;
import app.dto.BikeDto;
import app.dto.BikeListResponseDto;
import app.dto.ComponentDto;
import app.dto.ComponentListResponseDto;
import app.dto.PoiListResponseDto;
import app.dto.RouteForecastResponseDto;
import app.dto.TrackDto;
import app.dto.TrackSummaryDto;
import app.dto.WaypointDto;
import app.gpx.GpxDocument;
import app.gpx.GpxParser;
import app.jobs.JobHolder;
import app.map.CameraSnapshot;
import app.map.MapLifecycleHandle;
import app.map.MapScreenAnnotationState;
import app.map.RouteOverlay;
import app.map3.MapScreens;
import app.map3.RouteUtils;
import app.navigation.FollowController;
import app.offline.OfflineRegionSummary;
import app.offline.OrderComparator;
import app.offline.PackGraphUtils;
import app.offline.PackHeaderInfo;
import app.poi.Poi;
import app.route.ErrorState;
import app.route.GpxShareKt;
import app.route.RouteViewModel;
import app.route.TrackLoadSuccess;
import search.SearchViewModel;
import app.tracks.LoadTracksLambda;
import app.tracks.TrackFilter;
import app.tracks.TracksViewModel;
import app.util.CanvasUtils;

import android.content.Context;
import android.location.Location;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.cyvedex.app.R;
import com.cyvedex.app.follow.FollowLocationService;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.collections.CollectionsKt__MutableCollectionsKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.serialization.json.Json;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.plugins.annotation.CircleManager;
import org.maplibre.android.plugins.annotation.CircleOptions;

import routing.geo.RouteGeoJsonFeature;

/**
 * A two-argument suspend function whose behaviour depends entirely on label. Labels 0 through 27
 * each have their own branch, and any other value takes the default branch of create and
 * invokeSuspend. Labels 7, 8 and 17 hand off to the private helpers below.
 */
public final class MapTaskLambda extends SuspendLambda implements Function2 {
    /**
     * Selects the body to run. create copies it unchanged into each new instance, except that the
     * default branch always produces 28.
     */
    public final int label;
    /**
     * The first captured input. It is not final because labels 1 and 20 fill it in create with the
     * lambda's own argument after construction, and the three-argument constructor leaves it null
     * until then.
     */
    public java.lang.Object first;
    /**
     * The second captured input, for example a repository's payload, a MutableState, or the
     * ActivitySyncService or JobHolder for labels 1 and 20.
     */
    public final java.lang.Object second;

    /**
     * General constructor used for most labels. The arity 2 passed to the superclass matches the
     * two arguments invoke receives.
     */
    public MapTaskLambda(java.lang.Object first, java.lang.Object second, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.first = first;
        this.second = second;
    }

    /**
     * Label 7. Replaces the garage's whole bike list with the response items and persists it;
     * bikes missing from the response are dropped rather than merged.
     */
    private final java.lang.Object applyHeader(java.lang.Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GarageRepository garageRepository = (GarageRepository) this.first;
        java.lang.Object lock = garageRepository.lock;
        BikeListResponseDto response = (BikeListResponseDto) this.second;
        // Holding the repository lock keeps the assignment and the save together, so another
        // update cannot interleave between setting bikes and persisting them.
        synchronized (lock) {
            GarageRepository.saveBikes(garageRepository, garageRepository.bikes = response.items);
        }
        return Unit.INSTANCE;
    }

    /**
     * Label 8. Merges the response components into the stored list by id: stored entries keep
     * their position, response entries replace those with the same id, and new ids are appended.
     * Example: stored [A(v1), B(v1)] plus response [B(v2), C] gives [A(v1), B(v2), C].
     */
    private final java.lang.Object mergeItems(java.lang.Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GarageRepository garageRepository = (GarageRepository) this.first;
        java.lang.Object lock = garageRepository.lock;
        ComponentListResponseDto response = (ComponentListResponseDto) this.second;
        synchronized (lock) {
            java.lang.Iterable components = (java.lang.Iterable) garageRepository.components;
            // Sizes the map from the stored list's size, or from 10 if it is not a Collection,
            // then turns that into a hash capacity; the next line raises anything below 16 up to
            // 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt__IterablesKt.collectionSizeOrDefault(components, 10));
            int initialCapacity = capacity < 16 ? 16 : capacity;
            // A LinkedHashMap keeps the stored order. If two stored components share an id, the
            // later one overwrites the earlier and only one survives the merge.
            Map map = new LinkedHashMap<>(initialCapacity);
            for (java.lang.Object item : components) {
                map.put(((ComponentDto) item).id, item);
            }
            // Works on a mutable copy so the response loop can overwrite values. Replacing a value
            // in a LinkedHashMap keeps its key's original position.
            LinkedHashMap merged = MapsKt.toMutableMap(map);
            for (ComponentDto componentDto : (List<ComponentDto>) response.items) {
                merged.put(componentDto.id, componentDto);
            }
            // The merged values become the new list in map order and are persisted in the same
            // locked step.
            GarageRepository.saveComponents(garageRepository, garageRepository.components = CollectionsKt___CollectionsKt.toList((java.lang.Iterable) merged.values()));
        }
        return Unit.INSTANCE;
    }

    /**
     * Label 17. Removes every track whose id is in the given set from the stored summaries and
     * persists the result, then drops each id from the track cache and calls forgetTrack for it.
     */
    private final java.lang.Object removeByIds(java.lang.Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TrackRepository trackRepository = (TrackRepository) this.first;
        java.lang.Object lock = trackRepository.lock;
        Set ids = (Set) this.second;
        // The filter and persist happen under the lock. The cache cleanup after the block runs
        // outside it, once per id in the set, whether or not a matching track existed.
        synchronized (lock) {
            java.lang.Iterable tracks = (java.lang.Iterable) trackRepository.tracks;
            ArrayList remaining = new ArrayList<>();
            for (java.lang.Object track : tracks) {
                if (!ids.contains(((TrackSummaryDto) track).id)) {
                    remaining.add(track);
                }
            }
            // The list is rebuilt and persisted even when nothing matched, for example with an
            // empty id set.
            trackRepository.tracks = remaining;
            trackRepository.persistTracks(remaining);
        }
        java.lang.Iterable removedIds = (java.lang.Iterable) (Set) this.second;
        TrackRepository repository = (TrackRepository) this.first;
        // Each removed id is cleared from trackCache first and then passed to forgetTrack.
        for (java.lang.String id : (java.lang.Iterable<java.lang.String>) removedIds) {
            repository.trackCache.remove(id);
            repository.forgetTrack(id);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the instance that actually runs, bound to the new completion continuation and
     * carrying the same label and captured inputs.
     */
    @Override
    public final Continuation create(java.lang.Object obj, Continuation completion) {
        switch (this.label) {
            case 0:
                return new MapTaskLambda((NavController) this.first, (MutableState) this.second, completion, 0);
            // Label 1 captures only the ActivitySyncService and stores the call argument obj, the
            // waypoint list, in first.
            case 1:
                {
                    MapTaskLambda mapTaskLambda = new MapTaskLambda((ActivitySyncService) this.second, completion, 1);
                    mapTaskLambda.first = obj;
                    return mapTaskLambda;
                }
            // Label 2 copies the FollowController and the MutableState holding the follow service.
            case 2:
                return new MapTaskLambda((FollowController) this.first, (MutableState) this.second, completion, 2);
            case 3:
                return new MapTaskLambda((GarageRepository) this.first, (ApplyWearRequestDto) this.second, completion, 3);
            case 4:
                return new MapTaskLambda((GarageRepository) this.first, (BikeDto) this.second, completion, 4);
            case 5:
                return new MapTaskLambda((GarageRepository) this.first, (ComponentDto) this.second, completion, 5);
            case 6:
                return new MapTaskLambda((GarageRepository) this.first, (List) this.second, completion, 6);
            case 7:
                return new MapTaskLambda((GarageRepository) this.first, (BikeListResponseDto) this.second, completion, 7);
            case 8:
                return new MapTaskLambda((GarageRepository) this.first, (ComponentListResponseDto) this.second, completion, 8);
            case 9:
                return new MapTaskLambda((OfflinePackRepository) this.first, (java.lang.String) this.second, completion, 9);
            case 10:
                return new MapTaskLambda((OfflinePackRepository) this.first, (RegionInfo) this.second, completion, 10);
            case 11:
                // Label 11 carries the set of track ids whose offline files are kept.
                return new MapTaskLambda((OfflinePackRepository) this.first, (Set) this.second, completion, 11);
            case 12:
                return new MapTaskLambda((OfflinePackRepository) this.first, (OfflineRegionSummary) this.second, completion, 12);
            case 13:
                return new MapTaskLambda((List) this.first, (OfflinePackRepository) this.second, completion, 13);
            case 14:
                return new MapTaskLambda((PoiRepository) this.first, (Poi) this.second, completion, 14);
            case 15:
                return new MapTaskLambda((PoiRepository) this.first, (List) this.second, completion, 15);
            case 16:
                return new MapTaskLambda((PoiRepository) this.first, (PoiListResponseDto) this.second, completion, 16);
            case 17:
                return new MapTaskLambda((TrackRepository) this.first, (Set) this.second, completion, 17);
            case 18:
                return new MapTaskLambda((TrackRepository) this.first, (PendingFavoriteMutationDto) this.second, completion, 18);
            case 19:
                return new MapTaskLambda((RouteForecastRepository) this.first, (java.lang.String) this.second, completion, 19);
            // Label 20 keeps the JobHolder in second and stores obj, the CoroutineScope, in first,
            // since the body launches a job in that scope.
            case 20:
                {
                    MapTaskLambda mapTaskLambda3 = new MapTaskLambda((JobHolder) this.second, completion, 20);
                    mapTaskLambda3.first = obj;
                    return mapTaskLambda3;
                }
            // Label 21 uses its own constructor, which takes the MutableState first and the List
            // second and fixes the label to 21.
            case 21:
                return new MapTaskLambda((MutableState) this.second, (List) this.first, completion);
            case 22:
                return new MapTaskLambda((MapScreenAnnotationState) this.first, (Pair) this.second, completion, 22);
            case 23:
                return new MapTaskLambda((TracksViewModel) this.first, (State) this.second, completion, 23);
            case 24:
                return new MapTaskLambda((Context) this.first, (SearchViewModel) this.second, completion, 24);
            case 25:
                return new MapTaskLambda((Context) this.first, (java.lang.String) this.second, completion, 25);
            case 26:
                return new MapTaskLambda((TrackDto) this.first, (List) this.second, completion, 26);
            case 27:
                return new MapTaskLambda((RouteViewModel) this.first, (java.lang.String) this.second, completion, 27);
            // Any label not listed, including 28, maps to the callback-on-true body.
            default:
                return new MapTaskLambda((Function0) this.first, (MutableState) this.second, completion, 28);
        }
    }

    /**
     * Runs the body at once on a fresh copy from create, passing Unit as the resume value. For
     * labels 1, 9–13, 18–20, 25 and 26 the body's result is returned to the caller. For every
     * other label that result is discarded and Unit is returned instead.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        switch (this.label) {
            case 0:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            // Label 1 is called with the waypoint list as its first argument rather than a
            // CoroutineScope, which is why it is cast to List here.
            case 1:
                return ((MapTaskLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            // Labels 9–13 return the file operation's result, such as a Boolean, the RegionInfo
            // list, or Unit/null from the cleanup.
            case 9:
                return ((MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            case 15:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            case 16:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            case 17:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            // Labels 18, 19 and 20 return the resolved id, the cached forecast or null, and the
            // Boolean from the job swap.
            case 18:
                return ((MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 21:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            case 22:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            case 23:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            case 24:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            // Label 25 returns the import outcome, either a TrackLoadSuccess or an ErrorState, and
            // label 26 returns the built GPX.
            case 25:
                return ((MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 27:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    MapTaskLambda mapTaskLambda = (MapTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    mapTaskLambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Each branch first calls throwOnFailure on the resume value, so a failed Result fails the
     * body before it does any work. No branch suspends, so every body runs to completion in one
     * call.
     */
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        switch (this.label) {
            // Label 0. Sends a signed-out user to the "signin" route unless that route is already
            // showing; when the user is signed in it does nothing.
            case 0:
                {
                    NavController navController = (NavController) this.first;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    State signedIn = (MutableState) this.second;
                    Set routes = NavigationRoutes.routes;
                    if (!((Boolean) signedIn.getValue()).booleanValue()) {
                        NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
                        java.lang.String currentRoute;
                        NavDestination destination;
                        // With no current back-stack entry or destination, the current route
                        // counts as null, which differs from "signin", so navigation goes ahead.
                        if (currentEntry != null && (destination = currentEntry.destination) != null) {
                            currentRoute = destination.route;
                        } else {
                            currentRoute = null;
                        }
                        // Checking the current route stops repeated runs from pushing "signin" on
                        // top of itself.
                        if (!Intrinsics.areEqual(currentRoute, "signin")) {
                            navController.navigate("signin", new NavRouteAction(4));
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Label 1. Picks the offline pack file to use for a list of waypoints and returns its
            // absolute path, or null when there are no waypoints, no pack files, or no readable
            // pack header.
            case 1:
                {
                    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    List list = (List) this.first;
                    // Calling getClass on the store fails fast with a NullPointerException if
                    // getCacheStore returns null.
                    OfflinePackRepository cacheStore = ((ActivitySyncService) this.second).getCacheStore();
                    cacheStore.getClass();
                    Intrinsics.checkNotNullParameter(list, "waypoints");
                    java.lang.Object nearestPath = null;
                    if (!list.isEmpty()) {
                        // listFiles returns null when the directory cannot be listed. That case is
                        // treated as an empty list below, which ends with a null result.
                        File[] packFileArray = cacheStore.packsDir.listFiles(new PackFileFilter(0));
                        // Candidates are tried in the order set by the comparator, so when several
                        // packs contain every waypoint, the first one in that order is returned.
                        List packFiles = packFileArray != null ? ArraysKt.sortedWith(packFileArray, new OrderComparator(2)) : null;
                        if (packFiles == null) {
                            packFiles = EmptyList.INSTANCE;
                        }
                        if (!packFiles.isEmpty()) {
                            File nearest = null;
                            // dMin starts at Double.MAX_VALUE so the first pack that falls outside
                            // the waypoints always becomes the nearest candidate.
                            double dMin = Double.MAX_VALUE;
                            // The first pack whose bounds hold every waypoint wins; otherwise the pack closest to the waypoints is used.
                            packs:
                            for (File packFile : (List<File>) packFiles) {
                                Intrinsics.checkNotNullParameter(packFile, "packFile");
                                PackHeaderInfo packHeaderInfo;
                                // Files shorter than the 256-byte header, or that no longer exist,
                                // get no header and are skipped entirely; they never count as a
                                // match or as the nearest pack.
                                if (packFile.exists() && packFile.length() >= 256L) {
                                    java.lang.Object headerResult;
                                    try {
                                        // The file is opened read-only, and only the first 256
                                        // bytes are read.
                                        RandomAccessFile randomAccessFile = new RandomAccessFile(packFile, "r");
                                        try {
                                            byte[] bArr = new byte[256];
                                            randomAccessFile.readFully(bArr);
                                            // The header fields are decoded from the buffer in
                                            // little-endian order.
                                            ByteBuffer byteBufferOrder = ByteBuffer.wrap(bArr).order(ByteOrder.LITTLE_ENDIAN);
                                            Intrinsics.checkNotNullExpressionValue(byteBufferOrder, "order(...)");
                                            headerResult = PackGraphUtils.readHeader(byteBufferOrder);
                                        } catch (Throwable th) {
                                            // On an error the file is closed and the error is
                                            // thrown again. The outer catch then turns it into a
                                            // failure value, so a bad header never escapes this
                                            // method.
                                            try {
                                                throw th;
                                            } catch (Throwable th2) {
                                                CloseableKt.closeFinally(randomAccessFile, th);
                                                throw th2;
                                            }
                                        }
                                        randomAccessFile.close();
                                    } catch (Throwable th3) {
                                        headerResult = ResultKt.createFailure(th3);
                                    }
                                    // A failed read or parse becomes a null header, so that pack
                                    // is skipped.
                                    if (headerResult instanceof Result.Failure) {
                                        headerResult = null;
                                    }
                                    packHeaderInfo = (PackHeaderInfo) headerResult;
                                } else {
                                    packHeaderInfo = null;
                                }
                                if (packHeaderInfo != null) {
                                    java.lang.Iterable waypoints = (java.lang.Iterable) list;
                                    if (!(waypoints instanceof Collection) || !((Collection) waypoints).isEmpty()) {
                                        for (WaypointDto waypointDto : (java.lang.Iterable<WaypointDto>) waypoints) {
                                            double lat = waypointDto.lat;
                                            double lng = waypointDto.lng;
                                            // A header without bounds passes every waypoint, so
                                            // such a pack is returned as soon as it is reached.
                                            if (packHeaderInfo.hasBounds()) {
                                                int minLat = packHeaderInfo.minLat;
                                                int maxLat = packHeaderInfo.maxLat;
                                                int minLng = packHeaderInfo.minLng;
                                                int maxLng = packHeaderInfo.maxLng;
                                                // Each stored bound is divided by 1E07 to match the
                                                // waypoint coordinates and widened by 0.25. Example:
                                                // minLat 450000000 gives 45.0, so any lat from 44.75
                                                // upward passes the lower check.
                                                if (!(minLat / 1E07 - 0.25 <= lat) || !(lat <= maxLat / 1E07 + 0.25)
                                                        || !(minLng / 1E07 - 0.25 <= lng) || !(lng <= maxLng / 1E07 + 0.25)) {
                                                    // When any single waypoint falls outside, the pack's
                                                    // score is the smallest distanceToBounds over all
                                                    // waypoints, not just the one that failed. The list
                                                    // is non-empty at this point, so the iterator always
                                                    // has a first element.
                                                    Iterator it = waypoints.iterator();
                                                    if (!it.hasNext()) {
                                                        throw new NoSuchElementException();
                                                    }
                                                    WaypointDto firstWaypoint = (WaypointDto) it.next();
                                                    double dDistanceToBounds = packHeaderInfo.distanceToBounds(firstWaypoint.lat, firstWaypoint.lng);
                                                    while (it.hasNext()) {
                                                        WaypointDto waypointDto2 = (WaypointDto) it.next();
                                                        dDistanceToBounds = Math.min(dDistanceToBounds, packHeaderInfo.distanceToBounds(waypointDto2.lat, waypointDto2.lng));
                                                    }
                                                    // A strict less-than means that on equal distances
                                                    // the earlier pack in sort order stays the nearest.
                                                    if (dDistanceToBounds < dMin) {
                                                        dMin = dDistanceToBounds;
                                                        nearest = packFile;
                                                    }
                                                    // Moves on to the next pack without returning,
                                                    // because this pack does not contain every waypoint.
                                                    continue packs;
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when every waypoint was inside this pack's
                                    // widened bounds, or the pack has no bounds.
                                    return packFile.getAbsolutePath();
                                }
                            }
                            // If no pack contained all the waypoints, the one with the smallest
                            // distance is used; it stays null only when no pack had a readable
                            // header.
                            if (nearest != null) {
                                nearestPath = nearest.getAbsolutePath();
                            } else {
                                nearestPath = null;
                            }
                        }
                    }
                    return nearestPath;
                }
            // Label 2. When the MutableState holds a follow service, installs a new InitAction
            // built from it on the FollowController; when the state is null the controller is left
            // unchanged.
            case 2:
                {
                    Unit unit3 = Unit.INSTANCE;
                    CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    FollowLocationService followLocationService = (FollowLocationService) ((MutableState) this.second).getValue();
                    if (followLocationService != null) {
                        ((FollowController) this.first).initAction = new InitAction(followLocationService, 4);
                    }
                    return unit3;
                }
            // Label 3. Adds a wear request to the garage's outbox unless one with the same bikeId
            // and trackId is already queued. Other fields are ignored, so a second request for the
            // same pair is dropped even if its other values differ.
            case 3:
                {
                    CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    GarageRepository garageRepository = (GarageRepository) this.first;
                    java.lang.Object lock = garageRepository.lock;
                    ApplyWearRequestDto request = (ApplyWearRequestDto) this.second;
                    synchronized (lock) {
                        java.lang.Iterable wearOutbox = (java.lang.Iterable) garageRepository.wearOutbox;
                        boolean alreadyQueued = false;
                        // An empty outbox skips the scan, so the request is appended.
                        if (!(wearOutbox instanceof Collection) || !((Collection) wearOutbox).isEmpty()) {
                            Iterator it2 = wearOutbox.iterator();
                            while (it2.hasNext()) {
                                ApplyWearRequestDto applyWearRequestDto = (ApplyWearRequestDto) it2.next();
                                // Both ids are compared with areEqual, which treats two nulls as
                                // equal, so requests with null ids also count as duplicates.
                                if (Intrinsics.areEqual(applyWearRequestDto.bikeId, request.bikeId) && Intrinsics.areEqual(applyWearRequestDto.trackId, request.trackId)) {
                                    alreadyQueued = true;
                                    break;
                                }
                            }
                        }
                        if (!alreadyQueued) {
                            // Appends to the end of a new list and persists it inside the same
                            // lock, so the duplicate check and the append cannot be split by
                            // another writer.
                            GarageRepository.saveWearOutbox(garageRepository, garageRepository.wearOutbox = CollectionsKt___CollectionsKt.plus((Collection) garageRepository.wearOutbox, request));
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Label 4. Inserts or updates a bike by id: any stored bike with the same id is
            // removed and the given bike is appended at the end. Example: [A, B, C] updated with
            // B' becomes [A, C, B'], so updating a bike moves it to the end.
            case 4:
                {
                    CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    GarageRepository garageRepository2 = (GarageRepository) this.first;
                    java.lang.Object lock = garageRepository2.lock;
                    BikeDto bikeDto = (BikeDto) this.second;
                    synchronized (lock) {
                        java.lang.Iterable iterable = (java.lang.Iterable) garageRepository2.bikes;
                        ArrayList arrayList = new ArrayList<>();
                        for (java.lang.Object obj2 : iterable) {
                            if (!Intrinsics.areEqual(((BikeDto) obj2).id, bikeDto.id)) {
                                arrayList.add(obj2);
                            }
                        }
                        GarageRepository.saveBikes(garageRepository2, garageRepository2.bikes = CollectionsKt___CollectionsKt.plus(arrayList, bikeDto));
                    }
                    return Unit.INSTANCE;
                }
            // Label 5. The same insert-or-update for components: stored entries with a matching id
            // are removed and the new component is appended and persisted under the lock.
            case 5:
                {
                    CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    GarageRepository garageRepository3 = (GarageRepository) this.first;
                    java.lang.Object lock = garageRepository3.lock;
                    ComponentDto componentDto = (ComponentDto) this.second;
                    synchronized (lock) {
                        java.lang.Iterable iterable2 = (java.lang.Iterable) garageRepository3.components;
                        ArrayList arrayList2 = new ArrayList<>();
                        for (java.lang.Object obj3 : iterable2) {
                            if (!Intrinsics.areEqual(((ComponentDto) obj3).id, componentDto.id)) {
                                arrayList2.add(obj3);
                            }
                        }
                        GarageRepository.saveComponents(garageRepository3, garageRepository3.components = CollectionsKt___CollectionsKt.plus(arrayList2, componentDto));
                    }
                    return Unit.INSTANCE;
                }
            // Label 6. Replaces the wear outbox wholesale with the given list and persists it; an
            // empty list clears the outbox.
            case 6:
                {
                    CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    GarageRepository garageRepository4 = (GarageRepository) this.first;
                    java.lang.Object lock = garageRepository4.lock;
                    List list2 = (List) this.second;
                    synchronized (lock) {
                        garageRepository4.wearOutbox = list2;
                        GarageRepository.saveWearOutbox(garageRepository4, list2);
                    }
                    return Unit.INSTANCE;
                }
            // Labels 7 and 8 run the bike replacement and component merge defined above.
            case 7:
                return applyHeader(obj);
            case 8:
                return mergeItems(obj);
            // Label 9. Deletes the country pack file for the given pack name and returns whether
            // File.delete succeeded, which is false if the file did not exist.
            case 9:
                {
                    CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    OfflinePackRepository offlinePackRepository = (OfflinePackRepository) this.first;
                    java.lang.String packName = (java.lang.String) this.second;
                    FileStoreCompanion fileStoreCompanion = OfflinePackRepository.Companion;
                    return Boolean.valueOf(offlinePackRepository.countryPackFile(packName).delete());
                }
            // Label 10. Deletes both the route file and the route pack file for a region's track.
            case 10:
                {
                    CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    OfflinePackRepository offlinePackRepository = (OfflinePackRepository) this.first;
                    RegionInfo regionInfo = (RegionInfo) this.second;
                    java.lang.String trackId = regionInfo.trackId;
                    FileStoreCompanion fileStoreCompanion2 = OfflinePackRepository.Companion;
                    offlinePackRepository.routeFile(trackId).delete();
                    // Only the pack file's delete result is returned; the route file's result is
                    // ignored.
                    return Boolean.valueOf(offlinePackRepository.routePackFile(regionInfo.trackId).delete());
                }
            // Label 11. Removes offline files for tracks that are no longer kept. Names are
            // compared without their extension against the given set of track ids.
            case 11:
                {
                    Set set = (Set) this.second;
                    CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    OfflinePackRepository offlinePackRepository2 = (OfflinePackRepository) this.first;
                    java.lang.Object cleanupResult = null;
                    // Every route file whose base name is not in the set is deleted. An unlistable
                    // routes directory skips this step without stopping the pack cleanup.
                    File[] routeFiles = offlinePackRepository2.routesDir.listFiles();
                    if (routeFiles != null) {
                        for (File file4 : routeFiles) {
                            Intrinsics.checkNotNull(file4);
                            if (!set.contains(FilesKt.getNameWithoutExtension(file4))) {
                                file4.delete();
                            }
                        }
                    }
                    File[] packFiles = offlinePackRepository2.packsDir.listFiles();
                    if (packFiles != null) {
                        for (File file5 : packFiles) {
                            Intrinsics.checkNotNull(file5);
                            java.lang.String strNameWithoutExtension = FilesKt.getNameWithoutExtension(file5);
                            // Pack files whose names start with "country_" always survive, and
                            // other packs survive only if their track id is in the set. Example:
                            // with the set {t1}, t1 is kept, t2 is deleted, and country_x is kept.
                            if (!StringsKt.startsWith(strNameWithoutExtension, "country_", false) && !set.contains(strNameWithoutExtension)) {
                                file5.delete();
                            }
                        }
                        // The result is Unit when the packs directory could be listed and null
                        // when it could not, whatever happened to the route files.
                        cleanupResult = Unit.INSTANCE;
                    }
                    return cleanupResult;
                }
            // Label 12. Returns whether the region's route file currently exists on disk.
            case 12:
                {
                    CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    OfflinePackRepository offlinePackRepository = (OfflinePackRepository) this.first;
                    java.lang.String trackId = ((OfflineRegionSummary) this.second).trackId;
                    FileStoreCompanion fileStoreCompanion3 = OfflinePackRepository.Companion;
                    return Boolean.valueOf(offlinePackRepository.routeFile(trackId).exists());
                }
            // Label 13. Turns each region summary into a RegionInfo, in the same order, with a
            // combined size estimate.
            case 13:
                {
                    CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    java.lang.Iterable summaries = (java.lang.Iterable) (List) this.first;
                    OfflinePackRepository offlinePackRepository3 = (OfflinePackRepository) this.second;
                    ArrayList arrayList3 = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(summaries, 10));
                    for (OfflineRegionSummary offlineRegionSummary : (java.lang.Iterable<OfflineRegionSummary>) summaries) {
                        java.lang.String trackId = offlineRegionSummary.trackId;
                        java.lang.String packTrackId = offlineRegionSummary.trackId;
                        FileStoreCompanion fileStoreCompanion4 = OfflinePackRepository.Companion;
                        File fileRouteFile = offlinePackRepository3.routeFile(trackId);
                        File fileRoutePackFile = offlinePackRepository3.routePackFile(packTrackId);
                        boolean routeExists = fileRouteFile.exists();
                        long packLength = 0L;
                        // A missing route file or route pack file counts as 0 bytes, not as an
                        // error.
                        long routeLength = routeExists ? fileRouteFile.length() : 0L;
                        if (fileRoutePackFile.exists()) {
                            packLength = fileRoutePackFile.length();
                        }
                        long localBytes = routeLength + packLength;
                        java.lang.Long completedBytes = offlineRegionSummary.completedBytes;
                        // When completedBytes is known it is used as is; otherwise the tile size
                        // is estimatedTiles × 25000. Example: a route file of 2000 bytes, a pack
                        // of 50000 bytes and 40 estimated tiles give 2000 + 50000 + 1000000 =
                        // 1052000.
                        long tileBytes = completedBytes != null ? completedBytes.longValue() : offlineRegionSummary.estimatedTiles * 25000L;
                        // The final flag is true exactly when completedBytes was null, which marks
                        // the size as estimated.
                        arrayList3.add(new RegionInfo(offlineRegionSummary.regionId, packTrackId, offlineRegionSummary.trackName, offlineRegionSummary.downloadedAt, localBytes + tileBytes, completedBytes == null));
                    }
                    return arrayList3;
                }
            // Labels 14, 15 and 16 hand their payload straight to the POI repository: a single POI
            // for the route cache, a list for the outbox, and the response items for the global
            // POI store.
            case 14:
                {
                    CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    ((PoiRepository) this.first).insertIntoRouteCache((Poi) this.second);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    ((PoiRepository) this.first).writeOutbox((List) this.second);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    ((PoiRepository) this.first).writeGlobalPois(((PoiListResponseDto) this.second).items);
                    return Unit.INSTANCE;
                }
            // Label 17 runs the track removal and cache cleanup helper.
            case 17:
                return removeByIds(obj);
            // Label 18. Returns the local track id that resolveLocalId gives for the pending
            // favourite mutation's trackId.
            case 18:
                {
                    CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    return TrackRepository.resolveLocalId((TrackRepository) this.first, ((PendingFavoriteMutationDto) this.second).trackId);
                }
            // Label 19. Reads a cached route forecast from the repository's cache directory and
            // returns null when the directory is unset, the file is missing, or reading or
            // decoding fails.
            case 19:
                {
                    CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    RouteForecastRepository routeForecastRepository = (RouteForecastRepository) this.first;
                    java.lang.String forecastKey = (java.lang.String) this.second;
                    java.lang.Object forecast = null;
                    File cacheDir = routeForecastRepository.cacheDir;
                    if (cacheDir != null) {
                        // The file name is built from the "forecast_" prefix, the key and the
                        // ".json" suffix, so each key has its own cache file.
                        java.lang.String fileName = CanvasUtils.concat("forecast_", forecastKey, ".json");
                        File forecastFile = new File(cacheDir, fileName);
                        if (forecastFile.exists()) {
                            java.lang.Object decoded;
                            // Both reading the file and JSON decoding sit inside the try, so an
                            // unreadable file and malformed JSON both give null instead of an
                            // exception.
                            try {
                                Json json = routeForecastRepository.json;
                                java.lang.String text = FilesKt.readText(forecastFile);
                                json.getClass();
                                decoded = (RouteForecastResponseDto) json.decodeFromString(RouteForecastResponseDto.Companion.serializer(), text);
                            } catch (Throwable th6) {
                                decoded = ResultKt.createFailure(th6);
                            }
                            if (!(decoded instanceof Result.Failure)) {
                                forecast = decoded;
                            }
                            forecast = (RouteForecastResponseDto) forecast;
                        }
                    }
                    return forecast;
                }
            // Label 20. Replaces the holder's current job with a newly launched one and returns
            // whether the new job was stored in the holder.
            case 20:
                {
                    CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.first;
                    JobHolder jobHolder = (JobHolder) this.second;
                    // getAndSet(null) takes the previous value out of the holder atomically and
                    // hands it to the new coroutine, so only this call gets it.
                    ma.h1_2 previousJob = (ma.h1_2) jobHolder.job.getAndSet(null);
                    AtomicReference jobRef = jobHolder.job;
                    // The coroutine is launched before it is stored, so it can already be running
                    // when the compare-and-set below happens.
                    Job jobLaunch = BuildersKt.launch(scope, null, null, new MultiStepSuspendLambda(previousJob, jobHolder, null, 15), 3);
                    boolean started = true;
                    // The store succeeds only while the slot is still null. If another caller has
                    // filled it in the meantime, the loop stops and false is returned.
                    while (!jobRef.compareAndSet(null, jobLaunch)) {
                        if (jobRef.get() != null) {
                            started = false;
                            break;
                        }
                    }
                    return Boolean.valueOf(started);
                }
            // Label 21. Passes the route point list to the map's route handle when a map lifecycle
            // handle is present; while the state is null the list is not applied.
            case 21:
                {
                    Unit unit9 = Unit.INSTANCE;
                    CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    MapLifecycleHandle mapLifecycleHandle = (MapLifecycleHandle) ((MutableState) this.second).getValue();
                    if (mapLifecycleHandle != null) {
                        mapLifecycleHandle.routeHandle.update((List) this.first);
                    }
                    return unit9;
                }
            // Label 22. Redraws the destination marker. A null annotation state does nothing, a
            // null pair only clears the existing circles, and otherwise exactly one circle is
            // drawn at the pair's coordinates.
            case 22:
                {
                    Pair pair = (Pair) this.second;
                    Unit unit10 = Unit.INSTANCE;
                    CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    MapScreenAnnotationState mapScreenAnnotationState = (MapScreenAnnotationState) this.first;
                    if (mapScreenAnnotationState != null) {
                        CircleManager circleManager = mapScreenAnnotationState.destinationCircleManager;
                        // Clearing first ensures that only one destination circle exists after
                        // each run.
                        circleManager.deleteAll();
                        if (pair != null) {
                            CircleOptions circleOptions = new CircleOptions(0);
                            // The pair's first value is used as the latitude and its second as the
                            // longitude.
                            double latitude = ((Number) pair.first).doubleValue();
                            double longitude = ((Number) pair.second).doubleValue();
                            circleOptions.withLatLng(new LatLng(latitude, longitude));
                            // The circle has radius 9 and a stroke width of 3, with the fill and
                            // stroke colours given as hex strings.
                            circleOptions.circleRadius = new Float(9.0f);
                            circleOptions.circleColor = "#D4FF00";
                            circleOptions.circleStrokeColor = "#1E1E2E";
                            circleOptions.circleStrokeWidth = new Float(3.0f);
                            circleManager.create(circleOptions);
                        }
                    }
                    return unit10;
                }
            // Label 23. Loads the next page of tracks when the trigger state is true, another page
            // exists, and no load is already running.
            case 23:
                {
                    CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    if (((Boolean) ((State) this.second).getValue()).booleanValue()) {
                        TracksViewModel tracksViewModel = (TracksViewModel) this.first;
                        Integer nextPage = tracksViewModel.nextPage;
                        if (nextPage != null) {
                            int iIntValue = nextPage.intValue();
                            // Setting refreshing to true before the launch stops repeated triggers
                            // from starting a second load of the same page; this code never sets
                            // it back.
                            if (!tracksViewModel.refreshing) {
                                tracksViewModel.refreshing = true;
                                // The trash view asks for the "trash" filter, and every other
                                // filter mode passes null.
                                java.lang.String filter = tracksViewModel.filterMode == TrackFilter.TRASH ? "trash" : null;
                                BuildersKt.launch(ViewModelKt.getViewModelScope(tracksViewModel), null, null, new LoadTracksLambda(tracksViewModel, iIntValue, filter, null), 3);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Label 24. With location permission and a last known location, seeds the shared
            // camera cache and passes the location to the search view model.
            case 24:
                {
                    CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    Context context = (Context) this.first;
                    if (MapScreens.hasLocationPermission(context)) {
                        Location lastKnownLocation = MapScreens.getLastKnownLocation(context);
                        if (lastKnownLocation != null) {
                            // The camera snapshot, at zoom 14, is stored only when the cache is
                            // empty, so a camera position already saved there is not overwritten.
                            if (RouteOverlay.cameraCache == null) {
                                RouteOverlay.cameraCache = new CameraSnapshot(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), 14.0d);
                            }
                            // The search location is updated on every run in which a location is
                            // available, even when the camera cache was already set.
                            SearchViewModel searchViewModel = (SearchViewModel) this.second;
                            Double latitude = new Double(lastKnownLocation.getLatitude());
                            searchViewModel.setLocation(latitude, new Double(lastKnownLocation.getLongitude()));
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Label 25. Imports a GPX route from a URI string and returns either a
            // TrackLoadSuccess or an ErrorState with a localised message; every failure path
            // returns an ErrorState rather than throwing.
            case 25:
                {
                    CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    Context context2 = (Context) this.first;
                    java.lang.String str5 = (java.lang.String) this.second;
                    Intrinsics.checkNotNullParameter(context2, "context");
                    Intrinsics.checkNotNullParameter(str5, "gpxUri");
                    java.lang.String str;
                    // If decoding throws, the raw string is used for the decoded form as well.
                    try {
                        str = Uri.decode(str5);
                    } catch (Exception unused) {
                        str = str5;
                    }
                    // The raw string is used when it already has a scheme; otherwise the decoded
                    // form is tried, which lets a fully percent-encoded URI gain its scheme.
                    Uri uri = Uri.parse(str5).getScheme() != null ? Uri.parse(str5) : Uri.parse(str);
                    // URIs with no scheme, or with the "file" scheme, are refused with the
                    // unsupported-scheme message before any read is tried. Only scheme-bearing
                    // URIs such as content URIs are opened through the ContentResolver.
                    if (uri.getScheme() != null && !Intrinsics.areEqual(uri.getScheme(), "file")) {
                        try {
                            InputStream inputStreamOpenInputStream = context2.getContentResolver().openInputStream(uri);
                            // A null stream from the resolver is reported as an open failure.
                            if (inputStreamOpenInputStream == null) {
                                java.lang.String message = context2.getString(R.string.imported_open_failed);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                return new ErrorState(message);
                            }
                            // The content is read as UTF-8 through an 8192-character buffer.
                            Charset charset = Charsets.UTF_8;
                            InputStreamReader inputStreamReader = new InputStreamReader(inputStreamOpenInputStream, charset);
                            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                            java.lang.String gpxText;
                            // On a read error the reader is closed and the error is thrown again,
                            // so that it reaches the general Exception handler below as a parse
                            // failure.
                            try {
                                gpxText = TextStreamsKt.readText(bufferedReader);
                            } catch (Throwable th7) {
                                try {
                                    throw th7;
                                } catch (Throwable th8) {
                                    CloseableKt.closeFinally(bufferedReader, th7);
                                    throw th8;
                                }
                            }
                            bufferedReader.close();
                            // The stream is already closed before parsing, so a parser error does
                            // not leave it open.
                            GpxDocument gpxDocumentParse = GpxParser.parse(gpxText);
                            java.lang.Iterable features = (java.lang.Iterable) gpxDocumentParse.featureCollection.features;
                            ArrayList points = new ArrayList<>();
                            // Coordinates from every feature are gathered into one list, so a
                            // track split into several segments counts as a whole.
                            for (RouteGeoJsonFeature routeGeoJsonFeature : (java.lang.Iterable<RouteGeoJsonFeature>) features) {
                                CollectionsKt__MutableCollectionsKt.addAll(points, (java.lang.Iterable) routeGeoJsonFeature.geometry.coordinates);
                            }
                            // A route needs at least two points; fewer, including a file with no
                            // features, is reported as a parse failure.
                            if (points.size() < 2) {
                                java.lang.String message = context2.getString(R.string.imported_parse_failed);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                return new ErrorState(message);
                            }
                            // The track built from the parsed document and the URI is returned
                            // together with the document's POIs; the false flag is passed
                            // unchanged to TrackLoadSuccess.
                            TrackDto trackDtoImportRouteFromUri = RouteUtils.importRouteFromUri(gpxDocumentParse, context2, uri);
                            ArrayList pois = gpxDocumentParse.pois;
                            return new TrackLoadSuccess(trackDtoImportRouteFromUri, pois, false);
                        } catch (SecurityException unused5) {
                            java.lang.String message = context2.getString(R.string.imported_open_failed);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            return new ErrorState(message);
                        } catch (Exception unused6) {
                            java.lang.String message = context2.getString(R.string.imported_parse_failed);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            return new ErrorState(message);
                        }
                    } else {
                        java.lang.String message = context2.getString(R.string.imported_file_scheme_unsupported);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        return new ErrorState(message);
                    }
                }
            // Label 26. Returns the GPX text that buildGpx produces from the track and the list.
            case 26:
                {
                    CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    return GpxShareKt.buildGpx((TrackDto) this.first, (List) this.second);
                }
            // Label 27. Passes the captured string to the route view model as its query.
            case 27:
                {
                    CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    ((RouteViewModel) this.first).setQuery((java.lang.String) this.second);
                    return Unit.INSTANCE;
                }
            // Default branch, label 28 and any other label not listed. Invokes the callback only
            // while the MutableState is true; when it is false nothing happens.
            default:
                {
                    CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    if (((Boolean) ((MutableState) this.second).getValue()).booleanValue()) {
                        ((Function0) this.first).invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Constructor for labels 1 and 20. It sets only second, and create fills first with the
     * lambda's argument before the body runs.
     */
    public MapTaskLambda(java.lang.Object second, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.second = second;
    }

    /**
     * Constructor for label 21 only. The MutableState goes to second and the route point list to
     * first, the reverse of the argument order.
     */
    public MapTaskLambda(MutableState mutableState, List list, Continuation completion) {
        super(2, completion);
        this.label = 21;
        this.second = mutableState;
        this.first = list;
    }
}
