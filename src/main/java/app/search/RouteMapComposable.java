/*
 * Holds everything RouteMapScreens.RouteMap needs: repositories, the AI edit view model, the
 * profile store, the shared MapState, an optional start coordinate, content and callbacks. When
 * invoked, it forwards them unchanged. invoke reads only its first argument, as the composer. The
 * flags constructor argument is not stored.
 */
package app.search;

import app.ai.route.AiEditViewModel;
import app.data.repo.AiApi;
import app.data.repo.GeocodingCache;
import app.data.repo.RouteForecastRepository;
import app.data.repo.RoutingRepository;
import app.data.repo.TrackRepository;
import app.lambda.MapState;
import app.route.ui.RouteMapScreens;

public final class RouteMapComposable implements aa.e_2 {
    public final aa.e_2 $content;
    public final Double $startLat;
    public final Double $startLon;
    public final aa.c_2 $onMapTap;
    public final aa.a_2 $overlay;
    public final RoutingRepository routingRepository;
    public final TrackRepository trackRepository;
    public final GeocodingCache geocodingCache;
    public final RouteForecastRepository forecastRepository;
    public final AiApi aiApi;
    public final AiEditViewModel aiEditViewModel;
    public final RoutingProfileStore profileStore;
    public final MapState mapState;

    /**
     * startLat and startLon are boxed Doubles, so null is accepted; no check is made before they
     * are forwarded.
     */
    public RouteMapComposable(RoutingRepository routingRepository, TrackRepository trackRepository, GeocodingCache geocodingCache, RouteForecastRepository forecastRepository, AiApi aiApi, AiEditViewModel aiEditViewModel, RoutingProfileStore profileStore, MapState mapState, Double startLat, Double startLon, aa.e_2 content, aa.c_2 onMapTap, aa.a_2 overlay, int flags) {
        this.routingRepository = routingRepository;
        this.trackRepository = trackRepository;
        this.geocodingCache = geocodingCache;
        this.forecastRepository = forecastRepository;
        this.aiApi = aiApi;
        this.aiEditViewModel = aiEditViewModel;
        this.profileStore = profileStore;
        this.mapState = mapState;
        this.$startLat = startLat;
        this.$startLon = startLon;
        this.$content = content;
        this.$onMapTap = onMapTap;
        this.$overlay = overlay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        // Arguments must follow RouteMap's parameter order one for one. The trailing value is
        // p0.d_2.a0 of a fixed constant and does not depend on flags.
        RouteMapScreens.RouteMap(this.routingRepository, this.trackRepository, this.geocodingCache, this.forecastRepository, this.aiApi, this.aiEditViewModel, this.profileStore, this.mapState, this.$startLat, this.$startLon, this.$content, this.$onMapTap, this.$overlay, composer, p0.d_2.a0(103022593));
        return n9.a0_2.a;
    }
}
