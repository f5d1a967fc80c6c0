/*
 * Picks the one message an empty library list shows, based on what is narrowing the list. Only for
 * the plain, unfiltered library does it add buttons to build a route or import a GPX file. The
 * column scrolls even though its content is short.
 */
package com.cyvedex.app.ui.library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvedex.app.R

/** What an empty library says for the active search and filters; the plain library offers build and import. */
@Composable
fun EmptyLibraryState(
    query: String,
    filterMode: LibraryFilterMode,
    nearMeOnly: Boolean,
    onBuildClick: () -> Unit,
    onImportClick: () -> Unit,
) {
    Column(
        // Scrollable over the whole list area, so a pull there reaches the pull-to-refresh box.
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Checked in order, so a search query beats near-me, which beats the filter mode. For
        // example, searching "park" while in FAVORITES shows the search message with the query,
        // not the favourites one. ALL has no branch of its own and falls to the else.
        val text = when {
            query.isNotBlank() -> stringResource(R.string.library_empty_search, query)
            nearMeOnly -> stringResource(R.string.library_empty_near_me)
            filterMode == LibraryFilterMode.FAVORITES -> stringResource(R.string.library_empty_favorites)
            filterMode == LibraryFilterMode.OFFLINE -> stringResource(R.string.library_empty_offline)
            filterMode == LibraryFilterMode.TRASH -> stringResource(R.string.library_empty_trash)
            filterMode == LibraryFilterMode.COMMUNITY -> stringResource(R.string.library_empty_community)
            else -> stringResource(R.string.library_empty)
        }
        Text(text, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // The buttons need all three conditions: mode ALL, a blank query and near-me off. A
        // whitespace-only query counts as blank both here and above, so it gets the plain message
        // and the buttons.
        if (filterMode == LibraryFilterMode.ALL && query.isBlank() && !nearMeOnly) {
            Button(onClick = onBuildClick) { Text(stringResource(R.string.map_action_build)) }
            OutlinedButton(onClick = onImportClick) { Text(stringResource(R.string.library_import_gpx)) }
        }
    }
}
