/*
 * Draws the map places overlay panel: a header with the active count and a close action, then a
 * scrollable body holding a show all or clear all pill, a two-column grid of OSM categories and,
 * when given, the community and custom POI switches. The composable keeps no state of its own.
 * Every flag and the category set come in as parameters, and every tap goes out through a
 * callback. A toggle only shows once the caller passes new values back in. allSelected is used as
 * passed and is not computed from enabledOsmCategories here, so the caller must keep the two in
 * step.
 */
package com.cyvedex.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvedex.app.R
import com.cyvedex.app.ui.theme.GlassBorderBrush
import com.cyvedex.app.ui.theme.LiquidGlassSheenBrush
import com.cyvedex.app.ui.theme.MochaSurface
import com.cyvedex.app.ui.theme.NavGlassBg
import com.cyvedex.app.ui.theme.NeonCyvedex
import com.cyvedex.core.poi.OsmOverlayCategory

/**
 * The two nullable toggle callbacks control whether the lower switches block appears. It and its
 * divider are left out only when both are null. The showCommunityPois and showCustomPois flags are
 * forwarded unchanged to MapContentSwitchesSection.
 */
@Composable
internal fun MapPlacesOverlayDialogContent(
    activeCount: Int,
    onDismiss: () -> Unit,
    onToggleCommunityPois: (() -> Unit)?,
    onToggleCustomPois: (() -> Unit)?,
    showCommunityPois: Boolean,
    showCustomPois: Boolean,
    allSelected: Boolean,
    onSetAllOsmCategories: (Boolean) -> Unit,
    enabledOsmCategories: Set<OsmOverlayCategory>,
    onToggleOsmCategory: (OsmOverlayCategory) -> Unit,
) {
    // Modifier order matters here. The first padding is margin outside the card, so it sits before
    // the clip. The clip comes before both backgrounds so the solid tint and the sheen brush
    // layered over it follow the 24dp corners. The last padding is the inner spacing of the
    // content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(NavGlassBg)
            .background(LiquidGlassSheenBrush)
            .border(1.dp, GlassBorderBrush, RoundedCornerShape(24.dp))
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        MapPlacesDialogHeader(
            activeCount = activeCount,
            onDismiss = onDismiss,
        )
        // weight with fill set to false lets this body shrink when the dialog height is limited,
        // so the header stays visible and only this part scrolls. Short content is not stretched
        // to fill the space.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.map_places_osm_header),
                    style = MaterialTheme.typography.labelLarge,
                    color = DialogSubtextColor,
                    fontWeight = FontWeight.SemiBold,
                )
                // The pill sends the negation of allSelected. When everything is selected, a tap
                // asks to clear all. In any other state, including a partial selection, a tap asks
                // to enable all.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(if (allSelected) NeonCyvedex.copy(alpha = 0.16f) else MochaSurface.copy(alpha = 0.80f))
                        .border(
                            width = 1.dp,
                            color = if (allSelected) NeonCyvedex.copy(alpha = 0.60f) else Color.White.copy(alpha = 0.12f),
                            shape = RoundedCornerShape(50),
                        )
                        .clickable { onSetAllOsmCategories(!allSelected) }
                        .padding(horizontal = 12.dp, vertical = 5.dp),
                ) {
                    Text(
                        text = if (allSelected) {
                            stringResource(R.string.map_places_clear_all)
                        } else {
                            // The count in this label is the total number of OsmOverlayCategory
                            // entries, not how many are currently enabled.
                            stringResource(R.string.map_places_show_all, OsmOverlayCategory.entries.size)
                        },
                        style = MaterialTheme.typography.labelMedium,
                        color = if (allSelected) NeonCyvedex else Color.White,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Two categories per row; a lone last cell gets a spacer so it keeps half the width.
                OsmOverlayCategory.entries.chunked(2).forEach { cats ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Each cell is marked selected by membership in enabledOsmCategories. Its
                        // click passes that one category to the caller, which decides the new set.
                        cats.forEach { cat ->
                            OsmCategoryGridCell(
                                category = cat,
                                selected = cat in enabledOsmCategories,
                                onClick = { onToggleOsmCategory(cat) },
                                modifier = Modifier.weight(1f),
                            )
                        }
                        // With five categories, chunked(2) gives rows of 2, 2 and 1, and only the
                        // last row reaches this branch. The spacer's weight of 1 matches the
                        // single cell's weight of 1, so the cell keeps half the row rather than
                        // spanning it.
                        if (cats.size == 1) {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
            // The divider is shown only together with the switches section, so no stray separator
            // appears when both callbacks are null.
            val hasBackendSwitches = onToggleCommunityPois != null || onToggleCustomPois != null
            if (hasBackendSwitches) {
                HorizontalDivider(color = Color.White.copy(alpha = 0.08f))
                MapContentSwitchesSection(
                    showCommunityPois = showCommunityPois,
                    onToggleCommunityPois = onToggleCommunityPois,
                    showCustomPois = showCustomPois,
                    onToggleCustomPois = onToggleCustomPois,
                )
            }
        }
    }
}
