/*
 * Draws the general settings section as a title and one card of five rows, with an inset divider
 * between each pair of rows. Four rows pass a URI to openExternalUri using the held Context. The
 * data deletion row launches nothing; it only writes true into showDeleteAccountConfirm. Any
 * confirmation step is left to whatever reads that state.
 */
package com.cyvedex.app.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvedex.app.R

/**
 * The MutableState belongs to the caller and is shared with it. This class only ever sets it to
 * true and never resets it.
 */
internal class SettingsGeneralItem(
    private val context: Context,
    private val showDeleteAccountConfirm: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.Content() {
        SectionTitle(stringResource(R.string.settings_general_section))
        SectionCard {
            // The detail text is a fixed string literal; nothing here reads it from the build, so
            // it stays the same whatever build is installed.
            SettingsRow(
                icon = Icons.Default.Info,
                label = stringResource(R.string.settings_about),
                detail = "v0.8.11 (44) \u00b7 2026-10-23",
                onClick =
                    remember(context) {
                        { openExternalUri(context, "https://android.app.example") }
                    },
            )
            // The 16 dp horizontal padding indents each divider from both card edges, and
            // surfaceVariant keeps it low-contrast against the card.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.surfaceVariant,
            )
            SettingsRow(
                icon = Icons.Default.Info,
                label = stringResource(R.string.settings_privacy_policy),
                detail = null,
                onClick =
                    remember(context) {
                        { openExternalUri(context, "https://app.example/privacy") }
                    },
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.surfaceVariant,
            )
            SettingsRow(
                icon = Icons.Default.Info,
                label = stringResource(R.string.settings_terms_of_service),
                detail = null,
                onClick =
                    remember(context) {
                        { openExternalUri(context, "https://app.example/terms") }
                    },
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.surfaceVariant,
            )
            // Tapping this row deletes nothing. remember has no key here, so the lambda is created
            // once for this spot in the composition and keeps writing to the state object captured
            // at that time.
            SettingsRow(
                icon = Icons.Default.Delete,
                label = stringResource(R.string.settings_data_deletion),
                detail = null,
                onClick = remember { { showDeleteAccountConfirm.value = true } },
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.surfaceVariant,
            )
            // The mail URI goes through the same openExternalUri path as the web links, so the
            // system decides which app handles it.
            SettingsRow(
                icon = Icons.Default.Info,
                label = stringResource(R.string.settings_support),
                detail = null,
                onClick =
                    remember(context) {
                        { openExternalUri(context, "mailto:support@app.example") }
                    },
            )
        }
    }
}
