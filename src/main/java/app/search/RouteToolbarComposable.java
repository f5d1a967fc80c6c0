/*
 * Forwards the toolbar's waypoints, their names and the back, save, share and clear callbacks to
 * BuildProfileScreens.RouteToolbar when invoked. Two ints kept from construction are passed along
 * with them. invoke reads only its first argument, as the composer.
 */
package app.search;

import app.build.screen.BuildProfileScreens;

import java.util.List;
import java.util.Map;

public final class RouteToolbarComposable implements aa.e_2 {
    public final int $$dirty;
    public final int $$changed;
    public final Map $waypointNames;
    public final List $waypoints;
    public final aa.a_2 $onBack;
    public final aa.a_2 $onSave;
    public final aa.c_2 $onShare;
    public final aa.c_2 $onClear;

    public RouteToolbarComposable(int dirty, Map waypointNames, List waypoints, aa.a_2 onBack, aa.a_2 onSave, aa.c_2 onShare, aa.c_2 onClear, int changed) {
        this.$$dirty = dirty;
        this.$waypointNames = waypointNames;
        this.$waypoints = waypoints;
        this.$onBack = onBack;
        this.$onSave = onSave;
        this.$onShare = onShare;
        this.$onClear = onClear;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        // Unlike the other screen holders here, the trailing value depends on the stored changed
        // value ORed with 1. For example, changed 6 gives 7 before p0.d_2.a0 is applied. dirty is
        // passed through unchanged.
        BuildProfileScreens.RouteToolbar(this.$$dirty, this.$waypointNames, this.$waypoints, this.$onBack, this.$onSave, this.$onShare, this.$onClear, composer, p0.d_2.a0(this.$$changed | 1));
        return n9.a0_2.a;
    }
}
