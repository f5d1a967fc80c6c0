/*
 * Continuation frame for AiApi.pois. It holds only the resume value and label, and resuming
 * re-enters pois with this frame and a null argument.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SimpleQueueContinuation extends ContinuationImpl {
	public Object value;
	public final AiApi owner;
	public int label;

	public SimpleQueueContinuation(AiApi owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.value = value;
		this.label |= 0x80000000;
		return owner.pois(null, this);
	}
}
