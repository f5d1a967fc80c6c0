/*
 * Captures the full state and callback set of the route screen and passes it to
 * BuildProfileScreens.RouteScreen when invoked. The state covers waypoints and their names, stats,
 * loading, offline, undo and saving flags and the title. The callbacks cover back, save, profile
 * and mode changes, route edits, waypoint adding, download, share, settings, dismiss and retry.
 * invoke reads only its first argument, as the composer, and the flags constructor argument is not
 * kept.
 */
package app.search;

import app.build.screen.BuildProfileScreens;
import app.settings.TextSizeHolder;

import java.util.List;
import java.util.Map;

public final class RouteScreenComposable implements aa.e_2 {
    public final boolean $canUndo;
    public final aa.e_2 $content;
    public final boolean $isLoading;
    public final boolean $isOffline;
    public final boolean $isSaving;
    /**
     * Although named $mapState, this field is typed TextSizeHolder and is forwarded in fifth
     * position, right after isLoading.
     */
    public final TextSizeHolder $mapState;
    public final aa.a_2 $onBack;
    public final aa.a_2 $onClear;
    public final aa.a_2 $onDismiss;
    public final aa.a_2 $onDownload;
    public final aa.a_2 $onLoop;
    public final aa.c_2 $onModeChange;
    public final aa.a_2 $onOpenSettings;
    public final aa.c_2 $onProfileChange;
    public final aa.a_2 $onRemoveStops;
    public final aa.a_2 $onRetry;
    public final aa.a_2 $onReverse;
    public final aa.a_2 $onSave;
    public final aa.a_2 $onShare;
    public final aa.a_2 $onShorten;
    public final aa.c_2 $onWaypointAdd;
    /**
     * No null check is made here; the value is handed to RouteScreen exactly as received.
     */
    public final RouteDisplayStats $routeStats;
    public final String $title;
    public final Map $waypointNames;
    public final List $waypoints;

    public RouteScreenComposable(List waypoints, Map waypointNames, RouteDisplayStats routeStats, boolean isLoading, TextSizeHolder mapState, boolean isOffline, boolean canUndo, boolean isSaving, String title, aa.a_2 onBack, aa.a_2 onSave, aa.c_2 onProfileChange, aa.c_2 onModeChange, aa.a_2 onReverse, aa.a_2 onShorten, aa.a_2 onLoop, aa.a_2 onRemoveStops, aa.a_2 onClear, aa.c_2 onWaypointAdd, aa.a_2 onDownload, aa.a_2 onShare, aa.a_2 onOpenSettings, aa.a_2 onDismiss, aa.a_2 onRetry, aa.e_2 content, int flags) {
        this.$waypoints = waypoints;
        this.$waypointNames = waypointNames;
        this.$routeStats = routeStats;
        this.$isLoading = isLoading;
        this.$mapState = mapState;
        this.$isOffline = isOffline;
        this.$canUndo = canUndo;
        this.$isSaving = isSaving;
        this.$title = title;
        this.$onBack = onBack;
        this.$onSave = onSave;
        this.$onProfileChange = onProfileChange;
        this.$onModeChange = onModeChange;
        this.$onReverse = onReverse;
        this.$onShorten = onShorten;
        this.$onLoop = onLoop;
        this.$onRemoveStops = onRemoveStops;
        this.$onClear = onClear;
        this.$onWaypointAdd = onWaypointAdd;
        this.$onDownload = onDownload;
        this.$onShare = onShare;
        this.$onOpenSettings = onOpenSettings;
        this.$onDismiss = onDismiss;
        this.$onRetry = onRetry;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        // Argument order must match RouteScreen's parameters one for one. Many neighbouring
        // callbacks share the type aa.a_2, so swapping onReverse and onShorten would still compile
        // but wire the wrong handler.
        BuildProfileScreens.RouteScreen(this.$waypoints, this.$waypointNames, this.$routeStats, this.$isLoading, this.$mapState, this.$isOffline, this.$canUndo, this.$isSaving, this.$title, this.$onBack, this.$onSave, this.$onProfileChange, this.$onModeChange, this.$onReverse, this.$onShorten, this.$onLoop, this.$onRemoveStops, this.$onClear, this.$onWaypointAdd, this.$onDownload, this.$onShare, this.$onOpenSettings, this.$onDismiss, this.$onRetry, this.$content, composer, p0.d_2.a0(1));
        return n9.a0_2.a;
    }
}
