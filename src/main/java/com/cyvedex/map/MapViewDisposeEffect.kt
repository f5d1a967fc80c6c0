/*
 * Runs the cleanup for a follow-style map view when it leaves composition. Location-component
 * shutdown runs in a getMapAsync callback, while the manager teardown and state clearing below it
 * run synchronously. The callback may therefore fire after the states are already null. The three
 * MutableStates are owned by the composable, and this effect only nulls them after destroying the
 * managers.
 */
package com.cyvedex.map

import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import org.maplibre.android.maps.MapView
import org.maplibre.android.plugins.annotation.Circle
import org.maplibre.android.plugins.annotation.Line

/** The dimmed full-track line FollowMap draws behind the remaining route. */
internal typealias BackgroundTrackLineState = Line

/** The circle FollowMap puts on the next maneuver. */
internal typealias AlertCircle = Circle

/** FollowMap's teardown when its map view leaves composition; see [MapViewDisposeEffect]. */
internal fun DisposableEffectScope.disposeFollowMap(
    mapView: MapView,
    managersState: MutableState<FollowMapAnnotationState?>,
    backgroundLineState: MutableState<BackgroundTrackLineState?>,
    activeCircle: MutableState<AlertCircle?>,
) = MapViewDisposeEffect(mapView, this, managersState, backgroundLineState, activeCircle).dispose()

internal class MapViewDisposeEffect(
    private val mapView: MapView,
    private val scope: DisposableEffectScope,
    private val managersState: MutableState<FollowMapAnnotationState?>,
    private val backgroundLineState: MutableState<BackgroundTrackLineState?>,
    private val activeCircle: MutableState<AlertCircle?>,
) : DisposableEffectResult {
    override fun dispose() {
        with(scope) {
            mapView.getMapAsync { map ->
                try {
                    // Stopping and disabling sit in separate try blocks, so a failure in onStop
                    // still lets the disable attempt run.
                    if (map.locationComponent.isLocationComponentActivated) {
                        map.locationComponent.onStop()
                    }
                } catch (e: Exception) {
                    Log.w("FollowMap", "Failed to stop locationComponent on dispose: ${e.message}")
                }
                try {
                    // The null-safe comparison treats a missing style as not loaded, so the
                    // component is disabled only on a fully loaded style.
                    if (map.locationComponent.isLocationComponentActivated &&
                        map.style?.isFullyLoaded == true
                    ) {
                        map.locationComponent.isLocationComponentEnabled = false
                    }
                } catch (e: Exception) {
                    Log.w("FollowMap", "Failed to disable locationComponent on dispose: ${e.message}")
                }
            }
            // If onDestroy throws, the later assignments are skipped and the exception is
            // swallowed.
            runCatching {
                managersState.value?.onDestroy()
                // Nulling the states after destroying the managers keeps readers from seeing
                // already destroyed annotation objects.
                managersState.value = null
                backgroundLineState.value = null
                activeCircle.value = null
            }
        }
    }
}
