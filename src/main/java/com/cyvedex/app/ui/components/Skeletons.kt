/*
 * Draws grey rounded placeholder blocks that stand in for a screen's content while it loads. The
 * two public entries only choose the block heights and hand them to one shared column drawer.
 */
package com.cyvedex.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Placeholder blocks shown while the library's first page loads. */
@Composable
fun LibraryScreenSkeleton() {
    SkeletonBlocks(List(5) { 84.dp })
}

/** Placeholder blocks shown while a route loads: map, stats row, chart, list. */
@Composable
fun RouteScreenSkeleton() {
    SkeletonBlocks(listOf(220.dp, 64.dp, 120.dp, 48.dp, 48.dp))
}

@Composable
private fun SkeletonBlocks(heights: List<Dp>) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Draws one block per height in list order, each full width with 12 dp between blocks, so
        // an empty list draws only the padded empty column. The fill uses surfaceVariant from the
        // current MaterialTheme, so the blocks follow whichever colour scheme is active.
        heights.forEach { h ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(h)
                    .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp)),
            )
        }
    }
}
