/*
 * Two-argument function that renders a toggle row (kind 0) or a stats field (kind 1), with the
 * kind fixed by which constructor is used. Both constructors fill shared slots, and invoke casts
 * them back according to kind. The stored changed value has its lowest bit set, is passed through
 * p0.d_2.a0, and goes last to the target function.
 */
package app.search;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.garage.GarageForms;
import app.sections.ActionSections;
import app.stats.TrackStats;

public final class ToggleDispatcher implements Function2 {

	public final int kind;
	public final Object onChange;
	public final boolean enabled;
	public final Object label;
	public final boolean animated;
	public final Function code;
	public final int changed;

	/**
	 * The second boolean, named item, is stored in animated. Kind 0 passes enabled and then
	 * animated to ToggleRow, followed by the Function0 values from onChange, label and code.
	 */
	public ToggleDispatcher(
		final boolean enabled,
		final boolean item,
		final Function0 onChange,
		final Function0 label,
		final Function0 code,
		final int changed
	) {
		this.kind = 0;
		this.enabled = enabled;
		this.animated = item;
		this.onChange = onChange;
		this.label = label;
		this.code = code;
		this.changed = changed;
	}

	public ToggleDispatcher(
		final TrackStats onChange,
		final boolean enabled,
		final String label,
		final boolean animated,
		final Function2 code,
		final int changed
	) {
		this.kind = 1;
		this.onChange = onChange;
		this.enabled = enabled;
		this.label = label;
		this.animated = animated;
		this.code = code;
		this.changed = changed;
	}

	@Override
	public final Object invoke(final Object source, final Object value) {
		switch (this.kind) {
			case 0: {
				final Function0 item = (Function0)this.onChange;
				final Function0 code = (Function0)this.label;
				final Function0 action0 = (Function0)this.code;
				// For example, a changed value of 6 becomes 7 before the call, while an odd value
				// stays as it is.
				final int composed = p0.d_2.a0(changed | 1);
				final p0.p_2 composer = (p0.p_2)source;
				ActionSections.ToggleRow(enabled, animated, item, code, action0, composer, composed);
				break;
			}

			default: {
				final TrackStats action = (TrackStats)this.onChange;
				final String state = (String)this.label;
				final Function2 feed = (Function2)this.code;
				final int composed = p0.d_2.a0(changed | 1);
				final p0.p_2 composer = (p0.p_2)source;
				GarageForms.StatsField(action, enabled, state, animated, feed, composer, composed);
				break;
			}
		}

		return Unit.INSTANCE;
	}

}
