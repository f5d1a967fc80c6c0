/*
 * Models a GeoJSON FeatureCollection whose type string defaults to the standard tag.
 */
package com.cyvedex.core.geo

data class RouteGeoJson(
    val type: String = "FeatureCollection",
    val features: List<RouteGeoJsonFeature>,
)
