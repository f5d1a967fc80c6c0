/*
 * Coroutine body with two PoiRepository jobs chosen by label. Label 0 reconciles route ids and
 * then returns readOutbox, and any other label returns readGlobalPois. invoke builds a fresh copy
 * with the same repository and label via create and runs it straight away with Unit.
 */
package app.data.repo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartupCoroutine extends SuspendLambda implements Function2 {
    public final int label;
    public final PoiRepository service;

    /**
     * label is the last argument; any value other than 0 selects readGlobalPois.
     */
    public StartupCoroutine(PoiRepository poiRepository, Continuation continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.service = poiRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.label) {
            case 0:
                return new StartupCoroutine(this.service, continuation2, 0);
            default:
                return new StartupCoroutine(this.service, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((StartupCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StartupCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        PoiRepository poiRepository = this.service;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result is rethrown before any repository call.
                ResultKt.throwOnFailure(obj);
                // reconcileRouteIds finishes before readOutbox is called, so the read sees any
                // changes the reconciliation made.
                poiRepository.reconcileRouteIds();
                return poiRepository.readOutbox();
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // This branch does no reconciliation.
                return poiRepository.readGlobalPois();
        }
    }
}
