/*
 * Continuation frame for TrackRepository.createShare. Resuming records the result, sets the sign
 * bit of label, and re-enters createShare with this frame and a null argument.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoLoadContinuation extends ContinuationImpl {
	public Object result;
	public TrackRepository previous;
	public final TrackRepository owner;
	public int label;

	public RepoLoadContinuation(TrackRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return owner.createShare(null, this);
	}
}
