package com.cyvedex.map

/**
 * Handle to imperatively control the map camera.
 */
interface CameraController {
    /**
     * Latitude comes before longitude, the reverse of GeoJSON order.
     */
    fun flyTo(lat: Double, lng: Double, zoom: Double)
}
