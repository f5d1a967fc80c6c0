/*
 * Turns a route's waypoints into queued POI creation requests on the service's repository. invoke
 * copies routeId and waypoints into a fresh instance and runs invokeSuspend on it at once.
 * invokeSuspend never suspends: it rethrows a failed result, reconciles route ids, resolves the id
 * to file requests under, and adds up to 100 requests. invoke returns Unit without looking at what
 * invokeSuspend returned.
 */
package app.coroutines;

import app.data.repo.PoiRepository;
import app.dto.CreatePoiRequestDto;
import app.dto.LngLatDto;

import app.map3.ResultUtils;

import app.poi.PoiCategories;

import collections.CollectionUtils;
import collections.PairMaps;

import continuations.SuspendLambda;

import core.Unit;

import coroutines.Continuation;

import functions.Function3;

import internal.Intrinsics;

import intrinsics.CoroutineSingletons;

import regex.StringSearch;

import tracks.Waypoint;

import java.util.List;
import java.util.Map;

public final class RouteWaypointsLambda extends SuspendLambda implements Function3 {
    public String routeId;
    public List waypoints;
    public final ActivitySyncService service;

    public RouteWaypointsLambda(ActivitySyncService activitySyncService, Continuation continuation) {
        super(3, continuation);
        this.service = activitySyncService;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        String string = (String) object;
        List list = (List) object2;
        Continuation continuation = (Continuation) object3;
        // A new instance per call keeps routeId and waypoints from being shared between concurrent
        // calls.
        RouteWaypointsLambda routeWaypointsLambda = new RouteWaypointsLambda(this.service, continuation);
        routeWaypointsLambda.routeId = string;
        routeWaypointsLambda.waypoints = list;
        Unit unit = Unit.INSTANCE;
        routeWaypointsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(object);
        String string = this.routeId;
        List list = this.waypoints;
        PoiRepository poiRepository = this.service.getApiClient();
        poiRepository.getClass();
        Intrinsics.checkNotNullParameter(string, "routeId");
        Intrinsics.checkNotNullParameter(list, "waypoints");
        // An empty list returns at once, without reconciling route ids or adding any request.
        if (!list.isEmpty()) {
            poiRepository.reconcileRouteIds();
            String string2 = poiRepository.resolveRouteId(string);
            // resolveRouteId is used when it yields an id; otherwise the given routeId is kept.
            String targetRouteId = string2 == null ? string : string2;
            // At most 100 waypoints are turned into POI requests
            for (Waypoint waypoint : (List<Waypoint>) CollectionUtils.take((Iterable) list, 100)) {
                // The name is cut to its first 200 characters, and a blank result is replaced with
                // "Waypoint".
                String string4 = StringSearch.takePrefix(200, waypoint.name);
                if (StringSearch.isBlank(string4)) {
                    string4 = "Waypoint";
                }
                String type = waypoint.type;
                Object categoryNames = PoiCategories.categoryToUpperName;
                // The waypoint type is normalized first and then mapped through
                // categoryToUpperName to the category name sent in the request.
                String category = (String) PairMaps.getValue(PoiCategories.normalizeCategory(type), (Map) categoryNames);
                // Longitude goes first, matching the order LngLatDto is built with here.
                LngLatDto lngLatDto = new LngLatDto(waypoint.lng, waypoint.lat);
                String description = waypoint.description;
                // The description is cut to 10000 characters; a null description stays null.
                String trimmedDescription = description != null ? StringSearch.takePrefix(10000, description) : null;
                poiRepository.addLocalRoute(new CreatePoiRequestDto(string4, category, lngLatDto, trimmedDescription, "track", targetRouteId, 128));
            }
        }
        return Unit.INSTANCE;
    }
}
