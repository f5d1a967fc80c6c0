/*
 * Holds a map camera position as latitude, longitude and zoom level.
 */
package com.cyvedex.map

data class CameraSnapshot(val lat: Double, val lng: Double, val zoom: Double)
