/*
 * Holds a map together with the annotation managers and listeners attached to it, and tears them
 * all down in one call that runs only once. onDestroy empties and destroys each manager, then
 * detaches the click and camera-idle listeners. Each step catches and logs its own failure, so one
 * error doesn't stop the rest.
 */
package com.cyvedex.map

import android.util.Log
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.plugins.annotation.CircleManager
import org.maplibre.android.plugins.annotation.LineManager
import org.maplibre.android.plugins.annotation.SymbolManager

/**
 * isDestroyed is declared in the body, so equals, hashCode and copy ignore it; a copy starts
 * undestroyed while sharing the same managers.
 */
internal data class BuildMapAnnotationState(
    val map: MapLibreMap,
    val casingManager: LineManager,
    val lineManager: LineManager,
    val windLineManager: LineManager,
    val circleManager: CircleManager,
    val chevronSymbolManager: SymbolManager? = null,
    val symbolManager: SymbolManager? = null,
    val windArrowSymbolManager: SymbolManager? = null,
    val windLabelSymbolManager: SymbolManager? = null,
    val poiMarkerManager: PoiMarkerManager? = null,
    val mapClickListener: MapLibreMap.OnMapClickListener? = null,
    val cameraIdleListener: MapLibreMap.OnCameraIdleListener? = null,
    var lastFittedCoordinates: List<List<Double>> = emptyList()
) {
    private var isDestroyed = false

    fun onDestroy() {
        // Guard against double destruction
        if (isDestroyed) return
        // Set before any teardown step, so a repeat call returns at once even if teardown partly
        // failed.
        isDestroyed = true

        // Delete layers, destroy managers, remove listeners — each wrapped individually.
        try { casingManager.deleteAll(); casingManager.onDestroy() }
        catch (e: Throwable) { Log.w("BuildMap", "Error destroying casingManager: ${e.message}") }

        // deleteAll runs before onDestroy; if deleteAll throws, that manager's onDestroy is
        // skipped, but the next block still runs.
        try { lineManager.deleteAll(); lineManager.onDestroy() }
        catch (e: Throwable) { Log.w("BuildMap", "Error destroying lineManager: ${e.message}") }

        try { windLineManager.deleteAll(); windLineManager.onDestroy() }
        catch (e: Throwable) { Log.w("BuildMap", "Error destroying windLineManager: ${e.message}") }

        try { circleManager.deleteAll(); circleManager.onDestroy() }
        catch (e: Throwable) { Log.w("BuildMap", "Error destroying circleManager: ${e.message}") }

        // Safe calls make a block a no-op when its optional manager is null.
        try { chevronSymbolManager?.deleteAll(); chevronSymbolManager?.onDestroy() }
        catch (e: Throwable) { Log.w("BuildMap", "Error destroying chevronSymbolManager: ${e.message}") }

        try { symbolManager?.deleteAll(); symbolManager?.onDestroy() }
        catch (e: Throwable) { Log.w("BuildMap", "Error destroying symbolManager: ${e.message}") }

        try { windArrowSymbolManager?.deleteAll(); windArrowSymbolManager?.onDestroy() }
        catch (e: Throwable) { Log.w("BuildMap", "Error destroying windArrowSymbolManager: ${e.message}") }

        try { windLabelSymbolManager?.deleteAll(); windLabelSymbolManager?.onDestroy() }
        catch (e: Throwable) { Log.w("BuildMap", "Error destroying windLabelSymbolManager: ${e.message}") }

        // Only onDestroy is called here.
        try { poiMarkerManager?.onDestroy() }
        catch (e: Throwable) { Log.w("BuildMap", "Error destroying poiMarkerManager: ${e.message}") }

        // Listeners are removed after all managers, and null ones are skipped.
        mapClickListener?.let { listener ->
            try { map.removeOnMapClickListener(listener) }
            catch (e: Throwable) { Log.w("BuildMap", "Error removing mapClickListener: ${e.message}") }
        }

        cameraIdleListener?.let { listener ->
            try { map.removeOnCameraIdleListener(listener) }
            catch (e: Throwable) { Log.w("BuildMap", "Error removing cameraIdleListener: ${e.message}") }
        }
    }
}
