/*
 * Immutable set of edits for an existing route. It can reverse the route, shorten it with a
 * RouteStopOption (DeltaKm, Fraction or TargetKm in this package), make or open a loop, and drop
 * intermediate stops. It also carries an activity intent and an isRussian flag. It only stores
 * these choices. equals, hashCode and toString cover all seven fields.
 */
package ai.route;

import ba.l_2;

import app.canvas.CanvasUtils;

public final class LocalRouteEditSpec {
    public final boolean isRussian;
    public final String activityIntent;
    public final boolean makeLoop;
    public final boolean openLoop;
    public final boolean removeIntermediateStops;
    public final boolean reverse;
    /**
     * shorten and activityIntent are the two nullable fields. equals passes them to l_2.b, and
     * hashCode counts a null as 0.
     */
    public final RouteStopOption shorten;

    /**
     * The parameter order is reverse, shorten, makeLoop, openLoop, removeIntermediateStops,
     * activityIntent, isRussian, which differs from the order of the field declarations, so
     * positional callers must follow this signature. makeLoop and openLoop can both be true here.
     */
    public LocalRouteEditSpec(boolean reverse, RouteStopOption shorten, boolean makeLoop, boolean openLoop,
                              boolean removeIntermediateStops, String activityIntent, boolean isRussian) {
        this.reverse = reverse;
        this.shorten = shorten;
        this.makeLoop = makeLoop;
        this.openLoop = openLoop;
        this.removeIntermediateStops = removeIntermediateStops;
        this.activityIntent = activityIntent;
        this.isRussian = isRussian;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalRouteEditSpec)) {
            return false;
        }
        LocalRouteEditSpec spec = (LocalRouteEditSpec) other;
        return this.reverse == spec.reverse && l_2.b(this.shorten, spec.shorten) && this.makeLoop == spec.makeLoop
                && this.openLoop == spec.openLoop && this.removeIntermediateStops == spec.removeIntermediateStops
                && l_2.b(this.activityIntent, spec.activityIntent) && this.isRussian == spec.isRussian;
    }

    public final int hashCode() {
        int hash = Boolean.hashCode(this.reverse) * 31;
        RouteStopOption shortenOption = this.shorten;
        // Hashes in constructor order, multiplying by 31 before adding each field: reverse,
        // shorten, makeLoop, openLoop, removeIntermediateStops, activityIntent and then isRussian.
        int withFlags = CanvasUtils.hashBoolean(CanvasUtils.hashBoolean(CanvasUtils.hashBoolean((hash + (shortenOption == null ? 0 : shortenOption.hashCode())) * 31, 31, this.makeLoop),
                31, this.openLoop), 31, this.removeIntermediateStops);
        String intent = this.activityIntent;
        return Boolean.hashCode(this.isRussian) + ((withFlags + (intent != null ? intent.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "LocalRouteEditSpec(reverse=" + this.reverse + ", shorten=" + this.shorten + ", makeLoop=" + this.makeLoop
                + ", openLoop=" + this.openLoop + ", removeIntermediateStops=" + this.removeIntermediateStops + ", activityIntent="
                + this.activityIntent + ", isRussian=" + this.isRussian + ")";
    }
}
