/*
 * Holds resume state for GarageRepository.flushWearOutbox, which gets this object back on each
 * resume. The items, entry, iterator and repository fields are never set in this class.
 */
package app.data.repo;

import app.dto.WearOutboxEntryDto;

import java.util.Iterator;
import java.util.List;

public final class ItemsContinuation extends t9.c_2 {
    public List items;
    public WearOutboxEntryDto entry;
    public Iterator iterator;
    public Object result;
    public int label;
    public GarageRepository repository;
    public final GarageRepository owner;

    public ItemsContinuation(GarageRepository garageRepository, t9.c_2 continuation) {
        super(continuation);
        this.owner = garageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits of label and sets the top bit; for example,
        // 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.flushWearOutbox(this);
    }
}
