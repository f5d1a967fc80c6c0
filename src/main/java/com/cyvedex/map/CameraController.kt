package com.cyvedex.map

/**
 * Handle to imperatively control the map camera.
 */
fun interface CameraController {
    /**
     * Latitude comes before longitude, the reverse of GeoJSON order.
     */
    fun flyTo(lat: Double, lng: Double, zoom: Double)
}
