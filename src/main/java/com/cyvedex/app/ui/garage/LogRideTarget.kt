package com.cyvedex.app.ui.garage

/**
 * What the "log a ride" entry resolves to: a one-tap "Confirm" of the remembered bike,
 * or a bike pick when none is remembered yet.
 */
sealed interface LogRideTarget {
    /**
     * No remembered bike yet: pick one. [distanceKm] is the distance to log.
     */
    data class PickBike(val distanceKm: Double) : LogRideTarget

    /**
     * A bike is remembered: ask the one-tap "Confirm" of that bike.
     */
    data class Confirm(val bikeId: String, val distanceKm: Double) : LogRideTarget
}
