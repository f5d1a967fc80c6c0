/*
 * Checks the garage wear and service helpers: wear is the larger of two axis percentages, bucketed
 * into a status, and service is due only on a nonzero interval that has been reached.
 */
package com.cyvedex.core.garage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WearTest {
    @Test
    fun wearTakesTheMoreWornAxisAndBucketsIt() {
        // One axis gives 600/1000 = 60%, the other 45/50 = 90%, and the larger, 90, is taken; a
        // zero limit drops its axis, leaving 60.
        assertEquals(90.0, computeWearPercent(600.0, 1000.0, 45.0, 50.0), 1e-9)
        assertEquals(60.0, computeWearPercent(600.0, 1000.0, 45.0, 0.0), 1e-9)
        assertEquals(listOf(WearStatus.OK, WearStatus.WARNING, WearStatus.CRITICAL), listOf(74.9, 75.0, 90.0).map(::wearStatus))
        // The given percent of 12 is used as is, although 900/1000 would give 90.
        assertEquals(12.0, wearPercentOrLocal(12.0, 900.0, 1000.0, 0.0, 0.0), 1e-9)
    }

    @Test
    fun serviceIsDueOnlyOnAConfiguredReachedInterval() {
        assertTrue(isServiceDue(10.0, 500.0, 20.0, 20.0))
        assertFalse(isServiceDue(900.0, 0.0, 5.0, 20.0))
        assertFalse(serviceDueOrLocal(false, 900.0, 500.0, 0.0, 0.0))
    }
}
