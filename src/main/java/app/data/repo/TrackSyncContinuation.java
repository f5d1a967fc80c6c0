/*
 * Continuation frame for TrackRepository.createTrack, holding a track, a key and a repository slot
 * across a suspension. Resuming re-enters createTrack with this frame and a null argument.
 */
package app.data.repo;

import app.dto.TrackDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackSyncContinuation extends ContinuationImpl {
	public TrackDto track;
	public TrackRepository previous;
	public Object key;
	public final TrackRepository owner;
	public Object result;
	public int label;

	public TrackSyncContinuation(TrackRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return owner.createTrack(null, this);
	}
}
