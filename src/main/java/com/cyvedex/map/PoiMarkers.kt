/*
 * Draws point-of-interest marker bitmaps on an Android Canvas, registers them as named images in a
 * MapLibre style, and builds the SymbolManager that places them. There are two looks: a dark
 * translucent rounded square with a coloured rim and glyph (renderBadgeBitmap), and a solid
 * coloured circle with a white ring and white glyph for track POIs (renderTrackPinBitmap). Both
 * look up colours by normalized type in the two hex tables, falling back to fixed values. Both
 * hand the same Paint to drawPoiTypeGlyph, which picks a vector glyph by exact type string and
 * draws it in whatever colour and alpha the caller left set. setupPoiMarkers registers every image
 * before creating the SymbolManager.
 */
package com.cyvedex.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.cyvedex.core.poi.Poi
import com.cyvedex.core.poi.PoiCategory
import com.cyvedex.core.poi.USER_POI_TYPES
import com.cyvedex.core.poi.normalizePoiType
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.plugins.annotation.SymbolManager

/** Accent colour for POI badges, keyed off [normalizePoiType]. */
private val POI_TYPE_ACCENT_HEX: Map<String, String> = mapOf(
    "drinkingWater" to "#22D3EE",
    "water" to "#22D3EE",
    "beach" to "#38BDF8",
    "ford" to "#06B6D4",
    "cafe" to "#FBBF24",
    "food" to "#F97316",
    "shop" to "#FB923C",
    "fuel" to "#38BDF8",
    "hotel" to "#818CF8",
    "camping" to "#34D399",
    "shelter" to "#2DD4BF",
    "toilets" to "#94A3B8",
    "rest" to "#5EEAD4",
    "viewpoint" to "#E879F9",
    "summit" to "#A78BFA",
    "castle" to "#E879F9",
    "ruins" to "#C084FC",
    "sight" to "#4ADE80",
    "repair" to "#D4FF00",
    "railway" to "#60A5FA",
    "busStop" to "#60A5FA",
    "explore" to "#F472B6",
    "hazard" to "#FB7185",
    "danger" to "#F87171",
    "general" to "#CBD5E1",
)

/** Solid pin fill for track POI, keyed off [normalizePoiType]. */
private val TRACK_POI_SOLID_HEX: Map<String, String> = mapOf(
    "drinkingWater" to "#06B6D4",
    "water" to "#06B6D4",
    "beach" to "#0284C7",
    "ford" to "#0891B2",
    "cafe" to "#D97706",
    "food" to "#EA580C",
    "shop" to "#EA580C",
    "fuel" to "#0284C7",
    "hotel" to "#6366F1",
    "camping" to "#10B981",
    "shelter" to "#0D9488",
    "toilets" to "#64748B",
    "rest" to "#14B8A6",
    "viewpoint" to "#C026D3",
    "summit" to "#7C3AED",
    "castle" to "#C026D3",
    "ruins" to "#9333EA",
    "sight" to "#16A34A",
    "repair" to "#65A30D",
    "railway" to "#2563EB",
    "busStop" to "#2563EB",
    "explore" to "#DB2777",
    "hazard" to "#EF4444",
    "danger" to "#DC2626",
    "general" to "#475569",
)

/**
 * Normalizes the raw type and looks it up in the accent table. For example, a type that normalizes
 * to "cafe" yields #FBBF24, and any type with no entry yields the slate fallback #64748B, so the
 * result is always a parseable hex string.
 */
fun poiBadgeColorHex(poiType: String): String {
    val normalized = normalizePoiType(poiType)
    return POI_TYPE_ACCENT_HEX[normalized] ?: "#64748B"
}

/**
 * Same lookup as poiBadgeColorHex but against the darker solid-fill table, with #0EA5E9 as the
 * fallback for types the table does not list.
 */
fun trackPoiSolidColorHex(poiType: String): String {
    val normalized = normalizePoiType(poiType)
    return TRACK_POI_SOLID_HEX[normalized] ?: "#0EA5E9"
}

/**
 * Case-insensitive check against the two source names. "OSM" or "Community" make this false, and
 * any other source value counts as a track POI.
 */
val Poi.isTrackPoi: Boolean get() =
    !source.equals("osm", ignoreCase = true) &&
        !source.equals("community", ignoreCase = true)

/**
 * Draws a category badge using the glyph of one representative type. The accent colour also comes
 * from that type, because renderBadgeBitmap prefers poiBadgeColorHex(type) and uses
 * category.colorHex only when that lookup is blank. For example, WATER is drawn with the
 * drinkingWater accent #22D3EE.
 */
fun createPoiBadgeBitmap(
    context: Context,
    category: PoiCategory,
    isSelected: Boolean = false,
): Bitmap {
    // Exhaustive when over PoiCategory with no else branch, so adding a category fails to compile
    // here and in createTrackPoiBadgeBitmap until it gets a type. The two mappings are written out
    // separately and must be kept in step.
    val representativeType = when (category) {
        PoiCategory.WATER -> "drinkingWater"
        PoiCategory.FOOD -> "food"
        PoiCategory.CAMP_REST -> "camping"
        PoiCategory.SIGHTS_VIEWS -> "summit"
        PoiCategory.HAZARDS -> "hazard"
        PoiCategory.SERVICES -> "repair"
    }
    return renderBadgeBitmap(context, category.colorHex, representativeType, isSelected)
}

fun createPoiTypeBadgeBitmap(
    context: Context,
    poiType: String,
    isSelected: Boolean = false,
): Bitmap {
    // The normalized string is passed on both as the colour key and as the glyph key, because
    // drawPoiTypeGlyph matches exact strings and does no normalizing itself.
    val normalized = normalizePoiType(poiType)
    return renderBadgeBitmap(context, poiBadgeColorHex(normalized), normalized, isSelected)
}

/**
 * Track POI pin: solid round dot with a white ring (no squircle halo).
 */
fun createTrackPoiTypeBadgeBitmap(
    context: Context,
    poiType: String,
    isSelected: Boolean = false,
): Bitmap {
    // Normalizes once so that the fill lookup and the glyph switch in renderTrackPinBitmap both
    // see the same key.
    val normalized = normalizePoiType(poiType)
    return renderTrackPinBitmap(
        context = context,
        colorHex = trackPoiSolidColorHex(normalized),
        poiType = normalized,
        isSelected = isSelected,
    )
}

/**
 * Track-pin counterpart of createPoiBadgeBitmap. It uses the same category-to-type mapping so that
 * a category draws the same glyph in both looks.
 */
fun createTrackPoiBadgeBitmap(
    context: Context,
    category: PoiCategory,
    isSelected: Boolean = false,
): Bitmap {
    val representativeType = when (category) {
        PoiCategory.WATER -> "drinkingWater"
        PoiCategory.FOOD -> "food"
        PoiCategory.CAMP_REST -> "camping"
        PoiCategory.SIGHTS_VIEWS -> "summit"
        PoiCategory.HAZARDS -> "hazard"
        PoiCategory.SERVICES -> "repair"
    }
    // The solid colour comes from the representative type, and category.colorHex is used only if
    // that lookup comes back blank.
    return renderTrackPinBitmap(
        context = context,
        colorHex = trackPoiSolidColorHex(representativeType).ifBlank { category.colorHex },
        poiType = representativeType,
        isSelected = isSelected,
    )
}

/**
 * Pin diameters in dp, converted to pixels with the display density when the bitmap is sized.
 */
private const val TRACK_POI_DIAMETER_DP = 28f
private const val SELECTED_TRACK_POI_DIAMETER_DP = 34f

/**
 * Paints a square ARGB bitmap in a fixed back-to-front order: shadow, solid fill, sheen, white
 * ring, white glyph. Each later layer covers part of the one before, so reordering the steps
 * changes the look.
 */
private fun renderTrackPinBitmap(
    context: Context,
    colorHex: String,
    poiType: String,
    isSelected: Boolean,
): Bitmap {
    // At density 2 an unselected pin is 56 px square with center 28, inset 4.4 and circleR 23.6. A
    // selected pin is 68 px with inset 6 and circleR 28.
    val density = context.resources.displayMetrics.density
    val size = ((if (isSelected) SELECTED_TRACK_POI_DIAMETER_DP else TRACK_POI_DIAMETER_DP) * density).toInt()
        .coerceAtLeast(1)
    val center = size / 2f
    val inset = (if (isSelected) 3.0f else 2.2f) * density
    val circleR = size / 2f - inset

    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Recomputes the fill from poiType rather than using colorHex directly, so colorHex matters
    // only when that lookup is blank. If the chosen string does not parse, runCatching catches the
    // exception and cyan #06B6D4 is used instead.
    val fillColor = runCatching { Color.parseColor(trackPoiSolidColorHex(poiType).ifBlank { colorHex }) }
        .getOrDefault(Color.parseColor("#06B6D4"))

    // Drop shadow
    paint.style = Paint.Style.FILL
    // An eight-digit ARGB hex, so the leading byte makes this dark shadow partly transparent.
    paint.color = Color.parseColor("#8C0A0A0E")
    // Offset 0.6 dp downward and 1.8 dp wider than the fill, so after the fill is drawn on top
    // only a thin dark edge shows, heavier at the bottom.
    canvas.drawCircle(center, center + 0.6f * density, circleR + 1.8f * density, paint)

    paint.style = Paint.Style.FILL
    paint.color = fillColor
    paint.alpha = 255
    // The opaque fill hides the centre of the shadow drawn just before it.
    canvas.drawCircle(center, center, circleR, paint)

    // Subtle top sheen
    val sheenInset = circleR * 0.72f
    // An oval 1.44 circleR wide, running from 0.85 circleR above the centre down to 0.05 circleR
    // above it, so the sheen sits only in the upper half.
    val sheenRect = RectF(
        center - sheenInset,
        center - circleR * 0.85f,
        center + sheenInset,
        center - circleR * 0.05f,
    )
    paint.color = Color.WHITE
    // White at alpha 38 of 255 only lightly brightens the fill underneath.
    paint.alpha = 38
    canvas.drawOval(sheenRect, paint)

    // White ring
    paint.style = Paint.Style.STROKE
    // The ring is thicker when selected: 2.8 dp against 2.2 dp.
    paint.strokeWidth = (if (isSelected) 2.8f else 2.2f) * density
    paint.color = Color.WHITE
    paint.alpha = 255
    // A stroke is centred on its circle, so pulling the radius in by 0.35 of the stroke width
    // keeps most of the ring over the fill. For example, at density 2 unselected, the 4.4 px
    // stroke runs from about 19.9 to 24.3 px while the fill edge is at 23.6.
    canvas.drawCircle(center, center, circleR - paint.strokeWidth * 0.35f, paint)

    paint.style = Paint.Style.FILL
    paint.color = Color.WHITE
    paint.alpha = 255
    // The glyph radius is 0.48 of circleR, which is 11.3 px for the unselected density-2 pin. The
    // glyph inherits the opaque white colour set just above.
    drawPoiTypeGlyph(canvas, center, circleR * 0.48f, poiType, paint)

    return bitmap
}

/**
 * Badge geometry in dp, scaled by density in renderBadgeBitmap. Selected badges are larger and use
 * wider corners and rim.
 */
private const val BADGE_DIAMETER_DP = 24f
private const val SELECTED_BADGE_DIAMETER_DP = 30f
private const val SQUIRCLE_INSET_DP = 1.5f
private const val SQUIRCLE_CORNER_RADIUS_DP = 6.5f
private const val SELECTED_CORNER_RADIUS_DP = 8f
private const val RIM_WIDTH_DP = 1.35f
private const val SELECTED_RIM_WIDTH_DP = 1.85f
private const val OUTER_HALO_WIDTH_DP = 2f

/**
 * Layers a rounded-square badge from back to front: outer halo, translucent dark body, top sheen,
 * accent tint disc, accent rim, accent glyph. Because the body is semi-transparent, the map shows
 * faintly through everything except the rim and glyph.
 */
private fun renderBadgeBitmap(
    context: Context,
    colorHex: String,
    poiType: String,
    isSelected: Boolean,
): Bitmap {
    val density = context.resources.displayMetrics.density
    val diameterDp = if (isSelected) SELECTED_BADGE_DIAMETER_DP else BADGE_DIAMETER_DP
    // At density 2 an unselected badge is 48 px with inset 3, giving a 42 px square and corner
    // radius 13. A selected badge is 60 px with inset 4.4, giving 51.2 px and corner 16.
    val size = (diameterDp * density).toInt().coerceAtLeast(1)
    val center = size / 2f
    val inset = (if (isSelected) 2.2f else SQUIRCLE_INSET_DP) * density

    // Squircle inscribed in square canvas, rounded corners.
    val cornerRadius = (if (isSelected) SELECTED_CORNER_RADIUS_DP else SQUIRCLE_CORNER_RADIUS_DP) * density
    val squircle = RectF(inset, inset, size - inset, size - inset)

    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // The per-type accent wins, and colorHex is used only if that lookup is blank. This parse has
    // no runCatching, so the chosen string must be a valid colour.
    val accentColor = Color.parseColor(poiBadgeColorHex(poiType).ifBlank { colorHex })

    // Outer halo stroke.
    paint.style = Paint.Style.STROKE
    // A selected badge gets a near-opaque white halo, and an unselected one a faint dark halo.
    // Either way the body fill drawn next covers the inner half of the stroke.
    if (isSelected) {
        paint.strokeWidth = 2.4f * density
        paint.color = Color.WHITE
        paint.alpha = 230
    } else {
        paint.strokeWidth = OUTER_HALO_WIDTH_DP * density
        paint.color = Color.parseColor("#0A0A0E")
        paint.alpha = 108
    }
    canvas.drawRoundRect(squircle, cornerRadius, cornerRadius, paint)

    // Dark body fill.
    paint.style = Paint.Style.FILL
    paint.color = Color.parseColor("#181825")
    // The body alpha is higher when selected (216 against 174), so a selected badge reads more
    // solid against the map.
    paint.alpha = if (isSelected) 216 else 174
    canvas.drawRoundRect(squircle, cornerRadius, cornerRadius, paint)

    // Subtle sheen in the top half.
    val sheenSquircle = RectF(
        inset + 0.7f * density,
        inset + 0.7f * density,
        size - inset - 0.7f * density,
        center,
    )
    // The sheen rectangle is inset 0.7 dp from the square and ends at the vertical centre. White
    // at alpha 22 only lightly brightens that top half.
    paint.color = Color.WHITE
    paint.alpha = 22
    canvas.drawRoundRect(sheenSquircle, cornerRadius * 0.85f, cornerRadius * 0.85f, paint)

    // Interior accent tint.
    paint.color = accentColor
    paint.alpha = if (isSelected) 76 else 56
    // The tint disc radius is 0.34 of the square width, which is about 14.3 px for the unselected
    // density-2 badge. It gives the glyph a faint coloured backdrop.
    canvas.drawCircle(center, center, squircle.width() * 0.34f, paint)

    // Accent rim on the squircle stroke.
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = (if (isSelected) SELECTED_RIM_WIDTH_DP else RIM_WIDTH_DP) * density
    paint.color = accentColor
    // The rim is fully opaque when selected and alpha 210 otherwise.
    paint.alpha = if (isSelected) 255 else 210
    canvas.drawRoundRect(squircle, cornerRadius, cornerRadius, paint)

    // Accent glyph fill.
    paint.style = Paint.Style.FILL
    paint.color = accentColor
    paint.alpha = 245

    // The glyph radius is 0.28 of the square width, about 11.8 px at density 2 unselected. That
    // keeps the glyph inside the tint disc.
    val glyphRadius = squircle.width() * 0.28f
    drawPoiTypeGlyph(canvas, center, glyphRadius, poiType, paint)

    return bitmap
}

/**
 * Switches the shared paint to round-capped, round-joined strokes with a width proportional to the
 * glyph radius. Colour and alpha are left untouched, so glyphs keep the caller's accent or white.
 */
private fun configureStroke(paint: Paint, glyphRadius: Float, factor: Float = 0.28f) {
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = glyphRadius * factor
    paint.strokeCap = Paint.Cap.ROUND
    paint.strokeJoin = Paint.Join.ROUND
}

/**
 * Draws a teardrop from a tip at glyphRadius above the centre. Two mirrored cubic curves run down
 * to a rounded bottom at glyphRadius below and back up to the tip, and the shape is filled.
 */
private fun drawWaterGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    val drop = Path()
    drop.moveTo(center, center - glyphRadius)
    drop.cubicTo(
        center + glyphRadius * 0.9f,
        center + glyphRadius * 0.3f,
        center + glyphRadius * 0.7f,
        center + glyphRadius,
        center,
        center + glyphRadius,
    )
    drop.cubicTo(
        center - glyphRadius * 0.7f,
        center + glyphRadius,
        center - glyphRadius * 0.9f,
        center + glyphRadius * 0.3f,
        center,
        center - glyphRadius,
    )
    paint.style = Paint.Style.FILL
    canvas.drawPath(drop, paint)
}

/**
 * Draws two wavy lines, at 0.32 glyphRadius above and below the centre. Each wave is a pair of
 * quadratic curves forming an S with an amplitude of 0.35 glyphRadius. The ford variant adds a
 * vertical line crossing both waves.
 */
private fun drawWaveGlyph(canvas: Canvas, center: Float, glyphRadius: Float, withCrossing: Boolean, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.26f)
    val amplitude = glyphRadius * 0.35f
    for (offset in listOf(-0.32f, 0.32f)) {
        val baseline = center + glyphRadius * offset
        val wave = Path()
        wave.moveTo(center - glyphRadius * 0.85f, baseline)
        wave.quadTo(center - glyphRadius * 0.42f, baseline - amplitude, center, baseline)
        wave.quadTo(
            center + glyphRadius * 0.42f,
            baseline + amplitude,
            center + glyphRadius * 0.85f,
            baseline,
        )
        canvas.drawPath(wave, paint)
    }
    if (withCrossing) {
        canvas.drawLine(center, center - glyphRadius * 0.85f, center, center + glyphRadius * 0.85f, paint)
    }
}

/**
 * Draws a filled rounded cup, then switches the paint to stroke for the handle. Arc angles run
 * clockwise from three o'clock, so starting at -90 and sweeping 180 traces the right half from top
 * to bottom.
 */
private fun drawCafeGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    paint.style = Paint.Style.FILL
    val cup = RectF(
        center - glyphRadius * 0.65f,
        center - glyphRadius * 0.35f,
        center + glyphRadius * 0.45f,
        center + glyphRadius * 0.65f,
    )
    canvas.drawRoundRect(cup, glyphRadius * 0.2f, glyphRadius * 0.2f, paint)

    configureStroke(paint, glyphRadius, 0.22f)
    val handle = RectF(
        center + glyphRadius * 0.25f,
        center - glyphRadius * 0.2f,
        center + glyphRadius * 0.8f,
        center + glyphRadius * 0.4f,
    )
    canvas.drawArc(handle, -90f, 180f, false, paint)
}

/**
 * Draws two utensils: a thin handle with a wider head bar on the left, and a handle topped by a
 * circle on the right. Everything is filled.
 */
private fun drawFoodGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    paint.style = Paint.Style.FILL
    val fork = glyphRadius * 0.16f
    val halfHeight = glyphRadius * 0.85f
    val topY = center - halfHeight
    val midY = center + halfHeight
    val leftX = center - glyphRadius * 0.38f
    val rightX = center + glyphRadius * 0.38f

    canvas.drawRect(leftX - fork, center - halfHeight * 0.2f, leftX + fork, midY, paint)
    canvas.drawRect(
        leftX - fork * 2.2f,
        topY,
        leftX + fork * 2.2f,
        center - halfHeight * 0.1f,
        paint,
    )

    canvas.drawRect(rightX - fork, center - halfHeight * 0.1f, rightX + fork, midY, paint)
    canvas.drawCircle(rightX, center - halfHeight * 0.45f, glyphRadius * 0.32f, paint)
}

/**
 * Draws a filled rounded bag body and a stroked handle arc starting at 180 degrees and sweeping
 * 180. That is the upper half of the oval, rising above the bag.
 */
private fun drawShopGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    paint.style = Paint.Style.FILL
    val bag = RectF(
        center - glyphRadius * 0.68f,
        center - glyphRadius * 0.2f,
        center + glyphRadius * 0.68f,
        center + glyphRadius * 0.82f,
    )
    canvas.drawRoundRect(bag, glyphRadius * 0.18f, glyphRadius * 0.18f, paint)

    configureStroke(paint, glyphRadius, 0.22f)
    val handle = RectF(
        center - glyphRadius * 0.38f,
        center - glyphRadius * 0.78f,
        center + glyphRadius * 0.38f,
        center + glyphRadius * 0.05f,
    )
    canvas.drawArc(handle, 180f, 180f, false, paint)
}

/**
 * Draws a stroked rounded pump body with a diagonal hose line leaving its right side.
 */
private fun drawFuelGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.24f)
    val body = RectF(
        center - glyphRadius * 0.6f,
        center - glyphRadius * 0.75f,
        center + glyphRadius * 0.3f,
        center + glyphRadius * 0.8f,
    )
    canvas.drawRoundRect(body, glyphRadius * 0.15f, glyphRadius * 0.15f, paint)

    canvas.drawLine(
        center + glyphRadius * 0.3f,
        center - glyphRadius * 0.2f,
        center + glyphRadius * 0.72f,
        center + glyphRadius * 0.45f,
        paint,
    )
}

/**
 * Draws a bed outline from three stroked lines, with a filled circle for the head resting on the
 * mattress line.
 */
private fun drawHotelGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.25f)
    val left = center - glyphRadius * 0.82f
    val right = center + glyphRadius * 0.82f
    canvas.drawLine(left, center - glyphRadius * 0.65f, left, center + glyphRadius * 0.7f, paint)
    canvas.drawLine(left, center + glyphRadius * 0.2f, right, center + glyphRadius * 0.2f, paint)
    canvas.drawLine(right, center - glyphRadius * 0.15f, right, center + glyphRadius * 0.7f, paint)

    paint.style = Paint.Style.FILL
    canvas.drawCircle(center - glyphRadius * 0.38f, center - glyphRadius * 0.2f, glyphRadius * 0.24f, paint)
}

/**
 * Draws a closed triangle outline for the tent and a vertical line up the middle for the door.
 */
private fun drawCampGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.26f)
    val tent = Path().apply {
        moveTo(center, center - glyphRadius * 0.85f)
        lineTo(center + glyphRadius * 0.85f, center + glyphRadius * 0.75f)
        lineTo(center - glyphRadius * 0.85f, center + glyphRadius * 0.75f)
        close()
    }
    canvas.drawPath(tent, paint)
    canvas.drawLine(
        center,
        center - glyphRadius * 0.1f,
        center,
        center + glyphRadius * 0.75f,
        paint,
    )
}

/**
 * The roof path is left open, with no close(), so only the two sloping sides are stroked. Two
 * posts then drop from under the eaves.
 */
private fun drawShelterGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.26f)
    val roof = Path().apply {
        moveTo(center - glyphRadius * 0.9f, center - glyphRadius * 0.05f)
        lineTo(center, center - glyphRadius * 0.82f)
        lineTo(center + glyphRadius * 0.9f, center - glyphRadius * 0.05f)
    }
    canvas.drawPath(roof, paint)
    canvas.drawLine(
        center - glyphRadius * 0.58f,
        center - glyphRadius * 0.1f,
        center - glyphRadius * 0.58f,
        center + glyphRadius * 0.78f,
        paint,
    )
    canvas.drawLine(
        center + glyphRadius * 0.58f,
        center - glyphRadius * 0.1f,
        center + glyphRadius * 0.58f,
        center + glyphRadius * 0.78f,
        paint,
    )
}

/**
 * Draws two filled heads, then switches to stroke for a central divider and the two bodies beneath
 * the heads.
 */
private fun drawToiletsGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    val head = glyphRadius * 0.2f
    val leftX = center - glyphRadius * 0.42f
    val rightX = center + glyphRadius * 0.42f
    val topY = center - glyphRadius * 0.52f

    paint.style = Paint.Style.FILL
    canvas.drawCircle(leftX, topY, head, paint)
    canvas.drawCircle(rightX, topY, head, paint)

    configureStroke(paint, glyphRadius, 0.22f)
    canvas.drawLine(center, center - glyphRadius * 0.75f, center, center + glyphRadius * 0.75f, paint)
    canvas.drawLine(
        leftX,
        center - glyphRadius * 0.18f,
        leftX,
        center + glyphRadius * 0.68f,
        paint,
    )
    canvas.drawLine(
        rightX,
        center - glyphRadius * 0.18f,
        rightX,
        center + glyphRadius * 0.68f,
        paint,
    )
}

/**
 * Draws a filled disc with a stroked stem below it.
 */
private fun drawRestGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    paint.style = Paint.Style.FILL
    canvas.drawCircle(center, center - glyphRadius * 0.28f, glyphRadius * 0.58f, paint)
    configureStroke(paint, glyphRadius, 0.28f)
    canvas.drawLine(center, center + glyphRadius * 0.15f, center, center + glyphRadius * 0.85f, paint)
}

/**
 * Draws an eye outline from two quadratic curves between the same corner points, one bulging up
 * and one down, plus a filled pupil.
 */
private fun drawViewpointGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.24f)
    val eye = Path().apply {
        moveTo(center - glyphRadius * 0.9f, center)
        quadTo(
            center,
            center - glyphRadius * 0.75f,
            center + glyphRadius * 0.9f,
            center,
        )
        quadTo(
            center,
            center + glyphRadius * 0.75f,
            center - glyphRadius * 0.9f,
            center,
        )
    }
    canvas.drawPath(eye, paint)
    paint.style = Paint.Style.FILL
    canvas.drawCircle(center, center, glyphRadius * 0.28f, paint)
}

/**
 * Draws a closed, stroked, outlined triangle slightly taller than it is wide.
 */
private fun drawSummitGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.25f)
    val triangle = Path().apply {
        moveTo(center, center - glyphRadius * 0.9f)
        lineTo(center + glyphRadius * 0.9f, center + glyphRadius * 0.82f)
        lineTo(center - glyphRadius * 0.9f, center + glyphRadius * 0.82f)
        close()
    }
    canvas.drawPath(triangle, paint)
}

/**
 * Draws a stroked wall rectangle with three posts rising from its top edge, at the left, the
 * centre and the right.
 */
private fun drawCastleGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.22f)
    val left = center - glyphRadius * 0.68f
    val right = center + glyphRadius * 0.68f
    val top = center - glyphRadius * 0.65f
    val bottom = center + glyphRadius * 0.75f
    canvas.drawRect(left, center - glyphRadius * 0.2f, right, bottom, paint)
    for (x in listOf(left, center, right)) {
        canvas.drawLine(x, top, x, center - glyphRadius * 0.2f, paint)
    }
}

/**
 * Draws a base line, one tall and one shorter column, and a broken lintel that covers only the
 * left column.
 */
private fun drawRuinsGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.24f)
    val baseY = center + glyphRadius * 0.75f
    canvas.drawLine(center - glyphRadius * 0.8f, baseY, center + glyphRadius * 0.8f, baseY, paint)
    canvas.drawLine(
        center - glyphRadius * 0.5f,
        center - glyphRadius * 0.65f,
        center - glyphRadius * 0.5f,
        baseY,
        paint,
    )
    canvas.drawLine(center + glyphRadius * 0.5f, center - glyphRadius * 0.2f, center + glyphRadius * 0.5f, baseY, paint)
    canvas.drawLine(
        center - glyphRadius * 0.7f,
        center - glyphRadius * 0.65f,
        center + glyphRadius * 0.2f,
        center - glyphRadius * 0.65f,
        paint,
    )
}

/**
 * Draws a filled eight-vertex path that alternates between full glyphRadius tips and inner corners
 * at 0.34 glyphRadius, giving a four-pointed star.
 */
private fun drawSightGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    val inner = glyphRadius * 0.34f
    val star = Path().apply {
        moveTo(center, center - glyphRadius)
        lineTo(center + inner, center - inner)
        lineTo(center + glyphRadius, center)
        lineTo(center + inner, center + inner)
        lineTo(center, center + glyphRadius)
        lineTo(center - inner, center + inner)
        lineTo(center - glyphRadius, center)
        lineTo(center - inner, center - inner)
        close()
    }
    paint.style = Paint.Style.FILL
    canvas.drawPath(star, paint)
}

/**
 * Draws a thick diagonal line through a stroked ring.
 */
private fun drawServicesGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.32f)
    canvas.drawLine(
        center - glyphRadius * 0.7f,
        center - glyphRadius * 0.7f,
        center + glyphRadius * 0.7f,
        center + glyphRadius * 0.7f,
        paint,
    )
    canvas.drawCircle(center, center, glyphRadius * 0.45f, paint)
}

/**
 * Draws a shared stroked vehicle body with a window line. Railway adds two splayed rails below the
 * body, and busStop adds two filled wheels instead.
 */
private fun drawTransitGlyph(
    canvas: Canvas,
    center: Float,
    glyphRadius: Float,
    isRailway: Boolean,
    paint: Paint,
) {
    configureStroke(paint, glyphRadius, 0.22f)
    val body = RectF(
        center - glyphRadius * 0.62f,
        center - glyphRadius * 0.72f,
        center + glyphRadius * 0.62f,
        center + glyphRadius * 0.52f,
    )
    canvas.drawRoundRect(body, glyphRadius * 0.2f, glyphRadius * 0.2f, paint)
    canvas.drawLine(
        center - glyphRadius * 0.55f,
        center - glyphRadius * 0.1f,
        center + glyphRadius * 0.55f,
        center - glyphRadius * 0.1f,
        paint,
    )
    if (isRailway) {
        canvas.drawLine(
            center - glyphRadius * 0.45f,
            center + glyphRadius * 0.52f,
            center - glyphRadius * 0.7f,
            center + glyphRadius * 0.85f,
            paint,
        )
        canvas.drawLine(
            center + glyphRadius * 0.45f,
            center + glyphRadius * 0.52f,
            center + glyphRadius * 0.7f,
            center + glyphRadius * 0.85f,
            paint,
        )
    } else {
        paint.style = Paint.Style.FILL
        canvas.drawCircle(center - glyphRadius * 0.38f, center + glyphRadius * 0.72f, glyphRadius * 0.16f, paint)
        canvas.drawCircle(center + glyphRadius * 0.38f, center + glyphRadius * 0.72f, glyphRadius * 0.16f, paint)
    }
}

/**
 * Draws an exclamation mark: a thick stroked bar above the centre and a filled dot below it.
 */
private fun drawHazardsGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.35f)
    canvas.drawLine(
        center,
        center - glyphRadius * 0.8f,
        center,
        center + glyphRadius * 0.15f,
        paint,
    )
    paint.style = Paint.Style.FILL
    canvas.drawCircle(center, center + glyphRadius * 0.7f, glyphRadius * 0.22f, paint)
}

/**
 * Draws an X from two diagonals spanning 0.68 glyphRadius each way from the centre.
 */
private fun drawDangerGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.32f)
    val r = glyphRadius * 0.68f
    canvas.drawLine(center - r, center - r, center + r, center + r, paint)
    canvas.drawLine(center + r, center - r, center - r, center + r, paint)
}

/**
 * Draws a question mark. The arc starts at 190 degrees and sweeps 240 to form the hook, a short
 * stem runs down from it, and a filled dot sits below.
 */
private fun drawExploreGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.28f)
    val arc = RectF(
        center - glyphRadius * 0.45f,
        center - glyphRadius * 0.82f,
        center + glyphRadius * 0.45f,
        center + glyphRadius * 0.05f,
    )
    canvas.drawArc(arc, 190f, 240f, false, paint)
    canvas.drawLine(center, center + glyphRadius * 0.05f, center, center + glyphRadius * 0.28f, paint)
    paint.style = Paint.Style.FILL
    canvas.drawCircle(center, center + glyphRadius * 0.72f, glyphRadius * 0.18f, paint)
}

/**
 * Fallback glyph: a stroked ring with a filled dot below it.
 */
private fun drawPinGlyph(canvas: Canvas, center: Float, glyphRadius: Float, paint: Paint) {
    configureStroke(paint, glyphRadius, 0.26f)
    canvas.drawCircle(center, center - glyphRadius * 0.2f, glyphRadius * 0.45f, paint)
    paint.style = Paint.Style.FILL
    canvas.drawCircle(center, center + glyphRadius * 0.65f, glyphRadius * 0.2f, paint)
}

/**
 * Matches exact, case-sensitive strings, so callers pass normalized types or the fixed
 * representative names. Any other value falls through to the pin glyph. Every branch sets the
 * paint style it needs, and only the caller's colour carries over.
 */
private fun drawPoiTypeGlyph(canvas: Canvas, center: Float, glyphRadius: Float, poiType: String, paint: Paint) {
    when (poiType) {
        "viewpoint" -> drawViewpointGlyph(canvas, center, glyphRadius, paint)
        "summit" -> drawSummitGlyph(canvas, center, glyphRadius, paint)
        "castle" -> drawCastleGlyph(canvas, center, glyphRadius, paint)
        "ruins" -> drawRuinsGlyph(canvas, center, glyphRadius, paint)
        "sight" -> drawSightGlyph(canvas, center, glyphRadius, paint)
        "repair" -> drawServicesGlyph(canvas, center, glyphRadius, paint)
        "drinkingWater", "water" -> drawWaterGlyph(canvas, center, glyphRadius, paint)
        "beach" -> drawWaveGlyph(canvas, center, glyphRadius, false, paint)
        "ford" -> drawWaveGlyph(canvas, center, glyphRadius, true, paint)
        "cafe" -> drawCafeGlyph(canvas, center, glyphRadius, paint)
        "food" -> drawFoodGlyph(canvas, center, glyphRadius, paint)
        "shop" -> drawShopGlyph(canvas, center, glyphRadius, paint)
        "fuel" -> drawFuelGlyph(canvas, center, glyphRadius, paint)
        "hotel" -> drawHotelGlyph(canvas, center, glyphRadius, paint)
        "camping" -> drawCampGlyph(canvas, center, glyphRadius, paint)
        "shelter" -> drawShelterGlyph(canvas, center, glyphRadius, paint)
        "toilets" -> drawToiletsGlyph(canvas, center, glyphRadius, paint)
        "rest" -> drawRestGlyph(canvas, center, glyphRadius, paint)
        "railway" -> drawTransitGlyph(canvas, center, glyphRadius, true, paint)
        "busStop" -> drawTransitGlyph(canvas, center, glyphRadius, false, paint)
        "hazard" -> drawHazardsGlyph(canvas, center, glyphRadius, paint)
        "danger" -> drawDangerGlyph(canvas, center, glyphRadius, paint)
        "explore" -> drawExploreGlyph(canvas, center, glyphRadius, paint)
        else -> drawPinGlyph(canvas, center, glyphRadius, paint)
    }
}

/**
 * Register normal and selected badge and track-pin [Bitmap]s for every user POI type and every POI category.
 */
fun registerPoiBadgeImages(context: Context, style: Style) {
    // Adds four images per user type, as plain and "-selected" versions of the badge and of the
    // track pin. Symbols can then switch looks by changing only the icon name.
    for (type in USER_POI_TYPES) {
        style.addImage("poi-badge-" + type, createPoiTypeBadgeBitmap(context, type, false))
        style.addImage("poi-badge-" + type + "-selected", createPoiTypeBadgeBitmap(context, type, true))
        style.addImage("poi-track-badge-" + type, createTrackPoiTypeBadgeBitmap(context, type, false))
        style.addImage(
            "poi-track-badge-" + type + "-selected",
            createTrackPoiTypeBadgeBitmap(context, type, true),
        )
    }
    // Categories get the same four images, named by category.id under the same prefixes as the
    // type names.
    for (category in PoiCategory.entries) {
        style.addImage("poi-badge-" + category.id, createPoiBadgeBitmap(context, category, false))
        style.addImage(
            "poi-badge-" + category.id + "-selected",
            createPoiBadgeBitmap(context, category, true),
        )
        style.addImage("poi-track-badge-" + category.id, createTrackPoiBadgeBitmap(context, category, false))
        style.addImage(
            "poi-track-badge-" + category.id + "-selected",
            createTrackPoiBadgeBitmap(context, category, true),
        )
    }
}

/**
 * Returns the manager that the caller uses for POI symbols, and passes onPoiClick to it.
 */
fun setupPoiMarkers(
    context: Context,
    mapView: MapView,
    map: MapLibreMap,
    style: Style,
    onPoiClick: (Poi) -> Unit,
): PoiMarkerManager {
    // Images are added before the SymbolManager is created.
    registerPoiBadgeImages(context, style)

    val symbolManager = SymbolManager(mapView, map, style)
    // These MapLibre symbol options draw every icon even when it collides with other icons or
    // labels, so no POI marker is hidden by collision checks.
    symbolManager.iconAllowOverlap = true
    symbolManager.iconIgnorePlacement = true

    return PoiMarkerManager(symbolManager, onPoiClick)
}
