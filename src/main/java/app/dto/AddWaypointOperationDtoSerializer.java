/*
 * Reads and writes AddWaypointOperationDto as a structure of five indexed fields. The static block
 * builds the single INSTANCE and a descriptor naming the fields in index order 0 to 4. a() lists
 * per-index serializers in that same order, and b() and c() address fields by those indices, so
 * any reordering must change all four places together. b() only gathers values and a bit mask,
 * leaving the required-field check and the op default to the DTO's constructor.
 */
package app.dto;

public final class AddWaypointOperationDtoSerializer implements eb.c0_2 {
    public static final AddWaypointOperationDtoSerializer INSTANCE;
    private static final cb.g_2 descriptor;

    static {
        AddWaypointOperationDtoSerializer addWaypointOperationDtoSerializer = new AddWaypointOperationDtoSerializer();
        INSTANCE = addWaypointOperationDtoSerializer;
        eb.c1_2 generatedDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.AddWaypointOperationDto", addWaypointOperationDtoSerializer, 5);
        // true is passed only for op, the one field the DTO constructor can default.
        generatedDescriptor.l("op", true);
        generatedDescriptor.l("name", false);
        generatedDescriptor.l("displayName", false);
        generatedDescriptor.l("lngLat", false);
        generatedDescriptor.l("afterIndex", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }

    @Override
    public final ab.a_2[] a() {
        ab.a_2[] serializers = new ab.a_2[5];
        // Slots 0 to 2 share eb.n1_2.a for the three String fields. Slot 3 must stay
        // LngLatDtoSerializer, which b() and c() also use for index 3.
        serializers[0] = eb.n1_2.a;
        serializers[1] = eb.n1_2.a;
        serializers[2] = eb.n1_2.a;
        serializers[3] = LngLatDtoSerializer.INSTANCE;
        serializers[4] = eb.j0_2.a;
        return serializers;
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 desc = descriptor;
        db.a_2 input = decoder.u(desc);
        String op = null;
        boolean reading = true;
        String name = null;
        String displayName = null;
        LngLatDto lngLatDto = null;
        // bit mask of the fields that were read
        int seen = 0;
        int afterIndex = 0;
        while (reading) {
            int index = input.x(desc);
            // -1 ends the loop. Each index n from 0 to 4 sets bit 2 to the power n, and any other
            // index throws ab.n_2 carrying that index.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                op = input.l(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                name = input.l(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                displayName = input.l(desc, 2);
                seen |= 4;
            } else if (index == 3) {
                lngLatDto = (LngLatDto) input.c(desc, 3, LngLatDtoSerializer.INSTANCE, lngLatDto);
                seen |= 8;
            } else {
                if (index != 4) {
                    throw new ab.n_2(index);
                }
                afterIndex = input.n(desc, 4);
                seen |= 16;
            }
        }
        input.k(desc);
        // For example, input with every field but op yields seen 30, which passes the
        // constructor's check and gets op "add_waypoint".
        return new AddWaypointOperationDto(seen, op, name, displayName, lngLatDto, afterIndex);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object obj) {
        AddWaypointOperationDto value = (AddWaypointOperationDto) obj;
        ba.l_2.g(value, "value");
        cb.g_2 desc = descriptor;
        gb.j0_2 output = encoder.a(desc);
        // the op field is skipped when it holds its default value
        if (output.y(desc) || !ba.l_2.b(value.op, "add_waypoint")) {
            output.v(desc, 0, value.op);
        }
        output.v(desc, 1, value.name);
        output.v(desc, 2, value.displayName);
        output.r(desc, 3, LngLatDtoSerializer.INSTANCE, value.lngLat);
        output.m(4, value.afterIndex, desc);
        output.w(desc);
    }
}
