/*
 * Builds the follow screen's top app bar, whose action buttons depend on the navigation state.
 * FollowTopAppBar packs its flags and callbacks into a FollowTopAppBarBarContent and calls it
 * inside the TopAppBar actions slot, passing the slot's RowScope. Course-up and diagnostics-share
 * buttons follow it there. Buttons appear left to right in the order they are composed. No action
 * shows unless the state is FollowUiState.Navigating, and each button is held to at least 44 by 44
 * dp.
 */
package com.cyvedex.app.follow

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.BatterySaver
import androidx.compose.material.icons.filled.BrightnessHigh
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvedex.app.R

// Action buttons of the follow screen's top app bar, shown only while navigating.
private class FollowTopAppBarBarContent(
    private val state: FollowUiState,
    private val isFollowing: Boolean,
    private val onToggleMute: () -> Unit,
    val isOledHud: Boolean,
    private val onOpenBasemapDialog: (() -> Unit)?,
    private val onOpenPoiDialog: (() -> Unit)?,
    private val onToggleOledHud: () -> Unit,
    private val onToggleWakeOnTurn: () -> Unit,
    val isMuted: Boolean,
) {

    /**
     * Emits nothing unless the state is navigating. For example, navigating, not following and in
     * HUD mode gives two buttons here: the HUD toggle and wake-on-turn.
     */
    @Composable
    operator fun invoke(
        topAppBar: RowScope,
    ) {
        // Because state is a private val, this check smart-casts it to Navigating, which lets
        // isWakeOnTurn be read further down without a cast.
        if (state is FollowUiState.Navigating) {
            // Mute is offered only while following, since the other buttons do not depend on
            // isFollowing.
            if (isFollowing) {
                IconButton(
                    onClick = onToggleMute,
                    modifier = Modifier.sizeIn(minWidth = 44.dp, minHeight = 44.dp),
                ) {
                    // The icon and its content description both switch on isMuted. VolumeOff is
                    // shown while muted and VolumeUp otherwise.
                    Icon(
                        imageVector = if (isMuted) {
                            Icons.AutoMirrored.Filled.VolumeOff
                        } else {
                            Icons.AutoMirrored.Filled.VolumeUp
                        },
                        contentDescription = stringResource(
                            if (isMuted) {
                                R.string.follow_sound_unmuted
                            } else {
                                R.string.follow_sound_muted
                            },
                        ),
                    )
                }
            }
            // Basemap and POI pickers are left out in HUD mode, so that mode carries fewer
            // buttons.
            if (!isOledHud) {
                // A null callback hides its button. The private val is smart-cast to non-null, so
                // it can be passed straight to onClick.
                if (onOpenBasemapDialog != null) {
                    IconButton(
                        onClick = onOpenBasemapDialog,
                        modifier = Modifier.sizeIn(
                            minWidth = 44.dp,
                            minHeight = 44.dp,
                        ),
                    ) {
                        Icon(
                            Icons.Default.Layers,
                            contentDescription = stringResource(R.string.basemap_select_title),
                        )
                    }
                }
                if (onOpenPoiDialog != null) {
                    IconButton(
                        onClick = onOpenPoiDialog,
                        modifier = Modifier.sizeIn(
                            minWidth = 44.dp,
                            minHeight = 44.dp,
                        ),
                    ) {
                        Icon(
                            Icons.Default.Place,
                            contentDescription = stringResource(R.string.poi_select_title),
                        )
                    }
                }
            }
            // The HUD toggle shows whenever navigating, whatever the following state. It shows the
            // Map icon while in HUD mode and Speed otherwise.
            IconButton(
                onClick = onToggleOledHud,
                modifier = Modifier.sizeIn(minWidth = 44.dp, minHeight = 44.dp),
            ) {
                Icon(
                    if (isOledHud) Icons.Default.Map else Icons.Default.Speed,
                    contentDescription = stringResource(
                        if (isOledHud) R.string.follow_mode_map else R.string.follow_mode_oled_hud,
                    ),
                )
            }
            // Wake-on-turn is offered only in HUD mode. Its icon and description follow the
            // state's isWakeOnTurn flag.
            if (isOledHud) {
                IconButton(
                    onClick = onToggleWakeOnTurn,
                    modifier = Modifier.sizeIn(minWidth = 44.dp, minHeight = 44.dp),
                ) {
                    Icon(
                        if (state.isWakeOnTurn) Icons.Default.BatterySaver else Icons.Default.BrightnessHigh,
                        contentDescription = stringResource(
                            if (state.isWakeOnTurn) {
                                R.string.follow_screen_mode_wake_on_turn
                            } else {
                                R.string.follow_screen_mode_always_on
                            },
                        ),
                    )
                }
            }
        }
    }
}

/**
 * The follow screen's top bar: back, the track name, the bar actions above, then course-up and
 * the diagnostic log share while navigating.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FollowTopAppBar(
    isOledHud: Boolean,
    onBack: () -> Unit,
    state: FollowUiState,
    isFollowing: Boolean,
    isMuted: Boolean,
    onToggleMute: () -> Unit,
    onToggleCourseUp: () -> Unit,
    onToggleOledHud: () -> Unit,
    onToggleWakeOnTurn: () -> Unit,
    onOpenBasemapDialog: (() -> Unit)?,
    onOpenPoiDialog: (() -> Unit)?,
    onShareDiagnostics: () -> Unit,
) {
    // Creates a fresh holder on each recomposition, capturing the current values. Nothing is
    // remembered between recompositions.
    val actions = FollowTopAppBarBarContent(
        state, isFollowing, onToggleMute, isOledHud, onOpenBasemapDialog, onOpenPoiDialog,
        onToggleOledHud, onToggleWakeOnTurn, isMuted,
    )
    // The title falls back to an empty string when the state is not navigating or the track or its
    // name is null. It is cut to one line.
    TopAppBar(
        title = { Text((state as? FollowUiState.Navigating)?.track?.name.orEmpty(), maxLines = 1) },
        navigationIcon = { FollowTopBarNavigationIcon(onBack)() },
        actions = {
            actions(this)
            if (state is FollowUiState.Navigating) {
                // The Navigation icon stays the same in both orientations. Only the content
                // description switches on isCourseUp, which can be read because the parameter
                // state was smart-cast by the check above.
                IconButton(onClick = onToggleCourseUp, modifier = Modifier.sizeIn(minWidth = 44.dp, minHeight = 44.dp)) {
                    Icon(
                        Icons.Default.Navigation,
                        contentDescription = stringResource(
                            if (state.isCourseUp) R.string.follow_orientation_north_up else R.string.follow_orientation_course_up,
                        ),
                    )
                }
                // Placed last, so the share action always ends the row while navigating.
                IconButton(onClick = onShareDiagnostics, modifier = Modifier.sizeIn(minWidth = 44.dp, minHeight = 44.dp)) {
                    Icon(Icons.Default.Share, contentDescription = stringResource(R.string.settings_share_log))
                }
            }
        },
    )
}
