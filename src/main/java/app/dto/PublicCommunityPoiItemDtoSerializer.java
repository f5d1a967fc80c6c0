/*
 * Reads and writes PublicCommunityPoiItemDto as nine indexed elements: poiId, name, description,
 * type, coordinates, authorLabel, communityVerified, photos and createdAt. Decoding loops until
 * the composite decoder returns -1, storing each value in a local and setting one bit per element
 * in seenMask. The DTO constructor then receives every local plus the mask. Encoding always writes
 * poiId, name and coordinates. Each other element is written only when it differs from its default
 * or the y check passes. The static descriptor, a() and childSerializers all share this index
 * order.
 */
package app.dto;

import java.util.List;

public final class PublicCommunityPoiItemDtoSerializer implements eb.c0_2 {
    public static final PublicCommunityPoiItemDtoSerializer INSTANCE = new PublicCommunityPoiItemDtoSerializer();
    private static final cb.g_2 descriptor;

    static {
        eb.c1_2 pluginGeneratedSerialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.PublicCommunityPoiItemDto", INSTANCE, 9);
        pluginGeneratedSerialDescriptor.l("poiId", false);
        pluginGeneratedSerialDescriptor.l("name", false);
        // The true flags mark exactly indices 2, 3, 5, 6, 7 and 8, the same elements that c writes
        // conditionally; poiId, name and coordinates carry false.
        pluginGeneratedSerialDescriptor.l("description", true);
        pluginGeneratedSerialDescriptor.l("type", true);
        pluginGeneratedSerialDescriptor.l("coordinates", false);
        pluginGeneratedSerialDescriptor.l("authorLabel", true);
        pluginGeneratedSerialDescriptor.l("communityVerified", true);
        pluginGeneratedSerialDescriptor.l("photos", true);
        pluginGeneratedSerialDescriptor.l("createdAt", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        ab.a_2[] serializers = PublicCommunityPoiItemDto.childSerializers;
        eb.n1_2 stringSerializer = eb.n1_2.a;
        // Positions follow element indices. Indices 2 and 8, the two elements read through
        // composite.a, are the ones wrapped by q5.a_2.e0, and indices 4 and 7 come from the DTO's
        // childSerializers.
        return new ab.a_2[]{stringSerializer, stringSerializer, q5.a_2.e0(stringSerializer), stringSerializer, serializers[4], stringSerializer, eb.f_2.a, serializers[7], q5.a_2.e0(stringSerializer)};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 serialDescriptor = d();
        db.a_2 composite = decoder.u(serialDescriptor);
        ab.a_2[] serializers = PublicCommunityPoiItemDto.childSerializers;
        String createdAt = null;
        String poiId = null;
        String name = null;
        String description = null;
        String type = null;
        List coordinates = null;
        String authorLabel = null;
        List photos = null;
        boolean reading = true;
        int seenMask = 0;
        // communityVerified starts false, so a body without it passes false together with a mask
        // that lacks bit 64.
        boolean communityVerified = false;
        while (reading) {
            int index = composite.x(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    poiId = composite.l(serialDescriptor, 0);
                    // Bits double per index, from 1 for poiId up to 256 for createdAt; a body with
                    // only poiId, name and coordinates ends with seenMask 1 + 2 + 16 = 19.
                    seenMask |= 1;
                    break;
                case 1:
                    name = composite.l(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    description = (String) composite.a(serialDescriptor, 2, eb.n1_2.a, description);
                    seenMask |= 4;
                    break;
                case 3:
                    type = composite.l(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    coordinates = (List) composite.c(serialDescriptor, 4, serializers[4], coordinates);
                    seenMask |= 16;
                    break;
                case 5:
                    authorLabel = composite.l(serialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    communityVerified = composite.A(serialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    photos = (List) composite.c(serialDescriptor, 7, serializers[7], photos);
                    seenMask |= 128;
                    break;
                case 8:
                    createdAt = (String) composite.a(serialDescriptor, 8, eb.n1_2.a, createdAt);
                    seenMask |= 256;
                    break;
                default:
                    // Any index outside 0 to 8 is not in the descriptor and throws.
                    throw new ab.n_2(index);
            }
        }
        composite.k(serialDescriptor);
        return new PublicCommunityPoiItemDto(seenMask, poiId, name, description, type, coordinates, authorLabel, communityVerified, photos, createdAt);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object value) {
        PublicCommunityPoiItemDto item = (PublicCommunityPoiItemDto) value;
        ba.l_2.g(item, "value");
        cb.g_2 serialDescriptor = d();
        gb.j0_2 composite = encoder.a(serialDescriptor);
        ab.a_2[] serializers = PublicCommunityPoiItemDto.childSerializers;
        composite.v(serialDescriptor, 0, item.poiId);
        composite.v(serialDescriptor, 1, item.name);
        // Optional elements are skipped while they hold their default values
        if (composite.y(serialDescriptor) || item.description != null) {
            composite.q(serialDescriptor, 2, eb.n1_2.a, item.description);
        }
        // Example: type "general", authorLabel "Cyclist", communityVerified false, photos equal to
        // o9.t_2.a, and null description and createdAt together produce output with only poiId,
        // name and coordinates, unless the y check is true.
        if (composite.y(serialDescriptor) || !ba.l_2.b(item.type, "general")) {
            composite.v(serialDescriptor, 3, item.type);
        }
        composite.r(serialDescriptor, 4, serializers[4], item.coordinates);
        if (composite.y(serialDescriptor) || !ba.l_2.b(item.authorLabel, "Cyclist")) {
            composite.v(serialDescriptor, 5, item.authorLabel);
        }
        if (composite.y(serialDescriptor) || item.communityVerified) {
            composite.c(serialDescriptor, 6, item.communityVerified);
        }
        if (composite.y(serialDescriptor) || !ba.l_2.b(item.photos, o9.t_2.a)) {
            composite.r(serialDescriptor, 7, serializers[7], item.photos);
        }
        if (composite.y(serialDescriptor) || item.createdAt != null) {
            composite.q(serialDescriptor, 8, eb.n1_2.a, item.createdAt);
        }
        composite.w(serialDescriptor);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
