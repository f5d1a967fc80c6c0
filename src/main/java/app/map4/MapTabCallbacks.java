/*
 * One-argument callbacks on a shared MapViewModel, chosen by the kind fixed at construction; each
 * returns Unit. Kind 0 takes a MapStyle and stores it both as MapDefaults.defaultStyle and as the
 * state's basemapStyle. Kind 1 passes a Poi to selectTrack. Any other kind takes a Boolean and
 * switches discover mode, starting extra work on the view-model scope only when the mode is turned
 * on.
 */
package app.map4;

import functions.Function1;
import app.map.MapDefaults;
import app.map.MapStyle;
import app.poi.Poi;
import androidx.lifecycle.ViewModelKt;
import ba.Intrinsics;
import n9.Unit;
import pa.s0_2;

public final class MapTabCallbacks implements Function1 {
    public final int kind;
    public final MapViewModel viewModel;

    public MapTabCallbacks(MapViewModel mapViewModel, int i) {
        this.kind = i;
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MapViewModel mapViewModel = this.viewModel;
        switch (i) {
            case 0:
                MapStyle mapStyle = (MapStyle) obj;
                // Throws, naming the parameter "it", on null before the static default or the
                // state is touched.
                Intrinsics.checkNotNullParameter(mapStyle, "it");
                MapDefaults.defaultStyle = mapStyle;
                s0_2 state = mapViewModel.state;
                // Mask 1048063 is 1048575 minus 512 (bit 9), so only basemapStyle is replaced.
                state.k(null, MapTabUiState.copy((MapTabUiState) state.getValue(), null, null, null, null, null, null, null, false, false, mapStyle, null, null, false, null, false, false, null, false, null, null, 1048063));
                break;
            case 1:
                Poi poi = (Poi) obj;
                Intrinsics.checkNotNullParameter(poi, "poi");
                mapViewModel.selectTrack(poi);
                break;
            default:
                // Unboxing a null Boolean throws NullPointerException before the state changes.
                boolean discoverMode = ((Boolean) obj).booleanValue();
                s0_2 currentState = mapViewModel.state;
                // Mask 1015545 is 1048575 minus 33030 (2 + 4 + 256 + 32768). So selectedItem and
                // selectedTrack become null, isLoadingTrack becomes false, and isDiscoverMode
                // takes the new value. Switching the mode in either direction therefore drops the
                // current selection.
                currentState.k(null, MapTabUiState.copy((MapTabUiState) currentState.getValue(), null, null, null, null, null, null, null, false, false, null, null, null, false, null, false, discoverMode, null, false, null, null, 1015545));
                // Leaving discover mode only updates the state; no work is started.
                if (discoverMode) {
                    ma.h0_2.w(ViewModelKt.getViewModelScope(mapViewModel), null, null, new InitContinuation(mapViewModel, null, 6), 3);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
