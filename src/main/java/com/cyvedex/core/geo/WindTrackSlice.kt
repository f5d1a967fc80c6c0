/*
 * Holds one colored piece of a track as coordinate pairs.
 */
package com.cyvedex.core.geo

data class WindTrackSlice(
    val color: String,
    val coordinates: List<List<Double>>,
)
