package com.cyvedex.core.gpx

import com.cyvedex.core.geo.LineStringGeometry
import com.cyvedex.core.geo.RouteGeoJson
import com.cyvedex.core.geo.RouteGeoJsonFeature
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.xml.sax.InputSource
import java.io.StringReader

/** Waypoints of this type are cue points; their sym holds the cue symbol. */
private const val CUE_WAYPOINT_TYPE = "cue"

/**
 * Reads a GPX 1.0/1.1 document. Each trkseg and each rte becomes one LineString feature of
 * [lng, lat] or [lng, lat, ele] points; wpt elements become POIs, or cue points when their type is
 * "cue" (their distance is left at 0 for the caller to snap). Names, description and colour come
 * from metadata, else from the first track (the name else from the first route); the track type is
 * the profile. Malformed XML throws.
 */
fun parseGpx(text: String): GpxParseResult {
    val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
    // External entities and DTDs resolve to nothing, so a file can make the parser read no other file.
    val builder = factory.newDocumentBuilder().apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }
    val root = builder.parse(InputSource(StringReader(text))).documentElement
    val features = mutableListOf<RouteGeoJsonFeature>()
    fun addLine(points: List<Element>) {
        val coords = points.mapNotNull { it.coordinate() }
        if (coords.isNotEmpty()) features += RouteGeoJsonFeature(geometry = LineStringGeometry(coordinates = coords))
    }
    val tracks = root.children("trk")
    tracks.forEach { trk -> trk.children("trkseg").forEach { addLine(it.children("trkpt")) } }
    root.children("rte").forEach { addLine(it.children("rtept")) }

    val pois = mutableListOf<GpxWaypoint>()
    val cues = mutableListOf<GpxCuePoint>()
    root.children("wpt").forEach { wpt ->
        val c = wpt.coordinate() ?: return@forEach
        val type = wpt.childText("type")
        if (type == CUE_WAYPOINT_TYPE) {
            val text = wpt.childText("name") ?: wpt.childText("desc") ?: ""
            cues += GpxCuePoint("cue_${cues.size}", c[1], c[0], text, wpt.childText("sym") ?: "")
        } else {
            pois += GpxWaypoint(c[1], c[0], wpt.childText("name"), wpt.childText("desc"), type)
        }
    }

    val meta = root.children("metadata").firstOrNull()
    val trk = tracks.firstOrNull()
    val metadata = GpxMetadata(
        name = meta?.childText("name") ?: trk?.childText("name") ?: root.children("rte").firstOrNull()?.childText("name"),
        description = meta?.childText("desc") ?: trk?.childText("desc"),
        collectionNames = meta?.childText("keywords")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty(),
        colorHex = trk?.children("extensions")?.firstOrNull()?.childText("color"),
        profile = trk?.childText("type"),
    )
    return GpxParseResult(RouteGeoJson(features = features), pois, cues, metadata)
}

/**
 * Writes a GPX 1.1 document: metadata, the POIs and cue points as wpt (cues typed "cue"), and one
 * trk with a trkseg per feature. Only the options that are set are written.
 */
fun exportToGpx(
    geojson: RouteGeoJson,
    pois: List<GpxWaypoint> = emptyList(),
    options: ExportGpxOptions = ExportGpxOptions(),
    cuePoints: List<GpxCuePoint> = emptyList(),
): String = buildString {
    fun tag(name: String, value: String?) {
        if (!value.isNullOrBlank()) append("<$name>").append(value.xmlEscaped()).append("</$name>")
    }
    append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
    append("<gpx version=\"1.1\" creator=\"").append((options.creator ?: "Cyvedex").xmlEscaped())
    append("\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n")
    if (options.name != null || options.description != null || options.collectionNames.isNotEmpty()) {
        append("<metadata>")
        tag("name", options.name)
        tag("desc", options.description)
        tag("keywords", options.collectionNames.joinToString(", "))
        append("</metadata>\n")
    }
    pois.forEach { wpt ->
        append("<wpt lat=\"${wpt.lat}\" lon=\"${wpt.lon}\">")
        tag("name", wpt.name)
        tag("desc", wpt.description)
        tag("type", wpt.type)
        append("</wpt>\n")
    }
    cuePoints.forEach { cue ->
        append("<wpt lat=\"${cue.lat}\" lon=\"${cue.lon}\">")
        tag("name", cue.text)
        tag("sym", cue.symbol)
        tag("type", CUE_WAYPOINT_TYPE)
        append("</wpt>\n")
    }
    append("<trk>")
    tag("name", options.name)
    tag("desc", options.description)
    tag("type", options.profile)
    if (!options.colorHex.isNullOrBlank()) {
        append("<extensions>")
        tag("color", options.colorHex)
        append("</extensions>")
    }
    append("\n")
    geojson.features.forEach { feature ->
        append("<trkseg>\n")
        feature.geometry.coordinates.filter { it.size >= 2 }.forEach { c ->
            append("<trkpt lat=\"${c[1]}\" lon=\"${c[0]}\">")
            c.getOrNull(2)?.let { append("<ele>$it</ele>") }
            append("</trkpt>\n")
        }
        append("</trkseg>\n")
    }
    append("</trk>\n</gpx>\n")
}

private fun Element.children(name: String): List<Element> {
    val nodes = childNodes
    return (0 until nodes.length).mapNotNull { nodes.item(it) as? Element }
        .filter { (it.localName ?: it.tagName) == name }
}

private fun Element.childText(name: String): String? =
    children(name).firstOrNull()?.textContent?.trim()?.takeIf { it.isNotEmpty() }

/** [lng, lat] or [lng, lat, ele]; null when lat or lon is missing or not a number. */
private fun Element.coordinate(): List<Double>? {
    val lat = getAttribute("lat").toDoubleOrNull() ?: return null
    val lon = getAttribute("lon").toDoubleOrNull() ?: return null
    val ele = childText("ele")?.toDoubleOrNull()
    return if (ele != null) listOf(lon, lat, ele) else listOf(lon, lat)
}

private fun String.xmlEscaped(): String =
    replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
