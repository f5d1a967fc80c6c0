/*
 * Optional route attributes where every field defaults to null, so any subset can be supplied.
 */
package com.cyvedex.core.geo

data class RouteFeatureProperties(
    val surface: String? = null,
    val distance: Double? = null,
    val elevation: Double? = null,
    val gradient: Double? = null,
    val routingMode: String? = null,
)
