/*
 * Carries a suspended RouteViewModel.discoverRoute call. invokeSuspend stores the resumed value,
 * sets the top bit of label, and calls discoverRoute again on the same view model with this
 * object.
 */
package app.route;

import t9.c_2;

public final class OwnerContinuation extends c_2 {

	public final /* synthetic */ RouteViewModel owner;

	public /* synthetic */ Object result;

	public int label;

	public OwnerContinuation(RouteViewModel routeViewModel, c_2 completion) {
		super(completion);
		this.owner = routeViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.discoverRoute(null, this);
	}
}
