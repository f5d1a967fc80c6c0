/*
 * Compose pieces for the garage and settings screens: a row of single-choice segmented buttons,
 * one per condition label, and a lazy-list item that holds the offline map section under a title.
 * Each button reads selectedIndex to decide whether it is selected. Its click goes to a
 * CallbackAction built for the view model and that index. Every button is disabled while the route
 * state is busy.
 */
package app.garage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.SpeedReadout
import app.offline.regions.OfflineSyncViewModel
import app.runtime.FlowState
import app.search.CallbackAction
import com.cyvedex.app.R

@Composable
internal fun SingleChoiceSegmentedButtonRowScope.SegmentedButtonRow(selectedIndex: FlowState<Int>, level: RouteUiState, viewModel: RideViewModel) {
    val conditionLabels = RideComposables.conditionLabels
    val count = conditionLabels.size
    val contentShape = SegmentedButtonDefaults.baseShape
    // Shape by position: a lone button keeps the base shape. With three labels, index 0 squares
    // its end corners, index 2 squares its start corners, and index 1 is a plain rectangle, so the
    // row reads as one rounded strip.
    conditionLabels.forEachIndexed { index, condition ->
        val shape = if (count == 1) {
            contentShape
        } else if (index == 0) {
            contentShape.copy(topEnd = CornerSize(0.dp), bottomEnd = CornerSize(0.dp))
        } else if (index == count - 1) {
            contentShape.copy(topStart = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
        } else {
            RectangleShape
        }
        SegmentedButton(
            selected = index == selectedIndex.value,
            onClick = remember(viewModel, index) { CallbackAction(viewModel, index, 2) },
            shape = shape,
            enabled = !level.isBusy,
            label = { SpeedReadout(condition, 1) }
        )
    }
}

internal fun LazyListScope.offlineSettingsSection(
    viewModel: OfflineSyncViewModel,
    selectedIndex: FlowState<Int>,
    onSelect: (Int) -> Unit
) {
    item {
        SectionTitle(
            stringResource(
                R.string.settings_map_section
            )
        )
        SectionBody {
            OfflineRegionsSection(
                viewModel,
                selectedIndex,
                onSelect
            )
        }
    }
}
