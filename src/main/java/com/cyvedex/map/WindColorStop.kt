/*
 * One color stop: a wind speed paired with red, green and blue components.
 */
package com.cyvedex.map

internal data class WindColorStop(
    val speed: Double,
    val r: Int,
    val g: Int,
    val b: Int,
)
