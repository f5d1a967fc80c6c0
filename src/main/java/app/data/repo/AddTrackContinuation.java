/*
 * Continuation frame for PoiRepository.createRoute. Resuming it records the delivered result, sets
 * the sign bit of label, and calls createRoute again with this frame, passing null for the request
 * argument.
 */
package app.data.repo;

import app.dto.CreatePoiRequestDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddTrackContinuation extends ContinuationImpl {
	public CreatePoiRequestDto entry;
	public PoiRepository previousOwner;
	public Object first;
	public final PoiRepository owner;
	public Object result;
	public int label;

	public AddTrackContinuation(PoiRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// OR-ing in 0x80000000 sets only the sign bit, so the lower bits of label keep whatever
		// the owner stored there.
		this.label |= 0x80000000;
		return owner.createRoute(null, this);
	}
}
