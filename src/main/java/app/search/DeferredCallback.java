/*
 * Defers a call. When invoked, it reads the captured routing profile's id at that moment, passes
 * it to the captured callback and returns Unit. Both values of kind take the same path.
 */
package app.search;

import app.routing.RoutingProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredCallback implements Function0 {

	public final int kind;
	public final Function1 callback;
	public final RoutingProfile source;

	public DeferredCallback(final Function1 callback, final RoutingProfile source, final int kind) {
		this.kind = kind;
		this.callback = callback;
		this.source = source;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				final String id = source.id;
				callback.invoke(id);
				break;
			}

			default: {
				final String id = source.id;
				callback.invoke(id);
				break;
			}
		}

		return Unit.INSTANCE;
	}
}
