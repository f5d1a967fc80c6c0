/*
 * Bundles a MapLibre map with its circle and line annotation managers, an optional POI marker
 * manager, a lookup of circle ids to track items and an optional click listener, so they can be
 * torn down together. onDestroy clears and destroys each manager inside its own runCatching, so a
 * failure is logged and the remaining steps still run.
 */
package com.cyvedex.map

import android.util.Log
import com.cyvedex.data.api.dto.TrackMapItemDto
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.plugins.annotation.CircleManager
import org.maplibre.android.plugins.annotation.LineManager

data class MapScreenAnnotationState(
    val map: MapLibreMap,
    val circleManager: CircleManager,
    val destinationCircleManager: CircleManager,
    val casingManager: LineManager,
    val lineManager: LineManager,
    val poiMarkerManager: PoiMarkerManager? = null,
    val circleMap: MutableMap<Long, TrackMapItemDto> = mutableMapOf(),
    val mapClickListener: MapLibreMap.OnMapClickListener? = null,
) {
    /**
     * Not a constructor property, so copy() starts a fresh object with this set to false, and
     * equals/hashCode ignore it.
     */
    private var isDestroyed = false

    fun onDestroy() {
        // A repeated onDestroy call returns here and does nothing.
        if (isDestroyed) return
        isDestroyed = true
        runCatching { circleManager.deleteAll(); circleManager.onDestroy() }
            .onFailure { e -> Log.w("MapScreen", "Error destroying circleManager: ${e.message}") }
        runCatching { destinationCircleManager.deleteAll(); destinationCircleManager.onDestroy() }
            .onFailure { e -> Log.w("MapScreen", "Error destroying destinationCircleManager: ${e.message}") }
        runCatching { casingManager.deleteAll(); casingManager.onDestroy() }
            .onFailure { e -> Log.w("MapScreen", "Error destroying casingManager: ${e.message}") }
        runCatching { lineManager.deleteAll(); lineManager.onDestroy() }
            .onFailure { e -> Log.w("MapScreen", "Error destroying lineManager: ${e.message}") }
        runCatching { poiMarkerManager?.onDestroy() }
            .onFailure { e -> Log.w("MapScreen", "Error destroying poiMarkerManager: ${e.message}") }
        // The click listener is removed only if one was supplied.
        mapClickListener?.let { lst ->
            runCatching { map.removeOnMapClickListener(lst) }
                .onFailure { e -> Log.w("MapScreen", "Error removing mapClickListener: ${e.message}") }
        }
        // copy() shares this same MutableMap reference, so clearing it also empties the map seen
        // by any copies.
        circleMap.clear()
    }
}
