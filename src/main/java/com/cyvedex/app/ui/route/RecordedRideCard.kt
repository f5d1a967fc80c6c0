/*
 * Shows a card for a finished ride, with a header giving the covered distance and a close button,
 * followed by the recorded-ride actions. The close button only writes false to the shared
 * showCompletedRideCard state, so whoever reads that state decides when the card goes away. Saving
 * launches a coroutine on the supplied scope that passes the snapshot and the tracks repository to
 * saveRecordedTrackSnapshot, along with the success and error callbacks supplied by the actions
 * section.
 */
package com.cyvedex.app.ui.route

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvedex.app.R
import com.cyvedex.app.follow.ActiveRideSnapshot
import com.cyvedex.app.ui.garage.RecordedRideActionsSection
import com.cyvedex.app.ui.garage.saveRecordedTrackSnapshot
import com.cyvedex.app.ui.theme.glassBorderBrush
import com.cyvedex.app.ui.theme.liquidGlassSheenBrush
import com.cyvedex.app.ui.theme.navGlassBg
import com.cyvedex.data.repo.TracksRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RecordedRideCard(
	@get:JvmName("getCompletedRide$2")
	private val completedRide: ActiveRideSnapshot,
	
	private val scope: CoroutineScope,
	
	@get:JvmName("getTracksRepository$1")
	private val tracksRepository: TracksRepository,
	
	private val showCompletedRideCard: MutableState<Boolean>) : @Composable () -> Unit
{
	override
	@Composable
	operator fun invoke() {
		Surface(
			modifier = Modifier.fillMaxWidth(),
			shape = RoundedCornerShape(size = 18.dp),
			color = navGlassBg,
			shadowElevation = 0.dp,
			border = BorderStroke(width = 1.dp, brush = glassBorderBrush),
		) {
			Column(
				modifier = Modifier.background(liquidGlassSheenBrush).fillMaxWidth().padding(all = 12.dp),
				verticalArrangement = Arrangement.spacedBy(space = 8.dp)
			) {
				Row(
					modifier = Modifier.fillMaxWidth(),
					horizontalArrangement = Arrangement.SpaceBetween,
					verticalAlignment = Alignment.CenterVertically,
				) {
					// Formats with two decimals in the default locale, so coveredKm 3.456 gives
					// "Recorded track (3.46 km)", and some locales use a comma separator.
					Text(
						text = String.format(format = "Recorded track (%.2f km)", args = arrayOf(completedRide.coveredKm)),
						style = MaterialTheme.typography.titleSmall,
						color = Color.White,
						fontWeight = FontWeight.Bold,
					)
					// The lambda is remembered per state object, so recompositions reuse one
					// instance as long as the same MutableState is passed.
					IconButton(
						onClick = remember(showCompletedRideCard) { { -> showCompletedRideCard.value = false } },
						modifier = Modifier.size(size = 32.dp),
						content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) },
					)
				}
				// Passes fixed arguments: submitting is always false, no ride recorder is given
				// and saving is always allowed, while the GPX label comes from string resources.
				RecordedRideActionsSection(
					completedRide = completedRide,
					submitting = false,
					exportGpxLabel = stringResource(id = R.string.a11y_export_gpx),
					rideRecorder = null,
					canSaveTrack = true,
					onSaveRecordedTrack = remember(scope, tracksRepository, completedRide) { { onSaved: () -> Unit, onError: () -> Unit ->
						scope.launch {
							// Runs inside the launched coroutine. The outer lambda drops the Job
							// and returns Unit right after launching, so the outcome arrives only
							// through onSaved or onError. completedRide is a remember key, so a
							// new snapshot gets a new callback instead of saving the old one.
							saveRecordedTrackSnapshot(
								repo = tracksRepository,
								snapshot = completedRide,
								onSaved = onSaved,
								onError = onError,
							)
						}; Unit
					} },
				)
			}
		}
	}
}
