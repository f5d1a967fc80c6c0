/*
 * Applies a map category change from the UI to MapViewModel and saves the result in shared
 * preferences. Index 0 adds one category slug to the active set or removes it. Any other index
 * replaces the whole set with every ChipType slug or with none. Both paths then call publishState,
 * hand a LoadContinuation to ma.h0_2.w with the view model's scope, and store the set read back
 * from the published MapUiState. Because of that order, preferences get what the state holds after
 * publishing, not the local set that was built.
 */
package app.navigation;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import app.poi.ChipType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The index is fixed at construction, so each instance always runs the same branch.
 */
public final class CategoryToggleAction implements Function1 {

    public final int index;
    public final MapViewModel viewModel;
    public final SharedPreferences preferences;

    @Override
    public final Object invoke(Object obj) {

        switch (this.index) {
            case 0: {
                final ChipType chipType = (ChipType) obj;
                Intrinsics.checkNotNullParameter(chipType, "cat");
                String str = chipType.getSlug();
                Intrinsics.checkNotNullParameter(str, "categorySlug");
                final MapViewModel vm = this.viewModel;
                // Copies the current set before editing it, so the set object already held by the
                // view model is never changed in place; the copy then replaces the field.
                Set active = CollectionsKt.toMutableSet((Iterable) vm.activeOsmCategories);
                // Set.add returns false when the slug is already there, so add-or-remove acts as a
                // toggle: with {"cafe"} and slug "cafe" the result is {}, and with slug "shop" it
                // is {"cafe", "shop"}.
                if (!active.add(str)) {
                    active.remove(str);
                }
                vm.activeOsmCategories = active;
                vm.publishState();
                ma.h0_2.w(ViewModelKt.getViewModelScope(vm), null, null, new LoadContinuation(vm, null, 4), 3);
                // state holds an Object, so a null or a value that is not a MapUiState falls back
                // to an empty set, and that empty set is what gets stored.
                Object mapUiState = vm.state.getValue();
                MapUiState state = mapUiState instanceof MapUiState ? (MapUiState) mapUiState : null;
                Set active2 = state != null ? state.activeOsmCategories : null;
                if (active2 == null) {
                    active2 = EmptySet.INSTANCE;
                }
                // Also sets osm_categories_initialized to true. apply() updates the in-memory
                // preferences at once and writes to disk asynchronously.
                this.preferences.edit().putBoolean("osm_categories_initialized", true).putStringSet("active_osm_categories", active2).apply();
                break;
            }
            case 1:
            // Index 1 and any other value land here, and obj must be a Boolean: true selects all
            // categories, false clears them.
            default: {
                Set slugs;
                boolean selectAll = ((Boolean) obj).booleanValue();
                if (selectAll) {
                    Iterable chipTypes = ChipType.getAll();
                    // Presizes the list to the collection's size, or to 10 when the Iterable is
                    // not a Collection.
                    Collection slugList = new ArrayList(CollectionsKt.collectionSizeOrDefault(chipTypes, 10));
                    Iterator it3 = chipTypes.iterator();
                    while (it3.hasNext()) {
                        Object item = it3.next();
                        ChipType it2 = (ChipType) item;
                        slugList.add(it2.getSlug());
                    }
                    // Converting to a set drops a slug that appears more than once.
                    slugs = CollectionsKt.toSet((List) slugList);
                }
                else {
                    slugs = EmptySet.INSTANCE;
                }
                Set slugs2 = slugs;
                final MapViewModel vm2 = this.viewModel;
                vm2.activeOsmCategories = slugs2;
                vm2.publishState();
                ma.h0_2.w(ViewModelKt.getViewModelScope(vm2), null, null, new LoadContinuation(vm2, null, 2), 3);
                Object mapUiState2 = vm2.state.getValue();
                MapUiState state2 = mapUiState2 instanceof MapUiState ? (MapUiState) mapUiState2 : null;
                Set active3 = state2 != null ? state2.activeOsmCategories : null;
                if (active3 == null) {
                    active3 = EmptySet.INSTANCE;
                }
                this.preferences.edit().putBoolean("osm_categories_initialized", true).putStringSet("active_osm_categories", active3).apply();
                break;
            }
        }

        return Unit.INSTANCE;
    }

    public CategoryToggleAction(MapViewModel mapViewModel, SharedPreferences sharedPreferences, int i) {
        this.index = i;
        this.viewModel = mapViewModel;
        this.preferences = sharedPreferences;
    }
}
