/*
 * Reads and writes a RoutingRequest made of a waypoint list, a profile string and an engine
 * string. The list is handled by RoutingRequest.$childSerializers[0]. b reads fields by index,
 * setting presence bits, and hands them to the RoutingRequest constructor. c writes all three
 * fields, engine included.
 */
package app.dto;

import java.util.List;

public final class RoutingRequestDtoSerializer implements eb.c0_2 {
    public static final RoutingRequestDtoSerializer INSTANCE = new RoutingRequestDtoSerializer();
    private static final cb.g_2 descriptor;

    static {
        eb.c1_2 serialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.RoutingRequestDto", INSTANCE, 3);
        // The order sets the indices 0 waypoints, 1 profile and 2 engine; engine is the only one
        // registered with true.
        serialDescriptor.l("waypoints", false);
        serialDescriptor.l("profile", false);
        serialDescriptor.l("engine", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        // waypoints use RoutingRequest.$childSerializers[0], the same entry that b and c read and
        // write with.
        return new ab.a_2[]{RoutingRequest.$childSerializers[0], eb.n1_2.a, eb.n1_2.a};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 serialDescriptor = descriptor;
        db.a_2 input = decoder.u(serialDescriptor);
        ab.a_2[] serializers = RoutingRequest.$childSerializers;
        List list = null;
        boolean reading = true;
        int seenMask = 0;
        // Strings that are not read stay null. For example, an input with only waypoints and
        // profile ends with seenMask 3 and engine null.
        String engine = null;
        String profile = null;
        // Reads fields until the decoder reports the end of the structure (-1).
        while (reading) {
            int index = input.x(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                list = (List) input.c(serialDescriptor, 0, serializers[0], list);
                seenMask |= 1;
            } else if (index == 1) {
                // This branch sets the bit before reading rather than after. If the read throws,
                // the method exits and seenMask is discarded, so the order has no visible effect.
                seenMask |= 2;
                profile = input.l(serialDescriptor, 1);
            } else {
                if (index != 2) {
                    throw new ab.n_2(index);
                }
                engine = input.l(serialDescriptor, 2);
                seenMask |= 4;
            }
        }
        input.k(serialDescriptor);
        return new RoutingRequest(seenMask, list, profile, engine);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object o) {
        RoutingRequest value = (RoutingRequest) o;
        ba.l_2.g(value, "value");
        cb.g_2 serialDescriptor = descriptor;
        gb.j0_2 output = encoder.a(serialDescriptor);
        output.r(serialDescriptor, 0, RoutingRequest.$childSerializers[0], value.waypoints);
        output.v(serialDescriptor, 1, value.profile);
        // engine is written on every call, with no check against a default.
        output.v(serialDescriptor, 2, value.engine);
        output.w(serialDescriptor);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
