package com.cyvedex.app.ui.weather

import com.cyvedex.data.api.dto.ElevationProfilePointDto

/** Snapshot of the route the forecast is requested for. */
data class WeatherRouteInputs(
    val coordinates: List<List<Double>>,
    val elevationProfile: List<ElevationProfilePointDto>,
    val distanceKm: Double,
    /** Profile id the route was planned for. */
    val profile: String,
)
