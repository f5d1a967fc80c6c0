/*
 * Continuation frame for AiApi.checkAccess. It holds only the resume value and label, and resuming
 * re-enters checkAccess with this frame.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PendingQueueContinuation extends ContinuationImpl {
	public Object value;
	public final AiApi owner;
	public int label;

	public PendingQueueContinuation(AiApi owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.value = value;
		this.label |= 0x80000000;
		return owner.checkAccess(this);
	}
}
