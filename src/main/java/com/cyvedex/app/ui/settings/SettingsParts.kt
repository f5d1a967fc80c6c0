/*
 * Shared building blocks of the settings screen: a section title, a full-width card that stacks
 * its rows in a column, a fixed-size tinted row icon, a tappable row, and a helper that hands a
 * URI to another app. SettingsRow draws SectionRowIcon first and lets its label take the remaining
 * width, which pushes any detail text to the row's end. The screen groups these rows inside
 * SectionCard under a SectionTitle.
 */
package com.cyvedex.app.ui.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvedex.app.R

/** Labels of the settings screen that its item classes read. */
internal object SettingsScreenLabels {
    /**
     * Reads the string resource during composition, so it can only be called from composable code;
     * the screen uses it as the sign-out dialog's confirm label.
     */
    @Composable
    fun signOut(): String = stringResource(R.string.settings_sign_out)
}

@Composable
internal fun SectionTitle(text: String) {
    // Extra top padding separates each section from the one above, and bottom padding spaces the
    // title from the card below.
    Text(
        text = text,
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.padding(start = 4.dp, top = 16.dp, bottom = 8.dp),
    )
}

@Composable
internal fun SectionCard(content: @Composable ColumnScope.() -> Unit) {
    // Width and surface colour are fixed; content runs in a ColumnScope, so rows stack vertically.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Column(content = content)
    }
}

@Composable
internal fun SectionRowIcon(icon: ImageVector) {
    // With no content description, accessibility services read only the row's own text.
    Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.tertiary, modifier = Modifier.size(24.dp))
}

/** One tappable row: icon, label and an optional detail at the end. */
@Composable
internal fun SettingsRow(
    icon: ImageVector,
    label: String,
    detail: String?,
    onClick: () -> Unit,
) {
    // clickable is applied before padding, so the whole padded area reacts to taps, not just the
    // content; the padding is 16.dp horizontal and 14.dp vertical.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SectionRowIcon(icon)
        // weight(1f) gives the label all the space the icon and detail leave, which pushes the
        // detail to the end of the row.
        Text(
            text = label,
            modifier = Modifier.weight(1f).padding(start = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
        // A null detail draws nothing, while an empty string still adds an empty Text.
        detail?.let {
            Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** Opens a web or mail link in whatever app handles it; with none installed nothing happens. */
internal fun openExternalUri(context: Context, uri: String) {
    try {
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and
        // starting an activity from a non-Activity context without it throws.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught; any other exception from startActivity still
        // propagates.
        Log.w("SettingsScreen", "No app opens $uri", e)
    }
}
