/*
 * Groups three integer score parts: base points, climb penalty and climb count.
 */
package com.cyvedex.core.geo

data class ScoreBreakdown(
    val basePoints: Int,
    val climbPenalty: Int,
    val climbsCount: Int,
)
