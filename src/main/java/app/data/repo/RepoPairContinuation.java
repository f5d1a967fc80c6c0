/*
 * Continuation frame for GarageRepository.unmountComponent, holding a key and a repository slot
 * across a suspension. Resuming re-enters unmountComponent with this frame and a null argument.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoPairContinuation extends ContinuationImpl {
	public GarageRepository previous;
	public final GarageRepository owner;
	public Object result;
	public int label;
	public String key;

	public RepoPairContinuation(GarageRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return owner.unmountComponent(null, this);
	}
}
