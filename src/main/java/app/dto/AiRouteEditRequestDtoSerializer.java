/*
 * Converts AiRouteEditRequest objects to and from a structured form with three fields: a prompt
 * string, a planner state and a map center. The static block registers the field names once into a
 * shared descriptor. b reads fields in whatever order the input yields them, records each one as a
 * bit in a mask, and passes the mask and the values to the AiRouteEditRequest constructor. c
 * writes all three fields in index order. The planner state and map center go through
 * AiRouteEditPlannerStateDtoSerializer and LngLatDtoSerializer, which a also lists.
 */
package app.dto;

public final class AiRouteEditRequestDtoSerializer implements eb.c0_2 {
    public static final AiRouteEditRequestDtoSerializer INSTANCE = new AiRouteEditRequestDtoSerializer();
    private static final cb.g_2 descriptor;

    static {
        // The count 3 matches the three names registered below, and their order fixes the indices
        // 0, 1 and 2 that b matches on and c writes to.
        eb.c1_2 serialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.AiRouteEditRequestDto", INSTANCE, 3);
        serialDescriptor.l("prompt", false);
        serialDescriptor.l("plannerState", false);
        serialDescriptor.l("mapCenter", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        // Entries follow field index order: the string serializer for prompt, then the serializers
        // for the planner state and the map center.
        return new ab.a_2[]{eb.n1_2.a, AiRouteEditPlannerStateDtoSerializer.INSTANCE, LngLatDtoSerializer.INSTANCE};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 serialDescriptor = descriptor;
        db.a_2 input = decoder.u(serialDescriptor);
        // Bits 1, 2 and 4 record prompt, plannerState and mapCenter, so an input that holds all
        // three ends with 7.
        int seenMask = 0;
        boolean reading = true;
        String str = null;
        AiRouteEditPlannerStateDto aiRouteEditPlannerStateDto = null;
        LngLatDto mapUiState = null;
        // Reads fields until the decoder reports the end of the structure (-1).
        while (reading) {
            int index = input.x(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                str = input.l(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                aiRouteEditPlannerStateDto = (AiRouteEditPlannerStateDto) input.c(serialDescriptor, 1, AiRouteEditPlannerStateDtoSerializer.INSTANCE, aiRouteEditPlannerStateDto);
                seenMask |= 2;
            } else {
                if (index != 2) {
                    // Any index other than -1, 0, 1 or 2 throws ab.n_2 carrying that index.
                    throw new ab.n_2(index);
                }
                mapUiState = (LngLatDto) input.c(serialDescriptor, 2, LngLatDtoSerializer.INSTANCE, mapUiState);
                seenMask |= 4;
            }
        }
        input.k(serialDescriptor);
        // Fields never read stay null and their bits stay clear, so the constructor gets both the
        // values and the record of which ones arrived.
        return new AiRouteEditRequest(seenMask, str, aiRouteEditPlannerStateDto, mapUiState);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object o) {
        AiRouteEditRequest value = (AiRouteEditRequest) o;
        ba.l_2.g(value, "value");
        cb.g_2 serialDescriptor = descriptor;
        gb.j0_2 output = encoder.a(serialDescriptor);
        // All three fields are written on every call, with no check against a default.
        output.v(serialDescriptor, 0, value.prompt);
        output.r(serialDescriptor, 1, AiRouteEditPlannerStateDtoSerializer.INSTANCE, value.plannerState);
        output.r(serialDescriptor, 2, LngLatDtoSerializer.INSTANCE, value.mapCenter);
        output.w(serialDescriptor);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
