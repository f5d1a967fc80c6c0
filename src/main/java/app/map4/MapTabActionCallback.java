/*
 * Runs one of three no-argument actions on a shared MapViewModel, picked by the kind fixed at
 * construction, and returns Unit on every path. Kind 0 flips the saved-places flag in a static
 * setting and in the view-model state, then hands further work to the view-model scope. Kind 1
 * clears the selection with selectTrack(null), and every other kind calls publishTracks.
 */
package app.map4;

import functions.Function0;
import app.places.SavedPlacesSettings;
import androidx.lifecycle.ViewModelKt;
import n9.Unit;
import pa.s0_2;

public final class MapTabActionCallback implements Function0 {
    public final int kind;
    public final MapViewModel viewModel;

    public MapTabActionCallback(MapViewModel mapViewModel, int i) {
        this.kind = i;
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MapViewModel mapViewModel = this.viewModel;
        switch (i) {
            case 0:
                s0_2 state = mapViewModel.state;
                boolean showSaved = !((MapTabUiState) state.getValue()).showMySavedPlaces;
                // The flipped value goes to the static SavedPlacesSettings.enabled as well as into
                // the state, so both hold the same value afterwards.
                SavedPlacesSettings.enabled = showSaved;
                // Mask 1032191 is 1048575 (all twenty bits) minus 16384 (bit 14), so copy keeps
                // every field and replaces only showMySavedPlaces.
                state.k(null, MapTabUiState.copy((MapTabUiState) state.getValue(), null, null, null, null, null, null, null, false, false, null, null, null, false, null, showSaved, false, null, false, null, null, 1032191));
                // Started only after the new state is passed to state.k, so this work comes after
                // the flag change.
                ma.h0_2.w(ViewModelKt.getViewModelScope(mapViewModel), null, null, new InitContinuation(mapViewModel, null, 9), 3);
                break;
            case 1:
                mapViewModel.selectTrack(null);
                break;
            default:
                mapViewModel.publishTracks();
                break;
        }
        return Unit.INSTANCE;
    }
}
