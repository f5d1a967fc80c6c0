/*
 * Converts AiPoisResponseDto to and from a two-element structured form whose descriptor is built
 * once in the static block. b takes element indexes in whatever order the decoder returns them
 * until it gets -1, records each arrival in a bit mask, and passes the mask and the values to the
 * DTO constructor. c writes both elements in index order. a and d hand out the per-element
 * serializers and the shared descriptor, so index 0 (pois) and index 1 (poisUnavailable) must stay
 * aligned across all four methods.
 */
package app.dto;

import app.callbacks.n_2;
import ba.l_2;
import cb.g_2;
import db.a_2;
import db.b_2;
import eb.c0_2;
import eb.c1_2;
import eb.f_2;
import gb.j0_2;
import java.util.List;

public final class AiPoisResponseDtoSerializer implements c0_2 {
    public static final AiPoisResponseDtoSerializer INSTANCE = new AiPoisResponseDtoSerializer();
    private static final g_2 descriptor;

    static {
        // The element count 2 must equal the number of l calls below. Both flags are false, which
        // matches c writing both elements every time.
        c1_2 serialDescriptor = new c1_2("com.cyvedex.data.api.dto.AiPoisResponseDto", INSTANCE, 2);
        serialDescriptor.l("pois", false);
        serialDescriptor.l("poisUnavailable", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        return new ab.a_2[]{AiPoisResponseDto.childSerializers[0], f_2.a};
    }

    @Override
    public final Object b(b_2 decoder) {
        g_2 serialDesc = descriptor;
        a_2 composite = decoder.u(serialDesc);
        ab.a_2[] childSerializers = AiPoisResponseDto.childSerializers;
        boolean reading = true;
        int i = 0;
        boolean poisUnavailable = false;
        List pois = null;
        while (reading) {
            int index = composite.x(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                pois = (List) composite.c(serialDesc, 0, childSerializers[0], pois);
                // Bit 0 marks pois and bit 1 marks poisUnavailable, so an input carrying both
                // elements yields a mask of 3.
                i |= 1;
            } else {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 ends decoding by throwing.
                    throw new n_2(index);
                }
                poisUnavailable = composite.A(serialDesc, 1);
                i |= 2;
            }
        }
        composite.k(serialDesc);
        return new AiPoisResponseDto(i, pois, poisUnavailable);
    }

    @Override
    public final g_2 d() {
        return descriptor;
    }

    @Override
    public final void c(j0_2 encoder, Object obj) {
        AiPoisResponseDto value = (AiPoisResponseDto) obj;
        l_2.g(value, "value");
        g_2 serialDesc = descriptor;
        j0_2 composite = encoder.a(serialDesc);
        composite.r(serialDesc, 0, AiPoisResponseDto.childSerializers[0], value.pois);
        composite.c(serialDesc, 1, value.poisUnavailable);
        composite.w(serialDesc);
    }
}
