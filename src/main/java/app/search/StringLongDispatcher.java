/*
 * Two-argument function that shows a text with a timestamp. Kind 0 calls MapSearch.TimestampText,
 * and any other kind calls RouteUtils2.TimeLabel. Both take the composer from the first argument,
 * ignore the second argument, and pass the stored code last.
 */
package app.search;

import app.map3.RouteUtils2;
import app.ui.MapSearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringLongDispatcher implements Function2 {

	public final int kind;
	public final String text;
	public final long timestamp;
	public final int code;

	public StringLongDispatcher(
		final String text,
		final long timestamp,
		final int changed,
		final int code,
		final int kind
	) {
		this.kind = kind;
		this.text = text;
		this.timestamp = timestamp;
		this.code = code;
	}

	@Override
	public final Object invoke(final Object source, final Object value) {
		switch (this.kind) {
			case 0: {
				final int composed = p0.d_2.a0(1);
				final p0.p_2 composer = (p0.p_2)source;
				MapSearch.TimestampText(text, timestamp, composer, composed, code);
				break;
			}

			default: {
				final int composed = p0.d_2.a0(1);
				final p0.p_2 composer = (p0.p_2)source;
				RouteUtils2.TimeLabel(text, timestamp, composer, composed, code);
				break;
			}
		}

		return Unit.INSTANCE;
	}


}
