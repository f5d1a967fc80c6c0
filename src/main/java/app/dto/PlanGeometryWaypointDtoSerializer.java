/*
 * Reads and writes a PlanGeometryWaypoint made of two doubles, lng and lat, and two strings that
 * may be null, type and routingMode. b collects fields by index, setting one bit each, and passes
 * them to the PlanGeometryWaypoint constructor. c always writes lng and lat, but writes each
 * string only when the condition before it holds. a lists the serializers in the same index order,
 * with the string serializer wrapped by q5.a_2.e0 for the two string fields.
 */
package app.dto;

public final class PlanGeometryWaypointDtoSerializer implements eb.c0_2 {
    public static final PlanGeometryWaypointDtoSerializer INSTANCE = new PlanGeometryWaypointDtoSerializer();
    private static final cb.g_2 descriptor;

    static {
        eb.c1_2 serialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.PlanGeometryWaypointDto", INSTANCE, 4);
        // Registration order sets the indices 0 lng, 1 lat, 2 type and 3 routingMode, which b and
        // c use. The two string fields are registered with true and the two coordinates with
        // false.
        serialDescriptor.l("lng", false);
        serialDescriptor.l("lat", false);
        serialDescriptor.l("type", true);
        serialDescriptor.l("routingMode", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        eb.n1_2 serializer = eb.n1_2.a;
        return new ab.a_2[]{eb.t_2.a, eb.t_2.a, q5.a_2.e0(serializer), q5.a_2.e0(serializer)};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 serialDescriptor = descriptor;
        db.a_2 input = decoder.u(serialDescriptor);
        int seenMask = 0;
        // Unread coordinates stay 0.0 and unread strings stay null; the mask shows which ones were
        // read, for example 3 when only lng and lat arrive.
        double lng = 0.0d;
        double lat = 0.0d;
        String routingMode = null;
        String type = null;
        boolean reading = true;
        // Reads fields until the decoder reports the end of the structure (-1).
        while (reading) {
            int index = input.x(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                lng = input.i(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                lat = input.i(serialDescriptor, 1);
                seenMask |= 2;
            } else if (index == 2) {
                type = (String) input.a(serialDescriptor, 2, eb.n1_2.a, type);
                seenMask |= 4;
            } else {
                // Indices beyond 3 throw ab.n_2.
                if (index != 3) {
                    throw new ab.n_2(index);
                }
                routingMode = (String) input.a(serialDescriptor, 3, eb.n1_2.a, routingMode);
                seenMask |= 8;
            }
        }
        input.k(serialDescriptor);
        // The argument order differs from the field order: the two doubles come first, then the
        // mask, then type and routingMode.
        return new PlanGeometryWaypoint(lng, lat, seenMask, type, routingMode);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object o) {
        PlanGeometryWaypoint value = (PlanGeometryWaypoint) o;
        ba.l_2.g(value, "value");
        cb.g_2 serialDescriptor = descriptor;
        gb.j0_2 output = encoder.a(serialDescriptor);
        double lng = value.lng;
        String routingMode = value.routingMode;
        String type = value.type;
        output.g(serialDescriptor, 0, lng);
        output.g(serialDescriptor, 1, value.lat);
        // Optional fields are written only when set or when defaults are to be encoded.
        if (output.y(serialDescriptor) || type != null) {
            output.q(serialDescriptor, 2, eb.n1_2.a, type);
        }
        // This check is independent of the one for type. A waypoint with type set and routingMode
        // null writes index 2 but not index 3, unless output.y returns true.
        if (output.y(serialDescriptor) || routingMode != null) {
            output.q(serialDescriptor, 3, eb.n1_2.a, routingMode);
        }
        output.w(serialDescriptor);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
