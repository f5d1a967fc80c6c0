/*
 * A composable lambda that calls one BearingMath composable again with its captured arguments.
 * Kind 0 treats content as a String for LabelText, and any other kind treats it as a
 * RouteForecastResponseDto for ForecastSummary.
 */
package app.forecast.viewmodel;

import app.dto.RouteForecastResponseDto;

import app.map3.BearingMath;

import kotlin.Unit;

public final class TextContent implements aa.e_2 {

	public final int kind;
	/**
	 * Its type must match kind; a mismatch throws ClassCastException when invoke runs, not at
	 * construction.
	 */
	public final Object content;
	public final b1.o_2 modifier;
	public final int changed;
	public final int defaults;

	public TextContent(
			Object content,
			b1.o_2 modifier,
			int changed,
			int defaults,
			int kind
	) {
		this.kind = kind;
		this.content = content;
		this.modifier = modifier;
		this.changed = changed;
		this.defaults = defaults;
	}

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                String text = (String) content;
                p0.p_2 composer = (p0.p_2) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 1 is ORed into the stored changed flags before p0.d_2.a0; for example, 4
                // becomes 5, and changedArg itself is only cast.
                int updatedChanged = p0.d_2.a0(changed | 1);
                BearingMath.LabelText(text, modifier, composer, updatedChanged, defaults);
                break;
            }
            default: {
                RouteForecastResponseDto forecast = (RouteForecastResponseDto) content;
                p0.p_2 composer = (p0.p_2) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = p0.d_2.a0(changed | 1);
                BearingMath.ForecastSummary(forecast, modifier, composer, updatedChanged, defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
