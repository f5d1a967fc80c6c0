package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringRepoContinuation extends ContinuationImpl {
	public String key;
	public Object value;
	public final GarageRepository owner;
	public Object result;
	public int label;

	public StringRepoContinuation(GarageRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The high bit marks a resume, so serviceComponent uses the saved key and value instead of
		// its null argument.
		this.label |= 0x80000000;
		return owner.serviceComponent(null, this);
	}
}
