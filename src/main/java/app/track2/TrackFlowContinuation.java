/*
 * Runs one of nine coroutine bodies, selected by the variant number, over four arguments stored as
 * plain Objects. The bodies launch two child jobs for a flow state, remove a POI from route and
 * global lists, queue a pending track creation, replace local track ids with a server id, fall
 * back through local sources when a track load fails, delegate to a navigation callback, move a
 * map pin marker, load a track into a view model, or write a text file under the cache directory.
 * create copies the captured arguments into a fresh instance, invoke calls create and then
 * invokeSuspend, and invokeSuspend runs the chosen body to completion without ever returning
 * COROUTINE_SUSPENDED. Each body casts the arguments to the types it needs, so a caller must pass
 * the types that the variant expects.
 */
package app.track2;

import app.background.MultiStepSuspendLambda;
import app.background.OfflineTask;
import app.coroutines.BinaryActionLambda;
import app.coroutines.CacheEntryLambda;
import app.data.repo.DataSource;
import app.data.repo.FailureCause;
import app.data.repo.PendingCreateTrackDto;
import app.data.repo.PendingFavoriteMutationDto;
import app.data.repo.PoiRepository;
import app.data.repo.TrackRepository;
import app.data.repo.TrackResult;
import app.dto.CreateTrackRequestDto;
import app.dto.PoiDto;
import app.dto.TrackDto;
import app.build.screen.BuildProfileScreens;
import app.jobs.JobLauncher;
import app.jobs.ScopeHolder;
import app.jobs.StartMode;
import app.map.MapLifecycleHandle;
import app.map.RouteOverlay;
import app.map3.ResultUtils;
import app.poi.Poi;
import app.route.ErrorState;
import app.route.TrackLoadSuccess;
import app.route.TracksViewModel;
import app.routing.RouteNavigationHelper;
import app.runtime.StateCell;
import app.track.DemoTrackSource;
import app.text.TextFieldController;
import app.flow.FlowState;
import app.io.FileIo;
import app.json.JsonFormat;
import app.serial.KeyValueMapSerializer;
import app.serial.NullContext;
import app.state.UiStateFlow;
import app.markers.RendererParams;
import app.markers.FeatureHolder;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.geojson.Point;

/**
 * Suspend lambda shared by several track, POI and map coroutines; {@link #variant} selects the body
 * and the meaning of the four arguments.
 */
public final class TrackFlowContinuation extends SuspendLambda implements Function2 {
    /**
     * Picks the body in create, invoke and invokeSuspend; 0 through 7 select their own case, and
     * any other value falls through to the file-writing body, which create then rebuilds with
     * variant 8.
     */
    public final int variant;
    /**
     * Not final because variant 0 stores the coroutine scope here after construction, and
     * invokeSuspend later reads it as the launch scope.
     */
    public Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Arity 2 matches Function2, so the instance can be invoked with a scope and a completion
     * continuation.
     */
    public TrackFlowContinuation(Object arg1, Object arg2, Object arg3, Object arg4, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Every case builds a new instance with the given completion, so each run gets its own
     * continuation object; the casts throw ClassCastException if the stored arguments do not have
     * the types the variant expects.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (variant) {
            case 0:
                {
                    // The variant 0 constructor leaves arg1 null, so the incoming scope value is
                    // assigned afterwards. Only variant 0 keeps the value passed to create; every
                    // other case ignores it.
                    TrackFlowContinuation instance = new TrackFlowContinuation((FlowState) arg2, (ScrollGesture) arg3, (TextFieldController) arg4, completion);
                    instance.arg1 = value;
                    return instance;
                }
            case 1:
                return new TrackFlowContinuation((String) arg1, (String) arg2, (PoiRepository) arg3, (String) arg4, completion, 1);
            case 2:
                return new TrackFlowContinuation((TrackRepository) arg1, (String) arg2, (CreateTrackRequestDto) arg3, (TrackDto) arg4, completion, 2);
            case 3:
                return new TrackFlowContinuation((TrackRepository) arg1, (CreateTrackRequestDto) arg2, (TrackDto) arg3, (PendingCreateTrackDto) arg4, completion, 3);
            case 4:
                return new TrackFlowContinuation((TrackRepository) arg1, (String) arg2, (Exception) arg3, (FailureCause) arg4, completion, 4);
            case 5:
                return new TrackFlowContinuation((RouteNavigationHelper) arg1, (String) arg2, (String) arg3, (String) arg4, completion, 5);
            case 6:
                return new TrackFlowContinuation((StateCell) arg1, (List) arg2, (List) arg3, (StateCell) arg4, completion, 6);
            case 7:
                return new TrackFlowContinuation((TrackDto) arg1, (TracksViewModel) arg2, (android.content.Context) arg3, (String) arg4, completion, 7);
            default:
                return new TrackFlowContinuation((android.content.Context) arg1, (String) arg2, (String) arg3, (String) arg4, completion, 8);
        }
    }

    /**
     * Variants 0 to 3, 6 and 7 discard what invokeSuspend returns and give back Unit; variants 4,
     * 5 and the default return the body's own result.
     */
    @Override
    public final Object invoke(Object scopeValue, Object completionValue) {
        int variant = this.variant;
        ScopeHolder scope = (ScopeHolder) scopeValue;
        Continuation continuation = (Continuation) completionValue;
        switch (variant) {
            case 0:
                {
                    TrackFlowContinuation instance = (TrackFlowContinuation) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    instance.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    TrackFlowContinuation instance = (TrackFlowContinuation) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    instance.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    TrackFlowContinuation instance = (TrackFlowContinuation) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    instance.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    TrackFlowContinuation instance = (TrackFlowContinuation) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    instance.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                // Returns the TrackResult chosen by the fallback chain, or propagates the stored
                // exception.
                return ((TrackFlowContinuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                // Returns whatever the navigation helper's callback returns.
                return ((TrackFlowContinuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                {
                    TrackFlowContinuation instance = (TrackFlowContinuation) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    instance.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    TrackFlowContinuation instance = (TrackFlowContinuation) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    instance.invokeSuspend(unit);
                    return unit;
                }
            default:
                // Returns the File that was written.
                return ((TrackFlowContinuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any Throwable from a body is rethrown unchanged through sneakyThrow, so checked
        // exceptions such as the Exception stored by variant 4 leave the method without being
        // declared.
        try {
            int variant = this.variant;
            // Shared scratch locals: found is used only by variant 4 for the demo match, and index
            // only by the global-list loop of variant 1, which relies on it starting at 0.
            TrackDto found = null;
            int index = 0;
            Unit unit = Unit.INSTANCE;
            Object arg4Value = this.arg4;
            Object arg3Value = this.arg3;
            Object arg2Value = arg2;
            switch (variant) {
                case 0:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        ResultUtils.throwOnFailure(result);
                        ScopeHolder scope = (ScopeHolder) arg1;
                        StartMode startMode = StartMode.UNDISPATCHED;
                        FlowState flowState = (FlowState) arg2Value;
                        ScrollGesture gesture = (ScrollGesture) arg3Value;
                        // Both jobs are launched in the scope stored in arg1 with the UNDISPATCHED
                        // start mode. The first receives the flow state and the gesture, and the
                        // second receives the flow state and the text field controller, in that
                        // order.
                        JobLauncher.launch(scope, null, startMode, new TrackStartContinuation(flowState, gesture, null, 0), 1);
                        TextFieldController controller = (TextFieldController) arg4Value;
                        JobLauncher.launch(scope, null, startMode, new MultiStepSuspendLambda(flowState, controller, null, 6), 1);
                        return unit;
                    }
                case 1:
                    {
                        // Drops the POI from the given routes (or from every cached route when none is given)
                        // and from the global list, persisting each updated list.
                        String query = (String) arg4Value;
                        PoiRepository repo = (PoiRepository) arg3Value;
                        ConcurrentHashMap routeCache = repo.routeCache;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        ResultUtils.throwOnFailure(result);
                        // Nulls are dropped and duplicates collapsed, leaving zero, one or two
                        // distinct route ids. For example, ("r1", "r1") yields ["r1"], while
                        // (null, null) yields an empty list and takes the every-cached-route
                        // branch.
                        List routeIds = CollectionsKt.toList(CollectionsKt.toMutableSet(ArraysKt.filterNotNull(new String[]{(String) arg1, (String) arg2Value})));
                        if (!((Collection) routeIds).isEmpty()) {
                            for (String routeId : (List<String>) routeIds) {
                                // On a cache miss the route file is read and each DTO is converted
                                // to a Poi, so the filtering below always works on Poi objects;
                                // the filtered result then becomes the cached list.
                                List cached = (List) routeCache.get(routeId);
                                if (cached == null) {
                                    Iterable rawPois = (Iterable) repo.readRouteFile(routeId);
                                    int capacity = CollectionsKt.collectionSizeOrDefault(rawPois, 10);
                                    ArrayList converted = new ArrayList(capacity);
                                    for (PoiDto dto : (Iterable<PoiDto>) rawPois) {
                                        converted.add(BuildProfileScreens.toRequestConfig(dto));
                                    }
                                    cached = converted;
                                }
                                Iterable poiList = (Iterable) cached;
                                ArrayList kept = new ArrayList();
                                for (Object item : poiList) {
                                    Object poi;
                                    Object copy = poi = item;
                                    // Keeps every POI whose id differs from arg4, so all matches
                                    // are removed. When nothing matches the list is unchanged, but
                                    // it is still cached and written back.
                                    if (!Intrinsics.areEqual(((Poi) poi).id, query)) {
                                        kept.add(copy);
                                    }
                                }
                                // The cache is updated before the file is written, so the
                                // in-memory removal stands even if writeRouteFile throws.
                                routeCache.put(routeId, kept);
                                int mappedSize = CollectionsKt.collectionSizeOrDefault(kept, 10);
                                ArrayList mapped = new ArrayList(mappedSize);
                                int keptSize = kept.size();
                                int idx = 0;
                                while (idx < keptSize) {
                                    Object poi2 = kept.get(idx);
                                    idx++;
                                    mapped.add(PoiRepository.toDto((Poi) poi2));
                                }
                                // The kept POIs are converted back to DTOs in their original order
                                // and persisted as that route's file.
                                repo.writeRouteFile(routeId, mapped);
                            }
                        } else {
                            // With no route ids, only routes already present in routeCache are
                            // filtered; route files that were never loaded stay as they are on
                            // disk.
                            for (Map.Entry entry : (Set<Map.Entry>) routeCache.entrySet()) {
                                String key = (String) entry.getKey();
                                Iterable value = (Iterable) (List) entry.getValue();
                                ArrayList kept = new ArrayList();
                                for (Object item : value) {
                                    Object poi;
                                    Object copy = poi = item;
                                    if (!Intrinsics.areEqual(((Poi) poi).id, query)) {
                                        kept.add(copy);
                                    }
                                }
                                // Replacing the value of an existing key while iterating is
                                // allowed on a ConcurrentHashMap, whose iterators are weakly
                                // consistent and do not throw ConcurrentModificationException.
                                routeCache.put(key, kept);
                                int mappedSize = CollectionsKt.collectionSizeOrDefault(kept, 10);
                                ArrayList mapped = new ArrayList(mappedSize);
                                int keptSize = kept.size();
                                int idx = 0;
                                while (idx < keptSize) {
                                    Object poi2 = kept.get(idx);
                                    idx++;
                                    mapped.add(PoiRepository.toDto((Poi) poi2));
                                }
                                repo.writeRouteFile(key, mapped);
                            }
                        }
                        // An empty in-memory global list is treated as not loaded and re-read from
                        // the global POI file, so a list that really is empty is re-read on every
                        // call.
                        Collection localRoutes = (Collection) repo.localRoutes;
                        if (localRoutes.isEmpty()) {
                            Iterable globalPois = (Iterable) repo.readGlobalPois();
                            int capacity = CollectionsKt.collectionSizeOrDefault(globalPois, 10);
                            ArrayList converted = new ArrayList(capacity);
                            for (PoiDto dto : (Iterable<PoiDto>) globalPois) {
                                converted.add(BuildProfileScreens.toRequestConfig(dto));
                            }
                            localRoutes = converted;
                        }
                        Iterable localList = (Iterable) (List) localRoutes;
                        ArrayList kept = new ArrayList();
                        for (Object item : localList) {
                            Object poi;
                            Object copy = poi = item;
                            if (!Intrinsics.areEqual(((Poi) poi).id, query)) {
                                kept.add(copy);
                            }
                        }
                        // The filtered list replaces repo.localRoutes before it is written with
                        // writeGlobalPois.
                        repo.localRoutes = kept;
                        int mappedSize = CollectionsKt.collectionSizeOrDefault(kept, 10);
                        ArrayList mapped = new ArrayList(mappedSize);
                        int keptSize = kept.size();
                        // index is still 0 from its declaration at the top of invokeSuspend, so
                        // this loop converts every kept POI.
                        while (index < keptSize) {
                            Object poi = kept.get(index);
                            index++;
                            mapped.add(PoiRepository.toDto((Poi) poi));
                        }
                        repo.writeGlobalPois(mapped);
                        return unit;
                    }
                case 2:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        ResultUtils.throwOnFailure(result);
                        TrackRepository repo = (TrackRepository) arg1;
                        String localId = (String) arg2Value;
                        CreateTrackRequestDto request = (CreateTrackRequestDto) arg3Value;
                        // Pairs the create request with the local id and appends it to the outbox.
                        // The whole outbox is loaded, extended with plus into a new list and saved
                        // back, and existing entries are not checked for duplicates.
                        PendingCreateTrackDto pending = new PendingCreateTrackDto(request, localId);
                        repo.saveCreateOutbox(CollectionsKt.plus((Collection) repo.loadCreateOutbox(), pending));
                        // The locally built track is then cached by its id, written to its track
                        // file and added to the track map, in that order.
                        ConcurrentHashMap trackCache = repo.trackCache;
                        TrackDto track = (TrackDto) arg4Value;
                        trackCache.put(track.id, track);
                        repo.saveTrackFile(track);
                        repo.upsertTrackMapEntry(track);
                        return unit;
                    }
                case 3:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        ResultUtils.throwOnFailure(result);
                        TrackRepository repo = (TrackRepository) arg1;
                        CreateTrackRequestDto request = (CreateTrackRequestDto) arg2Value;
                        TrackDto track = (TrackDto) arg3Value;
                        // The returned set of old ids drives all remapping below; when it is
                        // empty, only the server track is stored.
                        java.util.LinkedHashSet changedIds = repo.collectTrackIds(request, ((PendingCreateTrackDto) arg4Value).localId);
                        ConcurrentHashMap trackCache = repo.trackCache;
                        String newId = track.id;
                        // The server track is stored under its new id in the cache, its file and
                        // the map entry before any remapping happens.
                        trackCache.put(newId, track);
                        repo.saveTrackFile(track);
                        repo.upsertTrackMapEntry(track);
                        if (!changedIds.isEmpty()) {
                            // Point the old local ids at the new id, persist the mapping and rewrite pending favourites.
                            Map remap = MapsKt.toMutableMap(repo.loadIdRemap());
                            // Each old id is pointed at the new id in both the in-memory idRemap
                            // and a mutable copy of the persisted map, for example {"local-1" ->
                            // "srv-9"}.
                            for (String oldId : (LinkedHashSet<String>) changedIds) {
                                repo.idRemap.put(oldId, newId);
                                remap.put(oldId, newId);
                            }
                            File remapFile = repo.idRemapFile;
                            // The mapping is persisted only when idRemapFile is set. A map that
                            // ends up empty deletes the file, and any failure goes to reportError
                            // instead of aborting, so the favourites are still rewritten
                            // afterwards.
                            if (remapFile != null) {
                                try {
                                    if (remap.isEmpty()) {
                                        remapFile.delete();
                                    } else {
                                        File parentFile = remapFile.getParentFile();
                                        if (parentFile != null) {
                                            // Parent directories are created first so that the
                                            // first write into a new directory can succeed.
                                            parentFile.mkdirs();
                                        }
                                        JsonFormat format = repo.json;
                                        format.getClass();
                                        NullContext ctx = NullContext.a;
                                        // The map is encoded as JSON with a KeyValueMapSerializer
                                        // and written as the file's text.
                                        FileIo.writeText(remapFile, format.encode(new KeyValueMapSerializer(ctx, ctx, 1), remap));
                                    }
                                } catch (Throwable error) {
                                    ResultUtils.reportError(error);
                                }
                            }
                            Iterable favorites = (Iterable) repo.loadFavoriteOutbox();
                            update: {
                                // This first pass only searches. The labelled block is left as
                                // soon as no pending favourite mutation refers to a changed id, or
                                // at once when the collection is empty, so the outbox is rewritten
                                // only when at least one entry actually changes.
                                if (!(favorites instanceof Collection) || !((Collection) favorites).isEmpty()) {
                                    Iterator iterator = favorites.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break update;
                                        }
                                    } while (!changedIds.contains(((PendingFavoriteMutationDto) iterator.next()).trackId));
                                    int capacity = CollectionsKt.collectionSizeOrDefault(favorites, 10);
                                    ArrayList updated = new ArrayList(capacity);
                                    // The second pass keeps every mutation in order and swaps in
                                    // newId through copyWithTrackId for those whose trackId was
                                    // one of the old ids.
                                    for (PendingFavoriteMutationDto mutation : (Iterable<PendingFavoriteMutationDto>) favorites) {
                                        if (changedIds.contains(mutation.trackId)) {
                                            mutation = PendingFavoriteMutationDto.copyWithTrackId(mutation, newId);
                                        }
                                        updated.add(mutation);
                                    }
                                    repo.saveFavoriteOutbox(updated);
                                }
                            }
                            // The favoriteStore callback, when set, is called once for each old id
                            // with the pair (oldId, newId).
                            for (String oldId : (LinkedHashSet<String>) changedIds) {
                                BinaryActionLambda callback = repo.favoriteStore;
                                if (callback != null) {
                                    callback.invoke(oldId, newId);
                                }
                            }
                        }
                        return unit;
                    }
                case 4:
                    {
                        // Falls back to the track file, then the offline store, then the demo track.
                        FailureCause cause = (FailureCause) arg4Value;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        ResultUtils.throwOnFailure(result);
                        TrackRepository repo = (TrackRepository) arg1;
                        String id = (String) arg2Value;
                        // The track file is tried first; a hit is also put into trackCache and
                        // tagged CACHE.
                        TrackDto cached = repo.loadTrackFile(id);
                        if (cached == null) {
                            // Next comes the cacheStore lookup, whose hit is tagged OFFLINE and is
                            // not put into trackCache.
                            CacheEntryLambda cacheLookup = repo.cacheStore;
                            if (cacheLookup != null) {
                                TrackDto fromCache = (TrackDto) cacheLookup.invoke(id);
                                if (fromCache != null) {
                                    DataSource source = DataSource.OFFLINE;
                                    return new TrackResult(fromCache, source, cause);
                                }
                            }
                            DemoTrackSource demo = repo.contextStorage;
                            if (demo != null) {
                                Intrinsics.checkNotNullParameter(id, "id");
                                // The demo track counts only when the demo flow's current value
                                // has exactly the requested id; it is tagged DEMO.
                                TrackDto demoTrack = (TrackDto) demo.demoTrackFlow.getValue();
                                if (demoTrack != null && Intrinsics.areEqual(demoTrack.id, id)) {
                                    found = demoTrack;
                                }
                                if (found != null) {
                                    DataSource source = DataSource.DEMO;
                                    return new TrackResult(found, source, cause);
                                }
                            }
                            // When no source has the track, the original exception from arg3 is
                            // rethrown. Every TrackResult built above carries the FailureCause
                            // from arg4 unchanged.
                            throw (Exception) arg3Value;
                        }
                        repo.trackCache.put(id, cached);
                        DataSource source = DataSource.CACHE;
                        return new TrackResult(cached, source, cause);
                    }
                case 5:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        ResultUtils.throwOnFailure(result);
                        // Casts the helper's extra field to Function3 and calls it with the three
                        // strings, returning its result directly; if extra is not a Function3, the
                        // cast throws.
                        return ((Function3) ((RouteNavigationHelper) arg1).extra).invoke((String) arg2Value, (String) arg3Value, (String) arg4Value);
                    }
                case 6:
                    {
                        StateCell mutableRoute = (StateCell) arg4Value;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        ResultUtils.throwOnFailure(result);
                        // Nothing happens when the map handle is null, so the marker state stays
                        // as it was.
                        MapLifecycleHandle handle = (MapLifecycleHandle) ((StateCell) arg1).getValue();
                        if (handle != null) {
                            RendererParams renderer = handle.subscription4;
                            List points = (List) arg2Value;
                            // Only the last coordinate list in arg3 is compared with the new
                            // point.
                            List lastPoint = (List) CollectionsKt.lastOrNull((List) arg3Value);
                            // Coordinates are [longitude, latitude]; no marker when both points nearly coincide.
                            int tooClose = points != null && lastPoint != null && points.size() >= 2 && lastPoint.size() >= 2
                                    && RouteOverlay.approxDistanceKm(((Number) points.get(1)).doubleValue(),
                                    ((Number) points.get(0)).doubleValue(), ((Number) lastPoint.get(1)).doubleValue(),
                                    ((Number) lastPoint.get(0)).doubleValue()) < 0.015 ? 1 : 0;
                            // A new pin needs at least two coordinates and must not be under the
                            // 0.015 distance threshold. For example, if approxDistanceKm returns
                            // 0.01, tooClose is 1 and the existing marker is removed instead.
                            if (points != null && points.size() >= 2 && tooClose == 0) {
                                double latitude = ((Number) points.get(1)).doubleValue();
                                double longitude = ((Number) points.get(0)).doubleValue();
                                // LatLng takes latitude first, so index 1 is read before index 0.
                                LatLng point = new LatLng(latitude, longitude);
                                FeatureHolder holder = (FeatureHolder) mutableRoute.getValue();
                                if (holder != null) {
                                    try {
                                        // An existing marker is moved by replacing its feature
                                        // point and updating the renderer. If that throws, the
                                        // renderer is cleared and a fresh pin is added, and its
                                        // holder is stored.
                                        holder.feature = Point.fromLngLat(point.getLongitude(), point.getLatitude());
                                        renderer.update(holder);
                                    } catch (Exception error) {
                                        renderer.clear();
                                        mutableRoute.setValue(RouteOverlay.addPinMarker(renderer, point));
                                    }
                                } else {
                                    // With no current marker, the renderer is cleared and a new
                                    // pin holder is stored in the state cell.
                                    renderer.clear();
                                    mutableRoute.setValue(RouteOverlay.addPinMarker(renderer, point));
                                }
                            } else if (mutableRoute.getValue() != null) {
                                // When there is no usable point, or it is too close, the marker is
                                // removed and the state reset to null, but only if a marker
                                // exists.
                                renderer.clear();
                                mutableRoute.setValue(null);
                            }
                        }
                        return unit;
                    }
                case 7:
                    {
                        TracksViewModel viewModel = (TracksViewModel) arg2Value;
                        UiStateFlow uiState = viewModel.mutableUiState;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        ResultUtils.throwOnFailure(result);
                        TrackDto track = (TrackDto) arg1;
                        // A non-null track is shown directly as a success with an empty list and a
                        // false flag. This is skipped when that same id is already loaded and the
                        // state is already a success.
                        if (track != null) {
                            String loadedId = viewModel.description;
                            String trackId = track.id;
                            // description records the id of a directly loaded track and title
                            // records the GPX uri. Each path clears the other field, so switching
                            // between sources always reloads.
                            if (!Intrinsics.areEqual(loadedId, trackId) || !(uiState.getValue() instanceof TrackLoadSuccess)) {
                                viewModel.description = trackId;
                                viewModel.title = null;
                                EmptyList empty = EmptyList.INSTANCE;
                                TrackLoadSuccess success = new TrackLoadSuccess(track, empty, false);
                                uiState.getClass();
                                // The success state is set through compareAndSet against the value
                                // read at that moment.
                                uiState.compareAndSet(uiState.getValue(), success);
                            }
                        } else {
                            android.content.Context context = (android.content.Context) arg3Value;
                            String gpxUri = (String) arg4Value;
                            Intrinsics.checkNotNullParameter(context, "context");
                            Intrinsics.checkNotNullParameter(gpxUri, "gpxUri");
                            // With no track, loading from gpxUri happens when the uri differs or
                            // the previous attempt ended in ErrorState, so the same uri can be
                            // retried after an error.
                            if (!Intrinsics.areEqual(viewModel.title, gpxUri) || uiState.getValue() instanceof ErrorState) {
                                viewModel.title = gpxUri;
                                viewModel.description = null;
                                // The actual GPX load runs in an OfflineTask launched in the view
                                // model's scope, so this body returns Unit straight away.
                                JobLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                                        new OfflineTask(viewModel, context, gpxUri, null, 14), 3);
                            }
                        }
                        return unit;
                    }
                default:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        ResultUtils.throwOnFailure(result);
                        // Writes the text in arg4 to cacheDir/tracks/<arg2>/<arg3>, creating
                        // parent directories first. For example, arg2 "abc" and arg3 "route.gpx"
                        // give <cache>/tracks/abc/route.gpx.
                        File cacheDir = ((android.content.Context) arg1).getCacheDir();
                        String path = "tracks/" + (String) arg2Value + "/" + (String) arg3Value;
                        File file = new File(cacheDir, path);
                        String content = (String) arg4Value;
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        FileIo.writeText(file, content);
                        return file;
                    }
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Used only by create for variant 0; arg1 stays null until create assigns the scope.
     */
    public TrackFlowContinuation(FlowState flowState, ScrollGesture gesture, TextFieldController controller, Continuation completion) {
        super(2, completion);
        variant = 0;
        arg2 = flowState;
        arg3 = gesture;
        arg4 = controller;
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable, checked or not, is thrown
     * unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...) to
     * satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
