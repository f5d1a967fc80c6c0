package com.cyvedex.map

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import org.maplibre.android.maps.MapLibreMap

/**
 * [DisposableEffect] result for MapLibre [MapLibreMap.getLocationComponent] teardown.
 */
internal class LocationComponentDisposable(
    private val map: MapLibreMap?,
    private val scope: DisposableEffectScope,
) : DisposableEffectResult {
    /**
     * Exceptions in either step are swallowed, so dispose never throws.
     */
    override fun dispose() {
        map?.let { map ->
            // Stop the location component if it is active.
            runCatching {
                if (map.locationComponent.isLocationComponentActivated) {
                    map.locationComponent.onStop()
                }
            }

            // Disable it as well, but only while the style is still fully loaded.
            runCatching {
                // This sits in its own runCatching so a failure in onStop above does not skip it;
                // activation is checked again after onStop.
                if (map.locationComponent.isLocationComponentActivated && map.style?.isFullyLoaded == true) {
                    map.locationComponent.isLocationComponentEnabled = false
                }
            }
        }
    }
}
