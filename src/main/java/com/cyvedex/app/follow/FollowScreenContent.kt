/*
 * Draws the follow screen as a composable function object that the caller invokes with the
 * scaffold padding. It reads the shared FollowUiState and picks one of three branches: a spinner,
 * an error with a retry button, or navigation. Navigation shows either the OLED HUD or the map;
 * the map then carries the active overlay while following, or the HUD and a start button before
 * following starts. The caller owns the MutableState holders, and these callbacks write to them.
 * The map gets its camera intent only through isOverviewMode, isTrackingCamera and a counter,
 * recenterTrigger, that each recenter path increments.
 */
package com.cyvedex.app.follow

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvedex.app.ui.components.userErrorText
import com.cyvedex.core.poi.Poi
import com.cyvedex.core.routing.TravelMode
import com.cyvedex.map.BasemapStyle
import com.cyvedex.map.FollowMap
import com.cyvedex.map.resolveStyleSpec

/**
 * Scaffold content of the follow screen: loading, error or the navigation map with its overlays.
 */
internal class FollowScreenContent(
    private val isFollowing: MutableState<Boolean>,
    private val state: State<FollowUiState>,
    private val viewModel: FollowViewModel,
    private val requestStartFollowing: () -> Unit,
    private val showExitFollowConfirmDialog: MutableState<Boolean>,
    private val onStop: (Double?) -> Unit,
    private val styleUrl: String,
    private val activeBasemap: MutableState<BasemapStyle>,
    private val customPinDefaultName: String,
    private val recenterTrigger: MutableIntState,
    private val isTrackingCamera: MutableState<Boolean>,
    private val isOverviewMode: MutableState<Boolean>,
    private val selectedNavPoi: MutableState<Poi?>,
    private val showBasemapDialog: MutableState<Boolean>,
    private val showPlacesDialog: MutableState<Boolean>,
    private val context: Context,
    private val trackId: String,
    private val isMuted: MutableState<Boolean>,
    private val locationService: MutableState<FollowLocationService?>,
    private val isOledHud: Boolean,
) : @Composable (PaddingValues) -> Unit {

    /**
     * The padding choice reads the constructor's isOledHud, but the branch below reads s.isOledHud
     * from the state, so the two can disagree. Traced: following without the HUD gives zero
     * padding in any state, Error included. Not following, in Loading, gives the scaffold padding.
     * Not following, in Navigating without the HUD, gives zero padding.
     */
    @Composable
    override fun invoke(padding: PaddingValues) {
        // Outer padding is zero while following, and also while navigating on the map, both without
        // the OLED HUD. In that case the map runs under the system bars and HudOverlay applies the
        // scaffold padding itself. Loading, Error and the OLED HUD get the scaffold padding here.
        val modifier = Modifier
            .fillMaxSize()
            .padding(
                // Map fills entire screen — recenter button and controls are floating on top
                if (isFollowing.value && !isOledHud) PaddingValues(0.dp)
                else if (isOledHud || state.value !is FollowUiState.Navigating) padding
                else PaddingValues(0.dp)
            )
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Binding the state to s lets each branch use the smart-cast fields of its own
            // FollowUiState subtype.
            when (val s = state.value) {
                is FollowUiState.Loading -> {
                    // Loading centres an indeterminate spinner in the full box.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator()
                    }
                }
                is FollowUiState.Error -> {
                    // The error column gets 24 dp of inner padding so the message stays clear of
                    // the edges.
                    Column(
                        modifier = Modifier.fillMaxSize().padding(24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // userErrorText turns the state's error into the text shown here, drawn in
                        // the theme's error colour.
                        Text(
                            text = userErrorText(s.error),
                            style = MaterialTheme.typography.bodyLarge,
                            color = MaterialTheme.colorScheme.error,
                        )
                        // Retry calls loadTrack again. The button gets a minimum size of 48 by 48
                        // dp on top of a 16 dp gap below the message.
                        OutlinedButton(
                            onClick = { viewModel.loadTrack() },
                            modifier = Modifier.padding(top = 16.dp).sizeIn(minWidth = 48.dp, minHeight = 48.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = MaterialTheme.colorScheme.tertiary,
                            ),
                        ) { Text("Retry") }
                    }
                }
                is FollowUiState.Navigating -> {
                    // The finished distance and the walking check are both read before finishRide
                    // is called, and only then does isFollowing become false. Traced: a cycling
                    // ride of 0.04 km passes null to onStop, a cycling ride of 0.05 km passes
                    // 0.05, and a walking session passes null whatever its distance.
                    if (s.isOledHud) {
                        // Like the map overlay, this stop handler passes the distance only for a
                        // non-walking session of at least 50 m.
                        OledHudScreen(
                            state = s,
                            isFollowing = isFollowing.value,
                            onRerouteClick = { viewModel.requestReroute() },
                            onStartClick = { requestStartFollowing() },
                            onStopClick = {
                                val distKm = viewModel.finishedRideDistanceKm()
                                val shouldSave = !viewModel.isWalkingSession() && distKm >= 0.05
                                val saveDistKm = if (shouldSave) distKm else null
                                viewModel.finishRide()
                                isFollowing.value = false
                                onStop(saveDistKm)
                            },
                        )
                    } else {
                        // The spec is worked out again on each recomposition, so picking a basemap
                        // in the dialog changes the map style on the next frame that reads
                        // activeBasemap.
                        val activeStyleSpec = activeBasemap.value.resolveStyleSpec(styleUrl)
                        // The speed shown is s.avgSpeedMps, passed in as currentSpeedMps. A long
                        // press builds a Poi with the fixed id "custom_pin" and the default name,
                        // and it replaces any selected POI just as a tap on a real POI does. The
                        // map reports camera tracking back through isTrackingCamera, and that
                        // value decides whether the recenter button shows.
                        FollowMap(
                            track = s.track,
                            styleUrl = activeStyleSpec,
                            modifier = Modifier.fillMaxSize(),
                            location = s.displayCoordinate,
                            bearing = s.bearing,
                            isCourseUp = s.isCourseUp,
                            isFollowing = isFollowing.value,
                            isOverviewMode = isOverviewMode.value,
                            travelMode = s.travelMode,
                            remainingCoordinates = s.remainingCoordinates,
                            distanceToNextManeuverM = s.distanceToNextManeuverM,
                            currentSpeedMps = s.avgSpeedMps,
                            nextManeuverCoordinate = s.nextManeuver?.coordinate,
                            pois = s.pois,
                            onPoiClick = { poi -> selectedNavPoi.value = poi },
                            onMapLongClick = { lat, lon ->
                                selectedNavPoi.value =
                                    Poi(
                                        id = "custom_pin",
                                        name = customPinDefaultName,
                                        type = "viewpoint",
                                        lat = lat,
                                        lng = lon,
                                    )
                            },
                            onCameraTrackingChanged = { isOn -> isTrackingCamera.value = isOn },
                            recenterTrigger = recenterTrigger.intValue,
                        )
                        // Once following, the active overlay takes over all controls. The stop
                        // handler here has the same 50 m non-walking rule as the HUD handler
                        // above.
                        if (isFollowing.value) {
                            // Traced: with tracking off and overview off the button shows. With
                            // overview on it stays hidden even when tracking is off.
                            val showRecenter = !isTrackingCamera.value && !isOverviewMode.value
                            // onEndNavigation only opens the confirm dialog. onStop finishes the
                            // ride at once. onToggleMute does nothing while locationService is
                            // null. The non-default-basemap flag is true for any style other than
                            // STANDARD.
                            ActiveNavigationOverlay(
                                state = s,
                                showRecenterButton = showRecenter,
                                showOverview = isOverviewMode.value,
                                isMuted = isMuted.value,
                                hasNonDefaultBasemap = activeBasemap.value != BasemapStyle.STANDARD,
                                onEndNavigation = {
                                    showExitFollowConfirmDialog.value = true
                                },
                                onToggleOverview = {
                                    isOverviewMode.value = !isOverviewMode.value
                                    if (!isOverviewMode.value) {
                                        // Turning overview off sets tracking on before the counter
                                        // goes up, so the map gets both changes together. Turning
                                        // overview on changes only the flag.
                                        isTrackingCamera.value = true
                                        // The increment only has to produce a new value. For
                                        // example, 3 becomes 4 and the map receives a new
                                        // recenterTrigger. Course-up toggling and the recenter
                                        // button increment it the same way, and both also leave
                                        // overview mode.
                                        recenterTrigger.intValue = recenterTrigger.intValue + 1
                                    }
                                },
                                onToggleCourseUp = {
                                    isOverviewMode.value = false
                                    isTrackingCamera.value = true
                                    viewModel.toggleCourseUp()
                                    recenterTrigger.intValue = recenterTrigger.intValue + 1
                                },
                                onSwitchBasemap = { showBasemapDialog.value = true },
                                onOpenPlaces = { showPlacesDialog.value = true },
                                onToggleOledHud = { viewModel.toggleOledHud() },
                                onToggleWakeOnTurn = { viewModel.toggleWakeOnTurn() },
                                onToggleTravelMode = {
                                    val newMode = when (s.travelMode) {
                                        // This toggles between two modes only: CYCLING becomes
                                        // WALKING, and WALKING or any other mode becomes CYCLING.
                                        TravelMode.CYCLING -> TravelMode.WALKING
                                        else -> TravelMode.CYCLING
                                    }
                                    viewModel.setTravelMode(newMode)
                                },
                                onToggleMute = { locationService.value?.toggleMute() },
                                onRecenter = {
                                    isOverviewMode.value = false
                                    isTrackingCamera.value = true
                                    recenterTrigger.intValue = recenterTrigger.intValue + 1
                                },
                                onReroute = { viewModel.requestReroute() },
                                onStop = {
                                    val distKm = viewModel.finishedRideDistanceKm()
                                    val shouldSave = !viewModel.isWalkingSession() && distKm >= 0.05
                                    val saveDistKm = if (shouldSave) distKm else null
                                    viewModel.finishRide()
                                    isFollowing.value = false
                                    onStop(saveDistKm)
                                },
                                onShareDiagnostics = { shareNavDiagnosticReport(context, viewModel.buildDiagnosticShareReport(), trackId) },
                            )
                        } else {
                            // Before following starts, the HUD offers reroute and direction
                            // reversal, and both go straight to the view model. The HUD takes the
                            // scaffold padding through its own modifier.
                            HudOverlay(
                                state = s,
                                onReroute = { viewModel.requestReroute() },
                                onReverse = { viewModel.reverseNavigationDirection() },
                                modifier = Modifier
                                    .padding(padding),
                            )
                            // The start button turns camera tracking on and increments the counter
                            // before it asks to start following. It leaves isFollowing itself to
                            // requestStartFollowing.
                            StartButton(
                                onClick = {
                                    isTrackingCamera.value = true
                                    recenterTrigger.intValue = recenterTrigger.intValue + 1
                                    requestStartFollowing()
                                },
                            )
                        }

                    }
                }
            }
        }
    }
}
