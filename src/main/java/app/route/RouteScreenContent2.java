/*
 * Composable closure that stores every argument for TrackScreenKt.RouteScreen and forwards them
 * when it is invoked with a composer. It performs no other work. The changed value it receives
 * does not affect the call, because the flags passed on are always derived from the constant
 * 24577.
 */
package app.route;

import app.data.repo.OfflinePackRepository;
import app.data.repo.PoiRepository;
import app.data.repo.RouteForecastRepository;
import app.data.repo.TrackRepository;

public final class RouteScreenContent2 implements aa.e_2 {
    /**
     * Fields follow RouteScreen's parameter order exactly. Some names differ from their sources,
     * for example routeDetails holds the RouteForecastRepository and routeSettings holds the
     * PoiRepository.
     */
    public final String routeId;
    public final TrackRepository routeSource;
    public final OfflinePackRepository routeMeta;
    public final RouteForecastRepository routeDetails;
    public final PoiRepository routeSettings;
    public final a2.p_2 routeStyle;
    public final Double routeDistance;
    public final aa.a_2 onRouteSelected;
    public final String routeName;
    public final aa.a_2 onRouteClosed;
    public final aa.c_2 onNavigate;
    public final aa.c_2 onRetry;
    public final aa.c_2 onShare;
    public final aa.c_2 onDelete;
    public final aa.a_2 onImport;
    public final aa.a_2 onSave;
    public final aa.a_2 onDismiss;

    public RouteScreenContent2(String routeId, TrackRepository routesApi, OfflinePackRepository offlinePackRepository, RouteForecastRepository trackEditor, PoiRepository poiRepository, a2.p_2 routeStyle, Double d, aa.a_2 onRouteSelected, String routeName, aa.a_2 onRouteClosed, aa.c_2 onNavigate, aa.c_2 onRetry, aa.c_2 onShare, aa.c_2 onDelete, aa.a_2 onImport, aa.a_2 onSave, aa.a_2 onDismiss, int flags) {
        this.routeId = routeId;
        routeSource = routesApi;
        routeMeta = offlinePackRepository;
        routeDetails = trackEditor;
        routeSettings = poiRepository;
        this.routeStyle = routeStyle;
        routeDistance = d;
        this.onRouteSelected = onRouteSelected;
        this.routeName = routeName;
        this.onRouteClosed = onRouteClosed;
        this.onNavigate = onNavigate;
        this.onRetry = onRetry;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.onImport = onImport;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only cast to Integer, which throws if it is anything else.
        // The flags always come from p0.d_2.a0(24577).
        int updatedFlags = p0.d_2.a0(24577);
        // Arguments go out in constructor order, so adding a parameter means updating the
        // constructor, the fields and this call together.
        TrackScreenKt.RouteScreen(routeId, routeSource, routeMeta, routeDetails, routeSettings, routeStyle, routeDistance, onRouteSelected, routeName, onRouteClosed, onNavigate, onRetry, onShare, onDelete, onImport, onSave, onDismiss, composer, updatedFlags);
        return n9.a0_2.a;
    }
}
