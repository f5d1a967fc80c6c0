/*
 * Coroutine body that runs PoiRepository.queryOfflinePois with four doubles, a string and an int
 * captured at construction. Both label values take the same path; label is only carried into the
 * copy that create builds. invoke makes that copy with the same captured values and runs it at
 * once with Unit.
 */
package app.data.repo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RegionLookupCoroutine extends SuspendLambda implements Function2 {
    public final int label;
    /**
     * service holds the trailing int argument passed to queryOfflinePois, not a service object.
     */
    public final int service;
    public final PoiRepository repository;
    public final double pack;
    public final double track;
    public final double entry;
    public final double items;
    public final String iterator;

    /**
     * The arguments map d to pack, d2 to track, d3 to entry, d4 to items, str to iterator and i to
     * service, then come the continuation and finally the label i2. queryOfflinePois gets the
     * captured values back in that same order.
     */
    public RegionLookupCoroutine(PoiRepository poiRepository, double d, double d2, double d3, double d4, String str, int i, Continuation continuation2, int i2) {
        super(2, continuation2);
        this.label = i2;
        this.repository = poiRepository;
        this.pack = d;
        this.track = d2;
        this.entry = d3;
        this.items = d4;
        this.iterator = str;
        this.service = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.label) {
            case 0:
                int i = this.service;
                // The copy keeps every captured value, so a fresh run queries with the same
                // arguments.
                return new RegionLookupCoroutine(this.repository, this.pack, this.track, this.entry, this.items, this.iterator, i, continuation2, 0);
            default:
                int i2 = this.service;
                return new RegionLookupCoroutine(this.repository, this.pack, this.track, this.entry, this.items, this.iterator, i2, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((RegionLookupCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RegionLookupCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        PoiRepository poiRepository = this.repository;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result is rethrown before the query runs.
                ResultKt.throwOnFailure(obj);
                double d = this.pack;
                double d2 = this.track;
                double d3 = this.entry;
                double d4 = this.items;
                String str = this.iterator;
                int i2 = this.service;
                // The query result is returned unchanged as the coroutine's value.
                return PoiRepository.queryOfflinePois(poiRepository, d, d2, d3, d4, str, i2);
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                double d5 = this.pack;
                double d6 = this.track;
                double d7 = this.entry;
                double d8 = this.items;
                String str2 = this.iterator;
                int i3 = this.service;
                return PoiRepository.queryOfflinePois(poiRepository, d5, d6, d7, d8, str2, i3);
        }
    }
}
