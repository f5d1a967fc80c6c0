/*
 * Flips one POI overlay flag on MapViewModel and saves the new value in shared preferences. Index
 * 0 inverts showCommunityPois, publishes state, passes a LoadContinuation to ma.h0_2.w, and stores
 * the published flag under show_community_pois. Any other index inverts showSavedPois, publishes
 * state and stores it under show_saved_pois_nav, with no LoadContinuation.
 */
package app.navigation;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommunityPoiToggleAction implements Function0 {

    public final int index;
    public final MapViewModel viewModel;
    public final SharedPreferences preferences;

    @Override
    public final Object invoke() {

        switch (this.index) {
            case 0: {
                // XOR with true inverts the boolean, for example true becomes false.
                this.viewModel.showCommunityPois ^= true;
                this.viewModel.publishState();
                ma.h0_2.w(ViewModelKt.getViewModelScope(this.viewModel), null, null, new LoadContinuation(this.viewModel, null, 3), 3);
                final Object mapUiState2 = this.viewModel.state.getValue();
                MapUiState state2 = null;
                if (mapUiState2 instanceof MapUiState) {
                    state2 = (MapUiState) mapUiState2;
                }
                // Falls back to false when state is not a MapUiState, which is the same default
                // MapViewModelFactory reads for this key.
                boolean show = state2 != null ? state2.showCommunityPois : false;
                this.preferences.edit().putBoolean("show_community_pois", show).apply();
                break;
            }
            default: {
                boolean z = this.viewModel.showSavedPois;
                boolean z2 = true;
                this.viewModel.showSavedPois = !z;
                this.viewModel.publishState();
                final Object mapUiState = this.viewModel.state.getValue();
                MapUiState state = mapUiState instanceof MapUiState ? (MapUiState) mapUiState : null;
                // Here the fallback is true, which is the same default MapViewModelFactory uses
                // for show_saved_pois_nav.
                boolean show2 = state != null ? state.showSavedPois : z2;
                this.preferences.edit().putBoolean("show_saved_pois_nav", show2).apply();
                break;
            }
        }

        return Unit.INSTANCE;
    }

    public CommunityPoiToggleAction(MapViewModel mapViewModel, SharedPreferences sharedPreferences, int i) {
        this.index = i;
        this.viewModel = mapViewModel;
        this.preferences = sharedPreferences;
    }
}
