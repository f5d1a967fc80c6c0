/*
 * Suspend lambda over a TrackRepository and a track id, whose behaviour is chosen by the variant
 * fixed at construction. create makes a fresh copy with the same repo, id and variant, and invoke
 * runs that copy at once with Unit. Variant 2 purges a track's queued work: it finds the track in
 * the cache or on file, drops matching entries from the create and favorite outboxes, saves both
 * lists back, and tells shareStore about the id. Every other variant returns
 * TrackRepository.resolveLocalId(repo, trackId).
 */
package app.data.repo;

import app.coroutines.CacheEntryLambda;
import app.dto.CreateTrackRequestDto;
import app.dto.TrackDto;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ClearTrackAction extends SuspendLambda
		implements Function2 {
	/**
	 * Selects the branch in create, invoke and invokeSuspend; any value above 8 behaves like 9 in
	 * create.
	 */
	public final int variant;
	public final TrackRepository repo;
	public final String trackId;

	public ClearTrackAction(
			TrackRepository repo,
			String trackId,
			Continuation<? super Unit> continuation,
			int variant) {
		super(2, continuation);
		this.variant = variant;
		this.repo = repo;
		this.trackId = trackId;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Each copy keeps this object's variant, so a lambda built as variant 2 is still variant 2
		// when it runs.
		return switch (this.variant) {
			case 0 -> new ClearTrackAction(this.repo, this.trackId, (Continuation<? super Unit>) continuation, 0);
			case 1 -> new ClearTrackAction(this.repo, this.trackId, (Continuation<? super Unit>) continuation, 1);
			case 2 -> new ClearTrackAction(this.repo, this.trackId, (Continuation<? super Unit>) continuation, 2);
			case 3 -> new ClearTrackAction(this.repo, this.trackId, (Continuation<? super Unit>) continuation, 3);
			case 4 -> new ClearTrackAction(this.repo, this.trackId, (Continuation<? super Unit>) continuation, 4);
			case 5 -> new ClearTrackAction(this.repo, this.trackId, (Continuation<? super Unit>) continuation, 5);
			case 6 -> new ClearTrackAction(this.repo, this.trackId, (Continuation<? super Unit>) continuation, 6);
			case 7 -> new ClearTrackAction(this.repo, this.trackId, (Continuation<? super Unit>) continuation, 7);
			case 8 -> new ClearTrackAction(this.repo, this.trackId, (Continuation<? super Unit>) continuation, 8);
			default -> new ClearTrackAction(this.repo, this.trackId, (Continuation<? super Unit>) continuation, 9);
		};
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// invoke never reuses this instance: each call builds a new one through create and runs it
		// with Unit as the resume value.
		int variant = this.variant;
		CoroutineScope p0 = (CoroutineScope) scope;
		Continuation p1 = (Continuation) completion;
		switch (variant) {
			case 0 -> {
				return ((ClearTrackAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			case 1 -> {
				return ((ClearTrackAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			case 2 -> {
				return ((ClearTrackAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			case 3 -> {
				return ((ClearTrackAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			case 4 -> {
				return ((ClearTrackAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			case 5 -> {
				return ((ClearTrackAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			case 6 -> {
				return ((ClearTrackAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			case 7 -> {
				return ((ClearTrackAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			case 8 -> {
				return ((ClearTrackAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			default -> {
				return ((ClearTrackAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		int variant = this.variant;
		String trackId = this.trackId;
		TrackRepository repo = this.repo;
		switch (variant) {
			case 0:
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				return TrackRepository.resolveLocalId(repo, trackId);
			case 1:
				CoroutineSingletons suspended_1 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				return TrackRepository.resolveLocalId(repo, trackId);
			case 2:
				CoroutineSingletons suspended_2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				// When the cache gives null the file copy is used; track_1 may still be null, and
				// then only the id test below can drop an entry.
				TrackDto track_1 = (TrackDto) repo.trackCache.get(trackId);
				if (track_1 == null) {
					track_1 = repo.loadTrackFile(trackId);
				}
				// Drop queued creates and favorite changes that belong to this track
				Iterable iterable = (Iterable) repo.loadCreateOutbox();
				ArrayList kept = new ArrayList();
				Object o;
				for (Object item : iterable) {
					o = item;
					PendingCreateTrackDto entry = (PendingCreateTrackDto) o;
					String localId = entry.localId;
					CreateTrackRequestDto request = entry.request;
					// An entry is dropped if its localId equals trackId, or if it has no localId
					// and its request name and profile both equal the track's. Example: track "t1"
					// named "Ride" with profile "road" drops {localId "t1"} and {localId null,
					// name "Ride", profile "road"}, but keeps {localId null, name "Ride", profile
					// "gravel"}.
					boolean b1 = !Intrinsics.areEqual(localId, trackId);
					boolean unmatched = entry.localId == null && track_1 != null && Intrinsics.areEqual(request.name, track_1.name) && Intrinsics.areEqual(request.profile, track_1.profile);
					if (b1 && !unmatched) {
						kept.add(o);
					}
				}
				// The filtered list replaces the stored outbox, so entries dropped above are gone
				// for good.
				repo.saveCreateOutbox(kept);
				Iterable favoriteIterable = (Iterable) repo.loadFavoriteOutbox();
				ArrayList keptFav = new ArrayList();
				for (Object item : favoriteIterable) {
					o = item;
					PendingFavoriteMutationDto mutation = (PendingFavoriteMutationDto) o;
					// Favorite mutations are matched on trackId alone; there is no name or profile
					// fallback as there is for creates.
					if (!Intrinsics.areEqual(mutation.trackId, trackId)) {
						keptFav.add(o);
					}
				}
				repo.saveFavoriteOutbox(keptFav);
				CacheEntryLambda shareStore = repo.shareStore;
				// The result is Unit only when shareStore is set; with no shareStore the branch
				// returns null after the outboxes are saved.
				Unit unit = null;
				if (shareStore != null) {
					shareStore.invoke(trackId);
					unit = Unit.INSTANCE;
				}
				return unit;
			case 3:
				CoroutineSingletons suspended_3 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				return TrackRepository.resolveLocalId(repo, trackId);
			case 4:
				CoroutineSingletons suspended_4 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				return TrackRepository.resolveLocalId(repo, trackId);
			case 5:
				CoroutineSingletons suspended_5 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				return TrackRepository.resolveLocalId(repo, trackId);
			case 6:
				CoroutineSingletons suspended_6 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				return TrackRepository.resolveLocalId(repo, trackId);
			case 7:
				CoroutineSingletons suspended_7 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				return TrackRepository.resolveLocalId(repo, trackId);
			case 8:
				CoroutineSingletons suspended_8 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				return TrackRepository.resolveLocalId(repo, trackId);
			default:
				CoroutineSingletons suspended_9 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				return TrackRepository.resolveLocalId(repo, trackId);
		}
	}
}
