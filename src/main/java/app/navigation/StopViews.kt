/*
 * Compose views for a stop: a bordered card with the stop name, and a bottom sheet for adding a
 * point of interest as a stop. The sheet works out a category label, a pill colour and an optional
 * detour time, each cached with remember and keyed on its inputs. It passes these with the
 * callbacks to the stop content.
 */
package app.navigation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.map3.RouteUtils
import app.poi.ChipType
import app.poi.Poi
import app.sheet.ButtonSheet
import app.sheet.props.SheetContent
import app.theme.AppColors

val accentColor = Color(0xFFB4BCD0)

@Composable
fun drawStopName(stopName: String, modifier: Modifier) {
    // The card fills the available width, with a 1 dp border and no shadow.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18),
        color = AppColors.cardBackground,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, AppColors.cardBorder),
    ) {
        BannerText(text = stopName)
    }
}

@Composable
fun drawAddStopSheet(
    poi: Poi,
    routeData: Pair<
        Double,
        Double>?,
    showContinueRoute: Boolean,
    onAddStop: () -> Unit,
    onNewRoute: (() -> Unit)?,
    onContinueRoute: (() -> Unit)?,
    onDismiss: () -> Unit,
) {
    val chipType = remember(poi.category) { ChipType.fromKey(poi.category) }
    // Fall back to the raw category key, spaced and capitalised
    val pillLabel = remember(poi.category, chipType) {
        // When fromKey yields null, a key such as "gas_station" becomes "Gas station".
        chipType?.displayName
            ?: poi.category.replace('_', ' ')
                .replaceFirstChar { it.uppercase() }
    }
    // An unparsable colour string falls back to the default colour
    val pillColor = remember(chipType) {
        chipType?.colorHex
            ?.let { hex -> runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrNull() }
            ?: AppColors.primary
    }
    // Stays null when there is no route data, so no detour is computed; the pair is read as origin
    // latitude, then longitude.
    val detourMin = remember(routeData, poi.latitude, poi.longitude) {
        routeData?.let { (origLat, origLng) ->
            RouteUtils.detourMinutes(origLat, origLng, poi.latitude, poi.longitude)
        }
    }

    ButtonSheet(
        onDismiss = onDismiss,
        sheetState = SheetContent(3),
    ) {
        NavStopContent(
            poi = poi,
            showContinueRoute = showContinueRoute,
            onAddStop = onAddStop,
            onNewRoute = onNewRoute,
            onContinueRoute = onContinueRoute,
            onDismiss = onDismiss,
            pillColor = pillColor,
            detourMin = detourMin,
            pillLabel = pillLabel,
        )
    }
}
