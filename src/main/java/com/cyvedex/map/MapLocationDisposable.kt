/*
 * Compose dispose hook that shuts down the map's location component, first stopping its updates
 * and then turning it off, and does nothing when the state or its map is null.
 */
package com.cyvedex.map

import android.util.Log
import androidx.compose.runtime.DisposableEffectResult

class MapLocationDisposable(private val annotationState: MapScreenAnnotationState?) :
    DisposableEffectResult {
    override fun dispose() {
        annotationState?.map?.let { map ->
            try {
                if (map.locationComponent.isLocationComponentActivated) {
                    map.locationComponent.onStop()
                }
            } catch (e: Exception) {
                Log.w("MapScreen", "Failed to stop locationComponent on dispose: ${e.message}")
            }
            // This step has its own try so a failed stop still lets it run, and it only switches
            // the component off once the style is fully loaded.
            try {
                if (map.locationComponent.isLocationComponentActivated &&
                    map.style?.isFullyLoaded == true
                ) {
                    map.locationComponent.isLocationComponentEnabled = false
                }
            } catch (e: Exception) {
                Log.w("MapScreen", "Failed to disable locationComponent on dispose: ${e.message}")
            }
        }
    }
}
