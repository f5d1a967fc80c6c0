/*
 * Packs several two-argument callbacks into one Function2 class and picks the behaviour from the
 * kind tag fixed at construction. Each constructor drops its arguments into the shared state,
 * owner and callback fields, and invoke casts them back by kind, so a value stored for one kind is
 * valid only in that kind's branch. Kind 1 handles drag deltas against refs owned by the caller.
 * Every other kind treats its arguments as a Composer plus an Integer and re-renders one
 * composable with the stored values and the reversed flag.
 */
package app.actions;

import app.coroutines.ActivitySyncService;
import app.data.repo.CountryPackStatus;
import app.dto.GeocodingFeatureDto;
import app.dto.TrackMapItemDto;

import app.input.lambda.Modifier2;

import app.map3.MapScreens;
import app.map3.TrackCards;

import app.poi.ChipType;
import app.poi.ui.PoiChips;

import app.runtime.ComposeFlags;
import app.runtime.Composer;
import app.runtime.FlowState;

import core.AnyFunction;
import core.Unit;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import gestures.DragScope;

import jvm.BooleanRef;
import jvm.FloatRef;

import app.ui.compose.TracksUiKt;

public final class LambdaAdapter implements Function2 {
    /**
     * Any value other than 0 to 5, including negatives, reaches the default countryPackRow branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the branch chosen by kind, otherwise invoke throws
     * ClassCastException.
     */
    public final Object state;
    public final Object owner;
    public final AnyFunction callback;
    /**
     * Forwarded as the boolean argument of every composable; in kind 1 it instead picks which drag
     * direction triggers the callback.
     */
    public final boolean reversed;

    /**
     * The only constructor that takes kind from the caller, so kinds 2, 4 and the default branch
     * are built here, with their chip, track item or pack status as state.
     */
    public LambdaAdapter(Object state, boolean reversed, Function0 callback, Object owner, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.reversed = reversed;
        this.callback = callback;
        this.owner = owner;
    }

    public LambdaAdapter(boolean reversed, Function0 callback, Function0 state, Function0 owner, int flags) {
        this.kind = 3;
        this.reversed = reversed;
        this.callback = callback;
        this.state = state;
        this.owner = owner;
    }

    public LambdaAdapter(ActivitySyncService activitySyncService, boolean reversed, FlowState flowState, Function0 callback, int flags) {
        this.kind = 0;
        this.state = activitySyncService;
        this.reversed = reversed;
        this.owner = flowState;
        this.callback = callback;
    }

    /**
     * The two refs are held by reference, so the accumulated offset and the fired flag survive
     * across drag events and are shared with whoever created them.
     */
    public LambdaAdapter(FloatRef dragOffset, BooleanRef triggered, boolean reversed, Function0 callback) {
        this.kind = 1;
        this.state = dragOffset;
        this.owner = triggered;
        this.reversed = reversed;
        this.callback = callback;
    }

    /**
     * Here callback is a Function2 and owner is a Function3, which is why callback is typed
     * AnyFunction rather than Function0.
     */
    public LambdaAdapter(GeocodingFeatureDto geocodingFeatureDto, Function3 owner, Function2 callback, boolean reversed, int flags) {
        this.kind = 5;
        this.state = geocodingFeatureDto;
        this.owner = owner;
        this.callback = callback;
        this.reversed = reversed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                ActivitySyncService activitySyncService = (ActivitySyncService) this.state;
                FlowState flowState = (FlowState) this.owner;
                Function0 function0 = (Function0) this.callback;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changedFlags = ComposeFlags.updateChangedFlags(1);
                DeepLinkScreenKt.mainNavHost(activitySyncService, this.reversed, flowState, function0, composer, changedFlags);
                break;
            }
            case 1: {
                FloatRef dragOffset = (FloatRef) this.state;
                BooleanRef triggered = (BooleanRef) this.owner;
                Function0 function0 = (Function0) this.callback;
                DragScope dragScope = (DragScope) first;
                float floatValue = ((Float) second).floatValue();
                // Marks the drag event consumed before the offset is updated.
                dragScope.consume();
                // The offset keeps growing after the callback fires. Example with reversed false:
                // deltas 10, 10 and 5 give 10, 20 and 25, and the third call fires because 25
                // exceeds 24.
                float f = dragOffset.element + floatValue;
                dragOffset.element = f;
                // Fires the callback once, when the drag passes the threshold in the expected direction.
                if (!triggered.element) {
                    boolean z = this.reversed;
                    if (!z && f > 24.0f) {
                        triggered.element = true;
                        function0.invoke();
                    } else if (z && f < -24.0f) {
                        triggered.element = true;
                        function0.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ChipType chipType = (ChipType) this.state;
                Function0 function0 = (Function0) this.callback;
                Modifier2 modifier2 = (Modifier2) this.owner;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changedFlags = ComposeFlags.updateChangedFlags(1);
                PoiChips.filterChip(chipType, this.reversed, function0, modifier2, composer, changedFlags);
                break;
            }
            case 3: {
                Function0 function0 = (Function0) this.callback;
                Function0 stateFunction = (Function0) this.state;
                Function0 ownerFunction = (Function0) this.owner;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changedFlags = ComposeFlags.updateChangedFlags(1);
                TracksUiKt.tracksTitleRow(this.reversed, function0, stateFunction, ownerFunction, composer, changedFlags);
                break;
            }
            case 4: {
                TrackMapItemDto trackMapItemDto = (TrackMapItemDto) this.state;
                Function0 function0 = (Function0) this.callback;
                Function0 ownerFunction = (Function0) this.owner;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changedFlags = ComposeFlags.updateChangedFlags(1);
                TrackCards.trackCard(trackMapItemDto, this.reversed, function0, ownerFunction, composer, changedFlags);
                break;
            }
            case 5: {
                GeocodingFeatureDto geocodingFeatureDto = (GeocodingFeatureDto) this.state;
                Function3 function3 = (Function3) this.owner;
                Function2 function2 = (Function2) this.callback;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changedFlags = ComposeFlags.updateChangedFlags(1);
                MapScreens.searchResultRow(geocodingFeatureDto, function3, function2, this.reversed, composer, changedFlags);
                break;
            }
            default: {
                // Reached for every kind not matched above.
                CountryPackStatus countryPackStatus = (CountryPackStatus) this.state;
                Function0 function0 = (Function0) this.callback;
                Function0 ownerFunction = (Function0) this.owner;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changedFlags = ComposeFlags.updateChangedFlags(1);
                MapScreens.countryPackRow(countryPackStatus, this.reversed, function0, ownerFunction, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
