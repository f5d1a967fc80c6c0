/*
 * Converts one press-and-drag gesture into elevation values. The first press's x position goes
 * through BearingMath.positionToValue with the route's max, is stored in elevationState and is
 * passed to onElevation. The drag of that same pointer is then handed to a SlopeUpdater built from
 * identical inputs.
 */
package app.route

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import app.map3.BearingMath

/** Handles one press-and-drag gesture, turning the pointer's x position into an elevation value. */
internal class ElevationCollector(
    private val locationProvider: PointerInputScope,
    private val route: ElevationBounds,
    private val useHighAccuracy: Boolean,
    private val onElevation: ((Double) -> Unit)?,
    private val elevationState: MutableState<Double?>
) {
    suspend fun collect(scope: AwaitPointerEventScope) {
        val down = scope.awaitFirstDown()
        val value = BearingMath.positionToValue(locationProvider, down.position.x, route.max, useHighAccuracy)
        // Writing the state before invoking the callback lets the callback read the new value from
        // elevationState.
        elevationState.value = value
        onElevation?.invoke(value)
        scope.drag(
            down.id,
            SlopeUpdater(
                locationProvider = locationProvider,
                route = route,
                useHighAccuracy = useHighAccuracy,
                onElevation = onElevation,
                elevationState = elevationState
            )
        )
    }
}
