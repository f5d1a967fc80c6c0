/*
 * Encodes and decodes PendingCreateTrackDto as a two-element structure. Index 0 is the optional,
 * nullable localId and index 1 the required request, handled by CreateTrackRequestDtoSerializer.
 * Decoding takes elements in whatever order the decoder yields them, records each seen index as a
 * bit, and passes that mask to the DTO constructor, which rejects a missing request. Encoding
 * always writes request and writes localId only under the stated condition. INSTANCE and its
 * descriptor are built once in the static block.
 */
package app.data.repo;

import app.dto.CreateTrackRequestDto;
import app.dto.CreateTrackRequestDtoSerializer;

public final class PendingCreateTrackDtoSerializer implements eb.c0_2 {
    public static final PendingCreateTrackDtoSerializer INSTANCE;
    private static final cb.g_2 descriptor;

    static {
        PendingCreateTrackDtoSerializer pendingCreateTrackDtoSerializer = new PendingCreateTrackDtoSerializer();
        INSTANCE = pendingCreateTrackDtoSerializer;
        // The element count 2 and the order of the l calls fix indices 0 and 1, which a(), b and c
        // all rely on; true marks localId as optional.
        eb.c1_2 pluginDescriptor = new eb.c1_2("com.cyvedex.data.repo.PendingCreateTrackDto", pendingCreateTrackDtoSerializer, 2);
        pluginDescriptor.l("localId", true);
        pluginDescriptor.l("request", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        // Lists the serializers in element-index order, with localId's being eb.n1_2.a wrapped by
        // q5.a_2.e0.
        return new ab.a_2[]{q5.a_2.e0(eb.n1_2.a), CreateTrackRequestDtoSerializer.INSTANCE};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 descriptor2 = descriptor;
        db.a_2 compositeDecoder = decoder.u(descriptor2);
        CreateTrackRequestDto request = null;
        boolean decoding = true;
        int seenMask = 0;
        String localId = null;
        while (decoding) {
            // x gives the next element index, or -1 at the end; any index other than 0 or 1 throws
            // ab.n_2 with that index.
            int index = compositeDecoder.x(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new ab.n_2(index);
                    }
                    // Passes the previous value back in, so a repeated element replaces it while
                    // its mask bit simply stays set.
                    request = (CreateTrackRequestDto) compositeDecoder.c(descriptor2, 1, CreateTrackRequestDtoSerializer.INSTANCE, request);
                    seenMask |= 2;
                } else {
                    localId = (String) compositeDecoder.a(descriptor2, 0, eb.n1_2.a, localId);
                    seenMask |= 1;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.k(descriptor2);
        // Example: input holding only request gives mask 2 and a null localId, while input holding
        // only localId gives mask 1, which the constructor rejects.
        return new PendingCreateTrackDto(seenMask, localId, request);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }

    @Override
    public final void c(gb.j0_2 encoder, Object value) {
        PendingCreateTrackDto value2 = (PendingCreateTrackDto) value;
        ba.l_2.g(value2, "value");
        cb.g_2 descriptor2 = descriptor;
        gb.j0_2 compositeEncoder = encoder.a(descriptor2);
        String str = value2.localId;
        // localId is optional: written only when set or when defaults are encoded
        if (compositeEncoder.y(descriptor2) || str != null) {
            compositeEncoder.q(descriptor2, 0, eb.n1_2.a, str);
        }
        compositeEncoder.r(descriptor2, 1, CreateTrackRequestDtoSerializer.INSTANCE, value2.request);
        compositeEncoder.w(descriptor2);
    }
}
