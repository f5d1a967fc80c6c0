/*
 * Removes or updates garage entries that match a given id, working on the GarageRepository's
 * in-memory lists under its lock and then saving them. The mode comes from $id. Mode 0 drops
 * components with that id. Mode 1 drops bikes with that id and every component whose bikeId
 * matches. Any other value replaces matching components with ComponentDto.copy. create clones the
 * lambda for a new completion, invoke runs that clone, and invokeSuspend does all the work in one
 * pass without suspending, returning Unit.
 */
package app.data.repo;

import app.dto.BikeDto;
import app.dto.ComponentDto;
import app.jobs.ScopeHolder;
import app.map3.ResultUtils;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveTrackCoroutine extends SuspendLambda implements Function2 {
    /**
     * Selects the mode: 0 and 1 are distinct cases and any other value takes the default branch.
     * create carries it into each clone.
     */
    public final int $id;
    public final GarageRepository store;
    public final String trackId;

    public RemoveTrackCoroutine(GarageRepository store, String trackId, Continuation completion,
            int id) {
        super(2, completion);
        this.$id = id;
        this.store = store;
        this.trackId = trackId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        int id = this.$id;
        if (id == 0) {
            return new RemoveTrackCoroutine(this.store, this.trackId, completion, 0);
        } else {
            if (id == 1) {
                return new RemoveTrackCoroutine(this.store, this.trackId, completion, 1);
            } else {
                return new RemoveTrackCoroutine(this.store, this.trackId, completion, 2);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int id = this.$id;
        ScopeHolder scope2 = (ScopeHolder) scope;
        Continuation<Unit> continuation = (Continuation) completion;
        if (id == 0) {
            return ((RemoveTrackCoroutine) create(scope2, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
        } else {
            if (id == 1) {
                return ((RemoveTrackCoroutine) create(scope2, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
            } else {
                return ((RemoveTrackCoroutine) create(scope2, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.$id;
        GarageRepository garageRepository = this.store;
        String str = this.trackId;
        switch (i) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                // The lock is held across filtering, reassigning and saving, so two concurrent
                // removals cannot each filter the old list and lose the other's change.
                synchronized (garageRepository.lock) {
                    Iterable iterable = (Iterable) garageRepository.components;
                    ArrayList arrayList = new ArrayList();
                    // Builds a new list rather than mutating the shared one. For example, ids [a,
                    // b, a] with trackId a give [b]. If nothing matches, an equal list is still
                    // assigned and saved.
                    for (Object obj2 : iterable) {
                        if (!Intrinsics.areEqual(((ComponentDto) obj2).id, str)) {
                            arrayList.add(obj2);
                        }
                    }
                    garageRepository.components = arrayList;
                    GarageRepository.saveComponents(garageRepository, arrayList);
                    break;
                }
            case 1:
                ResultUtils.throwOnFailure(obj);
                synchronized (garageRepository.lock) {
                    Iterable iterable2 = (Iterable) garageRepository.bikes;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj3 : iterable2) {
                        if (!Intrinsics.areEqual(((BikeDto) obj3).id, str)) {
                            arrayList2.add(obj3);
                        }
                    }
                    // Bikes are replaced first; components are then filtered against the same id,
                    // and both lists are saved only after both updates.
                    garageRepository.bikes = arrayList2;
                    Iterable iterable3 = (Iterable) garageRepository.components;
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj4 : iterable3) {
                        // Cascades the removal: components attached to the removed bike, by
                        // bikeId, are dropped as well.
                        if (!Intrinsics.areEqual(((ComponentDto) obj4).bikeId, str)) {
                            arrayList3.add(obj4);
                        }
                    }
                    garageRepository.components = arrayList3;
                    GarageRepository.saveBikes(garageRepository, garageRepository.bikes);
                    GarageRepository.saveComponents(garageRepository, garageRepository.components);
                    break;
                }
            default:
                ResultUtils.throwOnFailure(obj);
                synchronized (garageRepository.lock) {
                    Iterable iterable4 = (Iterable) garageRepository.components;
                    // collectionSizeOrDefault uses the list's size, or 10 when that size is
                    // unknown, as the capacity; the result keeps the same length because entries
                    // are mapped, not filtered.
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                    for (Object obj5 : iterable4) {
                        ComponentDto t = (ComponentDto) obj5;
                        if (Intrinsics.areEqual(t.id, str)) {
                            // Only matching entries are swapped, and they keep their position; all
                            // other entries are added as the same instances.
                            t = ComponentDto.copy(t);
                        }
                        arrayList4.add(t);
                    }
                    garageRepository.components = arrayList4;
                    GarageRepository.saveComponents(garageRepository, arrayList4);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
