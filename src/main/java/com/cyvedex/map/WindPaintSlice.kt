/*
 * Pairs a hex color string with a list of numeric coordinate lists.
 */
package com.cyvedex.map

data class WindPaintSlice(
    val colorHex: String,
    val coordinates: List<List<Double>>,
)
