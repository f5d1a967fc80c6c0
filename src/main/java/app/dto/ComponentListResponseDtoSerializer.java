/*
 * Reads and writes ComponentListResponseDto as a structure with a single required field, items.
 * Decoding loops over the field indices the input reports until it gets -1, keeps the list and its
 * presence bit, then passes both to the DTO constructor. Encoding writes the list with the same
 * element serializer taken from ComponentListResponseDto.childSerializers.
 */
package app.dto;

import app.callbacks.n_2;
import ba.l_2;
import cb.g_2;
import db.a_2;
import db.b_2;
import eb.c0_2;
import eb.c1_2;
import gb.j0_2;

import java.util.List;

public final class ComponentListResponseDtoSerializer implements c0_2 {

    public static final ComponentListResponseDtoSerializer INSTANCE = new ComponentListResponseDtoSerializer();
    private static final g_2 descriptor;

    static {
        // The descriptor has one element; false marks items as required, unlike defaulted fields
        // elsewhere that pass true.
        c1_2 obj = new c1_2("com.cyvedex.data.api.dto.ComponentListResponseDto", INSTANCE, 1);
        obj.l("items", false);
        descriptor = obj;
    }

    @Override
    public final ab.a_2[] a() {
        return new ab.a_2[]{ComponentListResponseDto.childSerializers[0]};
    }

    @Override
    public final Object b(b_2 decoder) {
        g_2 desc = descriptor;
        a_2 input = decoder.u(desc);
        ab.a_2[] serializers = ComponentListResponseDto.childSerializers;
        int reading = 1;
        List items = null;
        int seenMask = 0;
        while (reading != 0) {
            int index = input.x(desc);
            if (index == -1) {
                reading = 0;
            } else {
                // Index 0 is the only known field; any other index throws n_2 carrying that index.
                if (index != 0) {
                    throw new n_2(index);
                }
                items = (List) input.c(desc, 0, serializers[0], items);
                seenMask = 1;
            }
        }
        // The structure is ended before the DTO is built; seenMask stays 0 if items never
        // appeared, and the constructor receives that mask.
        input.k(desc);
        return new ComponentListResponseDto(seenMask, items);
    }

    @Override
    public final void c(j0_2 encoder, Object value) {
        ComponentListResponseDto componentListResponseDto = (ComponentListResponseDto) value;
        l_2.g(componentListResponseDto, "value");
        g_2 desc = descriptor;
        j0_2 output = encoder.a(desc);
        output.r(desc, 0, ComponentListResponseDto.childSerializers[0], componentListResponseDto.items);
        output.w(desc);
    }

    @Override
    public final g_2 d() {
        return descriptor;
    }
}
