package app.navigation

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that fetches the stops for the given position and name.
 */
internal fun FollowController.fetchStopsTask(
    addedLat: Double,
    addedLng: Double,
    newName: String,
): suspend CoroutineScope.() -> Unit = {
    fetchStops(addedLat, addedLng, newName)
}

/**
 * Coroutine block that fetches the stop details for the given position and name.
 */
internal fun FollowController.fetchStopDetailsTask(
    addedLat: Double,
    addedLng: Double,
    newName: String,
): suspend CoroutineScope.() -> Unit = {
    fetchStopDetails(addedLat, addedLng, newName)
}
