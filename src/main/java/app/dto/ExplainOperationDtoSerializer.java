/*
 * Converts ExplainOperationDto to and from a two-element structured form, with op at index 0 and
 * text at index 1. b reads both strings in any order and tracks arrivals in a mask for the DTO
 * constructor. c always writes text but writes op only when y forces it or when op differs from
 * its default.
 */
package app.dto;

import app.callbacks.n_2;
import ba.l_2;
import cb.g_2;
import db.a_2;
import db.b_2;
import eb.c0_2;
import eb.c1_2;
import eb.n1_2;
import gb.j0_2;

public final class ExplainOperationDtoSerializer implements c0_2 {
    public static final ExplainOperationDtoSerializer INSTANCE = new ExplainOperationDtoSerializer();
    private static final g_2 descriptor;

    static {
        c1_2 serialDescriptor = new c1_2("com.cyvedex.data.api.dto.ExplainOperationDto", INSTANCE, 2);
        // The true flag makes op the optional element, matching the conditional write in c; text
        // has a false flag and is always written.
        serialDescriptor.l("op", true);
        serialDescriptor.l("text", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        n1_2 stringSerializer = n1_2.a;
        // Both entries are the same string serializer, one for each element index.
        return new ab.a_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object b(b_2 decoder) {
        g_2 serialDesc = descriptor;
        a_2 composite = decoder.u(serialDesc);
        String op = null;
        String text = null;
        boolean reading = true;
        int i = 0;
        while (reading) {
            int index = composite.x(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                op = composite.l(serialDesc, 0);
                // Bit 0 records op and bit 1 records text. An input that carries only text yields
                // a mask of 2 and leaves op null here.
                i |= 1;
            } else {
                if (index != 1) {
                    throw new n_2(index);
                }
                text = composite.l(serialDesc, 1);
                i |= 2;
            }
        }
        composite.k(serialDesc);
        return new ExplainOperationDto(i, op, text);
    }

    @Override
    public final g_2 d() {
        return descriptor;
    }

    @Override
    public final void c(j0_2 encoder, Object obj) {
        ExplainOperationDto value = (ExplainOperationDto) obj;
        l_2.g(value, "value");
        g_2 serialDesc = descriptor;
        j0_2 composite = encoder.a(serialDesc);
        // y is asked once and used only for op, since text is written on every call.
        boolean y = composite.y(serialDesc);
        String op = value.op;
        // "op" is only written when it differs from its default "explain".
        if (y || !l_2.b(op, "explain")) {
            composite.v(serialDesc, 0, op);
        }
        composite.v(serialDesc, 1, value.text);
        composite.w(serialDesc);
    }
}
