/*
 * Reads and writes RouteForecastPointDto as three elements: lng at index 0, lat at index 1 and an
 * optional nullable elevationM at index 2. Decoding fills locals as indices arrive, sets one bit
 * per element, and hands the locals with the mask to the DTO constructor. Encoding writes both
 * coordinates every time, and writes elevationM only when it is non-null or when the y check
 * passes. The descriptor lists longitude before latitude, and a(), b and c all rely on that index
 * order.
 */
package app.dto;

public final class RouteForecastPointDtoSerializer implements eb.c0_2 {
    public static final RouteForecastPointDtoSerializer INSTANCE = new RouteForecastPointDtoSerializer();
    private static final cb.g_2 descriptor;

    static {
        eb.c1_2 pluginGeneratedSerialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.RouteForecastPointDto", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.l("lng", false);
        pluginGeneratedSerialDescriptor.l("lat", false);
        // Only elevationM is flagged true, and it is the one element c may leave out.
        pluginGeneratedSerialDescriptor.l("elevationM", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        eb.t_2 doubleSerializer = eb.t_2.a;
        return new ab.a_2[]{doubleSerializer, doubleSerializer, q5.a_2.e0(doubleSerializer)};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 serialDescriptor = d();
        db.a_2 composite = decoder.u(serialDescriptor);
        boolean reading = true;
        int seenMask = 0;
        // lng and lat start at 0.0, so a body lacking one still yields a number here; only mask
        // bits 1 and 2 show that it was missing.
        double lng = 0.0d;
        double lat = 0.0d;
        Double elevationM = null;
        while (reading) {
            int index = composite.x(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                lng = composite.i(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                lat = composite.i(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                if (index != 2) {
                    throw new ab.n_2(index);
                }
                elevationM = (Double) composite.a(serialDescriptor, 2, eb.t_2.a, elevationM);
                // A full point ends with mask 1 | 2 | 4 = 7; a point without elevationM ends at 3.
                seenMask |= 4;
            }
        }
        composite.k(serialDescriptor);
        return new RouteForecastPointDto(seenMask, lng, lat, elevationM);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object value) {
        RouteForecastPointDto point = (RouteForecastPointDto) value;
        ba.l_2.g(point, "value");
        cb.g_2 serialDescriptor = d();
        gb.j0_2 composite = encoder.a(serialDescriptor);
        double lng = point.lng;
        Double elevationM = point.elevationM;
        composite.g(serialDescriptor, 0, lng);
        composite.g(serialDescriptor, 1, point.lat);
        if (composite.y(serialDescriptor) || elevationM != null) {
            composite.q(serialDescriptor, 2, eb.t_2.a, elevationM);
        }
        composite.w(serialDescriptor);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
