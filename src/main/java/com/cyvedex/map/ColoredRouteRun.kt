/*
 * Pairs a list of route coordinates with a single color string.
 */
package com.cyvedex.map

import org.maplibre.android.geometry.LatLng

data class ColoredRouteRun(val latLngs: List<LatLng>, val colorHex: String)
