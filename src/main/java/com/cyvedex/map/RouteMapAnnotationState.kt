/*
 * Holds the MapLibre annotation managers, map and click listener set up for a route map, and tears
 * them all down once through onDestroy. The chart marker manager is required, and every other
 * manager is optional and skipped when null. Teardown first detaches the click listener, then
 * clears and destroys each manager in a fixed order. Each step runs inside its own runCatching, so
 * an exception is logged and the next manager still runs.
 */
package com.cyvedex.map

import android.util.Log
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.plugins.annotation.CircleManager
import org.maplibre.android.plugins.annotation.LineManager
import org.maplibre.android.plugins.annotation.SymbolManager

internal data class RouteMapAnnotationState(
    val chartMarkerManager: CircleManager,
    val casingManager: LineManager? = null,
    val lineManager: LineManager? = null,
    val windLineManager: LineManager? = null,
    val circleManager: CircleManager? = null,
    val chevronSymbolManager: SymbolManager? = null,
    val symbolManager: SymbolManager? = null,
    val windArrowSymbolManager: SymbolManager? = null,
    val windLabelSymbolManager: SymbolManager? = null,
    val poiMarkerManager: PoiMarkerManager? = null,
    val map: MapLibreMap? = null,
    val mapClickListener: MapLibreMap.OnMapClickListener? = null
) {
    /**
     * Declared in the body rather than the constructor, so it is not part of equals, hashCode or
     * copy; a copy made after onDestroy starts with the flag false.
     */
    private var isDestroyed = false

    fun onDestroy() {
        // Repeated calls on the same instance return here, so its managers are not destroyed a
        // second time.
        if (isDestroyed) return
        isDestroyed = true

        // Deregister the click listener from the map.
        mapClickListener?.let { listener ->
            runCatching { map?.removeOnMapClickListener(listener) }
        }

        // Each manager is torn down separately so one failure does not stop the rest.
        runCatching { chartMarkerManager.deleteAll(); chartMarkerManager.onDestroy() }
            .onFailure { Log.w("RouteMap", "Error destroying chartMarkerManager: ${it.message}") }
        // Inside each block deleteAll runs before onDestroy; if deleteAll throws, that manager's
        // onDestroy is skipped and only the warning is logged.
        runCatching { casingManager?.apply { deleteAll(); onDestroy() } }
            .onFailure { Log.w("RouteMap", "Error destroying casingManager: ${it.message}") }
        runCatching { lineManager?.apply { deleteAll(); onDestroy() } }
            .onFailure { Log.w("RouteMap", "Error destroying lineManager: ${it.message}") }
        runCatching { windLineManager?.apply { deleteAll(); onDestroy() } }
            .onFailure { Log.w("RouteMap", "Error destroying windLineManager: ${it.message}") }
        runCatching { circleManager?.apply { deleteAll(); onDestroy() } }
            .onFailure { Log.w("RouteMap", "Error destroying circleManager: ${it.message}") }
        runCatching { chevronSymbolManager?.apply { deleteAll(); onDestroy() } }
            .onFailure { Log.w("RouteMap", "Error destroying chevronSymbolManager: ${it.message}") }
        runCatching { symbolManager?.apply { deleteAll(); onDestroy() } }
            .onFailure { Log.w("RouteMap", "Error destroying symbolManager: ${it.message}") }
        runCatching { windArrowSymbolManager?.apply { deleteAll(); onDestroy() } }
            .onFailure { Log.w("RouteMap", "Error destroying windArrowSymbolManager: ${it.message}") }
        runCatching { windLabelSymbolManager?.apply { deleteAll(); onDestroy() } }
            .onFailure { Log.w("RouteMap", "Error destroying windLabelSymbolManager: ${it.message}") }
        // The POI marker manager gets only onDestroy, with no deleteAll call beforehand.
        runCatching { poiMarkerManager?.onDestroy() }
            .onFailure { Log.w("RouteMap", "Error destroying poiMarkerManager: ${it.message}") }
    }
}
