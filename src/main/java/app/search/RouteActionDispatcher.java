/*
 * Callback whose variant picks one of six behaviours over three untyped slots, first, second and
 * third. Variant 0 records a chosen Poi, and 1 forwards a map click only when no id is set.
 * Variants 2 and 3 build MapViewModel and RouteViewModel, and any variant above 4 builds
 * OfflineSyncViewModel, each from objects held in the slots. Variant 4 copies a share link and
 * starts a coroutine. What each slot holds depends on the variant, so constructor argument order
 * must match the casts in invoke.
 */
package app.search;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import app.ai.route.RoutePlannerViewModel;
import app.data.repo.AccountDeletionApi;
import app.data.repo.FavoriteSource;
import app.data.repo.OfflineRegionRepository;
import app.data.repo.PoiRepository;
import app.data.repo.TrackRepository;
import app.map4.MapViewModel;
import app.offline.regions.OfflineSyncViewModel;
import app.poi.ChipType;
import app.poi.Poi;
import app.route.RouteActionCoroutine;
import app.route.RouteViewModel;
import routing.geo.GeoPoint;
import l0.x8;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class RouteActionDispatcher implements aa.c_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public RouteActionDispatcher(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Shortcut for variant 0. counterState goes into third and mutableState2 into second, which
     * matches how case 0 casts them.
     */
    public RouteActionDispatcher(p0.v0_2 mutableState, p0.a1_2 counterState, p0.v0_2 mutableState2) {
        this.variant = 0;
        this.first = mutableState;
        this.third = counterState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Poi poi = (Poi) obj;
                ba.l_2.g(poi, "poi");
                ((p0.v0_2) this.first).setValue(o9.m_2.b0(new Double[]{poi.lng, poi.lat}));
                ((p0.a1_2) this.third).i(((p0.a1_2) this.third).h() + 1);
                ((p0.v0_2) this.second).setValue(poi);
                break;
            case 1:
                d0.u0_2 keyboardActionScope = (d0.u0_2) obj;
                ba.l_2.g(keyboardActionScope, "$this$KeyboardActions");
                // The click is forwarded to onMapClick only while first holds no Long. A non-null
                // first skips it.
                if (((Long) this.first) == null) {
                    ((RoutePlannerViewModel) this.second).onMapClick((GeoPoint) this.third);
                }
                break;
            case 2:
                k4.c_2 creationExtras = (k4.c_2) obj;
                ba.l_2.g(creationExtras, "$this$viewModel");
                Iterable chipTypes = ChipType.all();
                ArrayList arrayList = new ArrayList(o9.n_2.f0(chipTypes, 10));
                Iterator it = chipTypes.iterator();
                while (it.hasNext()) {
                    arrayList.add(((ChipType) it.next()).getKey());
                }
                // The defaults are the key of every ChipType.all() entry, collected into a Set, so
                // duplicate keys collapse.
                Set categories = o9.l_2.U0(arrayList);
                SharedPreferences sharedPreferences = (SharedPreferences) this.first;
                // Stored categories replace the defaults only once they have been initialized
                if (sharedPreferences.getBoolean("osm_categories_initialized", false)) {
                    // getStringSet returns the default key set when the key is absent, and a null
                    // result also keeps the defaults.
                    Set<String> stringSet = sharedPreferences.getStringSet("active_osm_categories", categories);
                    if (stringSet != null) {
                        categories = stringSet;
                    }
                }
                // Community POIs are shown unless the "show_community_pois" preference has been
                // stored as false.
                return new MapViewModel(
                    (TrackRepository) this.second,
                    (PoiRepository) this.third,
                    categories,
                    sharedPreferences.getBoolean("show_community_pois", true)
                );
            case 3:
                k4.c_2 creationExtras2 = (k4.c_2) obj;
                ba.l_2.g(creationExtras2, "$this$viewModel");
                return new RouteViewModel(
                    (TrackRepository) this.first,
                    (OfflineRegionRepository) this.second,
                    (PoiRepository) this.third
                );
            case 4:
                String str = (String) obj;
                ba.l_2.g(str, "url");
                Context context = (Context) this.first;
                Object systemService = context.getSystemService("clipboard");
                // getSystemService may return null or an object of another type. In that case
                // copying is skipped, but the coroutine below still starts.
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Route share link", str));
                }
                ma.h0_2.w((ra.c_2) this.second, null, null, new RouteActionCoroutine((x8) this.third, null, 3), 3);
                break;
            default:
                k4.c_2 creationExtras3 = (k4.c_2) obj;
                ba.l_2.g(creationExtras3, "$this$viewModel");
                return new OfflineSyncViewModel(
                    (FavoriteSource) this.first,
                    (OfflineRegionRepository) this.second,
                    (AccountDeletionApi) this.third
                );
        }
        return n9.a0_2.a;
    }
}
