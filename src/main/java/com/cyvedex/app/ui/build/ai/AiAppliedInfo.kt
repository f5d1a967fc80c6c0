/*
 * Holds applied and target distances in km, the attempt count and removedSpurAnchors.
 */
package com.cyvedex.app.ui.build.ai

data class AiAppliedInfo(
    val appliedDistanceKm: Double,
    val targetDistanceKm: Double,
    val attempts: Int,
    val removedSpurAnchors: Int,
)
