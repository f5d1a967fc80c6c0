/*
 * Singleton serializer for AiAccessResponseDto, which has a single field, hasAccess, at index 0.
 * The static block builds the descriptor once. b() loops over decoded indexes until -1 and hands
 * the collected mask to the DTO constructor, which refuses input that lacks the field. c() always
 * writes the flag.
 */
package app.dto;

public final class AiAccessResponseDtoSerializer implements eb.c0_2 {
    public static final AiAccessResponseDtoSerializer INSTANCE;
    private static final cb.g_2 descriptor;

    static {
        AiAccessResponseDtoSerializer aiAccessResponseDtoSerializer = new AiAccessResponseDtoSerializer();
        INSTANCE = aiAccessResponseDtoSerializer;
        eb.c1_2 pluginGeneratedSerialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.AiAccessResponseDto", aiAccessResponseDtoSerializer, 1);
        pluginGeneratedSerialDescriptor.l("hasAccess", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        return new ab.a_2[]{eb.f_2.a};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 serialDescriptor = descriptor;
        db.a_2 composite = decoder.u(serialDescriptor);
        int seenMask = 0;
        boolean hasAccess = false;
        boolean reading = true;
        while (reading) {
            int index = composite.x(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    // Any index other than 0 or -1 stops decoding with ab.n_2.
                    throw new ab.n_2(index);
                }
                hasAccess = composite.A(serialDescriptor, 0);
                // Assigned rather than OR'd because bit 1 is the only bit; if index 0 repeats, the
                // last value read wins.
                seenMask = 1;
            }
        }
        composite.k(serialDescriptor);
        // Empty input leaves seenMask at 0 and hasAccess false, and the constructor refuses that
        // mask.
        return new AiAccessResponseDto(seenMask, hasAccess);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object value) {
        AiAccessResponseDto aiAccessResponseDto = (AiAccessResponseDto) value;
        cb.g_2 serialDescriptor = descriptor;
        gb.j0_2 output = encoder.a(serialDescriptor);
        output.c(serialDescriptor, 0, aiAccessResponseDto.hasAccess);
        output.w(serialDescriptor);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
