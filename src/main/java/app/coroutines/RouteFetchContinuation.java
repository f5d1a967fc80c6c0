/*
 * Holds the state of a suspended call to ActivitySyncService.syncSession, with fields keeping its
 * locals across suspension points. On resume, invokeSuspend stores the result and re-enters
 * syncSession with this same continuation.
 */
package app.coroutines;

import app.dto.TrackDto;

import continuations.ContinuationImpl;

import java.util.ArrayList;

public final class RouteFetchContinuation extends ContinuationImpl {
    public ActivitySyncService savedService;
    public TrackDto track;
    public ArrayList list;
    public Object result;
    public int label;
    public final ActivitySyncService service;

    public RouteFetchContinuation(ActivitySyncService activitySyncService, ContinuationImpl continuation) {
        super(continuation);
        this.service = activitySyncService;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label before re-entering, leaving the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return ActivitySyncService.syncSession(this.service, null, this);
    }
}
