/*
 * Calls onClose once per vertical drag gesture when the net downward travel passes 28 pixels; the
 * count restarts at each drag start.
 */
package com.cyvedex.app.ui.build.ai

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** Тянешь вниз — bottom sheet закрывается. */
internal suspend fun PointerInputScope.detectDragToClose(onClose: () -> Unit) {
    var dragTotal = 0f
    var triggered = false
    detectVerticalDragGestures(
        onDragStart = { dragTotal = 0f; triggered = false },
        onVerticalDrag = { change, drag ->
            change.consume()
            dragTotal += drag
            if (!triggered && dragTotal > 28f) {
                // Set first so later events in the same gesture don't fire onClose again.
                triggered = true
                onClose()
            }
        },
    )
}
