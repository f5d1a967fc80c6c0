/*
 * Singleton that reads and writes SubpackRequestDto as six elements: min_lng, min_lat, max_lng and
 * max_lat, an optional polyline list and an optional buffer_km. b decodes the elements in any
 * order into locals and a presence bit mask, then passes both to the SubpackRequestDto
 * constructor. c always writes the four bounds, and writes the two optional elements only when
 * they differ from the values it compares them with or when a.y returns true. a, b and c all take
 * the polyline serializer from SubpackRequestDto.childSerializers[4].
 */
package app.data.repo;

import java.util.List;

public final class SubpackRequestSerializer implements eb.c0_2 {

    public static final SubpackRequestSerializer INSTANCE;

    /**
     * Built in the static block. The element names there are the wire names, and their order fixes
     * indices 0 to 5.
     */
    private static final cb.g_2 descriptor;

    static {
        final SubpackRequestSerializer subpackRequestSerializer;
        final eb.c1_2 serialDescriptor;
        subpackRequestSerializer = new SubpackRequestSerializer();
        INSTANCE = subpackRequestSerializer;
        serialDescriptor = new eb.c1_2("com.cyvedex.data.repo.SubpackRequestDto", subpackRequestSerializer, 6);
        serialDescriptor.l("min_lng", false);
        serialDescriptor.l("min_lat", false);
        serialDescriptor.l("max_lng", false);
        serialDescriptor.l("max_lat", false);
        serialDescriptor.l("polyline", true);
        serialDescriptor.l("buffer_km", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        final ab.a_2 polylineSerializer;
        polylineSerializer = SubpackRequestDto.childSerializers[4];
        final eb.t_2 doubleSerializer;
        doubleSerializer = eb.t_2.a;
        // This order must match the descriptor: four doubles, then the polyline serializer at
        // index 4, then a double for buffer_km.
        return new ab.a_2[]{doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, polylineSerializer, doubleSerializer};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        final cb.g_2 descriptor;
        final db.a_2 u;
        final ab.a_2[] childSerializers;
        List polyline;
        int reading;
        int presentMask;
        double minLng;
        double minLat;
        double maxLng;
        double maxLat;
        double bufferKm;
        descriptor = SubpackRequestSerializer.descriptor;
        u = decoder.u(descriptor);
        // Read once, so the polyline element in the loop uses the same serializer as a and c.
        childSerializers = SubpackRequestDto.childSerializers;
        polyline = null;
        presentMask = 0;
        minLng = 0.0;
        minLat = 0.0;
        maxLng = 0.0;
        maxLat = 0.0;
        // An element that never arrives leaves its local at this starting value (0.0 or null) and
        // its mask bit clear.
        bufferKm = 0.0;
        reading = 1;
        while (reading != 0) {
            final int x;
            x = u.x(descriptor);
            switch (x) {
                case -1:
                    reading = 0;
                    break;

                case 0:
                    minLng = u.i(descriptor, 0);
                    // Bits follow the index: 1, 2, 4 and 8 for the bounds, 16 for polyline, 32 for
                    // buffer_km. Example: a message with only the four bounds gives 1 | 2 | 4 | 8
                    // = 15.
                    presentMask |= 1;
                    break;

                case 1:
                    minLat = u.i(descriptor, 1);
                    presentMask |= 2;
                    break;

                case 2:
                    maxLng = u.i(descriptor, 2);
                    presentMask |= 4;
                    break;

                case 3:
                    maxLat = u.i(descriptor, 3);
                    presentMask |= 8;
                    break;

                case 4:
                    // The previous polyline is passed to u.c with the element serializer, and the
                    // returned value replaces it.
                    polyline = (List) u.c(descriptor, 4, childSerializers[4], polyline);
                    presentMask |= 16;
                    break;

                case 5:
                    bufferKm = u.i(descriptor, 5);
                    presentMask |= 32;
                    break;

                default:
                    // Any index outside 0 to 5 aborts decoding with ab.n_2 holding that index.
                    throw new ab.n_2(x);
            }
        }
        // u.k runs after the loop and before the DTO is built from the collected values.
        u.k(descriptor);
        return new SubpackRequestDto(presentMask, minLng, minLat, maxLng, maxLat, polyline, bufferKm);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object value) {
        final cb.g_2 descriptor;
        final gb.j0_2 a;
        final ab.a_2[] childSerializers;
        final SubpackRequestDto subpackRequestDto;
        final double minLng;
        final double bufferKm;
        final List polyline;
        subpackRequestDto = (SubpackRequestDto) value;
        ba.l_2.g(subpackRequestDto, "value");
        descriptor = SubpackRequestSerializer.descriptor;
        a = encoder.a(descriptor);
        childSerializers = SubpackRequestDto.childSerializers;
        minLng = subpackRequestDto.minLng;
        bufferKm = subpackRequestDto.bufferKm;
        polyline = subpackRequestDto.polyline;
        // The four bounds are written unconditionally, in index order 0 to 3.
        a.g(descriptor, 0, minLng);
        a.g(descriptor, 1, subpackRequestDto.minLat);
        a.g(descriptor, 2, subpackRequestDto.maxLng);
        a.g(descriptor, 3, subpackRequestDto.maxLat);
        // Optional fields are written only when they differ from their defaults or defaults are encoded.
        if (a.y(descriptor) || !ba.l_2.b(polyline, o9.t_2.a)) {
            // polyline is compared with o9.t_2.a through ba.l_2.b. When they match and a.y is
            // false, index 4 is left out of the output.
            a.r(descriptor, 4, childSerializers[4], polyline);
        }
        // Double.compare against 4.0 decides this element. Example: a bufferKm of 4.0 is skipped
        // unless a.y(descriptor) is true, while 4.5 is always written.
        if (a.y(descriptor) || Double.compare(bufferKm, 4.0) != 0) {
            a.g(descriptor, 5, bufferKm);
        }
        // a.w closes the structure after every element has been written.
        a.w(descriptor);
    }

    @Override
    public final cb.g_2 d() {
        return SubpackRequestSerializer.descriptor;
    }
}
