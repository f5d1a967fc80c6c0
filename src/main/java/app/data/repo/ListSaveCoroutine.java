/*
 * Coroutine body that writes a list to one of two TrackRepository outboxes. Label 0 calls
 * saveCreateOutbox and any other label calls saveFavoriteOutbox, and both return Unit. invoke
 * makes a fresh copy via create with the same repository, list and label, then runs it with Unit.
 * The label split matches ExistingFileCoroutine, whose label 0 loads the create outbox and label 1
 * the favorite one.
 */
package app.data.repo;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ListSaveCoroutine extends SuspendLambda implements Function2 {
    public final int label;
    public final TrackRepository repository;
    public final List items;

    /**
     * The label comes last in the argument list, after the continuation.
     */
    public ListSaveCoroutine(TrackRepository trackRepository, List list, Continuation continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.repository = trackRepository;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.label) {
            case 0:
                List list = this.items;
                return new ListSaveCoroutine(this.repository, list, continuation2, 0);
            default:
                List list2 = this.items;
                return new ListSaveCoroutine(this.repository, list2, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ListSaveCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ListSaveCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        List list = this.items;
        TrackRepository trackRepository = this.repository;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result is rethrown before anything is saved, so the save call is
                // skipped.
                ResultKt.throwOnFailure(obj);
                // The list is passed on as held; this class makes no copy of it.
                trackRepository.saveCreateOutbox(list);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                trackRepository.saveFavoriteOutbox(list);
                return unit;
        }
    }
}
