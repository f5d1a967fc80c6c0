/*
 * Tests track naming, GPX filename cleaning and the geocoding row helpers.
 */
package com.cyvedex.core.track

import com.cyvedex.core.search.dedupeIdenticalRows
import com.cyvedex.core.search.formatResultContext
import org.junit.Assert.assertEquals
import org.junit.Test

class NamesAndPlacesTest {
    @Test
    fun defaultNamesCarryTimeProfileAndStats() {
        // Hour 7 gives Morning and the profile gives Gravel Ride; 12.34 km shows as 12.3 and 518.4
        // m as +518m.
        assertEquals("Morning Gravel Ride (12.3 km, +518m)", generateDefaultTrackName(7, "gravel", 12.34, 518.4))
        assertEquals("Night Walk", generateDefaultTrackName(22, "walking"))
        // A null profile gives a plain Ride, and a climb of 0 is left out.
        assertEquals("Afternoon Ride (5.0 km)", generateDefaultTrackName(13, null, 5.0, 0.0))
    }

    @Test
    fun statsSuffixesAreStrippedAndReplaced() {
        // Spaces are trimmed and both trailing suffixes, the stats and (Ridden), are removed.
        assertEquals("Evening Ride", getTrackDisplayName(" Evening Ride (12.3 km, +518m) (Ridden) "))
        assertEquals("Evening Ride (20.0 km, +100m)", updateTrackNameStats("Evening Ride (12.3 km)", 20.0, 100.0))
        assertEquals("My ride", updateTrackNameStats("My ride", 20.0, 100.0))
        // Each run of spaces and separators becomes one underscore and the ends are trimmed; with
        // nothing left the name falls back to "route".
        assertEquals("My_Route_ride", "  My / Route: ride  ".toSafeGpxFilename())
        assertEquals("route", "///".toSafeGpxFilename())
    }

    @Test
    fun geocodingContextSkipsBlanksAndDuplicateRowsGo() {
        assertEquals("Paris, France", formatResultContext(" Paris ", " ", "France"))
        val rows = listOf("a" to "x", "b" to "y", "a" to "x")
        // Only the first of identical rows is kept.
        assertEquals(rows.take(2), dedupeIdenticalRows(rows) { it })
    }
}
