/*
 * Changes the set of active category keys in the MapViewModel state, then starts a reload on the
 * view-model scope and saves the set to SharedPreferences. Kind 0 toggles the single key of the
 * tapped ChipType. Any other kind switches between all keys and none. Both paths follow the same
 * order: build the new set, replace activeOsmCategories in the state, start the job, then persist
 * the set together with an initialized flag.
 */
package app.map4;

import android.content.SharedPreferences;
import functions.Function1;
import app.poi.ChipType;
import androidx.lifecycle.ViewModelKt;
import ba.Intrinsics;
import n9.Unit;
import o9.EmptySet;
import pa.s0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class OsmCategoryCallback implements Function1 {
    public final int kind;
    public final SharedPreferences preferences;
    public final MapViewModel viewModel;

    public OsmCategoryCallback(MapViewModel mapViewModel, SharedPreferences sharedPreferences, int i) {
        this.kind = i;
        this.viewModel = mapViewModel;
        this.preferences = sharedPreferences;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MapViewModel mapViewModel = this.viewModel;
        SharedPreferences sharedPreferences = this.preferences;
        switch (i) {
            case 0:
                ChipType chipType = (ChipType) obj;
                Intrinsics.checkNotNullParameter(chipType, "cat");
                // Throws, naming "cat" or "category", on a null chip or a null key before the
                // state is read.
                String category = chipType.getCategoryKey();
                Intrinsics.checkNotNullParameter(category, "category");
                s0_2 state = mapViewModel.state;
                Set set = o9.l_2.T0((Iterable) ((MapTabUiState) state.getValue()).activeOsmCategories);
                // Toggle: remove the category if it was already active
                if (!set.add(category)) {
                    set.remove(category);
                }
                // Mask 1047551 is 1048575 minus 1024 (bit 10), so only activeOsmCategories is
                // replaced.
                state.k(null, MapTabUiState.copy((MapTabUiState) state.getValue(), null, null, null, null, null, null, null, false, false, null, set, null, false, null, false, false, null, false, null, null, 1047551));
                ma.h0_2.w(ViewModelKt.getViewModelScope(mapViewModel), null, null, new InitContinuation(mapViewModel, null, 10), 3);
                // Persists the flag and the set read from stateFlow after the update. apply
                // records the values at once and writes them to disk without blocking this call.
                sharedPreferences.edit().putBoolean("osm_categories_initialized", true).putStringSet("active_osm_categories", ((MapTabUiState) ((s0_2) mapViewModel.stateFlow.flow).getValue()).activeOsmCategories).apply();
                break;
            default:
                s0_2 currentState = mapViewModel.state;
                Iterable entries = ChipType.getEntries();
                ArrayList arrayList = new ArrayList(o9.n_2.f0(entries, 10));
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    arrayList.add(((ChipType) it.next()).getCategoryKey());
                }
                Set set2 = o9.l_2.U0(arrayList);
                // All categories already active: clear them instead
                if (((MapTabUiState) currentState.getValue()).activeOsmCategories.size() == set2.size()) {
                    set2 = EmptySet.INSTANCE;
                }
                // Same mask as the toggle path: only activeOsmCategories changes.
                currentState.k(null, MapTabUiState.copy((MapTabUiState) currentState.getValue(), null, null, null, null, null, null, null, false, false, null, set2, null, false, null, false, false, null, false, null, null, 1047551));
                ma.h0_2.w(ViewModelKt.getViewModelScope(mapViewModel), null, null, new InitContinuation(mapViewModel, null, 7), 3);
                sharedPreferences.edit().putBoolean("osm_categories_initialized", true).putStringSet("active_osm_categories", ((MapTabUiState) ((s0_2) mapViewModel.stateFlow.flow).getValue()).activeOsmCategories).apply();
                break;
        }
        return Unit.INSTANCE;
    }
}
