/*
 * Draws the inside of the two outlined buttons that show the forecast start time. Kind 0 draws a
 * calendar icon followed by the date, and any other kind draws a clock icon followed by the time
 * of day. Each icon is built once from path data and kept in a static field, so later calls reuse
 * it. The text comes from state.startTimeMillis, formatted through android.text.format.DateFormat
 * with the device's locale and settings.
 */
package app.forecast.viewmodel;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.lifecycle.i0;

import i1.w0_2;
import i1.y_2;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import l0.r4_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import o1.h0_2;
import o1.u_2;
import o1.z_2;

import w.q0_2;

/**
 * Content of the date and time buttons: an icon followed by the formatted start time.
 */
public final class DateTimeButtonContent implements aa.f_2 {

	/**
	 * 0 selects the date content; every other value selects the time content.
	 */
	public final int kind;
	public final Context context;
	/**
	 * Only startTimeMillis is read, and it is read each time c runs, so the text shows whatever
	 * that field holds at that moment.
	 */
	public final WeatherUiState state;

	public DateTimeButtonContent(
			Context context,
			WeatherUiState state,
			int kind
	) {
		this.kind = kind;
		this.context = context;
		this.state = state;
	}

    /**
     * Casts p1 to the OutlinedButton receiver scope, p2 to the composer and p3 to the changed
     * bitmask before dispatching on kind; a p3 that is not a Number throws ClassCastException.
     */
    @Override
    public final Object c(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                return invokeDate(
                        (q0_2) p1,
                        (p0.p_2) p2,
                        ((Number) p3).intValue());
            }
            default: {
                return invokeTime(
                        (q0_2) p1,
                        (p0.p_2) p2,
                        ((Number) p3).intValue());
            }
        }
    }
    /**
     * Emits a 16dp calendar icon and then the medium-format date; scope is only null-checked,
     * never used for layout.
     */
    private Object invokeDate(
            q0_2 scope,
            p0.p_2 composer,
            int changed) {
        // The Kotlin check throws if the receiver scope is null.
        Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
        // (changed & 17) == 16 means bit 16 is set and bit 1 is clear; with composer.D() true,
        // only composer.R() runs. For example, changed 16 can skip, while 17 or 0 always draws.
        if ((changed & 17) == 16 && composer.D()) {
            composer.R();
        } else {
            o1.f_2 imageVector = s1.c_2.h;
            // s1.c_2.h holds the built icon; only a call that finds it null builds the path, and
            // every later call reuses the cached vector.
            if (imageVector == null) {
                // The four 24s give a 24-unit square, and every coordinate in the path below falls
                // inside it.
                o1.e_2 imageVectorBuilder =
                        new o1.e_2(
                                "Filled.CalendarMonth",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                false,
                                96);
                int pathFillType = h0_2.a;
                w0_2 solidColor = new w0_2(y_2.b);
                // The commands form eight subpaths, each closed by g(): one from (19,4) and one
                // from (19,20), then six from x 9, 13 and 17 on rows y 14 and y 18, one for each
                // small day square.
                i0 pathBuilder = new i0(15);
                pathBuilder.s(19.0f, 4.0f);
                pathBuilder.p(-1.0f);
                pathBuilder.z(2.0f);
                pathBuilder.p(-2.0f);
                pathBuilder.A(2.0f);
                pathBuilder.o(8.0f);
                pathBuilder.z(2.0f);
                pathBuilder.o(6.0f);
                pathBuilder.A(2.0f);
                pathBuilder.o(5.0f);
                pathBuilder.h(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f);
                pathBuilder.q(3.0f, 20.0f);
                pathBuilder.j(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                pathBuilder.p(14.0f);
                pathBuilder.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.z(6.0f);
                pathBuilder.h(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f);
                pathBuilder.g();
                pathBuilder.s(19.0f, 20.0f);
                pathBuilder.o(5.0f);
                pathBuilder.z(10.0f);
                pathBuilder.p(14.0f);
                pathBuilder.z(20.0f);
                pathBuilder.g();
                pathBuilder.s(9.0f, 14.0f);
                pathBuilder.o(7.0f);
                pathBuilder.A(-2.0f);
                pathBuilder.p(2.0f);
                pathBuilder.z(14.0f);
                pathBuilder.g();
                pathBuilder.s(13.0f, 14.0f);
                pathBuilder.p(-2.0f);
                pathBuilder.A(-2.0f);
                pathBuilder.p(2.0f);
                pathBuilder.z(14.0f);
                pathBuilder.g();
                pathBuilder.s(17.0f, 14.0f);
                pathBuilder.p(-2.0f);
                pathBuilder.A(-2.0f);
                pathBuilder.p(2.0f);
                pathBuilder.z(14.0f);
                pathBuilder.g();
                pathBuilder.s(9.0f, 18.0f);
                pathBuilder.o(7.0f);
                pathBuilder.A(-2.0f);
                pathBuilder.p(2.0f);
                pathBuilder.z(18.0f);
                pathBuilder.g();
                pathBuilder.s(13.0f, 18.0f);
                pathBuilder.p(-2.0f);
                pathBuilder.A(-2.0f);
                pathBuilder.p(2.0f);
                pathBuilder.z(18.0f);
                pathBuilder.g();
                pathBuilder.s(17.0f, 18.0f);
                pathBuilder.p(-2.0f);
                pathBuilder.A(-2.0f);
                pathBuilder.p(2.0f);
                pathBuilder.z(18.0f);
                pathBuilder.g();
                // All eight subpaths join the builder as one path drawn with solidColor, and the
                // finished vector is stored in s1.c_2.h so the next call skips this block.
                o1.e_2.a(
                        imageVectorBuilder,
                        (ArrayList) pathBuilder.a,
                        solidColor);
                imageVector =
                        imageVectorBuilder.b();
                s1.c_2.h = imageVector;
            }
            b1.l_2 modifier = b1.l_2.a;
            // The icon is sized 16dp and given no content description.
            r4_2.b(
                    imageVector,
                    null,
                    androidx.compose.foundation.layout.c_2.n(modifier, 16),
                    0L,
                    composer,
                    432,
                    8);
            // Date takes startTimeMillis as epoch milliseconds, and the medium date format renders
            // it in the device's default time zone and locale.
            String dateText =
                    DateFormat
                            .getMediumDateFormat(context)
                            .format(
                                    new Date(
                                            state
                                                    .startTimeMillis));
            // The Kotlin check throws if format returned null.
            Intrinsics.checkNotNullExpressionValue(dateText, "format(...)");
            // The date follows the icon with 8dp in the first padding slot and 0 in the other
            // three, using the m style read from the theme through composer.l(ya_2.a).
            x9_2.b(
                    dateText,
                    androidx.compose.foundation.layout.b_2.l(
                            modifier,
                            8,
                            0.0f,
                            0.0f,
                            0.0f,
                            14),
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ((wa_2)
                            composer.l(
                                    ya_2.a))
                            .m,
                    composer,
                    48,
                    0,
                    65532);
        }
        return Unit.INSTANCE;
    }
    /**
     * Same layout and skip rule as invokeDate, but with a clock icon cached in j0.a_2.d and the
     * text from DateFormat.getTimeFormat, which follows the device's 12- or 24-hour setting.
     */
    private Object invokeTime(
            q0_2 scope,
            p0.p_2 composer,
            int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
        if ((changed & 17) == 16 && composer.D()) {
            composer.R();
        } else {
            // j0.a_2.d is the cache for the clock icon; it is filled on the first call and reused
            // afterwards.
            o1.f_2 imageVector = j0.a_2.d;
            if (imageVector == null) {
                o1.e_2 imageVectorBuilder =
                        new o1.e_2(
                                "Filled.Schedule",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                false,
                                96);
                int pathFillType = h0_2.a;
                w0_2 solidColor = new w0_2(y_2.b);
                // The first path is the clock face: an outer outline from (11.99,2) reaching out
                // to x and y 2 and 22, and an inner outline from (12,20) with offsets of 8 around
                // (12,12).
                i0 pathBuilder = new i0(15);
                pathBuilder.s(11.99f, 2.0f);
                pathBuilder.h(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder.v(4.47f, 10.0f, 9.99f, 10.0f);
                pathBuilder.h(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                pathBuilder.u(17.52f, 2.0f, 11.99f, 2.0f);
                pathBuilder.g();
                pathBuilder.s(12.0f, 20.0f);
                pathBuilder.j(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                pathBuilder.v(3.58f, -8.0f, 8.0f, -8.0f);
                pathBuilder.v(8.0f, 3.58f, 8.0f, 8.0f);
                pathBuilder.v(-3.58f, 8.0f, -8.0f, 8.0f);
                pathBuilder.g();
                o1.e_2.a(
                        imageVectorBuilder,
                        (ArrayList) pathBuilder.a,
                        solidColor);
                // The clock hand is a second path with its own fill, built straight from node
                // objects rather than through pathBuilder, starting at (12.5,7) and closed by
                // o1.j_2.c.
                w0_2 handColor = new w0_2(y_2.b);
                ArrayList arrayList =
                        new ArrayList<>(32);
                arrayList.add(new o1.n_2(12.5f, 7.0f));
                arrayList.add(
                        new o1.l_2(11.0f));
                arrayList.add(new z_2(6.0f));
                arrayList.add(
                        new u_2(5.25f, 3.15f));
                arrayList.add(
                        new u_2(0.75f, -1.23f));
                arrayList.add(
                        new u_2(-4.5f, -2.67f));
                arrayList.add(o1.j_2.c);
                o1.e_2.a(
                        imageVectorBuilder,
                        arrayList,
                        handColor);
                imageVector =
                        imageVectorBuilder.b();
                // Storing the vector here is what lets later calls skip both path builds.
                j0.a_2.d = imageVector;
            }
            b1.l_2 modifier = b1.l_2.a;
            r4_2.b(
                    imageVector,
                    null,
                    androidx.compose.foundation.layout.c_2.n(modifier, 16),
                    0L,
                    composer,
                    432,
                    8);
            // Same time source as the date button, so the two buttons always show the same
            // instant.
            String timeText =
                    DateFormat
                            .getTimeFormat(context)
                            .format(
                                    new Date(
                                            state
                                                    .startTimeMillis));
            Intrinsics.checkNotNullExpressionValue(timeText, "format(...)");
            x9_2.b(
                    timeText,
                    androidx.compose.foundation.layout.b_2.l(
                            modifier,
                            8,
                            0.0f,
                            0.0f,
                            0.0f,
                            14),
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ((wa_2)
                            composer.l(
                                    ya_2.a))
                            .m,
                    composer,
                    48,
                    0,
                    65532);
        }
        return Unit.INSTANCE;
    }
}
