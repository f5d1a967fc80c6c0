/*
 * Outcome of applying wear: the kilometres applied, or a marker that it was already applied.
 */
package com.cyvedex.app.ui.garage

sealed interface ApplyWearOutcome {
    data class Applied(val wearKm: Double) : ApplyWearOutcome
    data object AlreadyApplied : ApplyWearOutcome
}
