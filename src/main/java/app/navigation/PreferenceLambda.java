/*
 * Draws one of three composable pieces selected by kind, reusing five generic fields whose meaning
 * depends on it. Kind 0 and the default kind build a StateLambda click handler from the captured
 * values, cache it in the composer and pass it with a fixed label to u6_2.k. Kind 1 lays out track
 * elevation, distance and action buttons on the panel background. Each kind draws unless the low
 * two bits of the second argument equal 2 and D() on the composer returns true; in that case R()
 * is called instead.
 */
package app.navigation;

import app.dto.TrackDto;
import app.dto.TrackMapItemDto;
import app.forecast.viewmodel.ForecastComposableSingletons;
import app.forecast.viewmodel.WeatherUiState;
import app.map3.RouteUtils;

import android.content.Context;
import android.content.SharedPreferences;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import internal.Intrinsics;

import java.time.ZoneId;

import kotlin.Unit;

import l0.sa;
import l0.u6_2;

import theme.AppColors;

public final class PreferenceLambda implements Function2 {
    public final Object primarySource;
    public final Object secondarySource;
    public final Object onAction;
    public final Object onChange;
    public final Object stateHolder;
    public final int kind;

    /**
     * For kind 0 the fields hold SharedPreferences, a Context, a Function0, a c.l_2 and a state;
     * for any other kind but 1 they hold a WeatherUiState, a ZoneId, an sa, a Function1 and a
     * state, in the order the casts in invoke expect.
     */
    public PreferenceLambda(Object primarySource, Object secondarySource, Object onAction, Object onChange, p0.v0_2 stateHolder, int kind) {
        this.kind = kind;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.onAction = onAction;
        this.onChange = onChange;
        this.stateHolder = stateHolder;
    }

    /**
     * Fixes kind at 1. The track item and trackDto feed the rows, function0 goes to elevationRow,
     * and function02 and function03 become the two actionButtons callbacks, stored in onChange and
     * stateHolder.
     */
    public PreferenceLambda(TrackMapItemDto trackMapItemDto, Function0 function0, TrackDto trackDto, Function0 function02, Function0 function03) {
        this.kind = 1;
        this.primarySource = trackMapItemDto;
        this.onAction = function0;
        this.secondarySource = trackDto;
        this.onChange = function02;
        this.stateHolder = function03;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (this.kind) {
            case 0 -> {
                Context context = (Context) this.secondarySource;
                p0.p_2 composer2 = (p0.p_2) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.D()) {
                    composer2.W(1851234073);
                    // The non-short-circuit | makes every comparison run on each pass, whereas ||
                    // would stop after the first changed input.
                    boolean z = composer2.i((SharedPreferences) this.primarySource)
                        | composer2.i(context)
                        | composer2.g((Function0) this.onAction)
                        | composer2.i((c.l_2) this.onChange);
                    Object object = composer2.M();
                    // A new StateLambda is built when any input changed or the cached value is
                    // p0.l_2.a; g0 stores it, so later passes with equal inputs reuse the same
                    // handler object.
                    if (z || object == p0.l_2.a) {
                        object = new StateLambda((SharedPreferences) this.primarySource,
                            (Function0) this.onAction,
                            (c.l_2) this.onChange,
                            (p0.v0_2) this.stateHolder,
                            context);
                        composer2.g0(object);
                    }
                    composer2.q(false);
                    // The click handler is the cached object cast to Function0, and the label
                    // comes from ComposableSingletons.buttonLabel.
                    u6_2.k((Function0) object,
                        androidx.compose.foundation.layout.c_2.q(b1.l_2.a, 48.0f, 48.0f, 12),
                        false, null,
                        l0.c0_2.g(0L, ((l0.q1_2) composer2.l(l0.t1_2.a)).j, composer2, 13),
                        null,
                        ComposableSingletons.buttonLabel,
                        composer2, 805306416, 492);
                } else {
                    composer2.R();
                }
                yield Unit.INSTANCE;
            }

            case 1 -> {
                p0.p_2 composer2 = (p0.p_2) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.D()) {
                    b1.o_2 pad = androidx.compose.foundation.a_2.a(b1.l_2.a, AppColors.panelBackground, null, 6);
                    b1.o_2 layout = androidx.compose.foundation.layout.b_2.i(pad, 16.0f, 14.0f);

                    w.q_2 rowPolicy = w.p_2.a(
                        w.j_2.c,
                        b1.b_2.q,
                        composer2,
                        0
                    );

                    // The hash, the n() result and the modifier are read before a0() and the O
                    // check; the hash is passed on through a3.a_2.y only when O is true or M()
                    // differs from it.
                    int hash = composer2.P;
                    p0.g1_2 slotTable = composer2.n();
                    b1.o_2 newModifier = b1.a_2.c(layout, composer2);

                    a2.j_2 initializer = a2.k_2.b;

                    composer2.a0();
                    if (composer2.O) {
                        composer2.m(initializer);
                    } else {
                        composer2.j0();
                    }

                    p0.d_2.W(a2.k_2.f, rowPolicy, composer2);
                    p0.d_2.W(a2.k_2.e, slotTable, composer2);

                    a2.i_2 hashSetter = a2.k_2.g;
                    if (composer2.O || !Intrinsics.areEqual(composer2.M(), hash)) {
                        a3.a_2.y(hash, composer2, hash, hashSetter);
                    }

                    p0.d_2.W(a2.k_2.d, newModifier, composer2);

                    // Children are emitted in the order elevationRow, distanceRow, actionButtons,
                    // with w.c_2.a calls given 8.0f and 14.0f between them; all of them come
                    // before q(true).
                    RouteUtils.elevationRow((TrackMapItemDto) this.primarySource, (Function0) this.onAction, composer2, 0);
                    w.c_2.a(androidx.compose.foundation.layout.c_2.f(b1.l_2.a, 8.0f), composer2);

                    RouteUtils.distanceRow(
                        (TrackMapItemDto) this.primarySource,
                        (TrackDto) this.secondarySource,
                        composer2,
                        0
                    );
                    w.c_2.a(androidx.compose.foundation.layout.c_2.f(b1.l_2.a, 14.0f), composer2);

                    RouteUtils.actionButtons((Function0) this.onChange, (Function0) this.stateHolder, composer2, 0);

                    composer2.q(true);
                } else {
                    composer2.R();
                }
                yield Unit.INSTANCE;
            }

            default -> {
                p0.p_2 composer2 = (p0.p_2) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.D()) {
                    // Mirrors kind 0 with weather inputs and a different key for W; the handler is
                    // passed with a null second argument and trailing integers 805306368 and 494
                    // instead of the kind 0 values.
                    composer2.W(453706327);
                    boolean z = composer2.i((WeatherUiState) this.primarySource)
                        | composer2.i((ZoneId) this.secondarySource)
                        | composer2.i((sa) this.onAction)
                        | composer2.g((Function1) this.onChange);
                    Object object = composer2.M();
                    if (z || object == p0.l_2.a) {
                        object = new StateLambda((WeatherUiState) this.primarySource,
                            (ZoneId) this.secondarySource,
                            (sa) this.onAction,
                            (Function1) this.onChange,
                            (p0.v0_2) this.stateHolder);
                        composer2.g0(object);
                    }
                    composer2.q(false);
                    u6_2.k((Function0) object,
                        null,
                        false, null,
                        l0.c0_2.g(0L, ((l0.q1_2) composer2.l(l0.t1_2.a)).j, composer2, 13),
                        null,
                        ForecastComposableSingletons.confirmButtonText,
                        composer2, 805306368, 494);
                } else {
                    composer2.R();
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
