/*
 * Reads and writes SetRoundTripOperationDto: an op tag, an enabled flag and an optional target
 * distance in km. Decoding collects the three fields and a bit mask for the DTO's constructor.
 * Encoding leaves op out when it is "set_round_trip" and leaves the distance out when it is null,
 * unless output.y(desc) is true.
 */
package app.dto;

public final class SetRoundTripOperationDtoSerializer implements eb.c0_2 {
    public static final SetRoundTripOperationDtoSerializer INSTANCE;
    private static final cb.g_2 descriptor;

    static {
        SetRoundTripOperationDtoSerializer setRoundTripOperationDtoSerializer = new SetRoundTripOperationDtoSerializer();
        INSTANCE = setRoundTripOperationDtoSerializer;
        eb.c1_2 generatedDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.SetRoundTripOperationDto", setRoundTripOperationDtoSerializer, 3);
        // op and targetDistanceKm are marked true; enabled is the one field marked false.
        generatedDescriptor.l("op", true);
        generatedDescriptor.l("enabled", false);
        generatedDescriptor.l("targetDistanceKm", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }

    @Override
    public final ab.a_2[] a() {
        // Index order is op, enabled, targetDistanceKm. Only the last is wrapped by q5.a_2.e0,
        // matching its Double type.
        return new ab.a_2[]{eb.n1_2.a, eb.f_2.a, q5.a_2.e0(eb.t_2.a)};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 desc = descriptor;
        db.a_2 input = decoder.u(desc);
        boolean reading = true;
        String op = null;
        Double targetDistanceKm = null;
        // bit mask of the fields that were read
        int seen = 0;
        // enabled holds false until read, so an input lacking it shows only as a clear bit 2.
        boolean enabled = false;
        while (reading) {
            int index = input.x(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                op = input.l(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                enabled = input.A(desc, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new ab.n_2(index);
                }
                targetDistanceKm = (Double) input.a(desc, 2, eb.t_2.a, targetDistanceKm);
                seen |= 4;
            }
        }
        input.k(desc);
        // For example, input holding only enabled gives seen 2, with op and targetDistanceKm
        // passed as null.
        return new SetRoundTripOperationDto(seen, op, enabled, targetDistanceKm);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object obj) {
        SetRoundTripOperationDto value = (SetRoundTripOperationDto) obj;
        ba.l_2.g(value, "value");
        String op = value.op;
        cb.g_2 desc = descriptor;
        gb.j0_2 output = encoder.a(desc);
        // the op field is skipped when it holds its default value
        if (output.y(desc) || !ba.l_2.b(op, "set_round_trip")) {
            output.v(desc, 0, op);
        }
        boolean enabled = value.enabled;
        Double targetDistanceKm = value.targetDistanceKm;
        output.c(desc, 1, enabled);
        // A null target distance is written only when output.y(desc) is true; otherwise the field
        // is absent and decodes back as null.
        if (output.y(desc) || targetDistanceKm != null) {
            output.q(desc, 2, eb.t_2.a, targetDistanceKm);
        }
        output.w(desc);
    }
}
