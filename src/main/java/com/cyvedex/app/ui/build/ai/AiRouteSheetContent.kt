/*
 * Builds the scrollable contents of the AI route planning bottom sheet. The sheet has a handle
 * that closes it, a header, one main body picked from the current state, and an optional error
 * block. The State parameters are read through .value inside the composable, so the sheet
 * recomposes when they change. User actions go to the view model or to the callbacks passed in.
 */
package com.cyvedex.app.ui.build.ai

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.cyvedex.app.R
import com.cyvedex.app.ui.theme.liquidGlassSheenBrush
import com.cyvedex.core.geo.GeoPoint
import com.cyvedex.data.api.dto.AiRoutePlanResponseDto
import com.cyvedex.data.api.dto.OsmPoiDto

/**
 * Plain parameters such as busy and retryRemainingSec are snapshots from the caller, while the
 * State parameters are read here, so only this function recomposes when they change.
 */
@Composable
internal fun AiRouteSheetContent(
    onClose: () -> Unit,
    viewModel: AiRouteViewModel,
    showEarlyAccess: Boolean,
    busy: Boolean,
    activity: String,
    cameraCenter: GeoPoint,
    retryRemainingSec: Long?,
    result: State<AiRoutePlanResponseDto?>,
    editHistory: State<List<AiEditHistoryEntry>>,
    status: State<AiStatus>,
    onPoiClick: (lat: Double, lon: Double) -> Unit,
    editPrompt: State<String>,
    trackPois: State<List<OsmPoiDto>>,
    trackPoisLoading: State<Boolean>,
    trackPoisUnavailable: State<Boolean>,
    mapPickTarget: State<String?>,
    error: State<AiErrorKind?>,
) {
    // Background comes first so it also fills the inset areas. The navigation bar and IME padding
    // come before verticalScroll, so the keyboard shrinks the scroll viewport. The inner padding
    // comes after the scroll, so it scrolls with the content.
    Column(
        modifier =
            Modifier
                .background(liquidGlassSheenBrush)
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
            // The handle can be tapped to close, with a button role and close label for
            // accessibility, or dragged downward to close.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(
                            onClickLabel = stringResource(R.string.action_close),
                            role = Role.Button,
                            onClick = onClose,
                        )
                        // Dragging the handle downwards closes the sheet.
                        .pointerInput(onClose) {
                            // In Compose a positive vertical drag amount means the pointer moved
                            // down, so upward drags are ignored and leave the sheet open.
                            detectVerticalDragGestures { change, dragAmount ->
                                if (dragAmount > 0f) {
                                    // The change is consumed so other gesture handlers, including
                                    // the enclosing scroll, can see that this drag was already
                                    // handled.
                                    change.consume()
                                    onClose()
                                }
                            }
                        }.padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Draws the 40 by 4 dp translucent pill that marks the drag handle.
                Box(
                    modifier =
                        Modifier
                            .width(40.dp)
                            .height(4.dp)
                            .background(
                                color = Color.White.copy(alpha = 0.45f),
                                shape = RoundedCornerShape(2.dp),
                            ),
                )
            }
            // Result controls appear when there is a result or any edit history. For example, a
            // null result with one history entry still shows them.
            val showResultControls = result.value != null || editHistory.value.isNotEmpty()
            SheetHeader(
                showResultControls,
                clearResultAction(viewModel),
                onClose,
            )
            // The branches are checked in priority order: early access, then busy, then result,
            // then form. A busy sheet with an earlier result therefore shows the loading block.
            when {
                showEarlyAccess ->
                    EarlyAccessCard()
                // The loading block is told whether the current status is Applying, so it can tell
                // applying an edit apart from other busy work.
                busy ->
                    LoadingBlock(status.value == AiStatus.Applying)
                else ->
                    result.value?.let {
                        // Only the plan part of the response is passed on. The form is shown
                        // whenever the result is null.
                        ResultCard(
                            it.plan,
                            viewModel,
                            activity,
                            editPrompt.value,
                            editHistory.value,
                            trackPois.value,
                            trackPoisLoading.value,
                            trackPoisUnavailable.value,
                            retryRemainingSec,
                            onPoiClick,
                        )
                    } ?: FormBlock(
                        viewModel,
                        activity,
                        editPrompt.value,
                        editHistory.value,
                        mapPickTarget.value,
                        cameraCenter,
                        retryRemainingSec,
                    )
            }
            // A null error adds nothing. Any other kind except AccessRequired appears below the
            // body, with retry wired to the view model.
            error.value?.let { kind ->
                if (kind !is AiErrorKind.AccessRequired) {
                    ErrorBlock(
                        kind,
                        retryRemainingSec,
                        viewModel::retry,
                        dismissErrorAction(viewModel),
                    )
                }
            }
        }
}
