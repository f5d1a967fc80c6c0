/*
 * Feeds the view model's offline country pack state into OfflineCountryPacksCard as one lazy list
 * item. Each State is read through value during composition, so a change to any of the three
 * recomposes the card. The card's dismiss, download and delete callbacks all lead back to the view
 * model.
 */
package com.cyvedex.app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.cyvedex.data.repo.OfflineCountryPackSpec
import com.cyvedex.data.repo.OfflineCountryPackStatus

internal class SettingsCountryPacksItem(
    private val viewModel: SettingsViewModel,
    private val countryPacks: State<List<OfflineCountryPackStatus>>,
    private val downloadingCountryPackIds: State<Set<String>>,
    private val countryPackError: State<String?>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Each callback is wrapped in remember keyed on viewModel, so it keeps the same instance
        // across recompositions and is rebuilt only when a different view model is passed. That
        // gives the card stable parameters instead of fresh lambdas on every recomposition.
        OfflineCountryPacksCard(
            packs = countryPacks.value,
            downloadingPackIds = downloadingCountryPackIds.value,
            errorMessage = countryPackError.value,
            onDismissError = remember(viewModel) { { viewModel.clearCountryPackError() } },
            onDownload = remember(viewModel) { { spec: OfflineCountryPackSpec -> viewModel.downloadCountryPack(spec) } },
            onDelete = remember(viewModel) { { countryId: String -> viewModel.deleteCountryPack(countryId) } },
        )
    }
}
