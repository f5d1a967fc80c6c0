package com.cyvedex.core.routing

import org.junit.Assert.assertEquals
import org.junit.Test

class EtaTest {
    @Test
    fun etaUsesProfileSpeedAndClimbPenalty() {
        assertEquals(EstimatedTime(27, 10, 37), calculateETA(10.0, 250.0, "road"))
        // Unknown ids are timed as road; a negative climb adds nothing.
        assertEquals(EstimatedTime(27, 0, 27), calculateETA(10.0, -40.0, "Bicycle"))
        assertEquals(TravelMode.WALKING, travelModeForProfile(TRAIL_RUNNING_PROFILE))
        assertEquals(TravelMode.CYCLING, travelModeForProfile("mtb"))
    }
}
