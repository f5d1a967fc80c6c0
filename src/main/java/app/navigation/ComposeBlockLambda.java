/*
 * Packs the arguments of one of three composable calls into a Function2, so the call can be stored
 * and later invoked with a composer. kind picks the call. Kind 0 calls StopViews.drawAddStopSheet
 * and kind 1 calls TracksUiKt.trackFilterRow. Every other kind, including the 2 set by the Poi
 * constructor, calls MapScreens.PoiDetails. Each case casts the generic slots ride, extra, slotF,
 * slotK and slotL to its own types, so the constructor arguments must match the case that kind
 * selects. Every case returns n9.Unit.a.
 */
package app.navigation;

import app.map3.MapScreens;
import app.poi.Poi;
import app.tracks.TrackFilter;
import app.ui.compose.TracksUiKt;
import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.List;

public final class ComposeBlockLambda implements Function2 {
    public final int kind;
    public final Object ride;
    public final Object extra;
    public final boolean flagged;
    /**
     * Declared as n9.e_2, but cast to Function0 in case 0 and to Function1 in the other cases, so
     * the stored object must fit the case that kind chooses.
     */
    public final n9.e_2 slotL;
    public final Object slotF;
    public final Object slotK;
    public final Function0 action;

    /**
     * kind comes from the last argument: 0 selects the stop sheet, 1 the filter row, and any other
     * value the Poi details.
     */
    public ComposeBlockLambda(Object ride, Object extra, boolean flagged, Function0 action, Object slotF, Object slotK, n9.e_2 slotL,
                              int unused,
                              int kind) {
        this.kind = kind;
        this.ride = ride;
        this.extra = extra;
        this.flagged = flagged;
        this.action = action;
        this.slotF = slotF;
        this.slotK = slotK;
        this.slotL = slotL;
    }

    /**
     * Fixes kind at 2, which invoke handles in its default branch.
     */
    public ComposeBlockLambda(Poi ride, String name, Function1 slotL, Function0 action, Function0 slotF,
                              Function0 slotK, boolean flagged, int unused) {
        this.kind = 2;
        this.ride = ride;
        this.extra = name;
        this.slotL = slotL;
        this.action = action;
        this.slotF = slotF;
        this.slotK = slotK;
        this.flagged = flagged;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        switch (kind) {
            case 0: {
                // Case 0 expects a Poi in ride, an n9.k_2 in extra and Function0 objects in slotF,
                // slotK and slotL. Any other type throws ClassCastException.
                Poi pin = (Poi) ride;
                n9.k_2 origin = (n9.k_2) extra;
                Function0 slotF = (Function0) this.slotF;
                Function0 slotK = (Function0) this.slotK;
                Function0 slotL = (Function0) this.slotL;
                p0.p_2 composer0 = (p0.p_2) composer;
                ((Integer) changedInt).intValue();
                // The changed argument is built from a constant through p0.d_2.a0, not from
                // changedInt.
                int changed = p0.d_2.a0(1572865);

                StopViews.drawAddStopSheet(pin, origin, flagged, action, slotF, slotK, slotL,
                        composer0, changed);
                break;
            }
            case 1: {
                TrackFilter trackFilter = (TrackFilter) ride;
                Function1 slotL = (Function1) extra;
                List items = (List) this.slotF;
                // This local flagged is a String taken from slotK and shadows the boolean field.
                // That is why this.flagged and this.action are passed separately.
                String flagged = (String) this.slotK;
                Function1 action = (Function1) this.slotL;
                p0.p_2 composer1 = (p0.p_2) composer;
                ((Integer) changedInt).intValue();
                // Cases 1 and 2 both pass p0.d_2.a0(1) as their changed argument.
                int changed1 = p0.d_2.a0(1);

                TracksUiKt.trackFilterRow(trackFilter, slotL, this.flagged, this.action, items, flagged, action,
                        composer1, changed1);
                break;
            }
            default: {
                Poi ride2 = (Poi) ride;
                String name = (String) this.extra;
                Function1 slotL2 = (Function1) this.slotL;
                Function0 slotF2 = (Function0) this.slotF;
                Function0 slotK2 = (Function0) this.slotK;
                p0.p_2 composer2 = (p0.p_2) composer;
                ((Integer) changedInt).intValue();
                int changed2 = p0.d_2.a0(1);

                // The boolean flagged goes last before the composer here, but third in case 0.
                MapScreens.PoiDetails(ride2, name, slotL2, action, slotF2, slotK2, flagged, composer2, changed2);
                break;
            }
        }
        return n9.Unit.a;
    }
}
