/*
 * Callback that casts its single argument to ApplyWearRequestDto and tests it against the stored
 * request on bikeId and trackId. Both switch branches run the same test, so $caseProp does not
 * change the result.
 */
package app.data.repo;

import app.dto.ApplyWearRequestDto;

public final class CoordinatePairMatcher implements aa.c_2 {

    public final int $caseProp;
    public final ApplyWearRequestDto $this_any;

    public CoordinatePairMatcher(final ApplyWearRequestDto $this_any, final int $caseProp) {
        this.$caseProp = $caseProp;
        this.$this_any = $this_any;
    }

    // Matches a request with the same bike and track.
    @Override
    public final Object invoke(final Object o) {
        switch (this.$caseProp) {
            default: {
                final ApplyWearRequestDto applyWearRequestDto;
                applyWearRequestDto = (ApplyWearRequestDto) o;
                ba.l_2.g(applyWearRequestDto, "it");
                // Because && short-circuits, trackId is tested only after the bikeId test passes.
                // ba.l_2.g is applied to the cast value with the label "it" before either test.
                return ba.l_2.b(applyWearRequestDto.bikeId, this.$this_any.bikeId) && ba.l_2.b(applyWearRequestDto.trackId, this.$this_any.trackId);
            }

            case 0:
                final ApplyWearRequestDto applyWearRequestDto2;
                applyWearRequestDto2 = (ApplyWearRequestDto) o;
                ba.l_2.g(applyWearRequestDto2, "it");
                return ba.l_2.b(applyWearRequestDto2.bikeId, this.$this_any.bikeId) && ba.l_2.b(applyWearRequestDto2.trackId, this.$this_any.trackId);
        }
    }
}
