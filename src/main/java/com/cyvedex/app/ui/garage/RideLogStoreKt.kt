@file:JvmName("RideLogStoreKt")

package com.cyvedex.app.ui.garage

/**
 * Resolves which [LogRideTarget] "log a ride" should open, given the remembered bike (or
 * `null` the first time) and the distance, rounded to one decimal.
 */
fun resolveLogRideTarget(lastBikeId: String?, distanceKm: Double): LogRideTarget {
    // Rounds to one decimal with halves going to even: 12.34 gives 12.3, and 0.25 gives 2.5, then
    // 2, so 0.2.
    val rounded = Math.rint(distanceKm * 10.0) / 10.0
    // Any remembered id skips the picker; it is not checked against current bikes.
    return if (lastBikeId != null) {
        LogRideTarget.Confirm(bikeId = lastBikeId, distanceKm = rounded)
    } else {
        LogRideTarget.PickBike(distanceKm = rounded)
    }
}
