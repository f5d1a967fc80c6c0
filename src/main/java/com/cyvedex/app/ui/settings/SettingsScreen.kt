/*
 * Builds a SettingsViewModel from the given repositories, collects its flows and the theme store's
 * preference as Compose state, and lays out the sections in a LazyColumn inside a Scaffold with a
 * bottom navigation bar. Loading starts once per view model, and the caller's onSignOut runs when
 * the signedOut flag turns true. Two local flags drive the confirmation dialogs, so sign-out and
 * account deletion reach the view model only after the user confirms. Theme choices go straight to
 * the ThemeStore and bypass the view model.
 */
package com.cyvedex.app.ui.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.DirectionsBike
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvedex.app.R
import com.cyvedex.app.ui.components.userErrorText
import com.cyvedex.app.ui.theme.ThemePreference
import com.cyvedex.app.ui.theme.ThemeStore
import com.cyvedex.data.repo.AccountRepository
import com.cyvedex.data.repo.AuthRepository
import com.cyvedex.data.repo.OfflineRegionRepository

/**
 * Settings tab: account, theme, garage shortcut, offline regions and country packs, the general
 * links, delete account and sign out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    authRepository: AuthRepository,
    offlineRegionRepository: OfflineRegionRepository,
    themeStore: ThemeStore,
    accountRepository: AccountRepository?,
    onSignOut: () -> Unit,
    onAddBike: () -> Unit,
    onOpenMap: () -> Unit,
    onOpenLibrary: () -> Unit,
    onPlanRoute: (String) -> Unit,
) {
    val context = LocalContext.current
    // The factory lambda runs only when this owner has no instance yet, so an existing view model
    // keeps the repositories it was first built with, even if later recompositions pass new ones.
    val viewModel: SettingsViewModel =
        viewModel { SettingsViewModel(authRepository, offlineRegionRepository, accountRepository) }
    // These four stay as State objects rather than delegated values, because the item classes
    // below take the State itself and read it inside their own content.
    val state = viewModel.state.collectAsState()
    val countryPacks = viewModel.countryPacks.collectAsState()
    val downloadingIds = viewModel.downloadingCountryPackIds.collectAsState()
    val countryPackError = viewModel.countryPackError.collectAsState()
    // These are delegated with by, so reading them here subscribes this composable to their
    // changes.
    val signedOut by viewModel.signedOut.collectAsState()
    val deleteError by viewModel.deleteError.collectAsState()
    val theme by themeStore.preference.collectAsState()
    // remember keeps the dialog flags across recompositions, but not across configuration changes.
    val showSignOutConfirm = remember { mutableStateOf(false) }
    val showDeleteAccountConfirm = remember { mutableStateOf(false) }

    // Keyed on the view model, so load runs when the screen is first composed and runs again only
    // if a different instance is returned.
    LaunchedEffect(viewModel) { viewModel.load() }
    // Reruns each time signedOut changes, but calls onSignOut only on a change to true.
    LaunchedEffect(signedOut) { if (signedOut) onSignOut() }

    Scaffold(
        topBar = { TopAppBar(title = { Text(stringResource(R.string.settings_title)) }) },
        bottomBar = {
            NavigationBar {
                // The map and library tabs are never shown as selected here; tapping them only
                // calls the navigation callbacks.
                NavigationBarItem(
                    selected = false,
                    onClick = onOpenMap,
                    icon = { Icon(Icons.Default.Map, contentDescription = null) },
                    label = { Text(stringResource(R.string.tab_map)) },
                )
                NavigationBarItem(
                    selected = false,
                    onClick = onOpenLibrary,
                    icon = { Icon(Icons.AutoMirrored.Filled.List, contentDescription = null) },
                    label = { Text(stringResource(R.string.tab_library)) },
                )
                // The settings tab is always selected, and its click does nothing because this is
                // the current screen.
                NavigationBarItem(
                    selected = true,
                    onClick = {},
                    icon = { Icon(Icons.Default.Settings, contentDescription = null) },
                    label = { Text(stringResource(R.string.settings_title)) },
                )
            }
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            item {
                SectionTitle(stringResource(R.string.settings_account_section))
                SectionCard {
                    // The account row only shows information, so its click is empty. Without a
                    // display name it falls back to the section title as its label, and a null
                    // email shows no detail.
                    SettingsRow(
                        icon = Icons.Default.AccountCircle,
                        label = authRepository.getCurrentDisplayName() ?: stringResource(R.string.settings_account_section),
                        detail = authRepository.getCurrentUserEmail(),
                        onClick = {},
                    )
                    // The garage row only forwards its tap to onAddBike.
                    SettingsRow(
                        icon = Icons.Default.DirectionsBike,
                        label = stringResource(R.string.settings_garage),
                        detail = null,
                        onClick = onAddBike,
                    )
                }
            }
            item {
                SectionTitle(stringResource(R.string.settings_theme))
                SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                    // There is one button per ThemePreference entry, in declaration order;
                    // itemShape(i, size) gives the first and last buttons their rounded outer
                    // ends.
                    val options = ThemePreference.entries
                    options.forEachIndexed { i, option ->
                        SegmentedButton(
                            selected = theme == option,
                            onClick = { themeStore.set(option) },
                            shape = SegmentedButtonDefaults.itemShape(i, options.size),
                        ) {
                            Text(
                                stringResource(
                                    when (option) {
                                        ThemePreference.DAY -> R.string.settings_theme_day
                                        ThemePreference.NIGHT -> R.string.settings_theme_night
                                        ThemePreference.AUTO -> R.string.settings_theme_auto
                                    },
                                ),
                            )
                        }
                    }
                }
            }
            // MapSectionItem is built from the view model, the state object and the route
            // callback, then called with this item scope as its argument.
            item { MapSectionItem(viewModel, state, onPlanRoute)(this) }
            item {
                // The country-pack item receives the pack list, the ids of packs being downloaded
                // and the error as State, and draws them through Content in this scope.
                with(SettingsCountryPacksItem(viewModel, countryPacks, downloadingIds, countryPackError)) { Content() }
            }
            // The general item receives the mutable flag that shows the delete-account dialog
            // below.
            item { with(SettingsGeneralItem(context, showDeleteAccountConfirm)) { Content() } }
            item {
                // A delete error shows its user-facing text next to a close button that clears it
                // in the view model; with no error, nothing is drawn before the spacer.
                deleteError?.let {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(userErrorText(it), color = MaterialTheme.colorScheme.error, modifier = Modifier.weight(1f))
                        TextButton(onClick = viewModel::clearDeleteError) { Text(stringResource(R.string.close)) }
                    }
                }
                Spacer(Modifier.height(16.dp))
                // The sign-out item receives only the confirm flag; the actual sign-out happens in
                // the dialog's confirm action.
                with(SettingsSignOutItem(showSignOutConfirm)) { Content() }
            }
        }
    }

    // Confirm hides the dialog first and then asks the view model to sign out; navigation then
    // follows through the signedOut effect above.
    if (showSignOutConfirm.value) {
        ConfirmDialog(
            text = stringResource(R.string.settings_sign_out_confirm),
            confirmLabel = SettingsScreenLabels.signOut(),
            onConfirm = { showSignOutConfirm.value = false; viewModel.signOut() },
            onDismiss = { showSignOutConfirm.value = false },
        )
    }
    if (showDeleteAccountConfirm.value) {
        // Confirm hides the dialog and calls deleteAccount with a callback that opens an external
        // page through openExternalUri, using the context captured at the top; the view model
        // decides when that callback runs.
        ConfirmDialog(
            text = stringResource(R.string.settings_delete_account_confirm),
            confirmLabel = stringResource(R.string.settings_delete),
            onConfirm = {
                showDeleteAccountConfirm.value = false
                viewModel.deleteAccount { openExternalUri(context, "https://app.example/data-deletion") }
            },
            onDismiss = { showDeleteAccountConfirm.value = false },
        )
    }
}

@Composable
private fun ConfirmDialog(text: String, confirmLabel: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // A dismiss request (tap outside or back) and the cancel button both call onDismiss; the
    // dialog has no title, only the text.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmLabel) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
    )
}
