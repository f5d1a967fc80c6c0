/*
 * Ties a MapLibre MapView to the Compose host: one effect forwards app-wide memory callbacks to
 * the view, and another mirrors the lifecycle owner's events onto the view's lifecycle methods,
 * starting and stopping the location component alongside. An isDestroyed flag shared by the
 * observer and onDispose makes the view's onDestroy run at most once, whichever path reaches it
 * first. Location component calls go through getMapAsync, so they act on the map only once it is
 * available.
 */
package com.cyvedex.map

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.maplibre.android.maps.MapView

@Composable
fun HandleMapLifecycle(mapView: MapView) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    
    // Forward application memory callbacks to the map view
    DisposableEffect(mapView, context) {
        val componentCallbacks = object : ComponentCallbacks2 {
            override fun onConfigurationChanged(newConfig: Configuration) { /* no-op */ }
            override fun onLowMemory() {
                try { mapView.onLowMemory() } catch (e: Exception) { Log.w("MapViewLifecycle", "Error onLowMemory: ${e.message}") }
            }
            override fun onTrimMemory(level: Int) {
                // Every trim level, whatever its value, is handled the same as low memory.
                try { mapView.onLowMemory() } catch (e: Exception) { Log.w("MapViewLifecycle", "Error onTrimMemory: ${e.message}") }
            }
        }
        context.applicationContext.registerComponentCallbacks(componentCallbacks)
        
        onDispose {
            context.applicationContext.unregisterComponentCallbacks(componentCallbacks)
        }
    }

    DisposableEffect(mapView, lifecycleOwner) {
        // Local to this effect run; set by whichever of ON_DESTROY or onDispose comes first so the
        // other skips destruction.
        var isDestroyed = false
        
        val observer = LifecycleEventObserver { _, event ->
            try {
                when (event) {
                    // Passing null gives the view no saved instance state to restore from.
                    Lifecycle.Event.ON_CREATE -> mapView.onCreate(null)
                    Lifecycle.Event.ON_START -> {
                        mapView.onStart()
                        mapView.getMapAsync { map ->
                            try {
                                if (map.locationComponent.isLocationComponentActivated) {
                                    map.locationComponent.onStart()
                                }
                            } catch (e: Exception) { Log.w("MapViewLifecycle", "Error starting locationComponent: ${e.message}") }
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> mapView.onResume()
                    Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                    Lifecycle.Event.ON_STOP -> {
                        // The location stop goes through getMapAsync, so if the map is not ready
                        // yet it may run after the view's onStop.
                        safelyStopLocationComponent(mapView)
                        mapView.onStop()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        if (!isDestroyed) {
                            isDestroyed = true
                            safelyStopLocationComponent(mapView)
                            mapView.onDestroy()
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Log.w("MapViewLifecycle", "Error forwarding lifecycle event $event: ${e.message}")
            }
        }
        
        // Adding an observer replays events up to the current state, so a view created after the
        // host already started still receives ON_CREATE, ON_START and ON_RESUME.
        lifecycleOwner.lifecycle.addObserver(observer)
        
        onDispose {
            // Removed first so no further event reaches a view that this block is about to
            // destroy.
            lifecycleOwner.lifecycle.removeObserver(observer)
            if (!isDestroyed) {
                isDestroyed = true
                try {
                    safelyStopLocationComponent(mapView)
                    mapView.onDestroy()
                } catch (e: Exception) {
                    Log.w("MapViewLifecycle", "Error destroying mapView onDispose: ${e.message}")
                }
            }
        }
    }
}

/**
 * Stops location updates only when the component was activated; errors are logged and not
 * propagated.
 */
private fun safelyStopLocationComponent(mapView: MapView) {
    mapView.getMapAsync { map ->
        try { if (map.locationComponent.isLocationComponentActivated) map.locationComponent.onStop() }
        catch (e: Exception) { Log.w("MapViewLifecycle", "Error stopping locationComponent: ${e.message}") }
    }
}
