/*
 * Pairs a progress value with a color string; no range is enforced.
 */
package com.cyvedex.core.geo

data class GradientStop(
    val progress: Double,
    val color: String,
)
