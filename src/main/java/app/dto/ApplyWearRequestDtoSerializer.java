/*
 * Singleton serializer for ApplyWearRequestDto, which has five fields: bikeId, trackId and date as
 * strings, and distanceKm and multiplier as doubles. Decoding accepts field indexes in any order,
 * ORs one bit per field into seenMask, and passes the mask and the values to the DTO constructor.
 * Encoding writes indexes 0 to 3 unconditionally and index 4 only under the check at its write.
 */
package app.dto;

public final class ApplyWearRequestDtoSerializer implements eb.c0_2 {
    public static final ApplyWearRequestDtoSerializer INSTANCE;
    private static final cb.g_2 descriptor;

    static {
        ApplyWearRequestDtoSerializer applyWearRequestDtoSerializer = new ApplyWearRequestDtoSerializer();
        INSTANCE = applyWearRequestDtoSerializer;
        // The count 5 and the order of the names below fix indexes 0 to 4, which a(), the reads in
        // b() and the writes in c() all share.
        eb.c1_2 pluginGeneratedSerialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.ApplyWearRequestDto", applyWearRequestDtoSerializer, 5);
        pluginGeneratedSerialDescriptor.l("bikeId", false);
        pluginGeneratedSerialDescriptor.l("trackId", false);
        pluginGeneratedSerialDescriptor.l("distanceKm", false);
        pluginGeneratedSerialDescriptor.l("date", false);
        // multiplier is the only field registered with true, and it is the only one c() may leave
        // out.
        pluginGeneratedSerialDescriptor.l("multiplier", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        eb.n1_2 stringSerializer = eb.n1_2.a;
        // The array is positional: entries 2 and 4 are eb.t_2.a, matching the i reads and g writes
        // for the two doubles, and the other three entries are the string serializer.
        return new ab.a_2[]{stringSerializer, stringSerializer, eb.t_2.a, stringSerializer, eb.t_2.a};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 serialDescriptor = descriptor;
        db.a_2 composite = decoder.u(serialDescriptor);
        String bikeId = null;
        int seenMask;
        String trackId = null;
        String date = null;
        double distanceKm = 0.0;
        double multiplier = 0.0;
        boolean reading = true;
        // each bit marks a field that was present in the input
        seenMask = 0;
        while (reading) {
            int index = composite.x(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                bikeId = composite.l(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                trackId = composite.l(serialDescriptor, 1);
                seenMask |= 2;
            } else if (index == 2) {
                distanceKm = composite.i(serialDescriptor, 2);
                seenMask |= 4;
            } else if (index == 3) {
                date = composite.l(serialDescriptor, 3);
                seenMask |= 8;
            } else {
                if (index != 4) {
                    throw new ab.n_2(index);
                }
                multiplier = composite.i(serialDescriptor, 4);
                seenMask |= 16;
            }
        }
        composite.k(serialDescriptor);
        // Values follow index order after the mask. For example, input holding only bikeId and
        // date arrives here with seenMask 1 | 8 = 9.
        return new ApplyWearRequestDto(seenMask, bikeId, trackId, distanceKm, date, multiplier);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object value) {
        ApplyWearRequestDto applyWearRequestDto = (ApplyWearRequestDto) value;
        cb.g_2 serialDescriptor = descriptor;
        gb.j0_2 output = encoder.a(serialDescriptor);
        double multiplier = applyWearRequestDto.multiplier;
        output.v(serialDescriptor, 0, applyWearRequestDto.bikeId);
        output.v(serialDescriptor, 1, applyWearRequestDto.trackId);
        output.g(serialDescriptor, 2, applyWearRequestDto.distanceKm);
        output.v(serialDescriptor, 3, applyWearRequestDto.date);
        // the multiplier is skipped when it holds its default of 1.0
        if ((output.y(serialDescriptor)) || Double.compare(multiplier, 1.0) != 0) {
            output.g(serialDescriptor, 4, multiplier);
        }
        output.w(serialDescriptor);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
