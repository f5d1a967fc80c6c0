/*
 * Holds resume state for GarageRepository.fetchBikes. invokeSuspend stores the resumed value in
 * result, sets the top bit of label and calls fetchBikes with itself. cache and input are never
 * assigned in this class.
 */
package app.data.repo;

import app.dto.BikeListResponseDto;

public final class ListContinuation extends t9.c_2 {
    public BikeListResponseDto cache;
    public Object input;
    public Object result;
    public int label;
    public final GarageRepository owner;

    public ListContinuation(GarageRepository garageRepository, t9.c_2 continuation) {
        super(continuation);
        this.owner = garageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBikes(this);
    }
}
