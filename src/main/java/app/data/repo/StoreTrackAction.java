/*
 * Suspend lambda that stores one track for a TrackRepository. create copies the repo, the track
 * and the variant, and invoke runs a fresh copy at once with Unit. All three variants do the same
 * work in the same order: they put the track in trackCache under track.id, write it with
 * saveTrackFile, then upsert its map entry, and return Unit. None of these steps suspends, so the
 * whole store finishes within one invokeSuspend call.
 */
package app.data.repo;

import app.dto.TrackDto;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StoreTrackAction extends SuspendLambda
		implements Function2 {
	public final int variant;
	public final TrackRepository repo;
	public final TrackDto track;

	public StoreTrackAction(
			TrackRepository repo,
			TrackDto track,
			Continuation<? super Unit> continuation,
			int variant) {
		super(2, continuation);
		this.variant = variant;
		this.repo = repo;
		this.track = track;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Any variant above 1 is rebuilt as 2, which runs the same code as 0 and 1.
		return switch (this.variant) {
			case 0 -> new StoreTrackAction(this.repo, this.track, (Continuation<? super Unit>) continuation, 0);
			case 1 -> new StoreTrackAction(this.repo, this.track, (Continuation<? super Unit>) continuation, 1);
			default -> new StoreTrackAction(this.repo, this.track, (Continuation<? super Unit>) continuation, 2);
		};
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		int variant = this.variant;
		CoroutineScope p0 = (CoroutineScope) scope;
		Continuation p1 = (Continuation) completion;
		switch (variant) {
			case 0 -> {
				return ((StoreTrackAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			case 1 -> {
				return ((StoreTrackAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			default -> {
				return ((StoreTrackAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		int variant = this.variant;
		TrackDto track = this.track;
		TrackRepository repo = this.repo;
		Unit unit = Unit.INSTANCE;
		switch (variant) {
			case 0:
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				// track.id is read without a null check on track, so a null track fails here
				// before anything is written to the file or the map.
				repo.trackCache.put(track.id, track);
				// The cache is updated before the file write and the map upsert, so if a later
				// step throws, the cache already holds the new track.
				repo.saveTrackFile(track);
				repo.upsertTrackMapEntry(track);
				return unit;
			case 1:
				CoroutineSingletons suspended_1 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				repo.trackCache.put(track.id, track);
				repo.saveTrackFile(track);
				repo.upsertTrackMapEntry(track);
				return unit;
			default:
				CoroutineSingletons suspended_2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				repo.trackCache.put(track.id, track);
				repo.saveTrackFile(track);
				repo.upsertTrackMapEntry(track);
				return unit;
		}
	}
}
