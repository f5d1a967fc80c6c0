/*
 * Continuation frame for TrackRepository.deleteTrack, holding a name, a key and a repository slot
 * across a suspension. Resuming re-enters deleteTrack with this frame and a null argument.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation2 extends ContinuationImpl {
	public Object result;
	public TrackRepository previous;
	public final TrackRepository owner;
	public String name;
	public String key;
	public int label;

	public SyncContinuation2(TrackRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return owner.deleteTrack(null, this);
	}
}
