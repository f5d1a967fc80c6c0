/*
 * Renders the library screen body inside a Box according to the current LibraryUiState: a skeleton
 * while loading, an error message with an action button on failure, and on success either a
 * data-source banner plus an empty state, or a paged track list. The list watches its own scroll
 * position through a derived state and asks the view model for more tracks when the end comes
 * near. lazyListContent fills that LazyColumn with keyed track rows and, outside the trash filter,
 * one trailing build item.
 */
package com.cyvedex.app.ui.library

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cyvedex.app.ui.components.DataSourceBanner
import com.cyvedex.app.ui.components.LibraryScreenSkeleton
import com.cyvedex.app.ui.components.retryButtonLabel
import com.cyvedex.app.ui.components.userErrorText
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.repo.TracksSource

@Composable
internal fun BoxScope.LibraryPullToRefreshContent(
    stateDelegate: State<LibraryUiState>,
    onAuthExpiredClick: () -> Unit,
    viewModel: LibraryViewModel,
    onBuildClick: () -> Unit,
    gpxPickerLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    onTrackClick: (String) -> Unit,
) {
    // Reading through the delegate subscribes this composable, so every new LibraryUiState
    // triggers recomposition.
    val state: LibraryUiState by stateDelegate
    // Binding to current allows smart casts in each branch, which a delegated property cannot get.
    when (val current = state) {
        is LibraryUiState.Loading -> {
            LibraryScreenSkeleton()
        }

        is LibraryUiState.Error -> {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(24.dp)
                        .semantics(mergeDescendants = false) {
                            // An assertive live region makes accessibility services announce the
                            // error text as soon as this column appears.
                            liveRegion = LiveRegionMode.Assertive
                        },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = userErrorText(current.error),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.error,
                )

                // An expired session offers a button that calls onAuthExpiredClick; every other
                // error gets a retry button that calls viewModel.load().
                if (current.error is UserError.SessionExpired) {
                    OutlinedButton(
                        onClick = onAuthExpiredClick,
                        colors =
                            ButtonDefaults.outlinedButtonColors(
                                contentColor = MaterialTheme.colorScheme.tertiary,
                            ),
                        modifier = Modifier.padding(top = 16.dp),
                    ) { sessionExpiredButtonLabel() }
                } else {
                    // Remembering the lambda keyed on viewModel keeps the same onClick instance
                    // across recompositions; a different view model instance yields a new one.
                    val onRetry: () -> Unit =
                        remember(viewModel) { { viewModel.load() } }
                    OutlinedButton(
                        onClick = onRetry,
                        colors =
                            ButtonDefaults.outlinedButtonColors(
                                contentColor = MaterialTheme.colorScheme.tertiary,
                            ),
                        modifier = Modifier.padding(top = 16.dp),
                    ) { retryButtonLabel() }
                }
            }
        }

        is LibraryUiState.Success -> {
            val visible = current.items
            Column(modifier = Modifier.fillMaxSize()) {
                // The banner appears for every source except NETWORK and receives the cause and
                // the auth callback.
                if (current.source != TracksSource.NETWORK) {
                    DataSourceBanner(
                        current.source,
                        current.cause,
                        onAuthExpiredClick,
                        Modifier.padding(vertical = 8.dp),
                    )
                }

                // An empty list that is still loading shows the skeleton, so the empty state
                // appears only once loading has finished with no items.
                if (visible.isEmpty() && current.isLoading) {
                    LibraryScreenSkeleton()
                } else if (visible.isEmpty()) {
                    val onImportClick: () -> Unit =
                        remember(gpxPickerLauncher) {
                            {
                                gpxPickerLauncher.launch(
                                    arrayOf("application/gpx+xml", "application/xml", "text/xml", "*/*"),
                                )
                            }
                        }
                    EmptyLibraryState(
                        viewModel.activeQuery,
                        current.filterMode,
                        current.nearMeOnly,
                        onBuildClick,
                        onImportClick,
                    )
                } else {
                    val listState = rememberLazyListState()
                    // True once the last visible item is within the final two items of the list.
                    val shouldLoadMore =
                        remember {
                            // derivedStateOf recomputes on every layout change but notifies
                            // readers only when the boolean flips. Example: 20 tracks plus the
                            // build item give totalItemsCount 21, so the value turns true once the
                            // last visible index reaches 19. An empty list stays false.
                            derivedStateOf {
                                val info = listState.layoutInfo
                                // When no item is visible, the index falls back to 0.
                                val lastVisible = info.visibleItemsInfo.lastOrNull()?.index ?: 0
                                info.totalItemsCount > 0 && lastVisible >= info.totalItemsCount - 2
                            }
                        }
                    // The effect restarts whenever the boolean changes, and it calls loadMore only
                    // on a change to true. Staying at the end does not call loadMore again until
                    // the value drops to false and rises once more, for example after new items
                    // push the end away.
                    LaunchedEffect(shouldLoadMoreValue(shouldLoadMore)) {
                        if (shouldLoadMore.value) viewModel.loadMore()
                    }
                    val isTrash = current.filterMode == LibraryFilterMode.TRASH
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(top = 6.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        lazyListContent(
                            visible,
                            isTrash,
                            current,
                            onTrackClick,
                            viewModel,
                            onBuildClick,
                            this,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Reading value here, during composition, makes this composable recompose when the derived boolean
 * changes, which gives the effect its new key.
 */
private fun shouldLoadMoreValue(state: State<Boolean>): Boolean = state.value

private fun lazyListContent(
    visible: List<TrackMapItemDto>,
    isTrash: Boolean,
    current: LibraryUiState.Success,
    onTrackClick: (String) -> Unit,
    viewModel: LibraryViewModel,
    onBuildClick: () -> Unit,
    scope: LazyListScope,
) {
    val count = visible.size
    // Keying rows by track id keeps each row's state attached to its track when the list changes.
    // LazyColumn rejects duplicate keys, so ids must be unique within visible.
    scope.items(
        count = count,
        key = { visible[it].id },
        itemContent =
            trackItemContent(
                visible,
                current,
                isTrash,
                onTrackClick,
                viewModel,
            ),
    )

    // The build item is added after the tracks only outside the trash filter. It also counts
    // toward totalItemsCount in the load-more check.
    if (!isTrash) {
        scope.item(content = buildItemContent(onBuildClick))
    }
}
