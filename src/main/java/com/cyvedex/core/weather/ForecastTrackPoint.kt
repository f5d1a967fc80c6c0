package com.cyvedex.core.weather

/** A route point for forecast sampling. [elevationM] may be null; [distanceM] is cumulative from start. */
data class ForecastTrackPoint(
  val lng: Double,
  val lat: Double,
  val elevationM: Double? = null,
  val distanceM: Double,
)
