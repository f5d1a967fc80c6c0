/*
 * Single Function1 implementation that serves six navigation callbacks, picking one by the kind
 * field on each invoke. The six generic Object fields hold different objects per kind, so each
 * constructor fixes which slot holds what, and each handler casts the slots back in the same
 * order; changing one side without the other breaks the casts at runtime. Kind 0 (travel mode
 * chosen) builds a kind 1 instance as the failure handler of the RouteBuildTask it starts. Kinds 2
 * and 3 react to map style loads, kind 4 to a picked search place, and every other kind value to a
 * picked Uri.
 */
package app.navigation;

import app.dto.PlaceDto;
import app.dto.TrackDto;
import app.map.CameraController;
import app.map.InterceptingMapView;
import app.map.MapScreenAnnotationState;
import app.map.NestedScrollDelegate;
import app.map.PoiBadges;
import app.map.RouteOverlay;
import app.places.PlaceSearchState;
import app.platform.UriImportTask;
import app.routing2.TravelMode;
import app.runtime.MutableState;
import app.runtime.State;
import search.SearchViewModel;
import app.state.StateCallback;
import app.tasks.RouteBuildTask;
import ba.Intrinsics;
import functions.Function1;
import l0.x8;
import n9.Unit;

import android.content.Context;
import android.location.Location;
import android.net.Uri;

import org.maplibre.android.maps.Style;

import java.util.List;

public final class NavCallback implements Function1 {
  /**
   * Selects the handler in invoke: 0 is mode selection, 1 is route failure, 2 and 3 are style
   * loads, 4 is place selection, and any other value is the Uri path.
   */
  public final int kind;
  /**
   * What owner and the six slots below hold depends on kind; the matching handler shows the cast
   * for each slot.
   */
  public final Object owner;
  public final Object fifth;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object sixth;

  /**
   * Builds the kind 1 failure callback: mode goes into fifth and the four flags shift into first
   * to fourth, which are exactly the slots onRouteFailed reads.
   */
  public NavCallback(FollowController owner, TravelMode mode, MutableState first, MutableState second, MutableState third, MutableState fourth, p0.a1_2 counter) {
      this.kind = 1;
      this.owner = owner;
      this.fifth = mode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.sixth = counter;
  }

  @Override
  public final Object invoke(Object value) {
      switch (this.kind) {
          case 0:
              return onModeSelected((TravelMode) value);
          case 1:
              return onRouteFailed((String) value);
          case 2:
              return onRouteStyleLoaded((Style) value);
          case 3:
              return onMapStyleLoaded((Style) value);
          case 4:
              return onPlaceSelected((PlaceDto) value);
          default:
              // Every kind outside 0 to 4 lands here, so the value must be a Uri or null.
              return onUriPicked((Uri) value);
      }
  }

  /**
   * General constructor for callers that supply the slots directly; the kind argument decides how
   * the slots are read later.
   */
  public NavCallback(Object owner, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
  }

  /**
   * Constructor for the style-load kinds 2 and 3. The context goes into owner, the map view into
   * fifth and the map into sixth.
   */
  public NavCallback(MutableState overlayState, Context context, org.maplibre.android.maps.h0_2 mapView, org.maplibre.android.maps.w_2 map, MutableState listenerState, MutableState firstState, MutableState secondState, int kind) {
      this.kind = kind;
      this.first = overlayState;
      this.owner = context;
      this.fifth = mapView;
      this.sixth = map;
      this.second = listenerState;
      this.third = firstState;
      this.fourth = secondState;
  }

  /**
   * Constructor for kind 4. The view model sits in fourth, the focus object in fifth and the
   * keyboard object in sixth.
   */
  public NavCallback(MutableState cameraState, PlaceSearchState searchState, SearchViewModel searchViewModel, g1.i_2 focusManager, b2.c3_2 keyboard, MutableState selectedPlace, MutableState query) {
      this.kind = 4;
      this.first = cameraState;
      this.owner = searchState;
      this.fourth = searchViewModel;
      this.fifth = focusManager;
      this.sixth = keyboard;
      this.second = selectedPlace;
      this.third = query;
  }

  /**
   * Kind 0 starts route building for the chosen travel mode from the current location. Without a
   * known location nothing happens, and loading is left untouched.
   */
  private Unit onModeSelected(TravelMode mode) {
      FollowController controller = (FollowController) this.owner;
      State locationState = (MutableState) this.first;
      MutableState loading = (MutableState) this.second;
      MutableState active = (MutableState) this.third;
      MutableState failed = (MutableState) this.fourth;
      MutableState failureShown = (MutableState) this.fifth;
      p0.a1_2 failureCount = (p0.a1_2) this.sixth;
      Intrinsics.g(mode, "mode");
      Location location = (Location) locationState.getValue();
      if (location != null) {
          // Loading is raised before the task is launched; onRouteFailed clears it again on
          // failure.
          loading.setValue(Boolean.TRUE);
          RouteReadyCallback onReady = new RouteReadyCallback(loading, active, failed, failureShown, failureCount);
          // The failure path is a kind 1 NavCallback over the same states, so the ready and
          // failure outcomes both update one shared set of flags.
          NavCallback onFailure = new NavCallback(controller, mode, loading, active, failed, failureShown, failureCount);
          // The task goes to ma.h0_2.w with a scope obtained from the controller, together with
          // the location, the mode and both callbacks.
          ma.h0_2.w(androidx.lifecycle.s0_2.i(controller), null, null, new RouteBuildTask(controller, location, mode, onReady, onFailure, null, 4), 3);
      }
      return Unit.a;
  }

  /**
   * Kind 1 reacts to a failed route build. The message is only checked, never displayed. The
   * handler clears loading and active, marks the failure and advances the counter.
   */
  private Unit onRouteFailed(String message) {
      FollowController controller = (FollowController) this.owner;
      TravelMode mode = (TravelMode) this.fifth;
      MutableState loading = (MutableState) this.first;
      MutableState active = (MutableState) this.second;
      MutableState failed = (MutableState) this.third;
      MutableState failureShown = (MutableState) this.fourth;
      p0.a1_2 failureCount = (p0.a1_2) this.sixth;
      Intrinsics.g(message, "it");
      Boolean no = Boolean.FALSE;
      loading.setValue(no);
      // The travel mode captured when the request started is handed back to the controller before
      // the flags change.
      controller.setTravelMode(mode);
      active.setValue(no);
      failed.setValue(Boolean.TRUE);
      q5.a_2.o(failureShown, true);
      // The counter is written as its current h() value plus one, so two failures in a row leave
      // it two higher than before.
      q5.a_2.q(failureCount, failureCount.h() + 1);
      return Unit.a;
  }

  /**
   * Kind 2 handles a style load for the InterceptingMapView path. The first load creates the
   * overlay state. Later loads keep that state, register the badge images on the new Style and
   * refresh the POI marker manager.
   */
  private Unit onRouteStyleLoaded(Style mapStyle) {
      MutableState overlayState = (MutableState) this.first;
      Context context = (Context) this.owner;
      InterceptingMapView mapView = (InterceptingMapView) this.fifth;
      org.maplibre.android.maps.w_2 map = (org.maplibre.android.maps.w_2) this.sixth;
      State listenerState = (MutableState) this.second;
      MutableState firstState = (MutableState) this.third;
      MutableState secondState = (MutableState) this.fourth;
      Intrinsics.g(mapStyle, "style");
      // A null overlay state means no overlay exists yet, so this is the first load. The listener
      // is read from listenerState at this moment and is not re-read later.
      if (overlayState.getValue() == null) {
          Intrinsics.d(map);
          overlayState.setValue(RouteOverlay.createRouteState(context, mapView, map, mapStyle, (Function1) listenerState.getValue(), new StateCallback(firstState, 13), new StateCallback(secondState, 14)));
      } else {
          // The badge images are added to the newly loaded Style itself, so each style load
          // registers them again.
          PoiBadges.addBadgeImages(context, mapStyle);
          MapScreenAnnotationState mapScreenAnnotationState = (MapScreenAnnotationState) overlayState.getValue();
          if (mapScreenAnnotationState != null) {
              NestedScrollDelegate nestedScrollDelegate = mapScreenAnnotationState.poiMarkerManager;
              if (nestedScrollDelegate != null) {
                  nestedScrollDelegate.refresh();
              }
          }
      }
      return Unit.a;
  }

  /**
   * Kind 3 follows the same flow as kind 2, but for the plain map view type and with StateCallback
   * variants 15 and 16 instead of 13 and 14.
   */
  private Unit onMapStyleLoaded(Style mapStyle) {
      MutableState overlayState = (MutableState) this.first;
      Context context = (Context) this.owner;
      org.maplibre.android.maps.h0_2 mapView = (org.maplibre.android.maps.h0_2) this.fifth;
      org.maplibre.android.maps.w_2 map = (org.maplibre.android.maps.w_2) this.sixth;
      State listenerState = (MutableState) this.second;
      MutableState firstState = (MutableState) this.third;
      MutableState secondState = (MutableState) this.fourth;
      if (overlayState.getValue() == null) {
          overlayState.setValue(RouteOverlay.createRouteState(context, mapView, map, mapStyle, (Function1) listenerState.getValue(), new StateCallback(firstState, 15), new StateCallback(secondState, 16)));
      } else {
          PoiBadges.addBadgeImages(context, mapStyle);
          MapScreenAnnotationState mapScreenAnnotationState = (MapScreenAnnotationState) overlayState.getValue();
          if (mapScreenAnnotationState != null) {
              NestedScrollDelegate nestedScrollDelegate = mapScreenAnnotationState.poiMarkerManager;
              if (nestedScrollDelegate != null) {
                  nestedScrollDelegate.refresh();
              }
          }
      }
      return Unit.a;
  }

  /**
   * Kind 4 applies a picked place. It moves the camera when it can, then resets the search state
   * and the query text and calls the focus and keyboard objects.
   */
  private Unit onPlaceSelected(PlaceDto place) {
      State cameraState = (MutableState) this.first;
      PlaceSearchState searchState = (PlaceSearchState) this.owner;
      SearchViewModel searchViewModel = (SearchViewModel) this.fourth;
      g1.i_2 focusManager = (g1.i_2) this.fifth;
      b2.c3_2 keyboard = (b2.c3_2) this.sixth;
      MutableState selectedPlace = (MutableState) this.second;
      MutableState query = (MutableState) this.third;
      Intrinsics.g(place, "it");
      List coordinates = place.geometry.coordinates;
      // Fewer than two coordinates, or a null camera, skip only the camera move; the rest of the
      // reset still runs.
      if (coordinates.size() >= 2) {
          CameraController camera = (CameraController) cameraState.getValue();
          if (camera != null) {
              // coordinates are stored as [longitude, latitude]
              camera.moveTo(((Number) coordinates.get(1)).doubleValue(), ((Number) coordinates.get(0)).doubleValue());
          }
      }
      // The place is stored after the search reset. The local query state and the view model query
      // are both cleared to an empty string so they stay in step.
      searchState.reset();
      selectedPlace.setValue(place);
      query.setValue("");
      searchViewModel.setQuery("");
      ((androidx.compose.ui.focus.b_2) focusManager).a(8, false, true);
      if (keyboard != null) {
          ((b2.a2_2) keyboard).a();
      }
      return Unit.a;
  }

  /**
   * For the remaining kinds, a picked Uri starts a UriImportTask in the scope stored in owner; a
   * null Uri does nothing.
   */
  private Unit onUriPicked(Uri uri) {
      ma.d0_2 scope = (ma.d0_2) this.owner;
      Context context = (Context) this.first;
      TrackDto track = (TrackDto) this.second;
      List items = (List) this.third;
      x8 host = (x8) this.fourth;
      String firstText = (String) this.fifth;
      String secondText = (String) this.sixth;
      if (uri != null) {
          ma.h0_2.w(scope, null, null, new UriImportTask(context, uri, track, items, host, firstText, secondText, null), 3);
      }
      return Unit.a;
  }
}
