/*
 * Shows a full-width outlined sign-out button as one lazy list item. Pressing it signs nothing
 * out; it only sets showSignOutConfirm to true for whatever observes that shared state.
 */
package com.cyvedex.app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SettingsSignOutItem(
    private val showSignOutConfirm: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Modifier order matters here. The padding comes before sizeIn, so the 44 dp minimum
        // applies inside the padding, giving at least 2 + 44 + 16 = 62 dp of vertical space.
        OutlinedButton(
            onClick = remember { { showSignOutConfirm.value = true } },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp, bottom = 16.dp)
                    .sizeIn(minHeight = 44.dp),
            shape = MaterialTheme.shapes.small,
            colors =
                ButtonDefaults.outlinedButtonColors(
                    contentColor = MaterialTheme.colorScheme.tertiary,
                ),
        ) {
            // The label text takes the tertiary content color set in the button colors above.
            Text(SettingsScreenLabels.signOut())
        }
    }
}
