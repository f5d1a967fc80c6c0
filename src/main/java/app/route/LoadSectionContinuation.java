/*
 * Holds the suspended state of RouteViewModel.loadRoutes for one view model and chains to the
 * completion given to its constructor. On resumption it saves the incoming value in owner, sets
 * the top bit of result, and calls loadRoutes again with null and this object.
 */
package app.route;

import app.data.repo.TrackResult;
import t9.c_2;

import java.util.List;

public final class LoadSectionContinuation extends c_2 {
	public /* synthetic */ Object owner;
	public final /* synthetic */ RouteViewModel sourceOwner;
	public String section;
	public RouteViewModel title;
	public TrackResult items;
	public List list;
	public int result;

	public LoadSectionContinuation(RouteViewModel routeViewModel, c_2 completion) {
		super(completion);
		this.sourceOwner = routeViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.owner = obj;
		this.result |= Integer.MIN_VALUE;
		return RouteViewModel.loadRoutes(this.sourceOwner, null, this);
	}
}
