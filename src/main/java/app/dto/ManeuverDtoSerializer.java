/*
 * Reads and writes ManeuverDto as four required fields: type, instruction, distanceFromStartKm and
 * coordinate. The descriptor fixes their index order, and a(), b() and c() all take the coordinate
 * serializer from ManeuverDto.childSerializers[3], so that slot must stay in step with the
 * coordinate field. Decoding collects values and a bit mask for the DTO's constructor. Encoding
 * writes every field each time, since none has a default.
 */
package app.dto;

import java.util.List;

public final class ManeuverDtoSerializer implements eb.c0_2 {
    public static final ManeuverDtoSerializer INSTANCE;
    private static final cb.g_2 descriptor;

    static {
        ManeuverDtoSerializer maneuverDtoSerializer = new ManeuverDtoSerializer();
        INSTANCE = maneuverDtoSerializer;
        eb.c1_2 generatedDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.ManeuverDto", maneuverDtoSerializer, 4);
        // false for every field, so none is marked as allowed to be left out.
        generatedDescriptor.l("type", false);
        generatedDescriptor.l("instruction", false);
        generatedDescriptor.l("distanceFromStartKm", false);
        generatedDescriptor.l("coordinate", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }

    @Override
    public final ab.a_2[] a() {
        // The coordinate serializer is taken from the DTO so a(), b() and c() use the same one.
        // The two strings share eb.n1_2.a and the distance uses eb.t_2.a.
        ab.a_2 coordinateSerializer = ManeuverDto.childSerializers[3];
        ab.a_2[] serializers = new ab.a_2[4];
        eb.n1_2 stringSerializer = eb.n1_2.a;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = eb.t_2.a;
        serializers[3] = coordinateSerializer;
        return serializers;
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 desc = descriptor;
        db.a_2 input = decoder.u(desc);
        ab.a_2[] serializers = ManeuverDto.childSerializers;
        boolean reading = true;
        // bit mask of the fields that were read
        int seen = 0;
        List coordinate = null;
        String type = null;
        String instruction = null;
        double distanceFromStartKm = 0.0d;
        while (reading) {
            int index = input.x(desc);
            // Indices 0 to 3 set bits 1, 2, 4 and 8, so a full input gives 15. Any index beyond 3
            // throws ab.n_2.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                type = input.l(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                instruction = input.l(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                distanceFromStartKm = input.i(desc, 2);
                seen |= 4;
            } else {
                if (index != 3) {
                    throw new ab.n_2(index);
                }
                coordinate = (List) input.c(desc, 3, serializers[3], coordinate);
                seen |= 8;
            }
        }
        input.k(desc);
        // The constructor takes distanceFromStartKm before the mask, unlike the field order, so
        // check argument positions when changing this call.
        return new ManeuverDto(distanceFromStartKm, seen, type, instruction, coordinate);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object obj) {
        ManeuverDto value = (ManeuverDto) obj;
        ba.l_2.g(value, "value");
        cb.g_2 desc = descriptor;
        gb.j0_2 output = encoder.a(desc);
        ab.a_2[] serializers = ManeuverDto.childSerializers;
        // No field is conditional: all four are written in index order.
        output.v(desc, 0, value.type);
        output.v(desc, 1, value.instruction);
        output.g(desc, 2, value.distanceFromStartKm);
        output.r(desc, 3, serializers[3], value.coordinate);
        output.w(desc);
    }
}
