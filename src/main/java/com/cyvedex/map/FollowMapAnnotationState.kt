/*
 * Bundles the annotation managers, map and long-click listener so they can be torn down together.
 * The line and circle managers are required; the others are optional. onDestroy runs its body
 * once, detaching the listener first, then clearing and destroying each manager in a fixed order.
 */
package com.cyvedex.map

import android.util.Log
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.plugins.annotation.CircleManager
import org.maplibre.android.plugins.annotation.LineManager
import org.maplibre.android.plugins.annotation.SymbolManager

internal class FollowMapAnnotationState(
    val casingManager: LineManager,
    val lineManager: LineManager,
    val backgroundLineManager: LineManager,
    val circleManager: CircleManager,
    val chevronSymbolManager: SymbolManager? = null,
    val endpointSymbolManager: SymbolManager? = null,
    val poiMarkerManager: PoiMarkerManager? = null,
    val map: MapLibreMap? = null,
    val mapLongClickListener: MapLibreMap.OnMapLongClickListener? = null,
) {
    /**
     * Set by the first onDestroy call so that later calls return at once.
     */
    private var isDestroyed = false

    fun onDestroy() {
        if (isDestroyed) return
        isDestroyed = true
        // The listener is removed only when both map and listener are non-null; errors here are
        // swallowed without logging.
        mapLongClickListener?.let { listener ->
            runCatching { map?.removeOnMapLongClickListener(listener) }
        }
        // Each manager has its own runCatching block, so one failure only logs a warning and the
        // later managers are still released.
        runCatching {
            casingManager.deleteAll()
            casingManager.onDestroy()
        }.onFailure { Log.w("FollowMap", "Error destroying casingManager: ${it.message}") }
        runCatching {
            lineManager.deleteAll()
            lineManager.onDestroy()
        }.onFailure { Log.w("FollowMap", "Error destroying lineManager: ${it.message}") }
        runCatching {
            backgroundLineManager.deleteAll()
            backgroundLineManager.onDestroy()
        }.onFailure { Log.w("FollowMap", "Error destroying backgroundLineManager: ${it.message}") }
        runCatching {
            circleManager.deleteAll()
            circleManager.onDestroy()
        }.onFailure { Log.w("FollowMap", "Error destroying circleManager: ${it.message}") }
        // When an optional manager is null, both of its calls do nothing.
        runCatching {
            chevronSymbolManager?.deleteAll()
            chevronSymbolManager?.onDestroy()
        }.onFailure { Log.w("FollowMap", "Error destroying chevronSymbolManager: ${it.message}") }
        runCatching {
            endpointSymbolManager?.deleteAll()
            endpointSymbolManager?.onDestroy()
        }.onFailure { Log.w("FollowMap", "Error destroying endpointSymbolManager: ${it.message}") }
        // The POI marker manager gets only onDestroy here, with no deleteAll call first.
        runCatching { poiMarkerManager?.onDestroy() }
            .onFailure { Log.w("FollowMap", "Error destroying poiMarkerManager: ${it.message}") }
    }
}
