/*
 * Wraps applyDistance in a suspend block that a CoroutineScope can launch.
 */
package app.garage

import kotlinx.coroutines.CoroutineScope

fun applyDistanceBlock(
    viewModel: RideViewModel,
    distance: Double,
): suspend CoroutineScope.() -> Unit = {
    viewModel.applyDistance(distance)
}
