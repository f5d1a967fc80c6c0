package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for PoiRepository.updateServerRoute, with string fields and a repository slot
 * that can be held across a suspension. Resuming re-enters updateServerRoute with this frame and
 * null arguments.
 */
public final class PlaylistContinuation extends ContinuationImpl {
	public Object result;
	public PoiRepository previous;
	public final PoiRepository owner;
	public String name;
	public String value;
	public String key;
	public int label;

	public PlaylistContinuation(PoiRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return owner.updateServerRoute(null, null, this);
	}
}
