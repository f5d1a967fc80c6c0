/*
 * Reads and writes a GeocodingGeometry, whose only field is a coordinates list. The element
 * handling for that list comes from GeocodingGeometry.$childSerializers[0], which a, b and c all
 * use. b collects the list together with a presence bit and hands both to the GeocodingGeometry
 * constructor. c writes the list back out.
 */
package app.dto;

import java.util.List;

public final class GeocodingGeometryDtoSerializer implements eb.c0_2 {
    public static final GeocodingGeometryDtoSerializer INSTANCE = new GeocodingGeometryDtoSerializer();
    private static final cb.g_2 descriptor;

    static {
        eb.c1_2 serialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.GeocodingGeometryDto", INSTANCE, 1);
        serialDescriptor.l("coordinates", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        // This entry, GeocodingGeometry.$childSerializers[0], is the same one used in b and c,
        // which keeps all three in step.
        return new ab.a_2[]{GeocodingGeometry.$childSerializers[0]};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 serialDescriptor = descriptor;
        db.a_2 input = decoder.u(serialDescriptor);
        ab.a_2[] serializers = GeocodingGeometry.$childSerializers;
        // Bit 1 records that coordinates was read; an input with no fields leaves the mask at 0
        // and the list null.
        int seenMask = 0;
        List list = null;
        boolean reading = true;
        // Reads fields until the decoder reports the end of the structure (-1).
        while (reading) {
            int index = input.x(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                // Only index 0 exists here, so any other index throws ab.n_2.
                if (index != 0) {
                    throw new ab.n_2(index);
                }
                list = (List) input.c(serialDescriptor, 0, serializers[0], list);
                seenMask |= 1;
            }
        }
        input.k(serialDescriptor);
        return new GeocodingGeometry(seenMask, list);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object o) {
        GeocodingGeometry value = (GeocodingGeometry) o;
        ba.l_2.g(value, "value");
        cb.g_2 serialDescriptor = descriptor;
        gb.j0_2 output = encoder.a(serialDescriptor);
        // The coordinates field is written on every call, with no check against a default.
        output.r(serialDescriptor, 0, GeocodingGeometry.$childSerializers[0], value.coordinates);
        output.w(serialDescriptor);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
