/*
 * Carries a suspended RouteViewModel.loadSharedRoute call and holds a String in value.
 * invokeSuspend stores the resumed value, sets the top bit of label, and calls loadSharedRoute
 * again with this object.
 */
package app.route;

import t9.c_2;

public final class StringContinuation extends c_2 {

	public final RouteViewModel owner;

	public String value;

	public /* synthetic */ Object result;

	public int label;

	public StringContinuation(RouteViewModel routeViewModel, c_2 completion) {
		super(completion);
		this.owner = routeViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.loadSharedRoute(null, this);
	}
}
