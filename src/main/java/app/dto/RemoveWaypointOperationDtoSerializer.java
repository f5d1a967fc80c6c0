/*
 * Reads and writes a RemoveWaypointOperation, which holds an op string and an integer waypoint
 * index. b collects both by index, with a presence bit for each, and passes them to the
 * RemoveWaypointOperation constructor. c always writes the index, but skips op when it equals
 * "remove_waypoint" and output.y returns false.
 */
package app.dto;

public final class RemoveWaypointOperationDtoSerializer implements eb.c0_2 {
    public static final RemoveWaypointOperationDtoSerializer INSTANCE = new RemoveWaypointOperationDtoSerializer();
    private static final cb.g_2 descriptor;

    static {
        eb.c1_2 serialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.RemoveWaypointOperationDto", INSTANCE, 2);
        // op takes index 0 and is registered with true; index takes 1 and is registered with
        // false. b and c use these numbers.
        serialDescriptor.l("op", true);
        serialDescriptor.l("index", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        return new ab.a_2[]{eb.n1_2.a, eb.j0_2.a};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 serialDescriptor = descriptor;
        db.a_2 input = decoder.u(serialDescriptor);
        // A missing index stays 0 and a missing op stays null, and their bits, 2 and 1, stay
        // clear.
        int waypointIndex = 0;
        String str = null;
        boolean reading = true;
        int seenMask = 0;
        // Reads fields until the decoder reports the end of the structure (-1).
        while (reading) {
            int index = input.x(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                str = input.l(serialDescriptor, 0);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    throw new ab.n_2(index);
                }
                waypointIndex = input.n(serialDescriptor, 1);
                seenMask |= 2;
            }
        }
        input.k(serialDescriptor);
        // A seenMask of 2 means only the index was read, in which case str is still null here.
        return new RemoveWaypointOperation(seenMask, str, waypointIndex);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object o) {
        RemoveWaypointOperation value = (RemoveWaypointOperation) o;
        ba.l_2.g(value, "value");
        String str = value.op;
        cb.g_2 serialDescriptor = descriptor;
        gb.j0_2 output = encoder.a(serialDescriptor);
        // The op field is written only when it differs from its default or defaults are to be encoded.
        if (output.y(serialDescriptor) || !ba.l_2.b(str, "remove_waypoint")) {
            output.v(serialDescriptor, 0, str);
        }
        // The index is written on every call, including when it is 0.
        output.m(1, value.index, serialDescriptor);
        output.w(serialDescriptor);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
