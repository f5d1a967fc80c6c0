/*
 * Converts NavDiagnosticEvent objects to and from a 34-element structured form, with every element
 * named in one shared static descriptor. Decoding reads element indices until -1, stores each
 * value in a local and sets a presence bit, then passes both bit masks and every value to the
 * NavDiagnosticEvent constructor. Encoding writes the four leading elements unconditionally and
 * each later element only when it is non-null or y(desc) returns true. The descriptor order, the
 * serializer array from a(), the decode switch and the encode calls must stay aligned index for
 * index.
 */
package app.navigation;

import app.build.screen.BuildProfileScreens;

public final class NavDiagnosticEventSerializer implements eb.c0_2 {
    /**
     * Single shared instance, created in the static block before the descriptor so the builder can
     * be given it.
     */
    public static final NavDiagnosticEventSerializer instance;
    /**
     * Descriptor shared by a(), b(), c() and d(); it is built once in the static initializer and
     * never reassigned.
     */
    private static final cb.g_2 descriptor;

    static {
        NavDiagnosticEventSerializer navDiagnosticEventSerializer = new NavDiagnosticEventSerializer();
        instance = navDiagnosticEventSerializer;
        // 34 is the element count; it matches the number of l() calls below and the 34 serializers
        // returned by a().
        eb.c1_2 builder = new eb.c1_2("com.cyvedex.app.follow.NavDiagnosticEvent", navDiagnosticEventSerializer, 34);
        // The boolean passed with each name is false for the first four elements (event, tsMs,
        // isoTime, trackId) and true for the other thirty; c() uses the same split, writing the
        // first four unconditionally and guarding the rest.
        builder.l("event", false);
        builder.l("tsMs", false);
        builder.l("isoTime", false);
        builder.l("trackId", false);
        builder.l("travelMode", true);
        builder.l("provider", true);
        builder.l("lat", true);
        builder.l("lng", true);
        builder.l("altM", true);
        builder.l("accM", true);
        builder.l("rawSpeedMps", true);
        builder.l("filteredSpeedMps", true);
        builder.l("avgSpeedMps", true);
        builder.l("rawBearingDeg", true);
        builder.l("resolvedBearingDeg", true);
        builder.l("stepDistM", true);
        builder.l("dtMs", true);
        builder.l("rawSegIdx", true);
        builder.l("stableSegIdx", true);
        builder.l("coveredKm", true);
        builder.l("actualRiddenKm", true);
        builder.l("remainingKm", true);
        builder.l("offRouteM", true);
        builder.l("isOffRoute", true);
        builder.l("snappedLat", true);
        builder.l("snappedLng", true);
        builder.l("displayLat", true);
        builder.l("displayLng", true);
        builder.l("tetheredToUser", true);
        builder.l("remainingVertices", true);
        builder.l("nextManeuver", true);
        builder.l("distToManeuverM", true);
        builder.l("etaMin", true);
        builder.l("note", true);
        descriptor = builder;
    }

    /**
     * Returns one serializer per element in descriptor index order: the string serializer for
     * event, isoTime and trackId, the long serializer for tsMs, and for each of the thirty later
     * elements a serializer passed through wrapUnlessAttached. The inner serializers line up with
     * the casts in b(), so changing one here means changing its case there.
     */
    @Override
    public final ab.a_2[] a() {
        eb.n1_2 stringSerializer = eb.n1_2.a;
        eb.p0_2 longSerializer = eb.p0_2.a;
        return new ab.a_2[]{stringSerializer, longSerializer, stringSerializer, stringSerializer, BuildProfileScreens.wrapUnlessAttached(stringSerializer), BuildProfileScreens.wrapUnlessAttached(stringSerializer), BuildProfileScreens.wrapUnlessAttached(eb.t_2.a), BuildProfileScreens.wrapUnlessAttached(eb.t_2.a), BuildProfileScreens.wrapUnlessAttached(eb.t_2.a), BuildProfileScreens.wrapUnlessAttached(eb.b0_2.a), BuildProfileScreens.wrapUnlessAttached(eb.b0_2.a), BuildProfileScreens.wrapUnlessAttached(eb.b0_2.a), BuildProfileScreens.wrapUnlessAttached(eb.t_2.a), BuildProfileScreens.wrapUnlessAttached(eb.b0_2.a), BuildProfileScreens.wrapUnlessAttached(eb.b0_2.a), BuildProfileScreens.wrapUnlessAttached(eb.t_2.a), BuildProfileScreens.wrapUnlessAttached(longSerializer), BuildProfileScreens.wrapUnlessAttached(eb.j0_2.a), BuildProfileScreens.wrapUnlessAttached(eb.j0_2.a), BuildProfileScreens.wrapUnlessAttached(eb.t_2.a), BuildProfileScreens.wrapUnlessAttached(eb.t_2.a), BuildProfileScreens.wrapUnlessAttached(eb.t_2.a), BuildProfileScreens.wrapUnlessAttached(eb.t_2.a), BuildProfileScreens.wrapUnlessAttached(eb.f_2.a), BuildProfileScreens.wrapUnlessAttached(eb.t_2.a), BuildProfileScreens.wrapUnlessAttached(eb.t_2.a), BuildProfileScreens.wrapUnlessAttached(eb.t_2.a), BuildProfileScreens.wrapUnlessAttached(eb.t_2.a), BuildProfileScreens.wrapUnlessAttached(eb.f_2.a), BuildProfileScreens.wrapUnlessAttached(eb.j0_2.a), BuildProfileScreens.wrapUnlessAttached(stringSerializer), BuildProfileScreens.wrapUnlessAttached(eb.j0_2.a), BuildProfileScreens.wrapUnlessAttached(eb.j0_2.a), BuildProfileScreens.wrapUnlessAttached(stringSerializer)};
    }

    /**
     * Reads elements in whatever order composite.x(desc) yields their indices until it returns -1;
     * each case stores its value in a local and sets that element's presence bit. An element that
     * is never read stays null, or 0 for tsMs, and its bit stays clear.
     */
    @Override
    public final Object b(db.b_2 decoder) {
        int bit;
        cb.g_2 desc = descriptor;
        // composite is opened with u(desc) here and closed with k(desc) after the loop; every read
        // in between goes through it.
        db.a_2 composite = decoder.u(desc);
        String event = null;
        Boolean isOffRoute = null;
        Boolean tetheredToUser = null;
        String isoTime = null;
        String trackId = null;
        String travelMode = null;
        String provider = null;
        Double lat = null;
        Double lng = null;
        Double altM = null;
        Float accM = null;
        Float rawSpeedMps = null;
        Float filteredSpeedMps = null;
        Double avgSpeedMps = null;
        Float rawBearingDeg = null;
        Float resolvedBearingDeg = null;
        Double stepDistM = null;
        Long dtMs = null;
        Integer rawSegIdx = null;
        Integer stableSegIdx = null;
        Double coveredKm = null;
        Double actualRiddenKm = null;
        Double remainingKm = null;
        Double offRouteM = null;
        Double snappedLat = null;
        Double snappedLng = null;
        Double displayLat = null;
        Double displayLng = null;
        Integer remainingVertices = null;
        String nextManeuver = null;
        Integer distToManeuverM = null;
        Integer etaMin = null;
        String note = null;
        // tsMs is a primitive long, so an absent tsMs leaves 0 rather than null; bit 2 of mask0
        // records whether it was actually read.
        long tsMs = 0;
        // mask0 holds presence bits for indices 0 to 31, with bit = 1 << index, and mask1 holds
        // them for indices 32 and 33, with bit = 1 << (index - 32); for example, accM at index 9
        // sets 512 in mask0, and note at index 33 sets 2 in mask1.
        int mask0 = 0;
        int mask1 = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.x(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The four leading elements are read with plain l() or t() calls and no
                    // serializer; the later ones go through composite.a.
                    event = composite.l(desc, 0);
                    mask0 |= 1;
                    break;
                case 1:
                    tsMs = composite.t(desc, 1);
                    mask0 |= 2;
                    break;
                case 2:
                    isoTime = composite.l(desc, 2);
                    mask0 |= 4;
                    break;
                case 3:
                    trackId = composite.l(desc, 3);
                    mask0 |= 8;
                    break;
                case 4:
                    // For each nullable element the local's current value is passed as the last
                    // argument of composite.a, and the returned value replaces it.
                    travelMode = (String) composite.a(desc, 4, eb.n1_2.a, travelMode);
                    mask0 |= 16;
                    break;
                case 5:
                    provider = (String) composite.a(desc, 5, eb.n1_2.a, provider);
                    mask0 |= 32;
                    break;
                case 6:
                    lat = (Double) composite.a(desc, 6, eb.t_2.a, lat);
                    mask0 |= 64;
                    break;
                case 7:
                    lng = (Double) composite.a(desc, 7, eb.t_2.a, lng);
                    mask0 |= 128;
                    break;
                case 8:
                    altM = (Double) composite.a(desc, 8, eb.t_2.a, altM);
                    mask0 |= 256;
                    break;
                case 9:
                    accM = (Float) composite.a(desc, 9, eb.b0_2.a, accM);
                    mask0 |= 512;
                    break;
                case 10:
                    rawSpeedMps = (Float) composite.a(desc, 10, eb.b0_2.a, rawSpeedMps);
                    mask0 |= 1024;
                    break;
                case 11:
                    filteredSpeedMps = (Float) composite.a(desc, 11, eb.b0_2.a, filteredSpeedMps);
                    mask0 |= 2048;
                    break;
                case 12:
                    avgSpeedMps = (Double) composite.a(desc, 12, eb.t_2.a, avgSpeedMps);
                    mask0 |= 4096;
                    break;
                case 13:
                    rawBearingDeg = (Float) composite.a(desc, 13, eb.b0_2.a, rawBearingDeg);
                    mask0 |= 8192;
                    break;
                case 14:
                    resolvedBearingDeg = (Float) composite.a(desc, 14, eb.b0_2.a, resolvedBearingDeg);
                    mask0 |= 16384;
                    break;
                case 15:
                    stepDistM = (Double) composite.a(desc, 15, eb.t_2.a, stepDistM);
                    mask0 |= 32768;
                    break;
                case 16:
                    dtMs = (Long) composite.a(desc, 16, eb.p0_2.a, dtMs);
                    mask0 |= 65536;
                    break;
                case 17:
                    rawSegIdx = (Integer) composite.a(desc, 17, eb.j0_2.a, rawSegIdx);
                    mask0 |= 131072;
                    break;
                case 18:
                    stableSegIdx = (Integer) composite.a(desc, 18, eb.j0_2.a, stableSegIdx);
                    mask0 |= 262144;
                    break;
                case 19:
                    coveredKm = (Double) composite.a(desc, 19, eb.t_2.a, coveredKm);
                    mask0 |= 524288;
                    break;
                case 20:
                    actualRiddenKm = (Double) composite.a(desc, 20, eb.t_2.a, actualRiddenKm);
                    mask0 |= 1048576;
                    break;
                case 21:
                    remainingKm = (Double) composite.a(desc, 21, eb.t_2.a, remainingKm);
                    mask0 |= 2097152;
                    break;
                case 22:
                    offRouteM = (Double) composite.a(desc, 22, eb.t_2.a, offRouteM);
                    mask0 |= 4194304;
                    break;
                case 23:
                    isOffRoute = (Boolean) composite.a(desc, 23, eb.f_2.a, isOffRoute);
                    mask0 |= 8388608;
                    break;
                case 24:
                    snappedLat = (Double) composite.a(desc, 24, eb.t_2.a, snappedLat);
                    mask0 |= 16777216;
                    break;
                case 25:
                    snappedLng = (Double) composite.a(desc, 25, eb.t_2.a, snappedLng);
                    mask0 |= 33554432;
                    break;
                case 26:
                    displayLat = (Double) composite.a(desc, 26, eb.t_2.a, displayLat);
                    mask0 |= 67108864;
                    break;
                case 27:
                    displayLng = (Double) composite.a(desc, 27, eb.t_2.a, displayLng);
                    // Cases 27 and 28 set their bit through the shared bit variable; the effect on
                    // mask0 is the same as a direct OR.
                    bit = 134217728;
                    mask0 |= bit;
                    break;
                case 28:
                    tetheredToUser = (Boolean) composite.a(desc, 28, eb.f_2.a, tetheredToUser);
                    bit = 268435456;
                    mask0 |= bit;
                    break;
                case 29:
                    remainingVertices = (Integer) composite.a(desc, 29, eb.j0_2.a, remainingVertices);
                    mask0 |= 536870912;
                    break;
                case 30:
                    nextManeuver = (String) composite.a(desc, 30, eb.n1_2.a, nextManeuver);
                    mask0 |= 1073741824;
                    break;
                case 31:
                    distToManeuverM = (Integer) composite.a(desc, 31, eb.j0_2.a, distToManeuverM);
                    // Index 31 is the top bit of mask0, 1 << 31, which as an int equals
                    // Integer.MIN_VALUE.
                    mask0 |= Integer.MIN_VALUE;
                    break;
                case 32:
                    etaMin = (Integer) composite.a(desc, 32, eb.j0_2.a, etaMin);
                    // Index 32 lies past the 32 bits of mask0, so counting restarts at bit 0 of
                    // mask1.
                    mask1 |= 1;
                    break;
                case 33:
                    note = (String) composite.a(desc, 33, eb.n1_2.a, note);
                    mask1 |= 2;
                    break;
                default:
                    // Any index other than -1 through 33 throws ab.n_2 carrying that index, and
                    // decoding stops.
                    throw new ab.n_2(index);
            }
        }
        composite.k(desc);
        // Both masks are passed ahead of the values, and the values follow in descriptor order
        // except that isOffRoute and tetheredToUser sit at their own positions, not where they
        // were declared above.
        return new NavDiagnosticEvent(mask0, mask1, event, tsMs, isoTime, trackId, travelMode, provider, lat, lng, altM, accM, rawSpeedMps, filteredSpeedMps, avgSpeedMps, rawBearingDeg, resolvedBearingDeg, stepDistM, dtMs, rawSegIdx, stableSegIdx, coveredKm, actualRiddenKm, remainingKm, offRouteM, isOffRoute, snappedLat, snappedLng, displayLat, displayLng, tetheredToUser, remainingVertices, nextManeuver, distToManeuverM, etaMin, note);
    }

    /**
     * Writes event, isoTime and trackId with v and tsMs with o, without any test, then each later
     * element in index order, each guarded by the same test.
     */
    @Override
    public final void c(gb.j0_2 encoder, Object obj) {
        NavDiagnosticEvent value = (NavDiagnosticEvent) obj;
        ba.l_2.g(value, "value");
        cb.g_2 desc = descriptor;
        // structure is opened by encoder.a(desc) and ended with w(desc) after the last element.
        gb.j0_2 structure = encoder.a(desc);
        structure.v(desc, 0, value.event);
        structure.o(desc, 1, value.tsMs);
        structure.v(desc, 2, value.isoTime);
        structure.v(desc, 3, value.trackId);
        // An optional element is written when y(desc) returns true or its value is non-null; when
        // y(desc) is false, a null element is left out, so a null note then emits nothing for
        // index 33.
        if (structure.y(desc) || value.travelMode != null) {
            structure.q(desc, 4, eb.n1_2.a, value.travelMode);
        }
        if (structure.y(desc) || value.provider != null) {
            structure.q(desc, 5, eb.n1_2.a, value.provider);
        }
        if (structure.y(desc) || value.lat != null) {
            structure.q(desc, 6, eb.t_2.a, value.lat);
        }
        if (structure.y(desc) || value.lng != null) {
            structure.q(desc, 7, eb.t_2.a, value.lng);
        }
        if (structure.y(desc) || value.altM != null) {
            structure.q(desc, 8, eb.t_2.a, value.altM);
        }
        if (structure.y(desc) || value.accM != null) {
            structure.q(desc, 9, eb.b0_2.a, value.accM);
        }
        if (structure.y(desc) || value.rawSpeedMps != null) {
            structure.q(desc, 10, eb.b0_2.a, value.rawSpeedMps);
        }
        if (structure.y(desc) || value.filteredSpeedMps != null) {
            structure.q(desc, 11, eb.b0_2.a, value.filteredSpeedMps);
        }
        if (structure.y(desc) || value.avgSpeedMps != null) {
            structure.q(desc, 12, eb.t_2.a, value.avgSpeedMps);
        }
        if (structure.y(desc) || value.rawBearingDeg != null) {
            structure.q(desc, 13, eb.b0_2.a, value.rawBearingDeg);
        }
        if (structure.y(desc) || value.resolvedBearingDeg != null) {
            structure.q(desc, 14, eb.b0_2.a, value.resolvedBearingDeg);
        }
        if (structure.y(desc) || value.stepDistM != null) {
            structure.q(desc, 15, eb.t_2.a, value.stepDistM);
        }
        if (structure.y(desc) || value.dtMs != null) {
            // dtMs goes through the same long serializer as tsMs, but here it is wrapped as a
            // nullable element.
            structure.q(desc, 16, eb.p0_2.a, value.dtMs);
        }
        if (structure.y(desc) || value.rawSegIdx != null) {
            structure.q(desc, 17, eb.j0_2.a, value.rawSegIdx);
        }
        if (structure.y(desc) || value.stableSegIdx != null) {
            structure.q(desc, 18, eb.j0_2.a, value.stableSegIdx);
        }
        if (structure.y(desc) || value.coveredKm != null) {
            structure.q(desc, 19, eb.t_2.a, value.coveredKm);
        }
        if (structure.y(desc) || value.actualRiddenKm != null) {
            structure.q(desc, 20, eb.t_2.a, value.actualRiddenKm);
        }
        if (structure.y(desc) || value.remainingKm != null) {
            structure.q(desc, 21, eb.t_2.a, value.remainingKm);
        }
        if (structure.y(desc) || value.offRouteM != null) {
            structure.q(desc, 22, eb.t_2.a, value.offRouteM);
        }
        if (structure.y(desc) || value.isOffRoute != null) {
            structure.q(desc, 23, eb.f_2.a, value.isOffRoute);
        }
        if (structure.y(desc) || value.snappedLat != null) {
            structure.q(desc, 24, eb.t_2.a, value.snappedLat);
        }
        if (structure.y(desc) || value.snappedLng != null) {
            structure.q(desc, 25, eb.t_2.a, value.snappedLng);
        }
        if (structure.y(desc) || value.displayLat != null) {
            structure.q(desc, 26, eb.t_2.a, value.displayLat);
        }
        if (structure.y(desc) || value.displayLng != null) {
            structure.q(desc, 27, eb.t_2.a, value.displayLng);
        }
        if (structure.y(desc) || value.tetheredToUser != null) {
            structure.q(desc, 28, eb.f_2.a, value.tetheredToUser);
        }
        if (structure.y(desc) || value.remainingVertices != null) {
            structure.q(desc, 29, eb.j0_2.a, value.remainingVertices);
        }
        if (structure.y(desc) || value.nextManeuver != null) {
            structure.q(desc, 30, eb.n1_2.a, value.nextManeuver);
        }
        if (structure.y(desc) || value.distToManeuverM != null) {
            structure.q(desc, 31, eb.j0_2.a, value.distToManeuverM);
        }
        if (structure.y(desc) || value.etaMin != null) {
            structure.q(desc, 32, eb.j0_2.a, value.etaMin);
        }
        if (structure.y(desc) || value.note != null) {
            structure.q(desc, 33, eb.n1_2.a, value.note);
        }
        // Ends the structure only after all 34 element checks have run, in index order.
        structure.w(desc);
    }

    /**
     * Returns the same descriptor that b() and c() open their structures with.
     */
    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}
