/*
 * GeoJSON-style LineString: the type defaults to "LineString", and the coordinates are position
 * lists.
 */
package com.cyvedex.core.geo

data class LineStringGeometry(
    val type: String = "LineString",
    val coordinates: List<List<Double>>,
)
