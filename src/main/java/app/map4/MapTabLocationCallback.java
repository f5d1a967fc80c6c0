/*
 * Receives a map position as three Double arguments (latitude, longitude, zoom) and records the
 * zoom on the MapViewModel. It then decides whether the position moved far enough from the last
 * reference point to start reloading. On a large enough move, it stores the new point and starts
 * up to two jobs on the view-model scope, depending on the active categories and the community-POI
 * flag. On every call, moved or not, the latitude and longitude go on to the SearchViewModel.
 */
package app.map4;

import search.SearchViewModel;
import androidx.lifecycle.ViewModelKt;
import n9.Pair;
import n9.Unit;
import pa.s0_2;

public final class MapTabLocationCallback implements aa.f_2 {
    public final SearchViewModel locationReceiver;
    public final MapViewModel viewModel;

    public MapTabLocationCallback(MapViewModel mapViewModel, SearchViewModel searchViewModel) {
        this.viewModel = mapViewModel;
        this.locationReceiver = searchViewModel;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        double latitude = ((Double) obj).doubleValue();
        double longitude = ((Double) obj2).doubleValue();
        double zoom = ((Double) obj3).doubleValue();
        MapViewModel mapViewModel = this.viewModel;
        s0_2 state = mapViewModel.state;
        // Zoom is stored on every call, even when the distance check below skips reloading.
        mapViewModel.zoom = zoom;
        Pair pair = mapViewModel.bounds;
        // Reload nearby POIs only when the position moved noticeably
        if (pair == null || !(Math.abs(latitude - ((Number) pair.first).doubleValue()) < 0.015d) || !(Math.abs(longitude - ((Number) pair.second).doubleValue()) < 0.015d)) {
            // bounds changes only here, so it marks the point of the last reload, not the last
            // call. From (48.000, 11.000), a step to (48.010, 11.010) keeps both differences under
            // 0.015 and changes nothing. A later step to (48.020, 11.010) differs by 0.020 in
            // latitude and reloads. A NaN coordinate also fails the < test and reloads.
            mapViewModel.bounds = new Pair(Double.valueOf(latitude), Double.valueOf(longitude));
            // Each condition is checked on its own, so both jobs may start on the same move, or
            // neither.
            if (!((MapTabUiState) state.getValue()).activeOsmCategories.isEmpty()) {
                ma.h0_2.w(ViewModelKt.getViewModelScope(mapViewModel), null, null, new InitContinuation(mapViewModel, null, 4), 3);
            }
            if (((MapTabUiState) state.getValue()).showCommunityPois) {
                ma.h0_2.w(ViewModelKt.getViewModelScope(mapViewModel), null, null, new InitContinuation(mapViewModel, null, 5), 3);
            }
        }
        this.locationReceiver.setLocation(Double.valueOf(latitude), Double.valueOf(longitude));
        return Unit.INSTANCE;
    }
}
