/*
 * Builds a MapViewModel from the key and repositories it was given, plus helpers made from the
 * application context. When a context is present, create makes a RideCache and a NavigationLogger
 * and reads the cyvedex_map_overlays preferences. Those preferences supply the active OSM
 * categories and both POI visibility flags, under the same keys that CategoryToggleAction and
 * CommunityPoiToggleAction write. With no context, the helpers are null and the built-in defaults
 * are used.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.repo.PoiRepository;
import app.data.repo.RoutingRepository;
import app.data.repo.TrackRepository;
import app.lambda.MapState;

import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates MapViewModel instances with their dependencies and the overlay settings
 * stored in shared preferences.
 */
public final class MapViewModelFactory implements ViewModelProvider.Factory {

    public final String key;
    public final TrackRepository tracksRepository;
    public final RoutingRepository poiRepository;
    public final MapState preferences;
    public final Context context;
    public final PoiRepository communityRepository;

    public MapViewModelFactory(String key, TrackRepository tracksRepository, RoutingRepository poiRepository, MapState preferences, Context context, PoiRepository communityRepository) {
        // tracksRepository is the only argument checked for null here; the others are stored
        // unchanged.
        Intrinsics.checkNotNullParameter(tracksRepository, "tracksRepository");
        this.key = key;
        this.tracksRepository = tracksRepository;
        this.poiRepository = poiRepository;
        this.preferences = preferences;
        this.context = context;
        this.communityRepository = communityRepository;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Context context = this.context;
        // Uses the application context so the helpers and preferences do not keep a shorter-lived
        // context such as an Activity alive.
        Context appContext = context != null ? context.getApplicationContext() : null;
        RideCache rideCache = appContext != null ? new RideCache(appContext) : null;
        NavigationLogger navLogger = appContext != null ? new NavigationLogger(appContext) : null;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = appContext != null ? appContext.getSharedPreferences("cyvedex_map_overlays", 0) : null;
        Set active = prefs != null ? prefs.getStringSet("active_osm_categories", null) : null;
        // A missing key gives null, which becomes an empty set, so no categories start active.
        Set activeCategories = active == null ? EmptySet.INSTANCE : active;
        boolean showCommunity = prefs != null ? prefs.getBoolean("show_community_pois", false) : false;
        // Defaults when nothing is stored: community POIs hidden, saved POIs shown.
        boolean showSaved = prefs != null ? prefs.getBoolean("show_saved_pois_nav", true) : true;
        return new MapViewModel(this.key, this.tracksRepository, this.poiRepository, this.preferences, rideCache, this.communityRepository, navLogger, activeCategories, showCommunity, showSaved);
    }
}
