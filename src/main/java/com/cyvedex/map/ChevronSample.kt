/*
 * Module-internal record of one map point with a bearing in degrees.
 */
package com.cyvedex.map

internal data class ChevronSample(val lat: Double, val lng: Double, val bearingDeg: Float)
