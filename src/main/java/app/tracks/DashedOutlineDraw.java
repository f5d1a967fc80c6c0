/*
 * With variant 0, draws a dashed rounded-rectangle outline in a fixed colour behind content; any
 * other variant just returns the stored colour. The draw scope converts a stroke width of 2 and a
 * corner radius of 24 to pixels, and the dashes use equal 16-pixel dash and gap lengths.
 */
package app.tracks;

import android.graphics.DashPathEffect;

import app.core.AppUtils;

import drawing.DrawScope;
import drawing.Stroke;

import functions.Function1;

import graphics.AndroidPathEffect;

import jvm.Intrinsics;

import lang.Unit;

public final class DashedOutlineDraw implements Function1 {

    public final int variant;
    public final long color;

    public DashedOutlineDraw(int i, long color) {
        this.variant = i;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                DrawScope drawBehind = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
                float strokeWidth = drawBehind.toPx(2);
                // DashPathEffect intervals are raw pixels, so the dash pattern does not scale with
                // screen density the way the stroke width and radius do.
                float[] intervals = {16.0f, 16.0f};
                DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0.0f);
                AndroidPathEffect pathEffect = new AndroidPathEffect(dashPathEffect);
                Stroke style = new Stroke(strokeWidth, 0.0f, 0, 0, pathEffect, 14);
                float radius = drawBehind.toPx(24);
                // The same value fills both axes of the packed corner radius, which gives circular
                // corners.
                long cornerRadius = AppUtils.packFloats(radius, radius);
                DrawScope.drawRoundRect$default(drawBehind, this.color, 0L, 0L, cornerRadius, style, 230);
                return Unit.INSTANCE;
            default:
                // The colour is returned as a boxed Long.
                return this.color;
        }
    }
}
