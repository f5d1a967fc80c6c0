/*
 * Keeps reusable line and fill paths and the nullable last plot area.
 */
package com.cyvedex.app.ui.route

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path

internal class CachedChartPaths {
    var lastPlotArea: Rect? = null
    val linePath = Path()
    val fillPath = Path()
}
