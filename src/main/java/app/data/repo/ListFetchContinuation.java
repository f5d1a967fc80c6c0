/*
 * Continuation frame for RouteNavigationHelper.computeRoute, with fields for a list, a source
 * helper and a key that can be held across a suspension. Resuming re-enters computeRoute with this
 * frame and null arguments.
 */
package app.data.repo;

import app.routing.RouteNavigationHelper;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListFetchContinuation extends ContinuationImpl {
	public Object value;
	public List items;
	public RouteNavigationHelper source;
	public String key;
	public final RouteNavigationHelper owner;
	public int label;

	public ListFetchContinuation(RouteNavigationHelper owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.value = value;
		// Only the sign bit of label is set; the bits below it are left as they were.
		this.label |= 0x80000000;
		return owner.computeRoute(null, null, this);
	}
}
