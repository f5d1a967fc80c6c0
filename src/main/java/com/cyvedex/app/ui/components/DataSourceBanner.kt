package com.cyvedex.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvedex.app.R
import com.cyvedex.data.repo.TracksFailureCause
import com.cyvedex.data.repo.TracksSource

/** What the banner says for data that did not come fresh from the network, and why. */
fun dataSourceBannerModel(source: TracksSource, cause: TracksFailureCause?): DataSourceBannerModel = when {
    cause == TracksFailureCause.AUTH_EXPIRED ->
        DataSourceBannerModel(R.string.error_session_expired, R.string.data_source_sign_in)
    source == TracksSource.DEMO -> DataSourceBannerModel(R.string.data_source_demo)
    source == TracksSource.OFFLINE -> DataSourceBannerModel(R.string.data_source_offline)
    cause == TracksFailureCause.SERVER_ERROR -> DataSourceBannerModel(R.string.data_source_cache_server)
    else -> DataSourceBannerModel(R.string.data_source_cache)
}

/** A card above a list that shows saved, offline or demo data; an expired session offers sign-in. */
@Composable
fun DataSourceBanner(
    source: TracksSource,
    cause: TracksFailureCause?,
    onAuthExpiredClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val model = dataSourceBannerModel(source, cause)
    Card(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(model.textRes),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.weight(1f),
            )
            model.actionRes?.let { action ->
                TextButton(onClick = onAuthExpiredClick) { Text(stringResource(action)) }
            }
        }
    }
}
