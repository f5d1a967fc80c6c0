/*
 * Acts as a save function taking onSaved and onError callbacks, which starts ScheduleSyncCoroutine
 * in the captured scope with the repository, the ride snapshot and both callbacks. The two
 * constructors differ only in parameter order, and that order fixes kind. Repository first gives
 * kind 0; scope first gives kind 1.
 */
package app.garage;

import app.data.repo.TrackRepository;
import app.jobs.Launcher;
import app.navigation.ActiveRideSnapshot;
import functions.Function0;
import functions.Function2;
import internal.Intrinsics;
import scopes.TaskScope;
import stdlib.Unit;

public final class SaveAction implements Function2 {
    /**
     * Decides both the null handling below and the kind passed on to ScheduleSyncCoroutine.
     */
    public final int kind;
    public final TrackRepository repository;
    public final TaskScope scope;
    public final ActiveRideSnapshot recorder;

    public SaveAction(TrackRepository trackRepository, TaskScope taskScope, ActiveRideSnapshot activeRideSnapshot) {
        this.kind = 0;
        this.repository = trackRepository;
        this.scope = taskScope;
        this.recorder = activeRideSnapshot;
    }

    @Override
    public final Object invoke(Object onSavedArg, Object onErrorArg) {
        switch (this.kind) {
            case 0: {
                Function0 onSaved = (Function0) onSavedArg;
                Function0 onError = (Function0) onErrorArg;
                // Both callbacks must be non-null before anything runs.
                Intrinsics.checkNotNullParameter(onSaved, "onSaved");
                Intrinsics.checkNotNullParameter(onError, "onError");
                TrackRepository trackRepository = this.repository;
                // With no repository, kind 0 reports failure at once and launches nothing.
                if (trackRepository == null) {
                    onError.invoke();
                } else {
                    ScheduleSyncCoroutine coroutine = new ScheduleSyncCoroutine(trackRepository, this.recorder, onSaved, onError, null, 0);
                    Launcher.launch(this.scope, null, null, coroutine, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 onSaved = (Function0) onSavedArg;
                Function0 onError = (Function0) onErrorArg;
                Intrinsics.checkNotNullParameter(onSaved, "onSaved");
                Intrinsics.checkNotNullParameter(onError, "onError");
                // Kind 1 launches even when repository is null and passes it as it is to the
                // coroutine with kind 1.
                ScheduleSyncCoroutine coroutine = new ScheduleSyncCoroutine(this.repository, this.recorder, onSaved, onError, null, 1);
                Launcher.launch(this.scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
        }
    }

    public SaveAction(TaskScope taskScope, TrackRepository trackRepository, ActiveRideSnapshot activeRideSnapshot) {
        this.kind = 1;
        this.scope = taskScope;
        this.repository = trackRepository;
        this.recorder = activeRideSnapshot;
    }
}
