/*
 * Describes a from-to distance span in metres with a colour string attached.
 */
package com.cyvedex.core.geo

data class WindSegmentRef(
    val fromDistanceM: Double,
    val toDistanceM: Double,
    val color: String,
)
