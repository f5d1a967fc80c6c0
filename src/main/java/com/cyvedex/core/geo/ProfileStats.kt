/*
 * Immutable, module-internal bundle of flat, climb and descent distances plus gain and gradient
 * totals.
 */
package com.cyvedex.core.geo

internal data class ProfileStats(
    val flatDist: Double,
    val climbDist: Double,
    val descentDist: Double,
    val totalGainM: Double,
    val maxGradient: Double,
    val weightedGradientSum: Double,
    val nonFlatDist: Double,
)
