/*
 * Packs twenty small suspendable tasks into one class: the kind field picks which body runs, and
 * target, payload and extra carry the values that body works on. A caller builds an instance with
 * the five-argument constructor (or the three-argument one for kind 1); invoke then calls create
 * to get a fresh copy bound to the given Continuation and runs invokeSuspend on that copy.
 * invokeSuspend switches on kind again and performs the matching job: reading a stream of elements
 * through a serializer, updating repository caches and files for garage components, geocoding
 * results, offline packs, POIs, tracks and route forecasts, rebuilding weather-forecast inputs,
 * redrawing or framing a track on the map, and a few UI callbacks. Every body passes $result to
 * ResultUtils.throwOnFailure before its own work. Most bodies return Unit.a, but cases 0, 1, 5, 6,
 * 10 and 11 return a computed value.
 */
package app.codec;

import app.dto.ComponentDto;
import app.dto.CreatePoiRequestDto;
import app.dto.CreateTrackRequestDto;
import app.dto.GeocodingResponseDto;
import app.dto.PoiDto;
import app.dto.PoiListResponseDto;
import app.dto.RouteForecastResponseDto;
import app.dto.RouteStatsDto;
import app.dto.RoutingResponseDto;
import app.dto.TrackDto;
import app.dto.TrackMapItemDto;

import android.content.Context;

import androidx.lifecycle.s0_2;

import ba.Intrinsics;

import app.track2.e1_2;
import app.track2.g0_2;

import app.search.BuildUiState;

import app.data.repo.FailureCause;
import app.data.repo.OfflinePackRepository;
import app.data.repo.TracksMapResult;
import app.data.repo.TrackRepository;
import app.data.repo.DataSource;
import app.data.repo.PendingCreateTrackDto;
import app.data.repo.RouteForecastRepository;
import app.data.repo.GarageRepository;
import app.data.repo.GeocodingCache;
import app.data.repo.PoiRepository;

import app.map.RouteColorResolver;
import app.map.SurfaceStyle;
import app.map.MapScreenAnnotationState;
import app.map.RouteOverlay;
import app.map.CameraSnapshot;
import app.map.CameraController;

import gb.f0_2;
import gb.s_2;
import gb.x_2;
import gb.q_2;

import app.garage.RideViewModel;
import app.garage.RideOutcome;

import io.ktor.utils.io.n_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.jobs.h0_2;

import n9.Pair;
import n9.Unit;

import o9.CollectionsKt;
import o9.t_2;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.w_2;

import app.runtime.MutableState;
import app.runtime.i2_2;

import q4.o0_2;

import r4.m_2;

import u1.d0_2;

import z0.p_2;

import app.forecast.viewmodel.ForecastViewModel;
import app.forecast.viewmodel.ReloadCoroutine;
import app.forecast.viewmodel.WeatherRouteInputs;
import app.forecast.viewmodel.WeatherUiState;

import app.poi.Poi;

import app.map3.MapScreens;
import app.map3.ResultUtils;
import app.map3.RouteUtils;

import app.map4.MapTabLocationListener;

import app.route.ui.TaggedDecoder;

import app.actions.ServiceFactory;

import app.track.TrackContextStorage;

import app.ui.compose.TracksUiKt;

import app.build.screen.BuildProfileScreens;

import functions.Function1;
import functions.Function2;

import s1.ActivityMapper;

import r9.Continuation;

import search.SearchViewModel;

public final class DispatchingSuspendLambda extends t9.i_2 implements Function2 {
  /**
   * Chooses the branch in create, invoke and invokeSuspend. Values 0 to 18 have their own cases,
   * and any other value falls to the default branch, which create rebuilds with id 19.
   */
  public final int kind;

  /**
   * Not final because create assigns the incoming value here after construction for kind 1; in
   * every other kind it is the object the branch acts on.
   */
  public Object target;

  /**
   * Second captured value, whose type depends on kind; create casts it back to that type when it
   * builds the copy.
   */
  public final Object payload;

  /**
   * Third captured value, cast per kind in the same way as payload.
   */
  public final Object extra;

  /**
   * Used only for kind 1. target stays unset here and is filled by create with the value passed to
   * it.
   */
  public DispatchingSuspendLambda(d0_2 initContinuation, e1_2 initStore, Continuation continuation) {
    super(2, continuation);
    this.kind = 1;
    this.payload = initContinuation;
    this.extra = initStore;
  }

  /**
   * General constructor for every kind except 1; id becomes kind, so it must match the types of
   * the three values or create fails with a ClassCastException.
   */
  public DispatchingSuspendLambda(Object target, Object payload, Object extra, Continuation continuation, int id) {
    super(2, continuation);
    this.kind = id;
    this.target = target;
    this.payload = payload;
    this.extra = extra;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    switch (kind) {
      case 0:
        return new DispatchingSuspendLambda((n_2) this.target, (i9.a_2) this.payload, (fb.d_2) this.extra, continuation, 0);
      case 1:
        // Kind 1 goes through its own constructor and then stores value, the scope argument, in
        // target; invokeSuspend case 1 reads it from there.
        DispatchingSuspendLambda dispatchingSuspendLambda = new DispatchingSuspendLambda((d0_2) this.payload, (e1_2) this.extra, continuation);
        dispatchingSuspendLambda.target = value;
        return dispatchingSuspendLambda;
      case 2:
        return new DispatchingSuspendLambda((ForecastViewModel) this.target, (MutableState) this.payload, (MutableState) this.extra, continuation, 2);
      case 3:
        return new DispatchingSuspendLambda((GarageRepository) this.target, (String) this.payload, (ComponentDto) this.extra, continuation, 3);
      case 4:
        return new DispatchingSuspendLambda((GeocodingCache) this.target, (String) this.payload, (GeocodingResponseDto) this.extra, continuation, 4);
      case 5:
        return new DispatchingSuspendLambda((OfflinePackRepository) this.target, (File) this.payload, (byte[]) this.extra, continuation, 5);
      case 6:
        return new DispatchingSuspendLambda((PoiRepository) this.target, (String) this.payload, (String) this.extra, continuation, 6);
      case 7:
        return new DispatchingSuspendLambda((PoiRepository) this.target, (Poi) this.payload, (String) this.extra, continuation, 7);
      case 8:
        return new DispatchingSuspendLambda((PoiRepository) this.target, (CreatePoiRequestDto) this.payload, (Poi) this.extra, continuation, 8);
      case 9:
        return new DispatchingSuspendLambda((PoiRepository) this.target, (String) this.payload, (PoiListResponseDto) this.extra, continuation, 9);
      case 10:
        return new DispatchingSuspendLambda((TrackRepository) this.target, (FailureCause) this.payload, (Exception) this.extra, continuation, 10);
      case 11:
        return new DispatchingSuspendLambda((TrackRepository) this.target, (CreateTrackRequestDto) this.payload, (PendingCreateTrackDto) this.extra, continuation, 11);
      case 12:
        return new DispatchingSuspendLambda((TrackRepository) this.target, (String) this.payload, (TrackDto) this.extra, continuation, 12);
      case 13:
        return new DispatchingSuspendLambda((RouteForecastRepository) this.target, (String) this.payload, (RouteForecastResponseDto) this.extra, continuation, 13);
      case 14:
        return new DispatchingSuspendLambda((MapScreenAnnotationState) this.target, (TrackDto) this.payload, (MutableState) this.extra, continuation, 14);
      case 15:
        return new DispatchingSuspendLambda((MapScreenAnnotationState) this.target, (TrackDto) this.payload, (Context) this.extra, continuation, 15);
      case 16:
        return new DispatchingSuspendLambda((RideViewModel) this.target, (Function1) this.payload, (MutableState) this.extra, continuation, 16);
      case 17:
        return new DispatchingSuspendLambda((MutableState) this.target, (Context) this.payload, (SearchViewModel) this.extra, continuation, 17);
      case 18:
        return new DispatchingSuspendLambda((ForecastViewModel) this.target, (List) this.payload, (TrackDto) this.extra, continuation, 18);
      default:
        // Reached for kind 19 and any other unlisted kind, so such an instance is rebuilt with
        // kind 19.
        return new DispatchingSuspendLambda((MutableState) this.target, (m_2) this.payload, (p_2) this.extra, continuation, 19);
    }
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    switch (kind) {
      case 0:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 1:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 2:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 3:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 4:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 5:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 6:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 7:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 8:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 9:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 10:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 11:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 12:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 13:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 14:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 15:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 16:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 17:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      case 18:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
      default:
        return ((DispatchingSuspendLambda) create((ma.d0_2) p0, (Continuation) p1)).invokeSuspend(Unit.a);
    }
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    switch (kind) {
      case 0: {
        // Case 0 reads elements from the channel in target with a serializer chosen for the type
        // info in payload, using the format object in extra.
        ResultUtils.throwOnFailure($result);
        n_2 channel = (n_2) this.target;
        Intrinsics.g(channel, "<this>");
        l9.a_2 inputStream = new l9.a_2(channel, 0);
        // The type info handed to the serializer lookup is the one
        // BuildProfileScreens.firstTypeClass derives from payload, not payload itself.
        i9.a_2 typeInfo = BuildProfileScreens.firstTypeClass((i9.a_2) this.payload);
        fb.d_2 json = (fb.d_2) this.extra;
        ab.a_2 serializer = TaggedDecoder.serializerForTypeInfo(json.b, typeInfo);
        // The format is fixed to AUTO_DETECT here, so the mode is decided by peeking at the first
        // token the lexer sees.
        fb.b_2 format = fb.b_2.AUTO_DETECT;
        Intrinsics.g(format, "format");
        q6.c_2 reader = new q6.c_2(inputStream);
        // The lexer reads the input through this 16384-char buffer.
        char[] buffer = new char[16384];
        f0_2 lexer = new f0_2(reader, buffer);
        fb.b_2 mode;
        switch(format) {
          case WHITESPACE_SEPARATED: {
            mode = fb.b_2.WHITESPACE_SEPARATED;
            break;
          }
          case ARRAY_WRAPPED: {
            if(lexer.y() == ((byte)8)) {
              lexer.g(((byte)8));
              mode = fb.b_2.ARRAY_WRAPPED;
            }
            else {
              gb.a_2.t(lexer, ((byte)8));
              throw null;
            }
            break;
          }
          case AUTO_DETECT: {
            // If the peeked token is byte 8 it is consumed and the input is treated as one wrapped
            // array; any other token leaves the input untouched and selects the separated mode.
            if(lexer.y() == ((byte)8)) {
              lexer.g(((byte)8));
              mode = fb.b_2.ARRAY_WRAPPED;
            }
            else {
              mode = fb.b_2.WHITESPACE_SEPARATED;
            }
            break;
          }
          default: {
            throw new f2.e_2();
          }
        }
        Object elements;
        // The switch above only ever assigns one of the two concrete modes, and each mode gets its
        // own element reader, s_2 or q_2, over the same lexer and serializer.
        switch(mode) {
          case WHITESPACE_SEPARATED: {
            elements = new s_2(json, lexer, serializer);
            break;
          }
          case ARRAY_WRAPPED: {
            elements = new q_2(json, lexer, serializer);
            break;
          }
          case AUTO_DETECT: {
            throw new IllegalStateException(("AbstractJsonLexer.determineFormat must be called beforehand.").toString());
          }
          default: {
            throw new f2.e_2();
          }
        }
        // The chosen reader is wrapped in x_2 and passed to ia.j_2.R0, whose result is what case 0
        // returns.
        return ia.j_2.R0(new x_2(elements, 0));
      }
      case 1: {
        ResultUtils.throwOnFailure($result);
        // Case 1 uses the scope that create stored in target. It makes two h0_2.w calls with
        // UNDISPATCHED and two g0_2 blocks that share payload and extra and differ only in their
        // tag, 1 then 2, and returns the second call's result.
        ma.d0_2 scope = (ma.d0_2)this.target;
        h0_2.w(scope, null, ma.f0_2.UNDISPATCHED, new g0_2(((d0_2)this.payload), ((e1_2)this.extra), null, 1), 1);
        return h0_2.w(scope, null, ma.f0_2.UNDISPATCHED, new g0_2(((d0_2)this.payload), ((e1_2)this.extra), null, 2), 1);
      }
      case 2: {
        ResultUtils.throwOnFailure($result);
        // Case 2 rebuilds the forecast inputs from the routing response held in payload; a null
        // response clears forecastViewModel.forecast to null.
        RoutingResponseDto routingResponse = (RoutingResponseDto)((MutableState)this.payload).getValue();
        ForecastViewModel forecastViewModel = (ForecastViewModel)this.target;
        WeatherRouteInputs routeInputs = null;
        if(routingResponse != null) {
          List points = ActivityMapper.toRouteGeometry(routingResponse).points;
          RouteStatsDto stats = routingResponse.stats;
          List elevationProfile = stats.elevationProfile;
          // A missing elevation profile is replaced by t_2.a so WeatherRouteInputs never receives
          // null for it.
          if(elevationProfile == null) {
            elevationProfile = t_2.a;
          }
          // The ride profile comes from the BuildUiState in extra, not from the routing response.
          routeInputs = new WeatherRouteInputs(points, elevationProfile, stats.distanceKm, ((BuildUiState)((MutableState)this.extra).getValue()).profile);
        }
        // forecast is assigned before the reload is started, so the new job is created after
        // forecastViewModel holds the new inputs.
        forecastViewModel.forecast = routeInputs;
        // Only an engaged forecast screen reloads. Any earlier job is cancelled before the field
        // is overwritten, so the replaced job does not keep running untracked.
        if(((WeatherUiState)forecastViewModel.state.getValue()).engaged) {
          ma.s1_2 job = forecastViewModel.job;
          if(job != null) {
            job.cancel(null);
          }
          forecastViewModel.job = h0_2.w(s0_2.i(forecastViewModel), null, null, new ReloadCoroutine(1, forecastViewModel), 3);
        }
        return Unit.a;
      }
      case 3: {
        ResultUtils.throwOnFailure($result);
        GarageRepository garageRepository = (GarageRepository)this.target;
        String componentId = (String)this.payload;
        ComponentDto replacement = (ComponentDto)this.extra;
        // Case 3 swaps components by id under garageRepository.lock. It builds a new list instead
        // of editing the old one in place, and it saves the list while still holding the lock.
        synchronized(garageRepository.lock) {
          Iterable components = (Iterable)garageRepository.components;
          ArrayList updated = new ArrayList(CollectionsKt.f0(components, 10));
          for(Object item: components) {
            ComponentDto component = (ComponentDto)item;
            // Every component whose id matches is replaced, not just the first: ids [a, b, a] with
            // componentId a give [R, b, R]. With no match the list keeps its contents but is still
            // saved.
            if(Intrinsics.b(component.id, componentId)) {
              component = replacement;
            }
            updated.add(component);
          }
          garageRepository.components = updated;
          GarageRepository.saveComponents(garageRepository, ((List)updated));
        }
        return Unit.a;
      }
      case 4: {
        ResultUtils.throwOnFailure($result);
        GeocodingCache geocodingCache = (GeocodingCache)this.target;
        String query = (String)this.payload;
        GeocodingResponseDto response = (GeocodingResponseDto)this.extra;
        // Case 4 caps the geocoding cache at 30 entries under geocodingCache.lock and saves after
        // every put.
        synchronized(geocodingCache.lock) {
          // Eviction only happens for a new query: with 30 entries, a new query removes one key
          // and the size stays 30, while a query already present is overwritten without eviction.
          if(geocodingCache.entries.size() >= 30 && !geocodingCache.entries.containsKey(query)) {
            Set keys = geocodingCache.entries.keySet();
            Intrinsics.f(keys, "<get-keys>(...)");
            // The key removed is whichever one o9.l_2.r0 returns from the key set; if it returns
            // null nothing is removed and the cache grows to 31.
            String oldest = (String)o9.l_2.r0((Iterable)keys);
            if(oldest != null) {
              geocodingCache.entries.remove(oldest);
            }
          }
          geocodingCache.entries.put(query, response);
          geocodingCache.saveCache();
        }
        return Unit.a;
      }
      case 5: {
        ResultUtils.throwOnFailure($result);
        ((OfflinePackRepository)this.target).packsDir.mkdirs();
        File packFile = (File)this.payload;
        // The bytes in extra are written to the pack file, and that same File is returned to the
        // caller.
        y9.b_2.I(packFile, ((byte[])this.extra));
        return packFile;
      }
      case 6: {
        ResultUtils.throwOnFailure($result);
        PoiRepository poiRepository = (PoiRepository)this.target;
        // Case 6 finds a POI by id across several sources. ensureLoaded runs first so that
        // routeCache and localRoutes are filled before they are read.
        poiRepository.ensureLoaded();
        String routeId = (String)this.payload;
        String key = poiRepository.routeKey(routeId);
        String poiId = (String)this.extra;
        ConcurrentHashMap routeCache = poiRepository.routeCache;
        // Sources are added in a fixed order: the route-key list, the raw routeId list, every
        // cached list, then local or global POIs. Because the search below stops at the first id
        // match, earlier sources win.
        p9.b_2 collected = new p9.b_2(10);
        if(key != null) {
          List keyPois = (List)routeCache.get(key);
          // On a cache miss the route file is read and each PoiDto is converted with
          // toRequestConfig; the converted list is only used for this lookup.
          if(keyPois == null) {
            Iterable stored = (Iterable)poiRepository.readRouteFile(key);
            keyPois = new ArrayList(CollectionsKt.f0(stored, 10));
            for(Object item: stored) {
              ((ArrayList)keyPois).add(BuildProfileScreens.toRequestConfig(((PoiDto)item)));
            }
          }
          collected.addAll(((Collection)keyPois));
        }
        // The raw routeId is searched separately only when it differs from its route key, so the
        // same list is not read twice for an identical id.
        if(routeId != null && !routeId.equals(key)) {
          List routePois = (List)routeCache.get(routeId);
          if(routePois == null) {
            Iterable stored = (Iterable)poiRepository.readRouteFile(routeId);
            routePois = new ArrayList(CollectionsKt.f0(stored, 10));
            for(Object item: stored) {
              ((ArrayList)routePois).add(BuildProfileScreens.toRequestConfig(((PoiDto)item)));
            }
          }
          collected.addAll(((Collection)routePois));
        }
        for(Object cachedPois: routeCache.values()) {
          collected.addAll(((Collection)cachedPois));
        }
        Collection localRoutes = (Collection)poiRepository.localRoutes;
        // Global POIs are read only when localRoutes is empty.
        if(localRoutes.isEmpty()) {
          Iterable stored = (Iterable)poiRepository.readGlobalPois();
          List globalPois = new ArrayList(CollectionsKt.f0(stored, 10));
          for(Object item: stored) {
            globalPois.add(BuildProfileScreens.toRequestConfig(((PoiDto)item)));
          }
          localRoutes = globalPois;
        }
        collected.addAll(localRoutes);
        ListIterator iterator = RouteUtils.finishBuffer(collected).listIterator(0);
        Object found = null;
        while(iterator.hasNext()) {
          Object candidate = iterator.next();
          if(Intrinsics.b(((Poi)candidate).id, poiId)) {
            found = candidate;
            break;
          }
        }
        // Returns the route key together with the first matching Poi, or null as the Poi when no
        // source has that id.
        return new Pair(key, ((Poi)found));
      }
      case 7: {
        ResultUtils.throwOnFailure($result);
        PoiRepository poiRepository = (PoiRepository)this.target;
        Poi poi = (Poi)this.payload;
        // Case 7 removes at most one pending create that matches the given poi and saves the list
        // only when something was removed; a null poi does nothing.
        if(poi != null) {
          String category = poi.category;
          String name = poi.name;
          ArrayList pending = o9.l_2.R0(((Collection)poiRepository.pendingCreates()));
          String poiRouteId = poi.routeId;
          if(poiRouteId == null) {
            // A poi without its own routeId is matched against the route id passed in extra.
            poiRouteId = (String)this.extra;
          }
          String key = poiRepository.routeKey(poiRouteId);
          int size = pending.size();
          // Prefer an exact location match, else fall back to name, category and route.
          int index = -1;
          for(int i = 0; i < size; ++i) {
            CreatePoiRequestDto request = (CreatePoiRequestDto)pending.get(i);
            // Coordinates are compared with exact double equality, so a request whose location
            // differs by any rounding falls through to the second pass.
            if(Intrinsics.b(request.name, name) && Intrinsics.b(request.category, category) && Intrinsics.b(poiRepository.routeKey(request.routeId), key) && request.location.lng == poi.lng && request.location.lat == poi.lat) {
              index = i;
              break;
            }
          }
          if(index < 0) {
            for(int i = 0; i < size; ++i) {
              CreatePoiRequestDto request = (CreatePoiRequestDto)pending.get(i);
              if(Intrinsics.b(request.name, name) && Intrinsics.b(request.category, category) && Intrinsics.b(poiRepository.routeKey(request.routeId), key)) {
                index = i;
                break;
              }
            }
          }
          // Only the first match is removed, so two identical pending requests need two calls to
          // clear both.
          if(index >= 0) {
            pending.remove(index);
            poiRepository.savePendingCreates(pending);
          }
        }
        return Unit.a;
      }
      case 8: {
        ResultUtils.throwOnFailure($result);
        // Case 8 forwards the request and the created Poi to PoiRepository.onPoiCreated.
        PoiRepository.onPoiCreated(((PoiRepository)this.target), ((CreatePoiRequestDto)this.payload), ((Poi)this.extra));
        return Unit.a;
      }
      case 9: {
        ResultUtils.throwOnFailure($result);
        ((PoiRepository)this.target).saveRoutePois(((String)this.payload), ((PoiListResponseDto)this.extra).items);
        return Unit.a;
      }
      case 10: {
        ResultUtils.throwOnFailure($result);
        TrackRepository trackRepository = (TrackRepository)this.target;
        List cachedTracks;
        // Case 10 builds the map's track list. The cached list is read under trackRepository.lock,
        // but the loading and merging below run outside it.
        synchronized(trackRepository.lock) {
          cachedTracks = trackRepository.cachedTracks;
        }
        if(((Collection)cachedTracks).isEmpty()) {
          // On an empty cache the stored track map is loaded, and it is written back into the
          // cache only when it has tracks.
          cachedTracks = trackRepository.loadTrackMap();
          if(!((Collection)cachedTracks).isEmpty()) {
            synchronized(trackRepository.lock) {
              trackRepository.cachedTracks = cachedTracks;
            }
          }
        }
        ServiceFactory syncer = trackRepository.syncer;
        // With no syncer there are no synced tracks and t_2.a is used in their place.
        List tracks = syncer == null ? null : ((List)syncer.invoke());
        if(tracks == null) {
          tracks = t_2.a;
        }
        if(!((Collection)cachedTracks).isEmpty()) {
          // Cached tracks come first and duplicates are dropped by id, keeping the first: cached
          // [A1, B] and synced [A2, C] give [A1, B, C].
          ArrayList merged = o9.l_2.F0(((Collection)cachedTracks), ((Iterable)tracks));
          HashSet seenIds = new HashSet();
          ArrayList distinct = new ArrayList();
          for(Object item: merged) {
            if(seenIds.add(((TrackMapItemDto)item).id)) {
              distinct.add(item);
            }
          }
          tracks = distinct;
        }
        if(!((Collection)tracks).isEmpty()) {
          // The source is OFFLINE when cachedTracks is empty and CACHE otherwise; a list filled by
          // loadTrackMap counts as CACHE. The failure cause in payload is passed through either
          // way.
          return new TracksMapResult(tracks, null, (cachedTracks.isEmpty() ? DataSource.OFFLINE : DataSource.CACHE), ((FailureCause)this.payload));
        }
        // When no tracks are found, the current track from contextStorage, if any, is returned
        // alone with source DEMO.
        TrackContextStorage contextStorage = trackRepository.contextStorage;
        List demoTracks = null;
        if(contextStorage != null) {
          TrackMapItemDto currentTrack = (TrackMapItemDto)contextStorage.currentTrack.getValue();
          demoTracks = currentTrack == null ? null : RouteUtils.singletonListOf(currentTrack);
        }
        if(demoTracks == null) {
          demoTracks = t_2.a;
        }
        if(!((Collection)demoTracks).isEmpty()) {
          return new TracksMapResult(demoTracks, null, DataSource.DEMO, ((FailureCause)this.payload));
        }
        // With nothing to show, the exception in extra is thrown as is; sneakyThrow never returns,
        // and the outer throw only lets the method end there.
        throw sneakyThrow((Exception)this.extra);
      }
      case 11: {
        ResultUtils.throwOnFailure($result);
        // Case 11 hands the request and the pending entry's localId to collectTrackIds and returns
        // its result.
        return ((TrackRepository)this.target).collectTrackIds(((CreateTrackRequestDto)this.payload), ((PendingCreateTrackDto)this.extra).localId);
      }
      case 12: {
        ResultUtils.throwOnFailure($result);
        TrackRepository trackRepository = (TrackRepository)this.target;
        TrackDto track = (TrackDto)this.extra;
        // Case 12 puts the track into the in-memory cache before writing its file, so if
        // saveTrackFile throws the cache entry has already been stored.
        trackRepository.trackCache.put(((String)this.payload), track);
        trackRepository.saveTrackFile(track);
        return Unit.a;
      }
      case 13: {
        ResultUtils.throwOnFailure($result);
        File cacheDir = ((RouteForecastRepository)this.target).cacheDir;
        // Case 13 does nothing without a cache directory. With one, a forecast for id r42 is
        // written as forecast_r42.json inside it.
        if(cacheDir != null) {
          try {
            cacheDir.mkdirs();
            File forecastFile = new File(cacheDir, ("forecast_" + ((String)this.payload) + ".json"));
            ((RouteForecastRepository)this.target).cacheLazy.getClass();
            // The response in extra is turned into text by cacheLazy.b with the
            // RouteForecastResponseDto serializer, and y9.b_2.J writes that text to the file.
            y9.b_2.J(forecastFile, ((RouteForecastRepository)this.target).cacheLazy.b(RouteForecastResponseDto.Companion.serializer(), ((RouteForecastResponseDto)this.extra)));
          }
          catch(Throwable throwable) {
            // Any Throwable from creating the directory, serializing or writing is caught; the
            // value from createFailure is not used, so the case still returns Unit.a.
            ResultUtils.createFailure(throwable);
          }
        }
        return Unit.a;
      }
      case 14: {
        Unit unit = Unit.a;
        ResultUtils.throwOnFailure($result);
        MapScreenAnnotationState annotationState = (MapScreenAnnotationState)this.target;
        // Case 14 redraws the track: both layers get b() before the null check on track, so a null
        // track still runs it on them and then draws nothing.
        if(annotationState != null) {
          dc.g_2 routeLayer = annotationState.routeLayer;
          dc.g_2 overlayLayer = annotationState.overlayLayer;
          TrackDto track = (TrackDto)this.payload;
          SurfaceStyle surfaceStyle = (SurfaceStyle)((MutableState)this.extra).getValue();
          routeLayer.b();
          overlayLayer.b();
          if(track != null) {
            String colorHex = track.colorHex;
            // The color falls back in order: the track's own colorHex, then the color for its
            // profile in colorsByRoadType, then #D97706.
            if(colorHex == null) {
              Map colors = RouteColorResolver.colorsByRoadType;
              colorHex = (String)colors.get(track.profile);
              if(colorHex == null) {
                colorHex = "#D97706";
              }
            }
            RouteOverlay.drawTrack(routeLayer, overlayLayer, track, colorHex, surfaceStyle);
          }
        }
        return unit;
      }
      case 15: {
        Unit unit = Unit.a;
        ResultUtils.throwOnFailure($result);
        MapScreenAnnotationState annotationState = (MapScreenAnnotationState)this.target;
        // Case 15 frames the track on the map, which needs both the annotation state and a track.
        if(annotationState != null && ((TrackDto)this.payload) != null) {
          // The 64-unit padding is scaled by screen density and truncated to an int: density 2.0
          // gives 128, and 2.625 gives 168.
          int padding = (int)(64.0f * ((Context)this.extra).getResources().getDisplayMetrics().density);
          w_2 map = annotationState.map;
          ArrayList coords = TracksUiKt.collectLineStringCoords(((TrackDto)this.payload));
          // At least two coordinates are needed; with fewer, the map is not moved.
          if(coords.size() >= 2) {
            List latLngs = new ArrayList(CollectionsKt.f0(coords, 10));
            for(Object item: coords) {
              // Each coordinate list holds longitude at index 0 and latitude at index 1, so the
              // values are swapped to build a LatLng.
              List coord = (List)item;
              ((ArrayList)latLngs).add(new LatLng(((Number)coord.get(1)).doubleValue(), ((Number)coord.get(0)).doubleValue()));
            }
            i2_2 boundsBuilder = new i2_2(1);
            boundsBuilder.a.addAll(((List)latLngs));
            // The collected points go to boundsBuilder, and the result of boundsBuilder.a() is
            // passed to map.b with the same padding on all four sides.
            map.b(new pb.c_2(boundsBuilder.a(), padding, padding, padding, padding));
          }
        }
        return unit;
      }
      case 16: {
        Unit unit = Unit.a;
        ResultUtils.throwOnFailure($result);
        // Case 16 reads the outcome once, calls appliedResult.j(null), then hands the outcome to
        // the callback in payload; a null outcome does nothing.
        RideOutcome outcome = (RideOutcome)((MutableState)this.extra).getValue();
        if(outcome != null) {
          ((RideViewModel)this.target).appliedResult.j(null);
          ((Function1)this.payload).invoke(outcome);
        }
        return unit;
      }
      case 17: {
        SearchViewModel searchViewModel = (SearchViewModel)this.extra;
        Context context = (Context)this.payload;
        Unit unit = Unit.a;
        ResultUtils.throwOnFailure($result);
        // Case 17 needs both a camera controller and location permission; without either it
        // returns without changing the search location.
        CameraController cameraController = (CameraController)((MutableState)this.target).getValue();
        if(cameraController != null && MapScreens.hasLocationPermission(context)) {
          CameraSnapshot cached = RouteOverlay.cameraCache;
          // Without a cached camera snapshot, a location request is started with a
          // MapTabLocationListener for the search view model.
          if(cached == null) {
            MapScreens.requestLocation(context, cameraController, new MapTabLocationListener(searchViewModel, 2));
          }
          else {
            Double latitude = cached.latitude;
            Double longitude = null;
            // Longitude is read from the cache a second time; if the cache is null by then,
            // setLocation gets a null longitude.
            CameraSnapshot latest = RouteOverlay.cameraCache;
            if(latest != null) {
              longitude = latest.longitude;
            }
            searchViewModel.setLocation(latitude, longitude);
          }
        }
        return unit;
      }
      case 18: {
        ResultUtils.throwOnFailure($result);
        ForecastViewModel forecastViewModel = (ForecastViewModel)this.target;
        // Case 18 is the track-based form of case 2: the inputs come from the points in payload
        // and from the stats and profile of the track in extra, and a null view model skips
        // everything.
        if(forecastViewModel != null) {
          TrackDto track = (TrackDto)this.extra;
          List points = (List)this.payload;
          RouteStatsDto stats = track.stats;
          List elevationProfile = stats.elevationProfile;
          // track.stats is read without a null check; only the elevation profile falls back to
          // t_2.a.
          forecastViewModel.forecast = new WeatherRouteInputs(points, elevationProfile == null ? t_2.a : elevationProfile, stats.distanceKm, track.profile);
          if(((WeatherUiState)forecastViewModel.state.getValue()).engaged) {
            ma.s1_2 job = forecastViewModel.job;
            if(job != null) {
              job.cancel(null);
            }
            // As in case 2, an engaged screen cancels the previous job before the field is
            // replaced.
            forecastViewModel.job = h0_2.w(s0_2.i(forecastViewModel), null, null, new ReloadCoroutine(1, forecastViewModel), 3);
          }
        }
        return Unit.a;
      }
      default: {
        ResultUtils.throwOnFailure($result);
        // The default case, kind 19, walks the entries held in target's state.
        Iterable entries = (Iterable)((MutableState)this.target).getValue();
        o0_2 navigator = (m_2)this.payload;
        p_2 toDispose = (p_2)this.extra;
        for(Object item: entries) {
          q4.k_2 entry = (q4.k_2)item;
          // An entry is passed to navigator.b().b only when it is absent both from the list in
          // navigator.b().e.a and from toDispose.
          if(!((List)((pa.s0_2)navigator.b().e.a).getValue()).contains(entry) && !toDispose.contains(entry)) {
            navigator.b().b(entry);
          }
        }
        return Unit.a;
      }
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original exception object is thrown unchanged;
    // the RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

}
