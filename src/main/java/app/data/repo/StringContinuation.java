/*
 * Suspended state for TrackRepository.flushFavoriteOutbox, with slots typed List, Iterator,
 * PendingFavoriteMutationDto, String and int for values kept across suspensions. On resume it
 * records the value, sets the sign bit of state and re-enters flushFavoriteOutbox with this
 * object.
 */
package app.data.repo;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringContinuation extends ContinuationImpl {
    public TrackRepository repository;
    public List key;
    public Iterator entry;
    public PendingFavoriteMutationDto label;
    public String pack;
    public int service;
    public Object result;
    public int state;
    public final TrackRepository owner;

    public StringContinuation(TrackRepository trackRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = trackRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.flushFavoriteOutbox(this);
    }
}
