/*
 * Draws point-of-interest marker bitmaps and passes them to a MapLibre Style. Each shape has its
 * own painter: createPoiBadge draws a rounded square and createTrackBadge draws a circle. Both
 * resolve an accent color from poiColors or trackColors through PoiCategories.iconTypeOf, then
 * call drawIcon, which picks a vector glyph by icon type and draws it with the caller's Paint.
 * categoryBadge and categoryTrackBadge map each PoiGroup to one representative icon type and reuse
 * those painters. addBadgeImages builds normal and selected variants for every category name and
 * group, and installPoiLayer runs it before creating and attaching the renderer and wiring clicks
 * into the returned handle.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import functions.c_2;
import ba.l_2;
import f2.e_2;
import regex.o_2;
import regex.v_2;
import maplayer.RendererParams;
import n9.k_2;
import o9.m_2;
import o9.t_2;
import o9.z_2;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import app.poi.Poi;
import app.poi.PoiCategories;
import app.poi.PoiGroup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only static members, so it is used without instances; the two color maps are shared by
 * every painter and read on each call.
 */
public abstract class PoiBadges {

    // Accent colors of the square POI badges, keyed by icon type.
    public static final Map<String, String> poiColors = z_2.U(new k_2[]{
            new k_2("drinkingWater", "#22D3EE"),
            new k_2("water", "#22D3EE"),
            new k_2("beach", "#38BDF8"),
            new k_2("ford", "#06B6D4"),
            new k_2("cafe", "#FBBF24"),
            new k_2("food", "#F97316"),
            new k_2("shop", "#FB923C"),
            new k_2("fuel", "#38BDF8"),
            new k_2("hotel", "#818CF8"),
            new k_2("camping", "#34D399"),
            new k_2("shelter", "#2DD4BF"),
            new k_2("toilets", "#94A3B8"),
            new k_2("rest", "#5EEAD4"),
            new k_2("viewpoint", "#E879F9"),
            new k_2("summit", "#A78BFA"),
            new k_2("castle", "#E879F9"),
            new k_2("ruins", "#C084FC"),
            new k_2("sight", "#4ADE80"),
            new k_2("repair", "#D4FF00"),
            new k_2("railway", "#60A5FA"),
            new k_2("busStop", "#60A5FA"),
            new k_2("explore", "#F472B6"),
            new k_2("hazard", "#FB7185"),
            new k_2("danger", "#F87171"),
            new k_2("general", "#CBD5E1")
    });

    // Accent colors of the round track badges, keyed by icon type.
    public static final Map<String, String> trackColors = z_2.U(new k_2[]{
            new k_2("drinkingWater", "#06B6D4"),
            new k_2("water", "#06B6D4"),
            new k_2("beach", "#0284C7"),
            new k_2("ford", "#0891B2"),
            new k_2("cafe", "#D97706"),
            new k_2("food", "#EA580C"),
            new k_2("shop", "#EA580C"),
            new k_2("fuel", "#0284C7"),
            new k_2("hotel", "#6366F1"),
            new k_2("camping", "#10B981"),
            new k_2("shelter", "#0D9488"),
            new k_2("toilets", "#64748B"),
            new k_2("rest", "#14B8A6"),
            new k_2("viewpoint", "#C026D3"),
            new k_2("summit", "#7C3AED"),
            new k_2("castle", "#C026D3"),
            new k_2("ruins", "#9333EA"),
            new k_2("sight", "#16A34A"),
            new k_2("repair", "#65A30D"),
            new k_2("railway", "#2563EB"),
            new k_2("busStop", "#2563EB"),
            new k_2("explore", "#DB2777"),
            new k_2("hazard", "#EF4444"),
            new k_2("danger", "#DC2626"),
            new k_2("general", "#475569")
    });

    /**
     * Maps each PoiGroup to one icon type that stands for it, such as HAZARDS to "hazard", and
     * draws a square badge for that type. The group's own getColor() is passed only as
     * fallbackColor. The color createPoiBadge finds in poiColors for that icon type therefore
     * decides the badge unless that method chooses the fallback.
     */
    public static final Bitmap categoryBadge(Context context, PoiGroup category, boolean selected) {
        l_2.g(context, "context");
        l_2.g(category, "category");
        String subType;
        switch (category) {
            case WATER:
                subType = "drinkingWater";
                break;
            case FOOD:
                subType = "food";
                break;
            case CAMP_REST:
                subType = "camping";
                break;
            case SIGHTS_VIEWS:
                subType = "summit";
                break;
            case HAZARDS:
                subType = "hazard";
                break;
            case SERVICES:
                subType = "repair";
                break;
            default:
                // Any group outside these six cases throws e_2 here. A new PoiGroup entry
                // therefore needs a case in this switch, and in the one in categoryTrackBadge,
                // before addBadgeImages loops over the groups.
                throw new e_2();
        }
        return createPoiBadge(context, category.getColor(), subType, selected);
    }

    /**
     * Uses the same group-to-icon mapping as categoryBadge. For the round track badge, though, the
     * color is resolved here from trackColors before createTrackBadge repeats its own lookup of
     * the same key.
     */
    public static final Bitmap categoryTrackBadge(Context context, PoiGroup category, boolean selected) {
        l_2.g(context, "context");
        String subType;
        switch (category) {
            case WATER:
                subType = "drinkingWater";
                break;
            case FOOD:
                subType = "food";
                break;
            case CAMP_REST:
                subType = "camping";
                break;
            case SIGHTS_VIEWS:
                subType = "summit";
                break;
            case HAZARDS:
                subType = "hazard";
                break;
            case SERVICES:
                subType = "repair";
                break;
            default:
                throw new e_2();
        }
        // The key is normalized through iconTypeOf before the lookup, so the raw subType and the
        // map key may differ.
        String iconKey = PoiCategories.iconTypeOf(subType);
        String trackColor = trackColors.get(iconKey);
        // With no entry in trackColors for the key, "#0EA5E9" is used; category.getColor()
        // replaces the looked-up hex only when o_2.p0 is true for it.
        if (trackColor == null) trackColor = "#0EA5E9";
        return createTrackBadge(context, (o_2.p0(trackColor) ? category.getColor() : trackColor), subType, selected);
    }

    /**
     * All sizes are in dp and multiplied by the screen density. At density 2.0 a normal badge is
     * 24 * 2 = 48 px wide, with a 3 px inset and 13 px corners; a selected one is 60 px with a 4.4
     * px inset and 16 px corners. A new bitmap is created on every call and returned to the
     * caller.
     */
    public static final Bitmap createPoiBadge(Context context, String fallbackColor, String iconType, boolean selected) {
        float density = context.getResources().getDisplayMetrics().density;
        int sizePx = (int) ((selected ? 30.0f : 24.0f) * density);
        // Truncating to int can give 0 at very low densities (24 * 0.03 = 0.72 becomes 0).
        // Bitmap.createBitmap rejects a zero width, so the size is clamped to 1.
        if (sizePx < 1) sizePx = 1;
        float halfPx = sizePx / 2.0f;
        float inset = (selected ? 2.2f : 1.5f) * density;
        float cornerRadius = (selected ? 8.0f : 6.5f) * density;
        // The inset exceeds half of every stroke later drawn on this rectangle's edge (1.5 dp
        // against 1.0 dp, or 2.2 dp against 1.2 dp when selected), so the strokes stay inside the
        // bitmap. At 48 px with inset 3 the rectangle runs from 3 to 45 and is 42 px wide.
        RectF bounds = new RectF(inset, inset, sizePx - inset, sizePx - inset);
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        l_2.f(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The accent is looked up by the key from iconTypeOf, not by the raw iconType, so
        // different iconType values that normalize to one key share a color. Keys missing from
        // poiColors get "#64748B", and fallbackColor is parsed instead only when o_2.p0 is true
        // for the looked-up hex.
        String iconKey = PoiCategories.iconTypeOf(iconType);
        String accentHex = poiColors.get(iconKey);
        if (accentHex == null) accentHex = "#64748B";
        // Nothing catches a parse failure here, unlike in createTrackBadge, so an unparsable
        // string reaching Color.parseColor throws out of this method.
        int accentColor = Color.parseColor(o_2.p0(accentHex) ? fallbackColor : accentHex);

        // Layers are painted back to front with one Paint, so each step resets the style, color
        // and alpha it needs. First comes a halo stroke on the square's edge: white when selected,
        // dark and fainter otherwise. The dark fill drawn next covers its inner half.
        paint.setStyle(Paint.Style.STROKE);
        if (selected) {
            paint.setStrokeWidth(2.4f * density);
            // -1 is 0xFFFFFFFF, opaque white. setColor also sets alpha, so setAlpha must come
            // after it; 230 of 255 leaves the halo about 90 percent opaque.
            paint.setColor(-1);
            paint.setAlpha(230);
        } else {
            paint.setStrokeWidth(2.0f * density);
            paint.setColor(Color.parseColor("#0A0A0E"));
            paint.setAlpha(108);
        }
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#181825"));
        paint.setAlpha(selected ? 216 : 174);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        // A faint white band over the upper half, shrunk by 0.7 dp from the badge edges, makes the
        // shine. Its bottom edge is the vertical center halfPx, which is 24 px in a 48 px badge.
        float tiltInset = 0.7f * density;
        RectF topShine = new RectF(inset + tiltInset, inset + tiltInset, sizePx - inset - tiltInset, halfPx);
        paint.setColor(-1);
        paint.setAlpha(22);
        canvas.drawRoundRect(topShine, cornerRadius * 0.85f, cornerRadius * 0.85f, paint);

        // A soft accent disc sits behind the glyph with a radius of 34 percent of the square's
        // width; for a normal badge at density 2 that is 42 * 0.34 ≈ 14.3 px.
        paint.setColor(accentColor);
        paint.setAlpha(selected ? 76 : 56);
        canvas.drawCircle(halfPx, halfPx, bounds.width() * 0.34f, paint);

        // The accent outline is drawn after the fill and shine so it stays on top of them along
        // the edge. It is narrower than the halo beneath it, so the halo shows around it.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((selected ? 1.85f : 1.35f) * density);
        paint.setColor(accentColor);
        paint.setAlpha(selected ? 255 : 210);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(accentColor);
        paint.setAlpha(245);
        // The glyph's half-size is 28 percent of the square's width, about 11.8 px here. drawIcon
        // gets the raw iconType rather than the normalized key, so the shape and the color can
        // come from different keys. drawIcon takes the accent color and alpha 245 unchanged from
        // the Paint.
        drawIcon(canvas, halfPx, bounds.width() * 0.28f, iconType, paint);

        return bitmap;
    }

    /**
     * Circular counterpart of createPoiBadge, drawing a drop shadow, a solid accent disc, a shine,
     * a white ring and a white glyph. At density 2.0 an unselected badge is 28 * 2 = 56 px, with
     * halfPx 28 and circleRadius 28 - 4.4 = 23.6 px. A selected one is 68 px with radius 34 - 6 =
     * 28 px.
     */
    public static final Bitmap createTrackBadge(Context context, String fallbackColor, String iconType, boolean selected) {
        float density = context.getResources().getDisplayMetrics().density;
        int sizePx = (int) ((selected ? 34.0f : 28.0f) * density);
        // The same clamp as in createPoiBadge keeps createBitmap from receiving a zero size.
        if (sizePx < 1) sizePx = 1;
        float halfPx = sizePx / 2.0f;
        float circleRadius = halfPx - ((selected ? 3.0f : 2.2f) * density);
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        l_2.f(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int accentColor;
        // The whole color resolution, including the iconTypeOf call and the map lookup, sits
        // inside the try. A failure at any of these steps therefore ends in the fallback, not only
        // an unparsable hex.
        try {
            String iconKey = PoiCategories.iconTypeOf(iconType);
            String accentHex = trackColors.get(iconKey);
            if (accentHex == null) accentHex = "#0EA5E9";
            if (o_2.p0(accentHex)) accentHex = fallbackColor;
            accentColor = Color.parseColor(accentHex);
        } catch (Throwable e) {
            // An unparsable color string falls back to cyan.
            accentColor = Color.parseColor("#06B6D4");
        }

        paint.setStyle(Paint.Style.FILL);
        // The shadow color carries its own alpha in the leading byte of the 8-digit hex, so no
        // setAlpha follows. The shadow disc is moved down 0.6 dp and enlarged by 1.8 dp; at
        // density 2 it is centered at y 29.2 px with radius 27.2 px.
        paint.setColor(Color.parseColor("#8C0A0A0E"));
        canvas.drawCircle(halfPx, halfPx + (0.6f * density), circleRadius + (1.8f * density), paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(accentColor);
        // Calling setAlpha(255) right after setColor forces the accent opaque, even if the
        // resolved hex had an alpha byte below FF.
        paint.setAlpha(255);
        canvas.drawCircle(halfPx, halfPx, circleRadius, paint);

        // The shine oval reaches 72 percent of the radius to either side and runs from 85 to 5
        // percent above center, so only the upper part of the disc is lightened. At radius 23.6 px
        // it is about 34 px wide and 18.9 px tall.
        RectF topShine = new RectF(
                halfPx - (0.72f * circleRadius),
                halfPx - (0.85f * circleRadius),
                halfPx + (0.72f * circleRadius),
                halfPx - (0.05f * circleRadius)
        );
        paint.setColor(-1);
        paint.setAlpha(38);
        canvas.drawOval(topShine, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((selected ? 2.8f : 2.2f) * density);
        paint.setColor(-1);
        paint.setAlpha(255);
        // The ring radius is pulled in by 35 percent of the stroke width so the stroke sits mostly
        // over the disc edge. At density 2 a 4.4 px stroke gives radius 23.6 - 1.54 = 22.06 px,
        // and the ring spans about 19.86 to 24.26 px.
        canvas.drawCircle(halfPx, halfPx, circleRadius - (paint.getStrokeWidth() * 0.35f), paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-1);
        paint.setAlpha(255);
        // The glyph is white on the accent disc, with a half-size of 48 percent of the disc
        // radius, about 11.3 px at density 2.
        drawIcon(canvas, halfPx, circleRadius * 0.48f, iconType, paint);

        return bitmap;
    }

    /**
     * Switches the Paint to a stroked style with round caps and joins, with a width that scales
     * with glyph size; size 11.8 px and pct 0.26 give about 3.1 px. The style stays on the Paint,
     * so any later filled shape must set FILL again, as drawIcon's branches do.
     */
    public static final void applyStroke(float size, float pct, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size * pct);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Draws two S-shaped wave strokes, one 0.32 radius above center and one below. Each spans 0.85
     * radius to either side, with quadratic control points 0.35 radius up on the left and down on
     * the right. With showStem, a vertical line of the same width crosses both waves.
     */
    public static final void drawWater(Canvas canvas, float center, float radius, boolean showStem, Paint paint) {
        applyStroke(radius, 0.26f, paint);
        // A fresh Path is built for each offset, -0.32 then 0.32, so the two waves are separate
        // strokes rather than one joined path.
        for (Number offset : m_2.b0(new Float[]{-0.32f, 0.32f})) {
            float dyFactor = offset.floatValue();
            float yPx = center + (dyFactor * radius);
            Path wave = new Path();
            wave.moveTo(center - (0.85f * radius), yPx);
            wave.quadTo(center - (0.42f * radius), yPx - (0.35f * radius), center, yPx);
            wave.quadTo(center + (0.42f * radius), yPx + (0.35f * radius), center + (0.85f * radius), yPx);
            canvas.drawPath(wave, paint);
        }
        if (showStem) {
            canvas.drawLine(center, center - (0.85f * radius), center, center + (0.85f * radius), paint);
        }
    }

    // Draws a train (wires = true) or a bus with wheels (wires = false).
    public static final void drawRailway(Canvas canvas, float center, float radius, boolean wires, Paint paint) {
        // The stroke width is 22 percent of radius. The rounded body spans 0.62 radius to either
        // side and runs from 0.72 above center to 0.52 below. A horizontal bar 0.1 radius above
        // center divides it into upper and lower parts.
        applyStroke(radius, 0.22f, paint);
        RectF body = new RectF(
                center - (0.62f * radius),
                center - (0.72f * radius),
                center + (0.62f * radius),
                center + (0.52f * radius)
        );
        canvas.drawRoundRect(body, 0.2f * radius, 0.2f * radius, paint);
        canvas.drawLine(center - (0.55f * radius), center - (0.1f * radius), center + (0.55f * radius), center - (0.1f * radius), paint);

        if (wires) {
            // The two lines leave the body's bottom edge at 0.45 radius from center and slant
            // outward to 0.7 radius at 0.85 radius below center.
            canvas.drawLine(center - (0.45f * radius), center + 0.52f * radius, center - (0.7f * radius), center + (0.85f * radius), paint);
            canvas.drawLine(center + (0.45f * radius), center + 0.52f * radius, center + (0.7f * radius), center + (0.85f * radius), paint);
        } else {
            // The wheels need FILL to be solid. The Paint stays in FILL when the method returns.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(center - (0.38f * radius), center + (0.72f * radius), 0.16f * radius, paint);
            canvas.drawCircle(center + (0.38f * radius), center + (0.72f * radius), 0.16f * radius, paint);
        }
    }

    /**
     * Chooses a glyph by exact, case-sensitive match on iconType and draws it around (center,
     * center), so the x and y centers must be equal; half is the distance from the center to the
     * glyph's outer reach. Color and alpha come unchanged from the Paint, and every branch sets
     * the Paint style itself. "general" and any unlisted type reach the default branch. A null
     * iconType throws NullPointerException from the String switch.
     */
    public static final void drawIcon(Canvas canvas, float center, float half, String iconType, Paint paint) {
        switch (iconType) {
            case "drinkingWater":
            case "water":
                Path dropPath = new Path();
                // The drop is one closed outline of two mirrored cubic curves running from the top
                // point to the bottom point and back, bulging out on each side below center.
                dropPath.moveTo(center, center - half);
                dropPath.cubicTo(center + (0.9f * half), center + (0.3f * half), center + (0.7f * half), center + half, center, center + half);
                dropPath.cubicTo(center - (0.7f * half), center + half, center - (0.9f * half), center + (0.3f * half), center, center - half);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(dropPath, paint);
                break;

            case "summit":
                Path peakPath = new Path();
                // The triangle's apex is 0.9 half above center and its base is 0.82 half below,
                // drawn as a stroked outline.
                peakPath.moveTo(center, center - (0.9f * half));
                peakPath.lineTo(center + (0.9f * half), center + (0.82f * half));
                peakPath.lineTo(center - (0.9f * half), center + (0.82f * half));
                peakPath.close();
                applyStroke(half, 0.25f, paint);
                canvas.drawPath(peakPath, paint);
                break;

            case "beach":
                drawWater(canvas, center, half, false, paint);
                break;

            case "ford":
                drawWater(canvas, center, half, true, paint);
                break;

            case "camping":
                applyStroke(half, 0.26f, paint);
                Path campPath = new Path();
                campPath.moveTo(center, center - (0.85f * half));
                campPath.lineTo(center + (0.85f * half), center + (0.75f * half));
                campPath.lineTo(center - (0.85f * half), center + (0.75f * half));
                campPath.close();
                canvas.drawPath(campPath, paint);
                // A pole runs from just above center down to the tent's base line, inside the
                // stroked triangle.
                canvas.drawLine(center, center - (0.1f * half), center, center + (0.75f * half), paint);
                break;

            case "shelter":
                applyStroke(half, 0.26f, paint);
                Path shelterPath = new Path();
                shelterPath.moveTo(center - (0.9f * half), center - (0.05f * half));
                shelterPath.lineTo(center, center - (0.82f * half));
                shelterPath.lineTo(center + (0.9f * half), center - (0.05f * half));
                canvas.drawPath(shelterPath, paint);
                canvas.drawLine(center - (0.58f * half), center - (0.1f * half), center - (0.58f * half), center + (0.78f * half), paint);
                canvas.drawLine(center + (0.58f * half), center - (0.1f * half), center + (0.58f * half), center + (0.78f * half), paint);
                break;

            case "hotel":
                applyStroke(half, 0.25f, paint);
                // The three lines form a headboard on the left, a mattress line at 0.2 half below
                // center and a shorter foot on the right. The filled circle above the mattress is
                // drawn after switching to FILL.
                canvas.drawLine(center - (0.82f * half), center - (0.65f * half), center - (0.82f * half), center + (0.7f * half), paint);
                canvas.drawLine(center - (0.82f * half), center + (0.2f * half), center + (0.82f * half), center + (0.2f * half), paint);
                canvas.drawLine(center + (0.82f * half), center - (0.15f * half), center + (0.82f * half), center + (0.7f * half), paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(center - (0.38f * half), center - (0.2f * half), 0.24f * half, paint);
                break;

            case "repair":
                applyStroke(half, 0.32f, paint);
                // A diagonal stroke runs corner to corner through a stroked ring of radius 0.45
                // half, with the width at 32 percent of half.
                canvas.drawLine(center - (0.7f * half), center - (0.7f * half), center + (0.7f * half), center + (0.7f * half), paint);
                canvas.drawCircle(center, center, 0.45f * half, paint);
                break;

            case "danger":
                applyStroke(half, 0.32f, paint);
                float crossHalf = 0.68f * half;
                canvas.drawLine(center - crossHalf, center - crossHalf, center + crossHalf, center + crossHalf, paint);
                canvas.drawLine(center + crossHalf, center - crossHalf, center - crossHalf, center + crossHalf, paint);
                break;

            case "explore":
                applyStroke(half, 0.28f, paint);
                float hookBottom = center + (0.05f * half);
                RectF hookArc = new RectF(center - (0.45f * half), center - (0.82f * half), center + (0.45f * half), hookBottom);
                // Canvas arc angles run clockwise from the 3 o'clock direction. Starting at 190
                // and sweeping 240 degrees ends at 430, which is 70 degrees, so the open curve
                // runs from the left, over the top and round to the lower right. A short stem from
                // hookBottom and a filled dot below it complete a question-mark-like shape.
                canvas.drawArc(hookArc, 190f, 240f, false, paint);
                canvas.drawLine(center, hookBottom, center, center + (0.28f * half), paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(center, center + (0.72f * half), 0.18f * half, paint);
                break;

            case "hazard":
                applyStroke(half, 0.35f, paint);
                // A thick vertical bar from 0.8 half above center to 0.15 half below, with a
                // filled dot at 0.7 half below, makes an exclamation-like mark.
                canvas.drawLine(center, center - (0.8f * half), center, center + (0.15f * half), paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(center, center + (0.7f * half), 0.22f * half, paint);
                break;

            case "fuel":
                applyStroke(half, 0.24f, paint);
                // The stroked body sits left of center, from -0.6 to +0.3 half, and a slanted line
                // leaves its right edge to suggest a hose.
                RectF gasBody = new RectF(center - (0.6f * half), center - (0.75f * half), center + (0.3f * half), center + (0.8f * half));
                canvas.drawRoundRect(gasBody, 0.15f * half, 0.15f * half, paint);
                canvas.drawLine(center + (0.3f * half), center - (0.2f * half), center + (0.72f * half), center + (0.45f * half), paint);
                break;

            case "cafe":
                paint.setStyle(Paint.Style.FILL);
                // The cup body is filled first; applyStroke then switches to STROKE for the
                // handle. The handle is an arc from -90 sweeping 180 degrees, the right half of
                // its oval.
                RectF cupBody = new RectF(center - (0.65f * half), center - (0.35f * half), center + (0.45f * half), center + (0.65f * half));
                canvas.drawRoundRect(cupBody, 0.2f * half, 0.2f * half, paint);
                applyStroke(half, 0.22f, paint);
                RectF handle = new RectF(center + (0.25f * half), center - 0.2f * half, center + (0.8f * half), center + 0.4f * half);
                canvas.drawArc(handle, -90f, 180f, false, paint);
                break;

            case "food":
                // Every part is a filled shape. plate is each handle's half-width (0.16 half), the
                // fork head is 2.2 times wider, and the knife's round blade is centered 0.45
                // heightF above center.
                float plate = 0.16f * half;
                float heightF = 0.85f * half;
                float offsetX = 0.38f * half;
                float forkX = center - offsetX;
                float knifeX = center + offsetX;
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(forkX - plate, center - (0.2f * heightF), forkX + plate, center + heightF, paint);
                canvas.drawRect(forkX - (2.2f * plate), center - heightF, forkX + (2.2f * plate), center - (0.1f * heightF), paint);
                canvas.drawRect(knifeX - plate, center - (0.1f * heightF), knifeX + plate, center + heightF, paint);
                canvas.drawCircle(knifeX, center - (0.45f * heightF), 0.32f * half, paint);
                break;

            case "shop":
                paint.setStyle(Paint.Style.FILL);
                RectF shopBody = new RectF(center - (0.68f * half), center - (0.2f * half), center + (0.68f * half), center + (0.82f * half));
                canvas.drawRoundRect(shopBody, 0.18f * half, 0.18f * half, paint);
                applyStroke(half, 0.22f, paint);
                RectF bagHandle = new RectF(center - (0.38f * half), center - (0.78f * half), center + (0.38f * half), center + (0.05f * half));
                // An arc from 180 sweeping 180 degrees is the upper half of its oval in Canvas
                // angles, forming a bag handle above the filled body.
                canvas.drawArc(bagHandle, 180f, 180f, false, paint);
                break;

            case "castle":
                applyStroke(half, 0.22f, paint);
                // Three posts at -0.68, 0 and 0.68 half rise from the top of the stroked body
                // rectangle to topY, 0.65 half above center.
                Float[] xOffsets = {-0.68f, 0.0f, 0.68f};
                float topY = center - (0.65f * half);
                float bodyTopY = center - (0.2f * half);
                float baseY = center + (0.75f * half);
                canvas.drawRect(center - (0.68f * half), bodyTopY, center + (0.68f * half), baseY, paint);
                for (Number offX : m_2.b0(xOffsets)) {
                    float xPos = center + (offX.floatValue() * half);
                    canvas.drawLine(xPos, topY, xPos, bodyTopY, paint);
                }
                break;

            case "ruins":
                applyStroke(half, 0.24f, paint);
                // A ground line at gY carries a full-height left column and a shorter right
                // column, with a lintel that runs from the left end past center but not over the
                // right column.
                float gY = center + (0.75f * half);
                canvas.drawLine(center - (0.8f * half), gY, center + (0.8f * half), gY, paint);
                canvas.drawLine(center - (0.5f * half), center - (0.65f * half), center - (0.5f * half), gY, paint);
                canvas.drawLine(center + (0.5f * half), center - (0.2f * half), center + (0.5f * half), gY, paint);
                canvas.drawLine(center - (0.7f * half), center - (0.65f * half), center + (0.2f * half), center - (0.65f * half), paint);
                break;

            case "viewpoint":
                applyStroke(half, 0.24f, paint);
                Path eyePath = new Path();
                // Two quadratic curves, one through a control point above center and one through a
                // point below, form a closed eye outline. The filled pupil is drawn after
                // switching to FILL.
                eyePath.moveTo(center - (0.9f * half), center);
                eyePath.quadTo(center, center - (0.75f * half), center + (0.9f * half), center);
                eyePath.quadTo(center, center + (0.75f * half), center - (0.9f * half), center);
                canvas.drawPath(eyePath, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(center, center, 0.28f * half, paint);
                break;

            case "sight":
                // The eight points alternate between tips at distance half on the axes and inner
                // corners at 0.34 half on the diagonals, giving a filled four-pointed star.
                Path diamondPath = new Path();
                diamondPath.moveTo(center, center - half);
                diamondPath.lineTo(center + (0.34f * half), center - (0.34f * half));
                diamondPath.lineTo(center + half, center);
                diamondPath.lineTo(center + (0.34f * half), center + (0.34f * half));
                diamondPath.lineTo(center, center + half);
                diamondPath.lineTo(center - (0.34f * half), center + (0.34f * half));
                diamondPath.lineTo(center - half, center);
                diamondPath.lineTo(center - (0.34f * half), center - (0.34f * half));
                diamondPath.close();
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(diamondPath, paint);
                break;

            case "railway":
                drawRailway(canvas, center, half, true, paint);
                break;

            case "busStop":
                drawRailway(canvas, center, half, false, paint);
                break;

            case "rest":
                paint.setStyle(Paint.Style.FILL);
                // A filled circle sits above center, and a stroked stem runs below it from 0.15 to
                // 0.85 half.
                canvas.drawCircle(center, center - (0.28f * half), 0.58f * half, paint);
                applyStroke(half, 0.28f, paint);
                canvas.drawLine(center, center + (0.15f * half), center, center + (0.85f * half), paint);
                break;

            case "toilets":
                // Two filled heads at ±0.42 half sit above stroked bodies, and a full-height
                // divider runs between them.
                float cx1 = center - (0.42f * half);
                float cx2 = center + (0.42f * half);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx1, center - (0.52f * half), 0.2f * half, paint);
                canvas.drawCircle(cx2, center - (0.52f * half), 0.2f * half, paint);
                applyStroke(half, 0.22f, paint);
                canvas.drawLine(center, center - (0.75f * half), center, center + (0.75f * half), paint);
                canvas.drawLine(cx1, center - (0.18f * half), cx1, center + (0.68f * half), paint);
                canvas.drawLine(cx2, center - (0.18f * half), cx2, center + (0.68f * half), paint);
                break;

            default:
                // Unknown types get a ring with a dot below it.
                applyStroke(half, 0.26f, paint);
                // pinRadius is both the ring's upward shift and the dot's radius. At half 11.8 px,
                // the ring of radius 5.3 px sits 2.4 px above center and the dot of radius 2.4 px
                // sits 7.7 px below it.
                float pinRadius = 0.2f * half;
                canvas.drawCircle(center, center - pinRadius, 0.45f * half, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(center, center + (0.65f * half), pinRadius, paint);
                break;
        }
    }

    /**
     * Counts a POI as external unless v_2.U matches its source against "osm" or "community"; the
     * same third argument, true, goes to both checks.
     */
    public static final boolean isExternal(Poi poi) {
        l_2.g(poi, "<this>");
        String sourceStr = poi.source;
        return !v_2.U(sourceStr, "osm", true) && !v_2.U(sourceStr, "community", true);
    }

    /**
     * Builds four bitmaps for each category name and four for each PoiGroup, passing each to
     * style.a with a key. For a name t the keys are "poi-badge-t", "poi-badge-t-selected",
     * "poi-track-badge-t" and "poi-track-badge-t-selected"; groups use getId() in place of t.
     * Every bitmap is drawn at the current density.
     */
    public static final void addBadgeImages(Context context, Style style) {
        l_2.g(context, "context");
        l_2.g(style, "style");
        for (String type : PoiCategories.categoryNames) {
            l_2.g(type, "poiType");
            // iconTypeOf is applied to type and then again to its result. The fallback color
            // passed on is the same one createPoiBadge looks up itself, because that method
            // applies iconTypeOf to typeKey too.
            String typeKey = PoiCategories.iconTypeOf(type);
            String iconKey = PoiCategories.iconTypeOf(typeKey);
            String accentColor = poiColors.get(iconKey);
            if (accentColor == null) accentColor = "#64748B";

            Bitmap normalBadge = createPoiBadge(context, accentColor, typeKey, false);
            String categoryKey = PoiCategories.iconTypeOf(type);
            String catKey = PoiCategories.iconTypeOf(categoryKey);
            String selectedAccentColor = poiColors.get(catKey);
            if (selectedAccentColor == null) selectedAccentColor = "#64748B";

            Bitmap selectedBadge = createPoiBadge(context, selectedAccentColor, categoryKey, true);

            // Normal and selected keys differ only by the "-selected" suffix.
            style.a("poi-badge-" + type, normalBadge);
            style.a("poi-badge-" + type + "-selected", selectedBadge);

            String trackKey = PoiCategories.iconTypeOf(type);
            String trackIconKey = PoiCategories.iconTypeOf(trackKey);
            String trackAccentColor = trackColors.get(trackIconKey);
            if (trackAccentColor == null) trackAccentColor = "#0EA5E9";

            // The track variants repeat the same two-step key resolution against trackColors, with
            // "#0EA5E9" when the key is missing.
            Bitmap trackNormal = createTrackBadge(context, trackAccentColor, trackKey, false);
            String trackCatKey = PoiCategories.iconTypeOf(type);
            String trackCatKeyVal = PoiCategories.iconTypeOf(trackCatKey);
            String trackSelectedAccent = trackColors.get(trackCatKeyVal);
            if (trackSelectedAccent == null) trackSelectedAccent = "#0EA5E9";

            Bitmap trackSelected = createTrackBadge(context, trackSelectedAccent, trackCatKey, true);

            style.a("poi-track-badge-" + type, trackNormal);
            style.a("poi-track-badge-" + type + "-selected", trackSelected);
        }

        // Group badges follow the per-name ones and share their key prefixes. If categoryBadge
        // throws for a group, the loop stops partway, after the earlier images have already been
        // passed to style.a.
        for (PoiGroup category : PoiGroup.getEntries()) {
            Bitmap catBadge = categoryBadge(context, category, false);
            Bitmap catSelected = categoryBadge(context, category, true);
            style.a("poi-badge-" + category.getId(), catBadge);
            style.a("poi-badge-" + category.getId() + "-selected", catSelected);

            Bitmap trackCatBadge = categoryTrackBadge(context, category, false);
            Bitmap trackCatSelected = categoryTrackBadge(context, category, true);
            style.a("poi-track-badge-" + category.getId(), trackCatBadge);
            style.a("poi-track-badge-" + category.getId() + "-selected", trackCatSelected);
        }
    }

    /**
     * Runs in a fixed order: the badge images are added to the style first, then the renderer is
     * built, set up and attached, and only then is the handle filled and the click listener added.
     * The returned handle holds the renderer, the onClick callback, an empty marker map and t_2.a
     * as its pois.
     */
    public static final NestedScrollDelegate installPoiLayer(Context context, MapView mapView, MapLibreMap map, Style style, c_2 onClick) {
        l_2.g(context, "context");
        l_2.g(mapView, "mapView");
        l_2.g(map, "map");
        l_2.g(style, "style");
        addBadgeImages(context, style);
        RendererParams renderer = new RendererParams(mapView, map, style, 2);
        renderer.setUp();
        renderer.attach();
        NestedScrollDelegate handle = new NestedScrollDelegate();
        handle.renderer = renderer;
        handle.onClick = onClick;
        // A LinkedHashMap keeps markers in the order they were put in.
        handle.markers = new LinkedHashMap();
        handle.pois = t_2.a;
        // The listener receives the same handle the caller gets back, so it sees any later changes
        // made to that handle's fields.
        MarkerClickListener proxyListener = new MarkerClickListener(handle);
        renderer.clickListeners.add(proxyListener);
        return handle;
    }
}
