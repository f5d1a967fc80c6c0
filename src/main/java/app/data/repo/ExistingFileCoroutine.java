/*
 * Coroutine body that loads one of two TrackRepository outboxes, but only if its backing file
 * exists. Label 0 reads the create outbox and any other label reads the favorite outbox. invoke
 * builds a fresh copy through create, keeping file, repository and label, and runs it at once with
 * Unit. ListSaveCoroutine uses the same label split for the matching saves.
 */
package app.data.repo;

import java.io.File;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExistingFileCoroutine extends SuspendLambda implements Function2 {
    public final int label;
    public final File file;
    public final TrackRepository repository;

    /**
     * label is the last argument; any value other than 0 behaves like 1 in every switch.
     */
    public ExistingFileCoroutine(File file, TrackRepository trackRepository, Continuation continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.file = file;
        this.repository = trackRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.label) {
            case 0:
                TrackRepository trackRepository = this.repository;
                return new ExistingFileCoroutine(this.file, trackRepository, continuation2, 0);
            default:
                TrackRepository trackRepository2 = this.repository;
                return new ExistingFileCoroutine(this.file, trackRepository2, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ExistingFileCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ExistingFileCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        TrackRepository trackRepository = this.repository;
        List emptyList = o9.t_2.a;
        File file = this.file;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result is rethrown here, so a failed launch never reaches the file
                // check.
                ResultKt.throwOnFailure(obj);
                // When the file is absent, the fallback list o9.t_2.a is returned without calling
                // the repository.
                return file.exists() ? trackRepository.loadCreateOutbox() : emptyList;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return file.exists() ? trackRepository.loadFavoriteOutbox() : emptyList;
        }
    }
}
