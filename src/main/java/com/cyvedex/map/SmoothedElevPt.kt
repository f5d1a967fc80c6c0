package com.cyvedex.map

/** A smoothed elevation sample: distance (km) → smoothed elevation (m). */
internal data class SmoothedElevPt(val distanceKm: Double, val smoothedElevM: Double)
