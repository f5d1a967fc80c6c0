/*
 * Two-argument function that renders one of two buttons from a captured key, store, flag and
 * callback. The constructor that is called fixes the kind: 0 calls MapSearch.IconActionButton, and
 * 1 calls ToolbarButtons.ToolbarButton. Both branches cast the first argument to p0.p_2, ignore
 * the second argument, and pass the same values in the same order.
 */
package app.search;

import app.toolbar.ToolbarButtons;
import app.ui.MapSearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagDispatcher implements Function2 {

	public final int kind;
	public final String key;
	public final o1.f_2 store;
	public final boolean flag;
	public final Function0 callback;

	/**
	 * Java picks this overload when the String comes before the store, and it sets kind 0. The
	 * other overload, with the store first, sets kind 1.
	 */
	public FlagDispatcher(
		final String key,
		final o1.f_2 store,
		final boolean flag,
		final Function0 callback,
		final int changed
	) {
		this.kind = 0;
		this.key = key;
		this.store = store;
		this.flag = flag;
		this.callback = callback;
	}

	@Override
	public final Object invoke(final Object source, final Object value) {
		switch (this.kind) {
			case 0: {
				final String alias = this.key;
				final o1.f_2 flags = this.store;
				final boolean condition = this.flag;
				final Function0 callback0 = this.callback;
				final int composed = p0.d_2.a0(1);
				final p0.p_2 composer = (p0.p_2)source;
				MapSearch.IconActionButton(composed, callback0, alias, flags, composer, condition);
				break;
			}

			default: {
				final String alias = this.key;
				final o1.f_2 flags = this.store;
				final boolean condition = this.flag;
				final Function0 callback0 = this.callback;
				final int composed = p0.d_2.a0(1);
				final p0.p_2 composer = (p0.p_2)source;
				ToolbarButtons.ToolbarButton(composed, callback0, alias, flags, composer, condition);
				break;
			}
		}

		return Unit.INSTANCE;
	}

	public FlagDispatcher(
		final o1.f_2 store,
		final String key,
		final boolean flag,
		final Function0 callback,
		final int changed
	) {
		this.kind = 1;
		this.store = store;
		this.key = key;
		this.flag = flag;
		this.callback = callback;
	}


}
