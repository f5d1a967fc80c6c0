/*
 * Renders the map part of a settings list: a section title, then one card holding an
 * offline-regions header row and a body chosen by the current SettingsUiState. The instance keeps
 * the view model, a State of that UI state and a track-click callback. Each invocation reads
 * state.value, so the composable recomposes when the state changes. Loading shows a spinner, Error
 * shows the message with a retry button, and Success lists every region with open and delete
 * actions.
 */
package com.cyvedex.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvedex.app.R
import com.cyvedex.app.ui.components.userErrorText

internal class MapSectionItem(
    private val viewModel: SettingsViewModel,
    private val state: State<SettingsUiState>,
    private val onTrackClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        SectionTitle(stringResource(R.string.settings_map_section))

        SectionCard {
            Row(
                modifier = Modifier.padding(16.dp, 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SectionRowIcon(Icons.Default.Download)
                // weight(1f) lets the label take all remaining row width, pushing the optional
                // hint to the row's end.
                Text(
                    text = stringResource(R.string.settings_offline_regions),
                    modifier = Modifier.weight(1f).padding(start = 16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The hint appears only for Success with an empty list; Loading or Error make the
                // safe-call chain null, and null == true is false.
                if ((state.value as? SettingsUiState.Success)?.regions?.isEmpty() == true) {
                    Text(
                        stringResource(R.string.settings_no_regions),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            // Binding the state to currentState lets the smart cast expose error and regions in
            // the branches below.
            when (val currentState = state.value) {
                is SettingsUiState.Loading -> Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) { CircularProgressIndicator() }

                is SettingsUiState.Error -> {
                    // userErrorText turns the state's error into the text shown to the user.
                    Text(userErrorText(currentState.error), color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp, 8.dp))
                    // Retry calls viewModel.load() again; minHeight 48.dp keeps the button's touch
                    // target at least 48dp tall.
                    OutlinedButton(
                        onClick = { viewModel.load() },
                        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp).sizeIn(minHeight = 48.dp),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.tertiary),
                    ) { Text("Повторить") }
                }

                is SettingsUiState.Success -> {
                    // An empty list draws no rows here; the header's hint covers that case
                    // instead.
                    for (region in currentState.regions) {
                        // Each row's lambdas capture that region's own trackId and regionId, so a
                        // tap acts on the row that was tapped.
                        OfflineRegionItem(
                            region = region,
                            // Only regions bound to a track can be opened
                            onOpenTrack = if (region.trackId.isNotBlank()) {
                                { onTrackClick(region.trackId) }
                            } else {
                                null
                            },
                            onDelete = { viewModel.deleteRegion(region.regionId) },
                        )
                    }
                }
            }
        }
    }
}
