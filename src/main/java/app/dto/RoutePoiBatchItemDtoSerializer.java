/*
 * Encodes and decodes RoutePoiBatchItemDto as a seven-field structure. Decoding reads field
 * indices until -1, storing each value and setting the matching bit in seenMask. It then passes
 * everything to the bitmask constructor, which enforces the required fields and fills defaults.
 * Encoding always writes the four required fields, and writes description, visibility and source
 * only when they differ from their defaults or when output.y(desc) is true.
 */
package app.dto;

import app.callbacks.n_2;
import ba.l_2;
import cb.g_2;
import db.a_2;
import db.b_2;
import eb.c0_2;
import eb.c1_2;
import eb.n1_2;
import gb.j0_2;

import java.util.List;

public final class RoutePoiBatchItemDtoSerializer implements c0_2 {

    public static final RoutePoiBatchItemDtoSerializer INSTANCE = new RoutePoiBatchItemDtoSerializer();
    private static final g_2 descriptor;

    static {
        c1_2 obj = new c1_2("com.cyvedex.data.api.dto.RoutePoiBatchItemDto", INSTANCE, 7);
        obj.l("clientMutationId", false);
        obj.l("name", false);
        obj.l("type", false);
        obj.l("coordinates", false);
        // true marks the last three fields as optional, matching the defaults the DTO constructor
        // supplies when their bits are absent.
        obj.l("description", true);
        obj.l("visibility", true);
        obj.l("source", true);
        descriptor = obj;
    }

    @Override
    public final ab.a_2[] a() {
        ab.a_2[] serializers = RoutePoiBatchItemDto.childSerializers;
        n1_2 stringSerializer = n1_2.a;
        // Element serializers follow descriptor order; description is the only one wrapped by
        // q5.a_2.e0, and it is decoded with input.a while the other strings use input.l.
        return new ab.a_2[]{stringSerializer, stringSerializer, stringSerializer, serializers[3], q5.a_2.e0(stringSerializer), stringSerializer, stringSerializer};
    }

    @Override
    public final Object b(b_2 decoder) {
        int mask;
        g_2 desc = descriptor;
        a_2 input = decoder.u(desc);
        ab.a_2[] serializers = RoutePoiBatchItemDto.childSerializers;
        String clientMutationId = null;
        String name = null;
        String type = null;
        List coordinates = null;
        String description = null;
        String visibility = null;
        String source = null;
        boolean reading = true;
        int seenMask = 0;
        // Fields may arrive in any order; each case sets the bit for its own index, so reading
        // name and then clientMutationId leaves seenMask at 3.
        while (reading) {
            int index = input.x(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    mask = seenMask | 1;
                    clientMutationId = input.l(desc, 0);
                    seenMask = mask;
                    break;
                case 1:
                    mask = seenMask | 2;
                    name = input.l(desc, 1);
                    seenMask = mask;
                    break;
                case 2:
                    mask = seenMask | 4;
                    type = input.l(desc, 2);
                    seenMask = mask;
                    break;
                case 3:
                    coordinates = (List) input.c(desc, 3, serializers[3], coordinates);
                    seenMask |= 8;
                    break;
                case 4:
                    description = (String) input.a(desc, 4, n1_2.a, description);
                    seenMask |= 16;
                    break;
                case 5:
                    mask = seenMask | 32;
                    visibility = input.l(desc, 5);
                    seenMask = mask;
                    break;
                case 6:
                    mask = seenMask | 64;
                    source = input.l(desc, 6);
                    seenMask = mask;
                    break;
                // Indices outside 0..6 throw n_2 carrying the index.
                default:
                    throw new n_2(index);
            }
        }
        input.k(desc);
        // Missing required fields are not detected in this loop; the constructor checks bits 1, 2,
        // 4 and 8.
        return new RoutePoiBatchItemDto(seenMask, clientMutationId, name, type, coordinates, description, visibility, source);
    }

    @Override
    public final void c(j0_2 encoder, Object value) {
        RoutePoiBatchItemDto routePoiBatchItemDto = (RoutePoiBatchItemDto) value;
        l_2.g(routePoiBatchItemDto, "value");
        g_2 desc = descriptor;
        j0_2 output = encoder.a(desc);
        ab.a_2[] serializers = RoutePoiBatchItemDto.childSerializers;
        String clientMutationId = routePoiBatchItemDto.clientMutationId;
        String source = routePoiBatchItemDto.source;
        String visibility = routePoiBatchItemDto.visibility;
        String description = routePoiBatchItemDto.description;
        output.v(desc, 0, clientMutationId);
        output.v(desc, 1, routePoiBatchItemDto.name);
        output.v(desc, 2, routePoiBatchItemDto.type);
        output.r(desc, 3, serializers[3], routePoiBatchItemDto.coordinates);
        // Optional fields holding their defaults are left out unless output.y(desc) is true:
        // description is written only when non-null, visibility only when not "private", and
        // source only when not "user". Example: an item from the five-argument constructor with a
        // null description writes only the first four fields in that case.
        if (output.y(desc) || description != null) {
            output.q(desc, 4, n1_2.a, description);
        }
        if (output.y(desc) || !l_2.b(visibility, "private")) {
            output.v(desc, 5, visibility);
        }
        if (output.y(desc) || !l_2.b(source, "user")) {
            output.v(desc, 6, source);
        }
        output.w(desc);
    }

    @Override
    public final g_2 d() {
        return descriptor;
    }
}
