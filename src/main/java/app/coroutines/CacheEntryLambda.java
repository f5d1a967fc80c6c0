/*
 * Applies one of two one-argument actions to a String id through the captured ActivitySyncService.
 * Selector 0 looks up the cached offline route bundle for a track id and returns its track, or
 * null when nothing is cached. Any other selector removes a local route: it evicts the in-memory
 * entry, deletes the route file, drops queued POI requests that point at the route, and bumps the
 * repository revision.
 */
package app.coroutines;

import app.data.repo.OfflineRouteBundle;
import app.data.repo.PoiRepository;
import app.dto.CreatePoiRequestDto;

import app.map3.ResultUtils;

import core.Unit;

import flow.MutableStateFlow;

import functions.Function1;

import internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CacheEntryLambda implements Function1 {
    /**
     * 0 selects the track lookup; every other value selects route removal.
     */
    public final int selector;
    public final ActivitySyncService service;

    public CacheEntryLambda(ActivitySyncService service, int selector) {
        this.selector = selector;
        this.service = service;
    }

    @Override
    public final Object invoke(Object object) {
        int variant = this.selector;
        String id = (String) object;
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(id, "trackId");
                OfflineRouteBundle bundle = this.service.getCacheStore().findByTrackId(id);
                return bundle != null ? bundle.track : null;
            }
            default: {
                Intrinsics.checkNotNullParameter(id, "localId");
                PoiRepository repo = this.service.getApiClient();
                repo.getClass();
                // Eviction and file deletion happen before the outbox is touched.
                repo.routeCache.remove(id);
                File file = repo.routeFile(id);
                if (file != null) {
                    // Any Throwable from delete is passed to ResultUtils.createFailure and its
                    // result is discarded, so a failed delete does not stop the removal.
                    try {
                        file.delete();
                    } catch (Throwable th) {
                        ResultUtils.createFailure(th);
                    }
                }
                Iterable outbox = (Iterable) repo.readOutbox();
                // An outbox that is an empty Collection is skipped. Otherwise the outbox is
                // rewritten only after a first matching request is found, so it is not written
                // when nothing refers to the route.
                if (!(outbox instanceof Collection) || !((Collection) outbox).isEmpty()) {
                    Iterator iterator = outbox.iterator();
                    while (iterator.hasNext()) {
                        if (!Intrinsics.areEqual(((CreatePoiRequestDto) iterator.next()).routeId, id)) continue;
                        // Drop every queued request that belongs to the removed route
                        ArrayList arrayList = new ArrayList<>();
                        for (Object item : outbox) {
                            if (Intrinsics.areEqual(((CreatePoiRequestDto) item).routeId, id)) continue;
                            arrayList.add(item);
                        }
                        repo.writeOutbox(arrayList);
                        // One rewrite covers every match, so the scan stops here.
                        break;
                    }
                }
                MutableStateFlow stateFlow = repo.revision;
                // The revision rises by one on every removal, for example from 4 to 5, even when
                // no cache entry, file or outbox item existed.
                stateFlow.updateState(null, ((Number) stateFlow.getValue()).intValue() + 1);
                return Unit.INSTANCE;
            }
        }
    }
}
