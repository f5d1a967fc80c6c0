/*
 * Tests GPX export and parsing. One test exports a two-segment route with a waypoint, a cue point
 * and metadata, then parses the text back and expects the same values. Others parse hand-written
 * GPX 1.0 and 1.1 files for routes, waypoints and track names. They also check that a named DTD is
 * not fetched and that malformed XML raises SAXParseException.
 */
package com.cyvedex.core.gpx

import com.cyvedex.core.geo.LineStringGeometry
import com.cyvedex.core.geo.RouteGeoJson
import com.cyvedex.core.geo.RouteGeoJsonFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.xml.sax.SAXParseException

class GpxTest {
    @Test
    fun exportThenParseKeepsTrackWaypointsCuesAndOptions() {
        // The first segment carries elevations and the second does not, so both coordinate forms
        // must survive the round trip.
        val segments = listOf(
            listOf(listOf(14.1, 50.1, 200.5), listOf(14.2, 50.2, 210.0)),
            listOf(listOf(14.3, 50.3), listOf(14.4, 50.4)),
        )
        val gpx = exportToGpx(
            RouteGeoJson(features = segments.map { RouteGeoJsonFeature(geometry = LineStringGeometry(coordinates = it)) }),
            pois = listOf(GpxWaypoint(50.15, 14.15, "Fish & <Chips>", "Open \"late\"", "food")),
            options = ExportGpxOptions(name = "Loop", description = "Hills", collectionNames = listOf("A", "B"), colorHex = "#FF0000", profile = "gravel"),
            cuePoints = listOf(GpxCuePoint("c1", 50.2, 14.2, "Turn left", "left", 3.0)),
        )
        val parsed = parseGpx(gpx)
        assertEquals(segments, parsed.geojson.features.map { it.geometry.coordinates })
        // The ampersand, angle brackets and quotes in the waypoint must come back unchanged after
        // export and parse.
        assertEquals(listOf(GpxWaypoint(50.15, 14.15, "Fish & <Chips>", "Open \"late\"", "food")), parsed.pois)
        val cue = parsed.cuePoints.single()
        assertEquals(listOf(50.2, 14.2), listOf(cue.lat, cue.lon))
        assertEquals("Turn left" to "left", cue.text to cue.symbol)
        assertEquals(GpxMetadata("Loop", "Hills", listOf("A", "B"), "#FF0000", "gravel"), parsed.metadata)
    }

    @Test
    fun parsesRoutesAndTrackNamesOfForeignFilesAndSkipsBadPoints() {
        val parsed = parseGpx(
            """<?xml version="1.0"?><gpx version="1.0" xmlns="http://www.topografix.com/GPX/1/0">
            <wpt lat="1.5" lon="2.5"><name>Spring</name></wpt>
            <rte><rtept lat="1" lon="2"/><rtept lat="x" lon="3"/><rtept lat="1.1" lon="2.1"><ele>5</ele></rtept></rte>
            <trk><name>Morning</name><type>road</type><trkseg/></trk></gpx>""",
        )
        // Route points become [lon, lat, ele] coordinates, with ele only where given; the point
        // with lat "x" is dropped and the empty track segment adds no line.
        assertEquals(listOf(listOf(listOf(2.0, 1.0), listOf(2.1, 1.1, 5.0))), parsed.geojson.features.map { it.geometry.coordinates })
        assertEquals(listOf(GpxWaypoint(1.5, 2.5, "Spring")), parsed.pois)
        // Name and profile come from the track's name and type.
        assertEquals("Morning" to "road", parsed.metadata.name to parsed.metadata.profile)
        assertTrue(parsed.cuePoints.isEmpty())
        assertNull(parsed.metadata.colorHex)
    }

    @Test
    fun aFileWithOnlyARouteTakesTheRouteName() {
        val parsed = parseGpx(
            """<gpx version="1.1" xmlns="http://www.topografix.com/GPX/1/1">
            <rte><name>Canal path</name><rtept lat="1" lon="2"/><rtept lat="1.1" lon="2.1"/></rte></gpx>""",
        )
        // With no track, the route's name is used.
        assertEquals("Canal path", parsed.metadata.name)
    }

    @Test
    fun aFileNamingADtdIsReadWithoutFetchingIt() {
        // The named DTD is in no folder; the parser reads no file but the one given.
        val parsed = parseGpx(
            """<?xml version="1.0"?><!DOCTYPE gpx SYSTEM "gpx.dtd"><gpx version="1.1" xmlns="http://www.topografix.com/GPX/1/1">
            <rte><name>Canal path</name><rtept lat="1" lon="2"/></rte></gpx>""",
        )
        assertEquals("Canal path", parsed.metadata.name)
    }

    @Test(expected = SAXParseException::class)
    fun malformedFileThrows() {
        // The trkseg and trkpt elements are never closed.
        parseGpx("<gpx><trk><trkseg><trkpt lat=\"1\" lon=\"2\"></trk>")
    }
}
