/*
 * Captures the waypoints, stats, status flags, title and callbacks of the route build sheet and
 * forwards them to BuildProfileScreens.BuildSheetContent when invoked. invoke reads only its first
 * argument, as the composer. The flags constructor argument is not used.
 */
package app.search;

import app.build.screen.BuildProfileScreens;

import java.util.List;

public final class RouteSheetComposable implements aa.e_2 {
    public final boolean $canUndo;
    public final aa.a_2 $content;
    public final boolean $isLoading;
    public final boolean $isOffline;
    public final boolean $isSaving;
    public final aa.a_2 $onBack;
    /**
     * $onDismiss is an aa.c_2, which takes one argument, unlike the zero-argument aa.a_2 callbacks
     * beside it.
     */
    public final aa.c_2 $onDismiss;
    public final aa.a_2 $onSave;
    public final aa.a_2 $onShare;
    public final RouteDisplayStats $routeStats;
    public final String $title;
    public final List $waypoints;

    /**
     * The flags arrive as canUndo, isSaving, isOffline, the same order BuildSheetContent receives
     * them in. RouteScreenComposable takes isOffline before canUndo, so copying call sites between
     * the two needs care.
     */
    public RouteSheetComposable(List waypoints, RouteDisplayStats routeStats, boolean isLoading, boolean canUndo, boolean isSaving, boolean isOffline, String title, aa.c_2 onDismiss, aa.a_2 onBack, aa.a_2 onSave, aa.a_2 onShare, aa.a_2 content, int flags) {
        this.$waypoints = waypoints;
        this.$routeStats = routeStats;
        this.$isLoading = isLoading;
        this.$canUndo = canUndo;
        this.$isSaving = isSaving;
        this.$isOffline = isOffline;
        this.$title = title;
        this.$onDismiss = onDismiss;
        this.$onBack = onBack;
        this.$onSave = onSave;
        this.$onShare = onShare;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        BuildProfileScreens.BuildSheetContent(this.$waypoints, this.$routeStats, this.$isLoading, this.$canUndo, this.$isSaving, this.$isOffline, this.$title, this.$onDismiss, this.$onBack, this.$onSave, this.$onShare, this.$content, composer, p0.d_2.a0(1));
        return n9.a0_2.a;
    }
}
