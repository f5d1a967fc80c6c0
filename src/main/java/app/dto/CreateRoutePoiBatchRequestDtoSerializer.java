/*
 * Reads and writes CreateRoutePoiBatchRequestDto as a two-element structure, with routeId at index
 * 0 and items at index 1. Decoding loops over the indices the composite decoder returns until it
 * gets -1, and records each index in a bit mask that the DTO constructor checks. Encoding writes
 * both elements unconditionally. The descriptor built once in the static block fixes the element
 * order that decoding, encoding and a() all rely on.
 */
package app.dto;

import java.util.List;

public final class CreateRoutePoiBatchRequestDtoSerializer implements eb.c0_2 {
    public static final CreateRoutePoiBatchRequestDtoSerializer INSTANCE = new CreateRoutePoiBatchRequestDtoSerializer();
    private static final cb.g_2 descriptor;

    static {
        eb.c1_2 pluginGeneratedSerialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.CreateRoutePoiBatchRequestDto", INSTANCE, 2);
        // Both flags are false, matching the encoder, which writes routeId and items every time.
        pluginGeneratedSerialDescriptor.l("routeId", false);
        pluginGeneratedSerialDescriptor.l("items", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        return new ab.a_2[]{eb.n1_2.a, CreateRoutePoiBatchRequestDto.childSerializers[1]};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 serialDescriptor = d();
        db.a_2 composite = decoder.u(serialDescriptor);
        ab.a_2[] serializers = CreateRoutePoiBatchRequestDto.childSerializers;
        List items = null;
        String routeId = null;
        // One bit per element that was read
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.x(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                routeId = composite.l(serialDescriptor, 0);
                // Bit 1 marks routeId and bit 2 marks items; a body with only routeId leaves the
                // mask at 1, which fails the constructor's check for 3.
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 is not in this descriptor and ends decoding
                    // with an exception.
                    throw new ab.n_2(index);
                }
                items = (List) composite.c(serialDescriptor, 1, serializers[1], items);
                seenMask |= 2;
            }
        }
        composite.k(serialDescriptor);
        return new CreateRoutePoiBatchRequestDto(seenMask, routeId, items);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object value) {
        CreateRoutePoiBatchRequestDto request = (CreateRoutePoiBatchRequestDto) value;
        ba.l_2.g(request, "value");
        cb.g_2 serialDescriptor = d();
        gb.j0_2 composite = encoder.a(serialDescriptor);
        ab.a_2[] serializers = CreateRoutePoiBatchRequestDto.childSerializers;
        composite.v(serialDescriptor, 0, request.routeId);
        composite.r(serialDescriptor, 1, serializers[1], request.items);
        composite.w(serialDescriptor);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
