/*
 * Models one GeoJSON Feature with a line geometry and optional route properties.
 */
package com.cyvedex.core.geo

data class RouteGeoJsonFeature(
    val type: String = "Feature",
    val geometry: LineStringGeometry,
    val properties: RouteFeatureProperties? = null,
)
