package com.cyvedex.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.Style
import org.maplibre.android.plugins.annotation.SymbolManager
import org.maplibre.android.plugins.annotation.SymbolOptions

private const val WIND_VANE_IMAGE = "wind-direction-arrow-vane"

/** Adds the white wind vane; vanes in other colours and speed pills are added as [drawWindArrows] needs them. */
fun registerWindArrowImages(context: Context, style: Style) {
    if (style.getImage(WIND_VANE_IMAGE) == null) style.addImage(WIND_VANE_IMAGE, createVaneBitmap(context, "#FFFFFF"))
}

/**
 * Redraws the wind markers: a vane in the marker's colour turned to its bearing in [arrowManager],
 * and a pill with the rounded speed in [labelManager]. Both managers are cleared first, also when
 * there is nothing to draw or no style.
 */
internal fun drawWindArrows(
    context: Context,
    style: Style?,
    arrowManager: SymbolManager?,
    arrows: List<WindArrowMarker>,
    labelManager: SymbolManager?,
) {
    arrowManager?.deleteAll()
    labelManager?.deleteAll()
    if (style == null || arrows.isEmpty()) return
    registerWindArrowImages(context, style)
    for (arrow in arrows) {
        val latLng = LatLng(arrow.lat, arrow.lng)
        val vane = "$WIND_VANE_IMAGE-${arrow.colorHex}"
        if (style.getImage(vane) == null) style.addImage(vane, createVaneBitmap(context, arrow.colorHex))
        arrowManager?.create(SymbolOptions().withLatLng(latLng).withIconImage(vane).withIconRotate(arrow.arrowBearingDeg))
        if (labelManager != null) {
            val pill = "wind-speed-pill-${arrow.speedMsRounded}-${arrow.colorHex}"
            if (style.getImage(pill) == null) {
                style.addImage(pill, createPillBitmap(context, "${arrow.speedMsRounded}", "#F2181825", arrow.colorHex, "#FFFFFF", withDot = false))
            }
            labelManager.create(SymbolOptions().withLatLng(latLng).withIconImage(pill))
        }
    }
}

/** An upward arrow in [colorHex] with a white rim. */
private fun createVaneBitmap(context: Context, colorHex: String): Bitmap {
    val density = context.resources.displayMetrics.density
    val size = (22f * density).toInt().coerceAtLeast(1)
    val c = size / 2f
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val path = Path().apply {
        moveTo(c, 2f * density)
        lineTo(c + 7f * density, size - 3f * density)
        lineTo(c, size - 7f * density)
        lineTo(c - 7f * density, size - 3f * density)
        close()
    }
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val canvas = Canvas(bitmap)
    paint.color = parseColorOr(colorHex, Color.WHITE)
    canvas.drawPath(path, paint)
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = 1.6f * density
    paint.color = Color.WHITE
    canvas.drawPath(path, paint)
    return bitmap
}
