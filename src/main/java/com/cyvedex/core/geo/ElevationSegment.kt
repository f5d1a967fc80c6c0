package com.cyvedex.core.geo

interface ElevationSegment {
    /**
     * Entries need at least two values to be used, and elevation is optional.
     */
    val coordinates: List<List<Double>> // [lon, lat, alt]
    val surface: String?
}
