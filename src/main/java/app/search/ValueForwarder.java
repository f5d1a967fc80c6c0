/*
 * One-argument function that forwards a picked value to a callback and a p0.v0_2 holder. Kind 0
 * sends a non-null profile to the callback and then sets the holder to FALSE. Kind 1 records a
 * non-null MapStyle as MapDefaults.defaultStyle and then hands it to the callback, or to the
 * holder when the callback is null. Any other kind stores the Boolean first and then passes it to
 * the callback if one is present.
 */
package app.search;

import app.map.MapDefaults;
import app.map.MapStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueForwarder implements Function1 {

	public final int kind;
	public final Function1 callback;
	public final p0.v0_2 store;

	public ValueForwarder(final Function1 callback, final p0.v0_2 store, final int kind) {
		this.kind = kind;
		this.callback = callback;
		this.store = store;
	}

	@Override
	public final Object invoke(final Object p1) {
		switch (this.kind) {
			case 0: {
				Function1 b1 = this.callback;
				p0.v0_2 c1 = this.store;
				String profile = (String)p1;
				Intrinsics.checkNotNullParameter(profile, "profile");
				// Kind 0 calls the callback without a null check, so this kind needs a non-null
				// callback.
				b1.invoke(profile);
				c1.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			}

			case 1: {
				Function1 b1 = this.callback;
				p0.v0_2 c1 = this.store;
				MapStyle style = (MapStyle)p1;
				Intrinsics.checkNotNullParameter(style, "style");
				MapStyle previous = MapDefaults.defaultStyle;
				MapDefaults.defaultStyle = style;

				// Without a callback the choice is kept in local state
				if (b1 != null) {
					b1.invoke(style);
				} else {
					c1.setValue(style);
				}
				return Unit.INSTANCE;
			}

			default: {
				Function1 b1 = this.callback;
				p0.v0_2 c1 = this.store;
				Boolean flag = (Boolean)p1;
				c1.setValue(flag);
				if (b1 != null) {
					b1.invoke(flag);
				}

				return Unit.INSTANCE;
			}
		}

	}


}
