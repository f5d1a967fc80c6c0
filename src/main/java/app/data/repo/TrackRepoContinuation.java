/*
 * Continuation frame for TrackRepository.cloneTrack, holding a repository slot and a track across
 * a suspension. Resuming re-enters cloneTrack with this frame and a null argument.
 */
package app.data.repo;

import app.dto.TrackDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackRepoContinuation extends ContinuationImpl {
	public TrackRepository repo;
	public TrackDto track;
	public Object result;
	public int label;
	public final TrackRepository owner;

	public TrackRepoContinuation(TrackRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return owner.cloneTrack(null, this);
	}
}
