/*
 * Singleton serializer for DiscoverRouteItemDto, a route listing entry with 19 fields at indexes 0
 * to 18. Decoding switches on each index, stores the value and ORs bit 1 << index into seenMask,
 * then passes the mask and all values to the DTO constructor. Encoding always writes slug, title,
 * distanceMeters and previewGeometry. Every other field is written only when output.y returns true
 * or the value differs from the literal default it is compared with.
 */
package app.dto;

public final class DiscoverRouteItemDtoSerializer implements eb.c0_2 {
    public static final DiscoverRouteItemDtoSerializer INSTANCE;
    private static final cb.g_2 descriptor;

    static {
        DiscoverRouteItemDtoSerializer discoverRouteItemDtoSerializer = new DiscoverRouteItemDtoSerializer();
        INSTANCE = discoverRouteItemDtoSerializer;
        // The count 19 and the order of the names below fix indexes 0 to 18, which the array in
        // a(), the switch in b() and the write sequence in c() all follow.
        eb.c1_2 pluginGeneratedSerialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.DiscoverRouteItemDto", discoverRouteItemDtoSerializer, 19);
        // The names added with false (slug, title, distanceMeters and previewGeometry) are exactly
        // the ones c() writes without a condition.
        pluginGeneratedSerialDescriptor.l("slug", false);
        pluginGeneratedSerialDescriptor.l("revision", true);
        pluginGeneratedSerialDescriptor.l("title", false);
        pluginGeneratedSerialDescriptor.l("summary", true);
        pluginGeneratedSerialDescriptor.l("authorLabel", true);
        pluginGeneratedSerialDescriptor.l("locality", true);
        pluginGeneratedSerialDescriptor.l("activityMode", true);
        pluginGeneratedSerialDescriptor.l("bikeProfile", true);
        pluginGeneratedSerialDescriptor.l("routeShape", true);
        pluginGeneratedSerialDescriptor.l("technicality", true);
        pluginGeneratedSerialDescriptor.l("distanceMeters", false);
        pluginGeneratedSerialDescriptor.l("elevationGainMeters", true);
        pluginGeneratedSerialDescriptor.l("dominantSurfaceCategory", true);
        pluginGeneratedSerialDescriptor.l("effortLevel", true);
        pluginGeneratedSerialDescriptor.l("effortScore", true);
        pluginGeneratedSerialDescriptor.l("previewGeometry", false);
        pluginGeneratedSerialDescriptor.l("saveCount", true);
        pluginGeneratedSerialDescriptor.l("publishedAt", true);
        pluginGeneratedSerialDescriptor.l("updatedAt", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        eb.n1_2 stringSerializer = eb.n1_2.a;
        // The results of q5.a_2.e0 fill only indexes 5 and 11, the two fields kept as a nullable
        // String and a nullable Double and read through composite.a.
        ab.a_2 nullableString = q5.a_2.e0(stringSerializer);
        eb.t_2 doubleSerializer = eb.t_2.a;
        ab.a_2 nullableDouble = q5.a_2.e0(doubleSerializer);
        // Entries 1, 14 and 16 are eb.j0_2.a, for the int fields revision, effortScore and
        // saveCount. Entry 10 is the plain double distanceMeters, and entry 15 is the geometry
        // serializer.
        return new ab.a_2[]{stringSerializer, eb.j0_2.a, stringSerializer, stringSerializer, stringSerializer, nullableString, stringSerializer, stringSerializer, stringSerializer, stringSerializer, doubleSerializer, nullableDouble, stringSerializer, stringSerializer, eb.j0_2.a, RouteGeometrySerializer.INSTANCE, eb.j0_2.a, stringSerializer, stringSerializer};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 serialDescriptor = descriptor;
        db.a_2 composite = decoder.u(serialDescriptor);
        // Fields absent from the input reach the constructor with these starting values, null for
        // objects and 0 for numbers. Only seenMask tells such a value apart from one that was
        // actually decoded.
        String locality = null;
        String slug = null;
        String updatedAt = null;
        String activityMode = null;
        String routeShape = null;
        String technicality = null;
        String publishedAt = null;
        String effortLevel = null;
        String title = null;
        String authorLabel = null;
        String dominantSurfaceCategory = null;
        RouteGeometryDto routeGeometryDto = null;
        String bikeProfile = null;
        String summary = null;
        // each bit marks a field that was present in the input
        int seenMask = 0;
        double distanceMeters = 0.0;
        int saveCount = 0;
        int effortScore = 0;
        int revision = 0;
        boolean reading = true;
        // Kept as a boxed Double so it can stay null. Its current value is passed as the last
        // argument to composite.a, as is done for locality at index 5.
        Double elevationGainMeters = null;
        while (reading) {
            int index = composite.x(serialDescriptor);
            // Index n sets bit 1 << n: index 10 sets 1024 and index 18 sets 262144. Input carrying
            // all nineteen fields ends with seenMask 524287, which is 2^19 - 1.
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    slug = composite.l(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    revision = composite.n(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    title = composite.l(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    summary = composite.l(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    authorLabel = composite.l(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    // locality is read through composite.a with eb.n1_2.a and its current value,
                    // whereas the non-null strings use composite.l.
                    locality = (String) composite.a(serialDescriptor, 5, eb.n1_2.a, locality);
                    seenMask |= 32;
                    break;
                case 6:
                    activityMode = composite.l(serialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    bikeProfile = composite.l(serialDescriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    routeShape = composite.l(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    technicality = composite.l(serialDescriptor, 9);
                    seenMask |= 512;
                    break;
                case 10:
                    distanceMeters = composite.i(serialDescriptor, 10);
                    seenMask |= 1024;
                    break;
                case 11:
                    elevationGainMeters = (Double) composite.a(serialDescriptor, 11, eb.t_2.a, elevationGainMeters);
                    seenMask |= 2048;
                    break;
                case 12:
                    dominantSurfaceCategory = composite.l(serialDescriptor, 12);
                    seenMask |= 4096;
                    break;
                case 13:
                    effortLevel = composite.l(serialDescriptor, 13);
                    seenMask |= 8192;
                    break;
                case 14:
                    effortScore = composite.n(serialDescriptor, 14);
                    seenMask |= 16384;
                    break;
                case 15:
                    // previewGeometry is the only nested object field. It is read with composite.c
                    // and RouteGeometrySerializer.INSTANCE, the same serializer c() writes it
                    // with.
                    routeGeometryDto = (RouteGeometryDto) composite.c(serialDescriptor, 15, RouteGeometrySerializer.INSTANCE, routeGeometryDto);
                    seenMask |= 32768;
                    break;
                case 16:
                    saveCount = composite.n(serialDescriptor, 16);
                    seenMask |= 65536;
                    break;
                case 17:
                    publishedAt = composite.l(serialDescriptor, 17);
                    seenMask |= 131072;
                    break;
                case 18:
                    updatedAt = composite.l(serialDescriptor, 18);
                    seenMask |= 262144;
                    break;
                // Any index above 18 or below -1 aborts decoding with ab.n_2.
                default:
                    throw new ab.n_2(index);
            }
        }
        composite.k(serialDescriptor);
        // Arguments after the mask follow index order, with the geometry passed in slot 15.
        return new DiscoverRouteItemDto(seenMask, slug, revision, title, summary, authorLabel, locality, activityMode, bikeProfile, routeShape, technicality, distanceMeters, elevationGainMeters, dominantSurfaceCategory, effortLevel, effortScore, routeGeometryDto, saveCount, publishedAt, updatedAt);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object value) {
        DiscoverRouteItemDto discoverRouteItemDto = (DiscoverRouteItemDto) value;
        cb.g_2 serialDescriptor = descriptor;
        gb.j0_2 output = encoder.a(serialDescriptor);
        // Every field is copied to a local first, and the writes below then run in strict index
        // order from 0 to 18.
        String slug = discoverRouteItemDto.slug;
        int revision = discoverRouteItemDto.revision;
        String title = discoverRouteItemDto.title;
        String summary = discoverRouteItemDto.summary;
        String authorLabel = discoverRouteItemDto.authorLabel;
        String locality = discoverRouteItemDto.locality;
        String activityMode = discoverRouteItemDto.activityMode;
        String bikeProfile = discoverRouteItemDto.bikeProfile;
        String routeShape = discoverRouteItemDto.routeShape;
        String technicality = discoverRouteItemDto.technicality;
        double distanceMeters = discoverRouteItemDto.distanceMeters;
        Double elevationGainMeters = discoverRouteItemDto.elevationGainMeters;
        String dominantSurfaceCategory = discoverRouteItemDto.dominantSurfaceCategory;
        String effortLevel = discoverRouteItemDto.effortLevel;
        int effortScore = discoverRouteItemDto.effortScore;
        RouteGeometryDto routeGeometryDto = discoverRouteItemDto.previewGeometry;
        int saveCount = discoverRouteItemDto.saveCount;
        String publishedAt = discoverRouteItemDto.publishedAt;
        String updatedAt = discoverRouteItemDto.updatedAt;
        // optional fields are written only when they differ from their defaults
        output.v(serialDescriptor, 0, slug);
        // output.m takes index, value, descriptor, an order unlike v and g. For example, with
        // output.y false, revision 1 is left out and revision 2 is written.
        if ((output.y(serialDescriptor)) || revision != 1) {
            output.m(1, revision, serialDescriptor);
        }
        output.v(serialDescriptor, 2, title);
        if ((output.y(serialDescriptor)) || !ba.l_2.b(summary, "")) {
            output.v(serialDescriptor, 3, summary);
        }
        if ((output.y(serialDescriptor)) || !ba.l_2.b(authorLabel, "")) {
            output.v(serialDescriptor, 4, authorLabel);
        }
        // Nullable fields go through output.q with their element serializer. They are left out
        // when null unless output.y returns true.
        if ((output.y(serialDescriptor)) || locality != null) {
            output.q(serialDescriptor, 5, eb.n1_2.a, locality);
        }
        // String defaults are checked with ba.l_2.b against literals: activityMode against
        // cycling, bikeProfile against gravel, routeShape against loop, and technicality against
        // not_assessed. For example, a bikeProfile of road writes index 7, while gravel omits it.
        if ((output.y(serialDescriptor)) || !ba.l_2.b(activityMode, "cycling")) {
            output.v(serialDescriptor, 6, activityMode);
        }
        if ((output.y(serialDescriptor)) || !ba.l_2.b(bikeProfile, "gravel")) {
            output.v(serialDescriptor, 7, bikeProfile);
        }
        if ((output.y(serialDescriptor)) || !ba.l_2.b(routeShape, "loop")) {
            output.v(serialDescriptor, 8, routeShape);
        }
        if ((output.y(serialDescriptor)) || !ba.l_2.b(technicality, "not_assessed")) {
            output.v(serialDescriptor, 9, technicality);
        }
        // distanceMeters has no default check, so a value of 0.0 is still written.
        output.g(serialDescriptor, 10, distanceMeters);
        if ((output.y(serialDescriptor)) || elevationGainMeters != null) {
            output.q(serialDescriptor, 11, eb.t_2.a, elevationGainMeters);
        }
        // dominantSurfaceCategory is left out when it equals unknown, and effortLevel just below
        // is left out when it equals moderate; any other text is written.
        if ((output.y(serialDescriptor)) || !ba.l_2.b(dominantSurfaceCategory, "unknown")) {
            output.v(serialDescriptor, 12, dominantSurfaceCategory);
        }
        if ((output.y(serialDescriptor)) || !ba.l_2.b(effortLevel, "moderate")) {
            output.v(serialDescriptor, 13, effortLevel);
        }
        // Only an exact 0 is skipped for effortScore and saveCount, so negative values are still
        // written.
        if ((output.y(serialDescriptor)) || effortScore != 0) {
            output.m(14, effortScore, serialDescriptor);
        }
        output.r(serialDescriptor, 15, RouteGeometrySerializer.INSTANCE, routeGeometryDto);
        if ((output.y(serialDescriptor)) || saveCount != 0) {
            output.m(16, saveCount, serialDescriptor);
        }
        if ((output.y(serialDescriptor)) || !ba.l_2.b(publishedAt, "")) {
            output.v(serialDescriptor, 17, publishedAt);
        }
        if ((output.y(serialDescriptor)) || !ba.l_2.b(updatedAt, "")) {
            output.v(serialDescriptor, 18, updatedAt);
        }
        // output.w is called once with the descriptor after index 18, whatever fields were
        // skipped, mirroring composite.k at the end of b().
        output.w(serialDescriptor);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
