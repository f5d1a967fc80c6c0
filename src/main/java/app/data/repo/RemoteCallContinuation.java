/*
 * Continuation frame for GarageRepository.fetchComponents, with fields for a key, a value, a
 * serializable payload and a component list response kept across a suspension. Resuming re-enters
 * fetchComponents with this frame.
 */
package app.data.repo;

import app.dto.ComponentListResponseDto;
import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteCallContinuation extends ContinuationImpl {
	public Object result;
	public String key;
	public Object value;
	public Serializable payload;
	public ComponentListResponseDto entry;
	public final GarageRepository owner;
	public int label;

	public RemoteCallContinuation(GarageRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return owner.fetchComponents(null, this);
	}
}
