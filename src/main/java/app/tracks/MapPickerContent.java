/*
 * Serves two unrelated callbacks through one class, and the constructor used fixes the variant.
 * Variant 0 stores a track repository, several callbacks and an offline pack repository, and given
 * a Composer renders TracksUiKt.tracksScreen with them. Variant 1 handles a map tap at a latitude
 * and longitude: it calls the focus owner, hides the action holder if present, and, only when no
 * item or track is selected, clears the search query and records a selected-point feature labelled
 * with the tapped coordinates. The fields are typed Object because each variant stores different
 * types in them.
 */
package app.tracks;

import android.content.Context;

import app.data.repo.OfflinePackRepository;
import app.data.repo.TrackRepository;
import app.dto.GeocodingFeatureDto;
import app.dto.GeocodingGeometry;
import app.dto.GeocodingPropertiesDto;
import app.map4.MapTabUiState;
import app.map4.MapViewModel;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.MutableState;
import search.SearchViewModel;
import app.ui.ActionHolder;
import app.ui.ActionHolderImpl;
import app.ui.compose.TracksUiKt;

import collections.ArraysKt;

import com.cyvedex.app.R;

import focus.FocusOwner;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.Arrays;
import java.util.Locale;

import lang.Unit;

public final class MapPickerContent implements Function2 {

    public final int variant;
    /**
     * The fields are shared between variants: in variant 1 this holds the focus owner,
     * onPointAdded the action holder, onSelect the map view model, onClear the search view model,
     * onSave the context, onReset the UI state, onDismiss the query state and pointState the
     * selected-point state.
     */
    public final Object mapState;
    public final Object onPointAdded;
    public final Object onClear;
    public final Object onSave;
    public final Object onReset;
    public final Object onSelect;
    public final Object onDismiss;
    public final Object pointState;

    /**
     * Builds variant 0; the trailing int parameter is not stored.
     */
    public MapPickerContent(TrackRepository trackRepository, Function1 onPointAdded, Function0 onClear, Function0 onSave, Function0 onReset, Function1 onSelect, Function0 onDismiss, OfflinePackRepository offlinePackRepository, int i) {
        this.variant = 0;
        this.mapState = trackRepository;
        this.onPointAdded = onPointAdded;
        this.onClear = onClear;
        this.onSave = onSave;
        this.onReset = onReset;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.pointState = offlinePackRepository;
    }

    /**
     * Builds variant 1; the casts in invoke rely on each value sitting in the field this
     * constructor assigns.
     */
    public MapPickerContent(FocusOwner focusOwner, ActionHolder actionHolder, MapViewModel mapViewModel, SearchViewModel searchViewModel, Context context, MutableState uiState, MutableState queryState, MutableState selectedPointState) {
        this.variant = 1;
        this.mapState = focusOwner;
        this.onPointAdded = actionHolder;
        this.onSelect = mapViewModel;
        this.onClear = searchViewModel;
        this.onSave = context;
        this.onReset = uiState;
        this.onDismiss = queryState;
        this.pointState = selectedPointState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                TrackRepository trackRepository = (TrackRepository) mapState;
                Function1 pointAdded = (Function1) onPointAdded;
                Function0 clear = (Function0) onClear;
                Function0 save = (Function0) onSave;
                Function0 reset = (Function0) onReset;
                Function1 select = (Function1) onSelect;
                Function0 dismiss = (Function0) onDismiss;
                OfflinePackRepository offlinePackRepository = (OfflinePackRepository) pointState;
                // The flags for tracksScreen come from the constant 1, not from the second invoke
                // argument.
                TracksUiKt.tracksScreen(trackRepository, pointAdded, clear, save, reset, select, dismiss, offlinePackRepository, (Composer) obj, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                FocusOwner focusOwner = (FocusOwner) mapState;
                ActionHolder actionHolder = (ActionHolder) onPointAdded;
                MapViewModel mapViewModel = (MapViewModel) onSelect;
                SearchViewModel searchViewModel = (SearchViewModel) onClear;
                Context context = (Context) onSave;
                MutableState uiState = (MutableState) onReset;
                MutableState queryState = (MutableState) onDismiss;
                MutableState selectedPointState = (MutableState) pointState;
                // In variant 1 the two arguments are the tap latitude and longitude as boxed
                // Doubles, not a Composer and flags.
                double latitude = ((Double) obj).doubleValue();
                double longitude = ((Double) obj2).doubleValue();
                ((androidx.compose.ui.focus.b_2) focusOwner).a(8, false, true);
                // The action holder may be null, and then hiding is skipped.
                if (actionHolder != null) {
                    ((ActionHolderImpl) actionHolder).hide();
                }
                // A tap while an item or a track is selected leaves the query, the search and the
                // selected point unchanged.
                if (((MapTabUiState) uiState.getValue()).selectedItem == null && ((MapTabUiState) uiState.getValue()).selectedTrack == null) {
                    mapViewModel.publishTracks();
                    // The query is cleared both in the local state and in the search view model,
                    // so the two agree.
                    queryState.setValue("");
                    // The point subtitle uses the US locale with five decimals and latitude first,
                    // so latitude 47.123456 and longitude 8.5 produce "47.12346, 8.50000".
                    searchViewModel.setQuery("");
                    // Geometry coordinates are stored as [longitude, latitude].
                    selectedPointState.setValue(new GeocodingFeatureDto(new GeocodingGeometry(ArraysKt.asList(new Double[]{Double.valueOf(longitude), Double.valueOf(latitude)})), new GeocodingPropertiesDto(context.getString(R.string.map_selected_point), String.format(Locale.US, "%.5f, %.5f", Arrays.copyOf(new Object[]{Double.valueOf(latitude), Double.valueOf(longitude)}, 2)), 54)));
                }
                return Unit.INSTANCE;
        }
    }
}
