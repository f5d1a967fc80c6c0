/*
 * Suspended state for TrackRepository.flushCreateOutbox, with slots typed List, Iterator,
 * PendingCreateTrackDto, CreateTrackRequestDto and int for values kept across suspensions. On
 * resume it records the value, flags state and re-enters flushCreateOutbox with this object.
 */
package app.data.repo;

import app.dto.CreateTrackRequestDto;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PackSyncContinuation extends ContinuationImpl {
    public TrackRepository track;
    public List pack;
    public Iterator iterator;
    public PendingCreateTrackDto repository;
    public CreateTrackRequestDto entry;
    public int items;
    public Object result;
    public int state;
    public final TrackRepository owner;

    public PackSyncContinuation(TrackRepository trackRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = trackRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.flushCreateOutbox(this);
    }
}
