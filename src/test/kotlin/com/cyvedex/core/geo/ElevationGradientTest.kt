/*
 * Tests calculateElevationStats on one asphalt segment whose points step north by a fixed number
 * of degrees, and analyzeGradient on points every 0.5 km. The stats tests cover the 2 m climb
 * threshold, zero dropouts filled between anchors, and zeros kept at the end of a ride.
 */
package com.cyvedex.core.geo

import org.junit.Assert.assertEquals
import org.junit.Test

class ElevationGradientTest {
    /**
     * Places each elevation on a point stepDeg of latitude further north at longitude 10, starting
     * at 45°.
     */
    private fun stats(stepDeg: Double, vararg elevations: Double) = calculateElevationStats(
        listOf(object : ElevationSegment {
            override val coordinates = elevations.mapIndexed { i, e -> listOf(10.0, 45.0 + i * stepDeg, e) }
            override val surface: String? = "asphalt"
        }),
    )

    @Test
    fun climbTotalsIgnoreSmallWigglesAndBriefZeroDropouts() {
        // +1 and -0.5 stay below the 2 m threshold; 2.5 + 7 up is committed, then 6 down on flush.
        val wiggly = stats(0.001, 100.0, 101.0, 100.5, 103.0, 110.0, 104.0, 104.0)
        assertEquals(10.0 to 6.0, wiggly.elevationUpM to wiggly.elevationDownM)
        assertEquals(7, wiggly.elevationProfile.size)
        // Six steps of 0.001° of latitude are about 0.1112 km each.
        assertEquals(6 * 0.1112, wiggly.elevationProfile.last().distanceKm, 0.001)
        // Two zero samples between close anchors are sensor dropouts, filled in linearly.
        val dropout = stats(0.00045, 200.0, 0.0, 0.0, 210.0)
        assertEquals(10.0 to 0.0, dropout.elevationUpM to dropout.elevationDownM)
    }

    @Test
    fun gradientAnalysisSharesClimbAndDifficulty() {
        val elevations = listOf(100, 100, 100, 100, 100, 130, 160, 190, 220, 250, 280, 255, 230)
        val analysis = analyzeGradient(elevations.mapIndexed { i, e -> GradientPoint(i * 0.5, e.toDouble(), listOf(0.0, 0.0)) })
        // 12 steps of 0.5 km make 6 km: 2 km flat, 3 km climbing from 100 to 280 m and 1 km down,
        // giving 0.33, 0.5 and 0.17.
        assertEquals(listOf(0.33, 0.5, 0.17), listOf(analysis.flatPct, analysis.climbPct, analysis.descentPct))
        assertEquals(5.8, analysis.avgGradientPct, 1e-9)
        // The steepest step is 30 m in 0.5 km, 6%.
        assertEquals(6.0, analysis.maxGradientPct, 1e-9)
        assertEquals(listOf(ClimbSegment(2.0, 5.0, 3.0, 180.0, 6.0, CLIMB_CATEGORY_CAT2)), analysis.climbSegments)
        assertEquals(DIFFICULTY_MODERATE, analysis.difficulty)
        assertEquals(132, analysis.effortScore)
        assertEquals(ScoreBreakdown(24, 108, 1), analysis.scoreBreakdown)
    }

    @Test
    fun aRideEndingAtSeaLevelKeepsItsTrailingZeros() {
        // The last samples sit at 0 m: no right anchor, so they stay as they are.
        val coastal = stats(0.00045, 60.0, 40.0, 20.0, 0.0, 0.0)
        assertEquals(0.0 to 60.0, coastal.elevationUpM to coastal.elevationDownM)
        assertEquals(0.0, coastal.elevationProfile.last().elevationM, 0.0)
    }
}
