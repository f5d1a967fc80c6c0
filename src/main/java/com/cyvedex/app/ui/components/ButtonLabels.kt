package com.cyvedex.app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvedex.app.R

/** Label of the retry buttons on load errors. */
@Composable
fun retryButtonLabel() {
    Text(stringResource(R.string.common_retry))
}
