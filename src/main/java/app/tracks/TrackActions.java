/*
 * Runs one of two actions on a track through the view model, chosen by variant: toggling its
 * favourite flag or removing it. Each first replaces the view model's in-memory allTracks list and
 * publishes it, so the change shows before any background work. It then launches a coroutine in a
 * scope obtained from the view model, handing it the view model and the track.
 */
package app.tracks;

import androidx.lifecycle.s0_2;

import app.background.MultiStepSuspendLambda;
import app.dto.TrackMapItemDto;
import app.jobs.Launcher;
import app.search.PressAnimationCoroutine;

import collections.CollectionsKt;

import functions.Function0;

import java.util.ArrayList;

import jvm.Intrinsics;

import lang.Unit;

public final class TrackActions implements Function0 {

    public final int variant;
    public final TracksViewModel viewModel;
    public final TrackMapItemDto track;

    public TrackActions(TracksViewModel viewModel, TrackMapItemDto track, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.track = track;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                TrackMapItemDto track = this.track;
                // The new flag is the inverse of the value on the captured track object, which can
                // differ from the current entry in allTracks if that entry changed after capture.
                boolean favorite = !track.isFavorite;
                String id = track.id;
                Intrinsics.checkNotNullParameter(id, "id");
                Iterable iterable = (Iterable) viewModel.allTracks;
                // A new list is built and assigned rather than edited in place; each entry with a
                // matching id becomes a copy with the new flag, and the others are kept as they
                // are, so duplicate ids all change.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (TrackMapItemDto item : (Iterable<TrackMapItemDto>) iterable) {
                    TrackMapItemDto updated = Intrinsics.areEqual(item.id, id) ? TrackMapItemDto.withFavorite(item, favorite) : item;
                    arrayList.add(updated);
                }
                // allTracks must be replaced before publishTracks so the published state already
                // holds the change.
                viewModel.allTracks = arrayList;
                viewModel.publishTracks();
                // The coroutine receives the same favorite value used for the local update.
                Launcher.launch(s0_2.i(viewModel), null, null, new PressAnimationCoroutine(viewModel, track, favorite, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                Iterable iterable2 = (Iterable) viewModel.allTracks;
                ArrayList arrayList2 = new ArrayList();
                // Removal keeps only entries whose id differs, so every entry sharing the track's
                // id is dropped, and an absent id leaves the contents unchanged.
                for (Object obj : iterable2) {
                    if (!Intrinsics.areEqual(((TrackMapItemDto) obj).id, this.track.id)) {
                        arrayList2.add(obj);
                    }
                }
                viewModel.allTracks = arrayList2;
                viewModel.publishTracks();
                Launcher.launch(s0_2.i(viewModel), null, null, new MultiStepSuspendLambda(this.viewModel, this.track, null, 24), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
