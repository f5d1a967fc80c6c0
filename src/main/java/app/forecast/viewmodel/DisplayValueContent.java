/*
 * A composable lambda that calls BearingMath.ForecastValue again with the forecast, value, time,
 * modifier and defaults it captured; both kinds make the same call.
 */
package app.forecast.viewmodel;

import app.dto.RouteForecastResponseDto;

import app.map3.BearingMath;

import kotlin.Unit;

public final class DisplayValueContent
		implements aa.e_2 {

	/**
	 * Both branches of invoke are identical, so kind does not change the result.
	 */
	public final int kind;
	public final RouteForecastResponseDto forecast;
	/**
	 * Nullable; passed on to ForecastValue unchanged.
	 */
	public final Double value;
	public final long time;
	public final b1.o_2 modifier;
	public final int changed;
	public final int defaults;

	public DisplayValueContent(
			RouteForecastResponseDto forecast,
			Double value,
			long time,
			b1.o_2 modifier,
			int changed,
			int defaults,
			int kind
	) {
		this.kind = kind;
		this.forecast = forecast;
		this.value = value;
		this.time = time;
		this.modifier = modifier;
		this.changed = changed;
		this.defaults = defaults;
	}

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                p0.p_2 composer = (p0.p_2) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 1 is forced on in the stored flags before p0.d_2.a0 processes them; for
                // example, changed 6 becomes 7. The incoming changedArg is only cast, and its
                // value is not used.
                int updatedChanged = p0.d_2.a0(changed | 1);
                BearingMath.ForecastValue(forecast, value, time, modifier, composer, updatedChanged, defaults);
                break;
            }
            default: {
                p0.p_2 composer = (p0.p_2) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = p0.d_2.a0(changed | 1);
                BearingMath.ForecastValue(forecast, value, time, modifier, composer, updatedChanged, defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
