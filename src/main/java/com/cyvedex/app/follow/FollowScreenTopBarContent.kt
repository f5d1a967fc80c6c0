/*
 * Renders the follow screen's top app bar from shared Compose state and wires each bar action to
 * that state, the view model or the bound location service. Invoking it reads the states during
 * composition, so the bar appears or hides as the following and HUD flags change. Back asks for
 * confirmation while following and otherwise leaves the screen. The course-up action returns the
 * camera to tracking before it toggles the mode.
 */
package com.cyvedex.app.follow

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// ── Top bar ───────────────────────────────────────────────────────────────────

internal class FollowScreenTopBarContent(
    private val isOledHud: Boolean,
    private val isFollowingState: MutableState<Boolean>,
    private val onBack: () -> Unit,
    private val isOverviewModeState: MutableState<Boolean>,
    private val isTrackingCameraState: MutableState<Boolean>,
    private val viewModel: FollowViewModel,
    private val showBasemapDialogState: MutableState<Boolean>,
    private val showPlacesDialogState: MutableState<Boolean>,
    private val diagnosticContext: Context,
    private val diagnosticTrackId: String,
    private val showExitFollowConfirmDialogState: MutableState<Boolean>,
    private val followState: State<FollowUiState>,
    private val isMutedState: MutableState<Boolean>,
    private val locationServiceState: MutableState<FollowLocationService?>,
    private val recenterTriggerState: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        // The top bar is shown while not following, or when the OLED HUD is active.
        if (isFollowingState.value && !isOledHud) return
        // The arguments are positional, so their order must match the parameters of
        // FollowTopAppBar.
        FollowTopAppBar(
            isOledHud,
            {
                // While following, back only raises the exit confirmation dialog instead of
                // calling onBack directly.
                if (isFollowingState.value) {
                    showExitFollowConfirmDialogState.value = true
                } else {
                    onBack()
                }
            },
            followState.value,
            isFollowingState.value,
            isMutedState.value,
            { locationServiceState.value?.toggleMute() },
            {
                // Overview mode is left and camera tracking turned back on before course-up is
                // toggled.
                isOverviewModeState.value = false
                isTrackingCameraState.value = true
                viewModel.toggleCourseUp()
                // Incrementing gives the trigger a new value on every tap, so observers see a
                // change even when all other state is the same.
                recenterTriggerState.intValue++
            },
            { viewModel.toggleOledHud() },
            { viewModel.toggleWakeOnTurn() },
            { showBasemapDialogState.value = true },
            { showPlacesDialogState.value = true },
            {
                // The report is built at tap time, so it reflects the view model's state at the
                // moment of sharing.
                shareNavDiagnosticReport(
                    diagnosticContext,
                    viewModel.buildDiagnosticShareReport(),
                    diagnosticTrackId,
                )
            },
        )
    }
}
