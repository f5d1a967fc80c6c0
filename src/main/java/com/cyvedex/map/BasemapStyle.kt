package com.cyvedex.map

import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style

/**
 * Basemaps the map screens offer. [id] names the bundled style asset `styles/<id>.json` that
 * offline downloads prefer; STANDARD draws the app's vector style URL, the others a raster tile
 * source.
 */
enum class BasemapStyle(val id: String, internal val tileUrl: String?, internal val attribution: String) {
    STANDARD("standard", null, ""),
    CYCLOSM("cyclosm", "https://a.tile-cyclosm.openstreetmap.fr/cyclosm/{z}/{x}/{y}.png", "© CyclOSM, © OpenStreetMap contributors"),
    TOPO("topo", "https://a.tile.opentopomap.org/{z}/{x}/{y}.png", "© OpenTopoMap (CC-BY-SA), © OpenStreetMap contributors"),
}

/** The style to load: [styleUrl] for STANDARD, else an inline style JSON over the basemap's tiles. */
fun BasemapStyle.resolveStyleSpec(styleUrl: String): String {
    val tiles = tileUrl ?: return styleUrl
    return """{"version":8,"sources":{"$id":{"type":"raster","tiles":["$tiles"],"tileSize":256,""" +
        """"attribution":"$attribution"}},"layers":[{"id":"$id","type":"raster","source":"$id"}]}"""
}

/** The basemap chosen last, shared by the map screens for the life of the process. */
object BasemapStyleStore {
    var currentStyle: BasemapStyle = BasemapStyle.STANDARD
}

/**
 * Loads a style given as a URL or as inline JSON (text starting with "{") and calls [onLoaded]
 * once it has loaded; a style replaced before it loads never calls back.
 */
fun applyMapStyle(map: MapLibreMap, styleUrl: String, onLoaded: (Style) -> Unit) {
    val spec = styleUrl.trimStart()
    val builder = if (spec.startsWith("{")) Style.Builder().fromJson(spec) else Style.Builder().fromUri(spec)
    map.setStyle(builder) { style -> onLoaded(style) }
}
