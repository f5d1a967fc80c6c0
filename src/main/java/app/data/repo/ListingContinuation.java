/*
 * Holds the suspended state of GarageRepository.applyWear: the repository, the request and the
 * response in the L$ fields, the step in label and the resume value in result.
 */
package app.data.repo;

import app.dto.ApplyWearRequestDto;
import app.dto.ApplyWearResponseDto;

public final class ListingContinuation extends t9.c_2 {

    public GarageRepository L$0;
    public ApplyWearRequestDto L$1;
    public ApplyWearResponseDto L$2;
    public Object result;
    public final GarageRepository this$0;
    public int label;

    public ListingContinuation(final GarageRepository this$0, final t9.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // applyWear receives a null request here; the ApplyWearRequestDto saved in L$1 is what
        // survives the suspension.
        return this.this$0.applyWear(null, this);
    }
}
