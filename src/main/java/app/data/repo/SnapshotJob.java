/*
 * Reads GarageRepository's in-memory lists under its lock and loads them on first use. Mode 0
 * returns an n9.k_2 pair of the bike list and the wear outbox, calling loadBikes when bikes is
 * empty. Mode 1, and any mode other than 0, returns components, calling loadComponents when that
 * list is empty. create and invoke give each run a fresh instance with the same repository and
 * mode.
 */
package app.data.repo;

import java.util.List;

public final class SnapshotJob extends t9.i_2 implements aa.e_2 {
    public final int mode;
    public final GarageRepository repository;

    public SnapshotJob(GarageRepository garageRepository, r9.d_2 continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.repository = garageRepository;
    }

    @Override
    public final r9.d_2 create(Object obj, r9.d_2 continuation) {
        switch (this.mode) {
            case 0:
                return new SnapshotJob(this.repository, continuation, 0);
            default:
                return new SnapshotJob(this.repository, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((SnapshotJob) create((ma.d0_2) obj, (r9.d_2) obj2)).invokeSuspend(n9.a0_2.a);
            default:
                return ((SnapshotJob) create((ma.d0_2) obj, (r9.d_2) obj2)).invokeSuspend(n9.a0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                s9.a_2 coroutineSingletons = s9.a_2.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                GarageRepository garageRepository = this.repository;
                n9.k_2 pair;
                // Holding lock makes the empty check, the load and the store one step for all code
                // that also takes lock. A load that returns an empty list leaves bikes empty, so
                // the next call loads again.
                synchronized (garageRepository.lock) {
                    List list = garageRepository.bikes;
                    if (list.isEmpty()) {
                        list = garageRepository.loadBikes();
                        garageRepository.bikes = list;
                    }
                    List list2 = garageRepository.wearOutbox;
                    // Reads the wear outbox inside the same lock, so no other holder of lock can
                    // change either list between the two reads.
                    pair = new n9.k_2(list, list2);
                }
                return pair;
            default:
                s9.a_2 coroutineSingletons2 = s9.a_2.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                GarageRepository garageRepository2 = this.repository;
                List list3;
                synchronized (garageRepository2.lock) {
                    list3 = garageRepository2.components;
                    if (list3.isEmpty()) {
                        // Same lazy load as mode 0 but for components; the stored list is what
                        // later calls return.
                        list3 = garageRepository2.loadComponents();
                        garageRepository2.components = list3;
                    }
                }
                return list3;
        }
    }
}
