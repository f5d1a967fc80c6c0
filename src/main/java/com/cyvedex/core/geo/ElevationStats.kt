/*
 * Rounded total climb and descent, together with the unrounded per-point profile.
 */
package com.cyvedex.core.geo

data class ElevationStats(
    val elevationUpM: Double,
    val elevationDownM: Double,
    val elevationProfile: List<ElevationProfilePoint>,
)
