/*
 * Draws a column of action buttons for the navigation screen from the callbacks and flags captured
 * at construction. The overview, map style, places and log export buttons appear only when their
 * callback is non-null. Each of these sits between a composer.W call with its own constant and a
 * composer.q(false), and that pair runs even when the button is skipped. The orientation, travel
 * mode, follow mode and screen mode buttons are always drawn, with icon and label chosen from the
 * current flag. Two vector icons are assembled on first use and cached in static fields, so later
 * passes reuse them.
 */
package app.navigation;

import com.cyvedex.app.R;

import i1.y_2;

import java.util.ArrayList;

import app.routing2.TravelMode;

public final class MapSettingsContent implements aa.e_2 {
    /**
     * This callback is nullable, like onMapStyle, onPlaces and onExportLog. A null value hides the
     * matching button rather than disabling it.
     */
    public final aa.a_2 onOverviewRoute;
    /**
     * Also feeds the orientation button: that button's state flag is true only when northUp is set
     * and this flag is false.
     */
    public final boolean overviewActive;
    public final boolean northUp;
    public final aa.a_2 onToggleOrientation;
    public final aa.a_2 onMapStyle;
    public final boolean mapStyleOpen;
    public final aa.a_2 onPlaces;
    public final boolean placesOpen;
    /**
     * Only WALKING is tested for; every other value gets the cycling icon and label.
     */
    public final TravelMode travelMode;
    public final aa.a_2 onToggleTravelMode;
    public final boolean mapFollowMode;
    public final aa.a_2 onToggleFollowMode;
    public final boolean wakeOnTurn;
    public final aa.a_2 onToggleScreenMode;
    public final aa.a_2 onExportLog;

    public MapSettingsContent(aa.a_2 onOverviewRoute, boolean overviewActive, boolean northUp,
            aa.a_2 onToggleOrientation, aa.a_2 onMapStyle, boolean mapStyleOpen, aa.a_2 onPlaces,
            boolean placesOpen, TravelMode travelMode, aa.a_2 onToggleTravelMode, boolean mapFollowMode,
            aa.a_2 onToggleFollowMode, boolean wakeOnTurn, aa.a_2 onToggleScreenMode, aa.a_2 onExportLog) {
        this.onOverviewRoute = onOverviewRoute;
        this.overviewActive = overviewActive;
        this.northUp = northUp;
        this.onToggleOrientation = onToggleOrientation;
        this.onMapStyle = onMapStyle;
        this.mapStyleOpen = mapStyleOpen;
        this.onPlaces = onPlaces;
        this.placesOpen = placesOpen;
        this.travelMode = travelMode;
        this.onToggleTravelMode = onToggleTravelMode;
        this.mapFollowMode = mapFollowMode;
        this.onToggleFollowMode = onToggleFollowMode;
        this.wakeOnTurn = wakeOnTurn;
        this.onToggleScreenMode = onToggleScreenMode;
        this.onExportLog = onExportLog;
    }

    /**
     * Requires a Number as the second argument. The branch at the top needs its low two bits to
     * equal 2 and composer.D() to return true; for example, 6 & 3 = 2 qualifies but 7 & 3 = 3 does
     * not.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        p0.p_2 composer = (p0.p_2) o;
        // Skip when the inputs did not change.
        if ((((Number) o2).intValue() & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            i1.h0_2 background = o7.a_2.x;
            // The background wraps the base modifier first, and b_2.i is applied afterwards with
            // spacing 4 and 6.
            b1.o_2 backgroundModifier = androidx.compose.foundation.a_2.a(b1.l_2.a, background, null, 6);
            float spacing = 4;
            b1.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(backgroundModifier, spacing, 6);
            b1.e_2 horizontalAlignment = b1.b_2.r;
            // Column holding the action buttons.
            w.q_2 measurePolicy = w.p_2.a(w.j_2.h(spacing), horizontalAlignment, composer, 54);
            int compositeKeyHash = composer.P;
            p0.g1_2 localMap = composer.n();
            b1.o_2 modifier = b1.a_2.c(paddedModifier, composer);
            a2.j_2 constructor = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.j0();
            }
            p0.d_2.W(a2.k_2.f, measurePolicy, composer);
            p0.d_2.W(a2.k_2.e, localMap, composer);
            a2.i_2 setCompositeKeyHash = a2.k_2.g;
            // The key hash is written only when composer.O is set or the stored hash differs.
            if (composer.O || !ba.l_2.b(composer.M(), compositeKeyHash)) {
                a3.a_2.y(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            p0.d_2.W(a2.k_2.d, modifier, composer);
            // Each optional button has its own W constant, and the matching q(false) below runs
            // whether or not the button was drawn.
            composer.W(1323644786);
            aa.a_2 overviewClick = this.onOverviewRoute;
            boolean overviewActive = this.overviewActive;
            if (overviewClick != null) {
                // The overview button uses the icon from q5.a_2.d0 with the o7.a_2.a tint and
                // reflects overviewActive.
                NavHudComponents.ActionButton(q5.a_2.d0(), q5.a_2.u0(R.string.nav_overview_route, composer),
                        overviewActive, o7.a_2.a, overviewClick, composer, 0);
            }
            composer.q(false);
            boolean northUp = this.northUp;
            o1.f_2 orientationIcon;
            // North-up takes its icon from j0.a_2.J(), while course-up uses the Explore icon
            // cached in da.a_2.h.
            if (northUp) {
                orientationIcon = j0.a_2.J();
            } else {
                // Lazily builds and caches the Filled.Explore icon.
                orientationIcon = da.a_2.h;
                // The icon is built only while the cache is null; after that, every pass reuses
                // the same instance.
                if (orientationIcon == null) {
                    o1.e_2 builder = new o1.e_2("Filled.Explore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = o1.h0_2.a;
                    i1.w0_2 fill = new i1.w0_2(y_2.b);
                    // The path object accumulates drawing commands, and its list field a is handed
                    // to the builder below.
                    androidx.lifecycle.i0 path = new androidx.lifecycle.i0(15);
                    path.s(12.0F, 10.9F);
                    path.j(-0.61F, 0.0F, -1.1F, 0.49F, -1.1F, 1.1F);
                    path.v(0.49F, 1.1F, 1.1F, 1.1F);
                    path.j(0.61F, 0.0F, 1.1F, -0.49F, 1.1F, -1.1F);
                    path.v(-0.49F, -1.1F, -1.1F, -1.1F);
                    path.g();
                    path.s(12.0F, 2.0F);
                    path.h(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.v(4.48F, 10.0F, 10.0F, 10.0F);
                    path.v(10.0F, -4.48F, 10.0F, -10.0F);
                    path.u(17.52F, 2.0F, 12.0F, 2.0F);
                    path.g();
                    path.s(14.19F, 14.19F);
                    path.q(6.0F, 18.0F);
                    path.r(3.81F, -8.19F);
                    path.q(18.0F, 6.0F);
                    path.r(-3.81F, 8.19F);
                    path.g();
                    // The command list and fill go to the builder, and the result of builder.b()
                    // is both used now and cached.
                    o1.e_2.a(builder, (ArrayList) path.a, fill);
                    orientationIcon = builder.b();
                    da.a_2.h = orientationIcon;
                }
            }
            // Example for the state argument: with northUp true and overview active it passes
            // false, so the button reflects north-up only outside overview.
            NavHudComponents.ActionButton(orientationIcon,
                    q5.a_2.u0(northUp ? R.string.follow_orientation_north_up : R.string.follow_orientation_course_up,
                            composer),
                    northUp && !overviewActive, o7.a_2.o, onToggleOrientation, composer, 0);
            // Map style group: it follows the same optional pattern as overview and uses
            // mapStyleOpen as its state flag.
            composer.W(1323673056);
            aa.a_2 mapStyleClick = this.onMapStyle;
            if (mapStyleClick != null) {
                o1.f_2 icon = j0.a_2.I();
                String label = q5.a_2.u0(R.string.map_style_dialog_title, composer);
                long tint = o7.a_2.a;
                NavHudComponents.ActionButton(icon, label, mapStyleOpen, tint, mapStyleClick, composer, 0);
            }
            composer.q(false);
            // Places group: shown only when a callback is present, with its state taken from
            // placesOpen.
            composer.W(1323685748);
            aa.a_2 placesClick = this.onPlaces;
            if (placesClick != null) {
                o1.f_2 icon = j0.b_2.c0();
                String label = q5.a_2.u0(R.string.map_places_button_a11y, composer);
                long tint = o7.a_2.a;
                NavHudComponents.ActionButton(icon, label, placesOpen, tint, placesClick, composer, 0);
            }
            composer.q(false);
            TravelMode walking = TravelMode.WALKING;
            TravelMode travelMode = this.travelMode;
            // Travel mode always passes false as its state and y_2.c as its tint, unlike the
            // neighbouring buttons, which use o7.a_2.a.
            NavHudComponents.ActionButton(travelMode == walking ? mb.b_2.r0() : da.a_2.C(),
                    q5.a_2.u0(travelMode == walking ? R.string.travel_mode_walking : R.string.travel_mode_cycling,
                            composer),
                    false, y_2.c, onToggleTravelMode, composer, 3456);
            boolean mapFollowMode = this.mapFollowMode;
            // When true, mapFollowMode selects the map icon and label, and when false the OLED HUD
            // ones; the flag also serves as the button state.
            o1.f_2 followIcon = mapFollowMode ? j0.d_2.v() : j0.e_2.C();
            String followLabel = q5.a_2.u0(mapFollowMode ? R.string.follow_mode_map : R.string.follow_mode_oled_hud,
                    composer);
            // This tint is shared by the follow, screen mode and export buttons.
            long tint = o7.a_2.a;
            NavHudComponents.ActionButton(followIcon, followLabel, mapFollowMode, tint, onToggleFollowMode, composer, 0);
            boolean wakeOnTurn = this.wakeOnTurn;
            // wakeOnTurn picks between the wake-on-turn and always-on variants and is also the
            // button's state flag.
            NavHudComponents.ActionButton(wakeOnTurn ? mb.b_2.o0() : mb.b_2.p0(),
                    q5.a_2.u0(wakeOnTurn ? R.string.follow_screen_mode_wake_on_turn
                            : R.string.follow_screen_mode_always_on, composer),
                    wakeOnTurn, tint, this.onToggleScreenMode, composer, 0);
            composer.W(1323749026);
            aa.a_2 exportClick = this.onExportLog;
            // Export group: shown only when a callback is present, and its label is a literal
            // string rather than a resource lookup.
            if (exportClick != null) {
                // Lazily builds and caches the Filled.BugReport icon.
                o1.f_2 bugIcon = q5.a_2.k;
                // Uses the same cache-on-first-use scheme as the Explore icon, stored in q5.a_2.k.
                if (bugIcon == null) {
                    o1.e_2 builder = new o1.e_2("Filled.BugReport", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = o1.h0_2.a;
                    i1.w0_2 fill = new i1.w0_2(y_2.b);
                    androidx.lifecycle.i0 path = new androidx.lifecycle.i0(15);
                    path.s(20.0F, 8.0F);
                    path.p(-2.81F);
                    path.j(-0.45F, -0.78F, -1.07F, -1.45F, -1.82F, -1.96F);
                    path.q(17.0F, 4.41F);
                    path.q(15.59F, 3.0F);
                    path.r(-2.17F, 2.17F);
                    path.h(12.96F, 5.06F, 12.49F, 5.0F, 12.0F, 5.0F);
                    path.j(-0.49F, 0.0F, -0.96F, 0.06F, -1.41F, 0.17F);
                    path.q(8.41F, 3.0F);
                    path.q(7.0F, 4.41F);
                    path.r(1.62F, 1.63F);
                    path.h(7.88F, 6.55F, 7.26F, 7.22F, 6.81F, 8.0F);
                    path.q(4.0F, 8.0F);
                    path.A(2.0F);
                    path.p(2.09F);
                    path.j(-0.05F, 0.33F, -0.09F, 0.66F, -0.09F, 1.0F);
                    path.A(1.0F);
                    path.q(4.0F, 12.0F);
                    path.A(2.0F);
                    path.p(2.0F);
                    path.A(1.0F);
                    path.j(0.0F, 0.34F, 0.04F, 0.67F, 0.09F, 1.0F);
                    path.q(4.0F, 16.0F);
                    path.A(2.0F);
                    path.p(2.81F);
                    path.j(1.04F, 1.79F, 2.97F, 3.0F, 5.19F, 3.0F);
                    path.v(4.15F, -1.21F, 5.19F, -3.0F);
                    path.q(20.0F, 18.0F);
                    path.A(-2.0F);
                    path.p(-2.09F);
                    path.j(0.05F, -0.33F, 0.09F, -0.66F, 0.09F, -1.0F);
                    path.A(-1.0F);
                    path.p(2.0F);
                    path.A(-2.0F);
                    path.p(-2.0F);
                    path.A(-1.0F);
                    path.j(0.0F, -0.34F, -0.04F, -0.67F, -0.09F, -1.0F);
                    path.q(20.0F, 10.0F);
                    path.q(20.0F, 8.0F);
                    path.g();
                    path.s(14.0F, 16.0F);
                    path.p(-4.0F);
                    path.A(-2.0F);
                    path.p(4.0F);
                    path.A(2.0F);
                    path.g();
                    path.s(14.0F, 12.0F);
                    path.p(-4.0F);
                    path.A(-2.0F);
                    path.p(4.0F);
                    path.A(2.0F);
                    path.g();
                    o1.e_2.a(builder, (ArrayList) path.a, fill);
                    bugIcon = builder.b();
                    q5.a_2.k = bugIcon;
                }
                NavHudComponents.ActionButton(bugIcon, "Export Navigation Log", false, tint, exportClick, composer, 432);
            }
            composer.q(false);
            // Keep this after the last button: like the q(true) that follows the children in
            // MapAttributionContent, it follows every child of the column set up above.
            composer.q(true);
        }
        return n9.a0_2.a;
    }
}
