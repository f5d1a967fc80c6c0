/*
 * Two-argument function that renders one of four UI pieces from three captured values and an int.
 * On invoke, the first argument becomes the composer and the second is ignored. Kind 0 feeds
 * StatsRow, 1 feeds StyleOption, 2 feeds PlaceHeader, and any other value feeds SectionRow. Each
 * branch returns Unit.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dto.MapPlace;
import app.garage.GarageScreens;
import app.sections.ActionSections;
import app.map.MapStyle;
import app.stylepicker.StylePicker;

public final class ParamDispatcher implements Function2 {

	public final int kind;
	/**
	 * These slots are untyped and their types depend on kind. For example, kind 0 holds three
	 * Strings, while kind 1 holds a MapStyle, a Function1 and a Function0.
	 */
	public final Object code;
	public final Object first;
	public final Object second;
	/**
	 * invoke sets the lowest bit of this value before passing it through p0.d_2.a0. So 4 becomes
	 * 5, and 5 stays 5.
	 */
	public final int third;

	public ParamDispatcher(
		final Object code,
		final Object first,
		final Object second,
		final int third,
		final int kind
	) {
		this.kind = kind;
		this.code = code;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final Object invoke(final Object source, final Object value) {
		switch (this.kind) {
			case 0: {
				final String item = (String)this.code;
				final String code = (String)this.first;
				final String action = (String)this.second;
				final int composed = p0.d_2.a0(third | 1);
				final p0.p_2 composer = (p0.p_2)source;
				ActionSections.StatsRow(item, code, action, composer, composed);
				break;
			}

			case 1: {
				final MapStyle state = (MapStyle)this.code;
				final Function1 action = (Function1)this.first;
				final Function0 feed = (Function0)this.second;
				final int composed = p0.d_2.a0(third | 1);
				final p0.p_2 composer = (p0.p_2)source;
				StylePicker.StyleOption(state, action, feed, composer, composed);
				break;
			}

			case 2: {
				final MapPlace state = (MapPlace)this.code;
				final Function0 action = (Function0)this.first;
				final Function0 feed = (Function0)this.second;
				final int composed = p0.d_2.a0(third | 1);
				final p0.p_2 composer = (p0.p_2)source;
				GarageScreens.PlaceHeader(state, action, feed, composer, composed);
				break;
			}

			default: {
				final String item = (String)this.code;
				final Function0 code = (Function0)this.first;
				final aa.h action = (aa.h)this.second;
				final int composed = p0.d_2.a0(third | 1);
				final p0.p_2 composer = (p0.p_2)source;
				GarageScreens.SectionRow(item, code, action, composer, composed);
				break;
			}
		}

		return Unit.INSTANCE;
	}

}
