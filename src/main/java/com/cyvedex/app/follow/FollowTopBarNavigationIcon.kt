/*
 * Back-arrow button for the follow top bar that runs the supplied back action when tapped.
 */
package com.cyvedex.app.follow

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class FollowTopBarNavigationIcon(
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The 44 dp minimum keeps the tap target at least that large even when the button would
        // otherwise be smaller.
        IconButton(
            onClick = onBack,
            modifier = Modifier.sizeIn(minWidth = 44.dp, minHeight = 44.dp),
        ) {
            // The description gives screen readers a spoken label for the icon.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
    }
}
