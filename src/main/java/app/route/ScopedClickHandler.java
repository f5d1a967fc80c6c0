/*
 * Turns a click that delivers a TextSizeHolder into a new RouteActionCoroutine, built from the
 * stored state and a variant number chosen by kind, which is passed with the scope to h0_2.w.
 */
package app.route;

import app.ui.TextSizeHolder;
import ba.l_2;
import l0.x8;
import app.jobs.h0_2;
import n9.a0_2;
import ra.c_2;

public final class ScopedClickHandler implements aa.c_2 {

	public final /* synthetic */ int kind;

	public final /* synthetic */ c_2 scope;

	public final /* synthetic */ x8 state;

	public ScopedClickHandler(c_2 scope, x8 state, int kind) {
		this.kind = kind;
		this.scope = scope;
		this.state = state;
	}

	// Launches the route action selected by kind in the given scope
	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			// Kind 0 uses variant 5 and kind 1 uses variant 1; every other kind uses variant 0.
			// Each call creates a fresh coroutine object, and any argument that is not a
			// TextSizeHolder throws ClassCastException before h0_2.w runs.
			case 0:
				l_2.g((TextSizeHolder) obj, "it");
				h0_2.w(this.scope, null, null, new RouteActionCoroutine(this.state, null, 5), 3);
				return a0_2.a;
			case 1:
				l_2.g((TextSizeHolder) obj, "it");
				h0_2.w(this.scope, null, null, new RouteActionCoroutine(this.state, null, 1), 3);
				return a0_2.a;
			default:
				l_2.g((TextSizeHolder) obj, "it");
				h0_2.w(this.scope, null, null, new RouteActionCoroutine(this.state, null, 0), 3);
				return a0_2.a;
		}
	}
}
