/*
 * Serializes GetActiveShareResponseDto, whose single element, share, is optional and nullable.
 * Decoding reads at most the share element and reports through a one-bit mask whether it appeared,
 * so the response type receives that presence information along with the value. Encoding may leave
 * share out entirely. The static descriptor registers share with a true flag, matching the
 * conditional write in c.
 */
package app.dto;

public final class GetActiveShareResponseDtoSerializer implements eb.c0_2 {
    public static final GetActiveShareResponseDtoSerializer INSTANCE = new GetActiveShareResponseDtoSerializer();
    private static final cb.g_2 descriptor;

    static {
        eb.c1_2 pluginGeneratedSerialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.GetActiveShareResponseDto", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.l("share", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        return new ab.a_2[]{q5.a_2.e0(ActiveShareInfoDtoSerializer.INSTANCE)};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 serialDescriptor = d();
        db.a_2 composite = decoder.u(serialDescriptor);
        ActiveShareInfoDto share = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            int index = composite.x(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new ab.n_2(index);
                }
                share = (ActiveShareInfoDto) composite.a(serialDescriptor, 0, ActiveShareInfoDtoSerializer.INSTANCE, share);
                // The mask is assigned rather than ORed because bit 1 is the only bit; a repeated
                // share element leaves it at 1.
                seenMask = 1;
            }
        }
        composite.k(serialDescriptor);
        return new GetActiveShareResponseDto(seenMask, share);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object value) {
        GetActiveShareResponseDto response = (GetActiveShareResponseDto) value;
        ba.l_2.g(response, "value");
        ActiveShareInfoDto share = response.share;
        cb.g_2 serialDescriptor = d();
        gb.j0_2 composite = encoder.a(serialDescriptor);
        // The optional share is only written when set or when defaults are encoded
        if (composite.y(serialDescriptor) || share != null) {
            composite.q(serialDescriptor, 0, ActiveShareInfoDtoSerializer.INSTANCE, share);
        }
        composite.w(serialDescriptor);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
