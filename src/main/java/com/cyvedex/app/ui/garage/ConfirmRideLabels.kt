/*
 * Small composables that supply the titles, icons and button contents of the ride confirmation
 * screen, so its layout can refer to each piece by name. All but the wear row read only string
 * resources or their own argument. The wear row also reads the form state and reports the user's
 * choice back to ConfirmRideViewModel.
 */
package com.cyvedex.app.ui.garage

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import com.cyvedex.app.R
import java.time.LocalDate

// The labels and controls that ConfirmRideScreen draws by name.

@Composable
internal fun topBarTitle() {
    Text(stringResource(R.string.ride_log_title))
}

@Composable
internal fun navigateUpIcon(onNavigateUp: () -> Unit) {
    IconButton(onClick = onNavigateUp) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.close))
    }
}

@Composable
internal fun distanceLabel() {
    Text(stringResource(R.string.ride_distance_label))
}

@Composable
internal fun rideDateButtonLabel(rideDate: LocalDate) {
    // Uses DATE_FORMATTER from this package, so changing that pattern changes this button's text.
    Text(rideDate.format(DATE_FORMATTER))
}

/** One segment per wear preset; the selected one is the multiplier sent with the ride. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SingleChoiceSegmentedButtonRowScope.wearConditionSegments(
    form: ConfirmRideUiState.Form,
    viewModel: ConfirmRideViewModel,
    selectedWearIndex: Int,
) {
    // The position in WEAR_OPTION_LABELS is the index sent to onWearOptionSelected, and it also
    // goes to itemShape, which rounds only the outer ends of the row. Every segment is disabled
    // while the form is submitting, so the choice can't change during a request.
    WEAR_OPTION_LABELS.forEachIndexed { index, label ->
        SegmentedButton(
            selected = index == selectedWearIndex,
            onClick = { viewModel.onWearOptionSelected(index) },
            shape = SegmentedButtonDefaults.itemShape(index, WEAR_OPTION_LABELS.size),
            enabled = !form.submitting,
        ) {
            Text(stringResource(label))
        }
    }
}

@Composable
internal fun applyButtonLabel(form: ConfirmRideUiState.Form) {
    // While submitting, a 20 dp spinner takes the text's place in the same button slot.
    if (form.submitting) {
        CircularProgressIndicator(Modifier.size(20.dp))
    } else {
        Text(stringResource(R.string.ride_apply))
    }
}

@Composable
internal fun confirmButtonLabel() {
    Text(stringResource(R.string.common_ok))
}

@Composable
internal fun dismissButtonLabel() {
    Text(stringResource(R.string.common_cancel))
}
