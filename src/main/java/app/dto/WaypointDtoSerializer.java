/*
 * Reads and writes WaypointDto: lng and lat doubles marked required, and nullable type and
 * routingMode strings marked optional. The descriptor, a(), b() and c() share the index order lng,
 * lat, type, routingMode. Decoding builds a bit mask of the fields met and passes it with the
 * values to the DTO's constructor. Encoding always writes the coordinates and writes each string
 * only when it is non-null, or when output.y(desc) is true.
 */
package app.dto;

public final class WaypointDtoSerializer implements eb.c0_2 {
    public static final WaypointDtoSerializer INSTANCE;
    private static final cb.g_2 descriptor;

    static {
        WaypointDtoSerializer waypointDtoSerializer = new WaypointDtoSerializer();
        INSTANCE = waypointDtoSerializer;
        eb.c1_2 generatedDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.WaypointDto", waypointDtoSerializer, 4);
        generatedDescriptor.l("lng", false);
        generatedDescriptor.l("lat", false);
        // Only type and routingMode are marked true.
        generatedDescriptor.l("type", true);
        generatedDescriptor.l("routingMode", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }

    @Override
    public final ab.a_2[] a() {
        eb.n1_2 stringSerializer = eb.n1_2.a;
        // Both strings use eb.n1_2.a wrapped by q5.a_2.e0, while the coordinates use eb.t_2.a as
        // is.
        return new ab.a_2[]{eb.t_2.a, eb.t_2.a, q5.a_2.e0(stringSerializer), q5.a_2.e0(stringSerializer)};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 desc = descriptor;
        db.a_2 input = decoder.u(desc);
        boolean reading = true;
        // lng and lat stay 0.0 if absent, so only bits 1 and 2 show whether they were read.
        double lng = 0.0d;
        // bit mask of the fields that were read
        int seen = 0;
        double lat = 0.0d;
        String routingMode = null;
        String type = null;
        while (reading) {
            int index = input.x(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                lng = input.i(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                lat = input.i(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                type = (String) input.a(desc, 2, eb.n1_2.a, type);
                seen |= 4;
            } else {
                if (index != 3) {
                    throw new ab.n_2(index);
                }
                routingMode = (String) input.a(desc, 3, eb.n1_2.a, routingMode);
                seen |= 8;
            }
        }
        input.k(desc);
        // The constructor takes lng and lat before the mask. For example, input with only lng and
        // lat gives seen 3 and passes type and routingMode as null.
        return new WaypointDto(lng, lat, seen, type, routingMode);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object obj) {
        WaypointDto value = (WaypointDto) obj;
        ba.l_2.g(value, "value");
        cb.g_2 desc = descriptor;
        gb.j0_2 output = encoder.a(desc);
        double lng = value.lng;
        String routingMode = value.routingMode;
        String type = value.type;
        output.g(desc, 0, lng);
        output.g(desc, 1, value.lat);
        // Each string is written when non-null or when output.y(desc) is true, so null values are
        // otherwise absent from the output and decode back as null.
        if (output.y(desc) || type != null) {
            output.q(desc, 2, eb.n1_2.a, type);
        }
        if (output.y(desc) || routingMode != null) {
            output.q(desc, 3, eb.n1_2.a, routingMode);
        }
        output.w(desc);
    }
}
