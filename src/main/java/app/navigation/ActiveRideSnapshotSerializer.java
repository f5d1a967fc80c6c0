/*
 * Converts ActiveRideSnapshot to and from an encoded form one field at a time. It uses one static
 * descriptor that lists trackId, coveredKm, updatedAtMs, breadcrumbs and profile in index order.
 * The static block builds that descriptor once and d returns it. b opens the descriptor on a
 * decoder and c opens it on an encoder; each reads or writes fields by index and then closes the
 * descriptor. For breadcrumbs, a, b and c all use the element serializer held in
 * ActiveRideSnapshot.childSerializers[3].
 */
package app.navigation;

import java.util.List;

public final class ActiveRideSnapshotSerializer implements eb.c0_2 {
    public static final ActiveRideSnapshotSerializer INSTANCE = new ActiveRideSnapshotSerializer();
    private static final cb.g_2 descriptor;

    static {
        // The 5 equals the number of fields registered below. The order of the l calls sets the
        // indices 0 to 4 that a, b and c rely on, so reordering them shifts every index.
        eb.c1_2 descriptorBuilder = new eb.c1_2("com.cyvedex.app.follow.ActiveRideSnapshot", INSTANCE, 5);
        descriptorBuilder.l("trackId", false);
        descriptorBuilder.l("coveredKm", false);
        descriptorBuilder.l("updatedAtMs", false);
        // Only breadcrumbs and profile get true, and these are the same two fields that c may
        // leave out.
        descriptorBuilder.l("breadcrumbs", true);
        descriptorBuilder.l("profile", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final ab.a_2[] a() {
        // Slot order follows the descriptor indices. Slot 3 reuses the breadcrumbs serializer from
        // ActiveRideSnapshot.childSerializers, so a, b and c agree on it. Slots 0 and 4, the two
        // String fields, share one entry.
        ab.a_2 serializer0 = ActiveRideSnapshot.childSerializers[3];
        ab.a_2[] serializerArray = new ab.a_2[5];

        serializerArray[0] = eb.n1_2.a;
        serializerArray[1] = eb.t_2.a;
        serializerArray[2] = eb.p0_2.a;
        serializerArray[3] = serializer0;
        serializerArray[4] = eb.n1_2.a;
        return serializerArray;
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 desc;
        db.a_2 input;
        int finished;
        desc = ActiveRideSnapshotSerializer.descriptor;
        input = decoder.u(desc);

        ab.a_2[] serializerArray = ActiveRideSnapshot.childSerializers;
        String trackId = null;
        List breadcrumbs = null;
        String profile = null;

        long updatedAtMs = 0L;
        // Each field that is read sets its own bit: trackId 1, coveredKm 2, updatedAtMs 4,
        // breadcrumbs 8, profile 16. Input carrying only the first three fields ends with bitMask
        // 7. That value goes to the constructor together with the untouched null or zero locals
        // for the rest.
        int bitMask = 0;
        finished = 1;
        double coveredKm = 0;
        while (finished != 0) {
            int index = input.x(desc);
            // An index of -1 from input.x ends the loop. Fields may arrive in any order because
            // each index is handled on its own.
            if (index == -1) {
                finished = 0;
            } else if (index == 0) {
                trackId = input.l(desc, 0);
                bitMask |= 1;
            } else if (index == 1) {
                coveredKm = input.i(desc, 1);
                bitMask |= 2;
            } else if (index == 2) {
                updatedAtMs = input.t(desc, 2);
                bitMask |= 4;
            } else {
                if (index == 3) {
                    // The current breadcrumbs value is passed back in, so a repeated index 3 hands
                    // the earlier list to input.c.
                    breadcrumbs = (List) input.c(desc, 3, serializerArray[3], breadcrumbs);
                    bitMask |= 8;
                    continue;
                }
                if (index != 4) {
                    // Any index outside 0 to 4 aborts decoding with ab.n_2 carrying that index.
                    throw new ab.n_2(index);
                }
                profile = input.l(desc, 4);
                bitMask |= 16;
            }
        }
        // input.k closes the descriptor opened by decoder.u, before the snapshot is built.
        input.k(desc);
        return new ActiveRideSnapshot(bitMask, trackId, coveredKm, updatedAtMs, breadcrumbs, profile);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object value) {
        ActiveRideSnapshot self = (ActiveRideSnapshot) value;
        ba.Intrinsics.g(self, "value");
        cb.g_2 desc = ActiveRideSnapshotSerializer.descriptor;
        gb.j0_2 output = encoder.a(desc);
        ab.a_2[] serializerArray = ActiveRideSnapshot.childSerializers;
        String trackId = self.trackId;
        String profile = self.profile;
        List breadcrumbs = self.breadcrumbs;
        // Fields 0 to 2 are always written, in index order.
        output.v(desc, 0, trackId);
        output.g(desc, 1, self.coveredKm);
        output.o(desc, 2, self.updatedAtMs);
        // Optional fields are written only when they differ from their defaults.
        if (output.y(desc) || !ba.Intrinsics.b(breadcrumbs, o9.t_2.a)) {
            output.r(desc, 3, serializerArray[3], breadcrumbs);
        }
        // Example: profile "gravel" with output.y(desc) false writes nothing for index 4, while
        // any other profile is written.
        if (output.y(desc) || !ba.Intrinsics.b(profile, "gravel")) {
            output.v(desc, 4, profile);
        }
        // output.w closes what encoder.a opened, so it must follow the last field.
        output.w(desc);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
