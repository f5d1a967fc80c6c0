/*
 * Holds summary results of a gradient analysis: gradient percentages, climb segments, terrain
 * shares, difficulty label and effort score.
 */
package com.cyvedex.core.geo

data class GradientAnalysis(
    val avgGradientPct: Double,
    val maxGradientPct: Double,
    val climbSegments: List<ClimbSegment>,
    val flatPct: Double,
    val climbPct: Double,
    val descentPct: Double,
    val difficulty: String,
    val effortScore: Int,
    val scoreBreakdown: ScoreBreakdown,
)
