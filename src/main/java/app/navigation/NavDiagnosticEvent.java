/*
 * Holds one navigation diagnostic record: four required values (event, tsMs, isoTime, trackId)
 * plus thirty optional nullable readings, from travelMode through note. One constructor is for
 * callers and nulls each optional argument whose bit is set in two default masks. The other is
 * used with NavDiagnosticEventSerializer: it takes seen-field masks, throws when any of the four
 * required fields is absent, and nulls each optional field whose seen bit is clear. equals,
 * hashCode and toString all cover the same thirty-four fields in constructor-argument order.
 */
package app.navigation;

import com.cyvedex.app.follow.NavDiagnosticEvent$Companion;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@ab.g_2
public final class NavDiagnosticEvent {
    /**
     * Shared NavDiagnosticEvent$Companion instance, created once when the class loads.
     */
    public static final NavDiagnosticEvent$Companion Companion = new NavDiagnosticEvent$Companion();
    /**
     * Every field besides tsMs is a boxed type so that null can stand for an absent reading; both
     * constructors can produce such nulls.
     */
    public final Double actualRiddenKm;
    public final Float accM;
    public final Double altM;
    public final Double avgSpeedMps;
    public final Double coveredKm;
    public final Double displayLat;
    public final Double displayLng;
    public final Long dtMs;
    public final String event;
    public final Float filteredSpeedMps;
    public final Integer etaMin;
    public final String isoTime;
    public final Boolean isOffRoute;
    public final Integer distToManeuverM;
    public final Double lat;
    public final Double lng;
    public final Double offRouteM;
    public final String travelMode;
    public final String provider;
    public final String note;
    public final Float rawBearingDeg;
    public final Float rawSpeedMps;
    public final Integer rawSegIdx;
    public final Integer remainingVertices;
    public final String nextManeuver;
    public final Double remainingKm;
    public final Float resolvedBearingDeg;
    public final Double snappedLat;
    public final Double snappedLng;
    public final Integer stableSegIdx;
    public final Double stepDistM;
    public final Boolean tetheredToUser;
    public final String trackId;
    /**
     * The only primitive field, so it can never be null.
     */
    public final long tsMs;

    /**
     * Caller-side constructor. Argument position n (0-based, event is 0) maps to bit n of
     * defaultMask when n is below 32, and to bit n-32 of defaultMask2 otherwise. Bits 0 to 3 are
     * never tested, so the four required values are always stored as given. Example: defaultMask
     * 0x30 (bits 4 and 5) stores null for travelMode and provider and keeps every other argument;
     * with both masks 0, all arguments are kept.
     */
    public NavDiagnosticEvent(
            String event,
            long tsMs,
            String isoTime,
            String trackId,
            String travelMode,
            String provider,
            Double lat,
            Double lng,
            Double altM,
            Float accM,
            Float rawSpeedMps,
            Float filteredSpeedMps,
            Double avgSpeedMps,
            Float rawBearingDeg,
            Float resolvedBearingDeg,
            Double stepDistM,
            Long dtMs,
            Integer rawSegIdx,
            Integer stableSegIdx,
            Double coveredKm,
            Double actualRiddenKm,
            Double remainingKm,
            Double offRouteM,
            Boolean isOffRoute,
            Double snappedLat,
            Double snappedLng,
            Double displayLat,
            Double displayLng,
            Boolean tetheredToUser,
            Integer remainingVertices,
            String nextManeuver,
            Integer distToManeuverM,
            Integer etaMin,
            String note,
            int defaultMask,
            int defaultMask2
    ) {
        // A set bit in the masks replaces the matching optional argument with its default (null).
        this.event = event;
        this.tsMs = tsMs;
        this.isoTime = isoTime;
        this.trackId = trackId;
        this.travelMode = (defaultMask & (1 << 4)) != 0 ? null : travelMode;
        this.provider = (defaultMask & (1 << 5)) != 0 ? null : provider;
        this.lat = (defaultMask & (1 << 6)) != 0 ? null : lat;
        this.lng = (defaultMask & (1 << 7)) != 0 ? null : lng;
        this.altM = (defaultMask & (1 << 8)) != 0 ? null : altM;
        this.accM = (defaultMask & (1 << 9)) != 0 ? null : accM;
        this.rawSpeedMps = (defaultMask & (1 << 10)) != 0 ? null : rawSpeedMps;
        this.filteredSpeedMps = (defaultMask & (1 << 11)) != 0 ? null : filteredSpeedMps;
        this.avgSpeedMps = (defaultMask & (1 << 12)) != 0 ? null : avgSpeedMps;
        this.rawBearingDeg = (defaultMask & (1 << 13)) != 0 ? null : rawBearingDeg;
        this.resolvedBearingDeg = (defaultMask & (1 << 14)) != 0 ? null : resolvedBearingDeg;
        this.stepDistM = (defaultMask & (1 << 15)) != 0 ? null : stepDistM;
        this.dtMs = (defaultMask & (1 << 16)) != 0 ? null : dtMs;
        this.rawSegIdx = (defaultMask & (1 << 17)) != 0 ? null : rawSegIdx;
        this.stableSegIdx = (defaultMask & (1 << 18)) != 0 ? null : stableSegIdx;
        this.coveredKm = (defaultMask & (1 << 19)) != 0 ? null : coveredKm;
        this.actualRiddenKm = (defaultMask & (1 << 20)) != 0 ? null : actualRiddenKm;
        this.remainingKm = (defaultMask & (1 << 21)) != 0 ? null : remainingKm;
        this.offRouteM = (defaultMask & (1 << 22)) != 0 ? null : offRouteM;
        this.isOffRoute = (defaultMask & (1 << 23)) != 0 ? null : isOffRoute;
        this.snappedLat = (defaultMask & (1 << 24)) != 0 ? null : snappedLat;
        this.snappedLng = (defaultMask & (1 << 25)) != 0 ? null : snappedLng;
        this.displayLat = (defaultMask & (1 << 26)) != 0 ? null : displayLat;
        this.displayLng = (defaultMask & (1 << 27)) != 0 ? null : displayLng;
        this.tetheredToUser = (defaultMask & (1 << 28)) != 0 ? null : tetheredToUser;
        this.remainingVertices = (defaultMask & (1 << 29)) != 0 ? null : remainingVertices;
        this.nextManeuver = (defaultMask & (1 << 30)) != 0 ? null : nextManeuver;
        // 1 << 31 is Integer.MIN_VALUE, the sign bit; the & test still isolates it, so any
        // negative defaultMask nulls distToManeuverM.
        this.distToManeuverM = (defaultMask & (1 << 31)) != 0 ? null : distToManeuverM;
        // defaultMask2 continues the numbering: bit 0 is argument 32 (etaMin) and bit 1 is
        // argument 33 (note); its higher bits are ignored.
        this.etaMin = (defaultMask2 & 1) != 0 ? null : etaMin;
        this.note = (defaultMask2 & 2) != 0 ? null : note;
    }

    /**
     * Constructor used with NavDiagnosticEventSerializer. The sense is the reverse of the
     * caller-side constructor: a set bit in seen1 or seen2 means the field was present, and a
     * clear bit makes the field null whatever argument was passed. Bits 0 to 3 of seen1 must all
     * be set, or construction fails before any field is assigned.
     */
    public NavDiagnosticEvent(
            int seen1,
            int seen2,
            String event,
            long tsMs,
            String isoTime,
            String trackId,
            String travelMode,
            String provider,
            Double lat,
            Double lng,
            Double altM,
            Float accM,
            Float rawSpeedMps,
            Float filteredSpeedMps,
            Double avgSpeedMps,
            Float rawBearingDeg,
            Float resolvedBearingDeg,
            Double stepDistM,
            Long dtMs,
            Integer rawSegIdx,
            Integer stableSegIdx,
            Double coveredKm,
            Double actualRiddenKm,
            Double remainingKm,
            Double offRouteM,
            Boolean isOffRoute,
            Double snappedLat,
            Double snappedLng,
            Double displayLat,
            Double displayLng,
            Boolean tetheredToUser,
            Integer remainingVertices,
            String nextManeuver,
            Integer distToManeuverM,
            Integer etaMin,
            String note
    ) {
        super();

        // The first four fields are required; collect the names of any that were not seen.
        if ((seen1 & 0xF) != 0xF) {
            // Example: seen1 0x2B has low nibble 0xB, so this block runs; missing = 0xF & ~0xB =
            // 0x4, which is bit 2, so descriptor.e(2) is the one entry added to the list.
            int[] seen = {seen1, seen2};
            // Only the first word has required bits; required[1] is 0, so seen2 can never add an
            // entry.
            int[] required = {0xF, 0};
            // descriptor.e(index) is called for each missing index and its results form the list;
            // descriptor.b() supplies the exception's first argument.
            cb.g_2 descriptor = NavDiagnosticEventSerializer.INSTANCE.d();
            // Filled in ascending index order: by word first, then by bit.
            ArrayList missingFields = new ArrayList<>();
            for (int word = 0; word < 2; word++) {
                int missing = required[word] & ~seen[word];
                if (missing != 0) {
                    // All 32 bits are scanned; word * 32 + bit gives indices 0 to 31 for seen1 and
                    // 32 to 63 for seen2.
                    for (int bit = 0; bit < 32; bit++) {
                        if ((missing & 1) != 0) {
                            // Example: missing 0x5 adds indices 0 and 2, in that order.
                            missingFields.add(descriptor.e(word * 32 + bit));
                        }
                        // The zero-filling shift means that once the set bits are used up, the
                        // remaining iterations see only zeros.
                        missing >>>= 1;
                    }
                }
            }
            // Construction stops here, so no object is made with a required field absent; a seen1
            // whose low nibble is 0x0 produces four entries.
            throw new ab.b_2(descriptor.b(), missingFields);
        }

        // Required values are stored as passed; the check above made sure their bits were set.
        this.event = event;
        this.tsMs = tsMs;
        this.isoTime = isoTime;
        this.trackId = trackId;
        // A clear bit wins over the argument: if bit 4 of seen1 is clear, travelMode is null even
        // when a non-null value was passed.
        this.travelMode = (seen1 & (1 << 4)) == 0 ? null : travelMode;
        this.provider = (seen1 & (1 << 5)) == 0 ? null : provider;
        this.lat = (seen1 & (1 << 6)) == 0 ? null : lat;
        this.lng = (seen1 & (1 << 7)) == 0 ? null : lng;
        this.altM = (seen1 & (1 << 8)) == 0 ? null : altM;
        this.accM = (seen1 & (1 << 9)) == 0 ? null : accM;
        this.rawSpeedMps = (seen1 & (1 << 10)) == 0 ? null : rawSpeedMps;
        this.filteredSpeedMps = (seen1 & (1 << 11)) == 0 ? null : filteredSpeedMps;
        this.avgSpeedMps = (seen1 & (1 << 12)) == 0 ? null : avgSpeedMps;
        this.rawBearingDeg = (seen1 & (1 << 13)) == 0 ? null : rawBearingDeg;
        this.resolvedBearingDeg = (seen1 & (1 << 14)) == 0 ? null : resolvedBearingDeg;
        this.stepDistM = (seen1 & (1 << 15)) == 0 ? null : stepDistM;
        this.dtMs = (seen1 & (1 << 16)) == 0 ? null : dtMs;
        this.rawSegIdx = (seen1 & (1 << 17)) == 0 ? null : rawSegIdx;
        this.stableSegIdx = (seen1 & (1 << 18)) == 0 ? null : stableSegIdx;
        this.coveredKm = (seen1 & (1 << 19)) == 0 ? null : coveredKm;
        this.actualRiddenKm = (seen1 & (1 << 20)) == 0 ? null : actualRiddenKm;
        this.remainingKm = (seen1 & (1 << 21)) == 0 ? null : remainingKm;
        this.offRouteM = (seen1 & (1 << 22)) == 0 ? null : offRouteM;
        this.isOffRoute = (seen1 & (1 << 23)) == 0 ? null : isOffRoute;
        this.snappedLat = (seen1 & (1 << 24)) == 0 ? null : snappedLat;
        this.snappedLng = (seen1 & (1 << 25)) == 0 ? null : snappedLng;
        this.displayLat = (seen1 & (1 << 26)) == 0 ? null : displayLat;
        this.displayLng = (seen1 & (1 << 27)) == 0 ? null : displayLng;
        this.tetheredToUser = (seen1 & (1 << 28)) == 0 ? null : tetheredToUser;
        this.remainingVertices = (seen1 & (1 << 29)) == 0 ? null : remainingVertices;
        this.nextManeuver = (seen1 & (1 << 30)) == 0 ? null : nextManeuver;
        // Bit 31 of seen1 is the sign bit, so distToManeuverM is kept only when seen1 is negative.
        this.distToManeuverM = (seen1 & (1 << 31)) == 0 ? null : distToManeuverM;
        // seen2 bit 0 maps to etaMin and bit 1 to note; other seen2 bits are ignored.
        this.etaMin = (seen2 & 1) == 0 ? null : etaMin;
        this.note = (seen2 & 2) == 0 ? null : note;
    }

    /**
     * Compares all thirty-four fields one by one in constructor order and returns false at the
     * first difference; Intrinsics.areEqual treats two nulls as equal and a null and a non-null as
     * unequal.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference returns true before any field is compared.
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof NavDiagnosticEvent)) return false;

        NavDiagnosticEvent that = (NavDiagnosticEvent) other;

        if (!Intrinsics.areEqual(this.event, that.event)) return false;
        // tsMs is compared as a primitive long with !=.
        if (this.tsMs != that.tsMs) return false;
        if (!Intrinsics.areEqual(this.isoTime, that.isoTime)) return false;
        if (!Intrinsics.areEqual(this.trackId, that.trackId)) return false;
        if (!Intrinsics.areEqual(this.travelMode, that.travelMode)) return false;
        if (!Intrinsics.areEqual(this.provider, that.provider)) return false;
        // Boxed Double and Float equality follows equals, not ==: two NaN values count as equal,
        // while 0.0 and -0.0 do not.
        if (!Intrinsics.areEqual(this.lat, that.lat)) return false;
        if (!Intrinsics.areEqual(this.lng, that.lng)) return false;
        if (!Intrinsics.areEqual(this.altM, that.altM)) return false;
        if (!Intrinsics.areEqual(this.accM, that.accM)) return false;
        if (!Intrinsics.areEqual(this.rawSpeedMps, that.rawSpeedMps)) return false;
        if (!Intrinsics.areEqual(this.filteredSpeedMps, that.filteredSpeedMps)) return false;
        if (!Intrinsics.areEqual(this.avgSpeedMps, that.avgSpeedMps)) return false;
        if (!Intrinsics.areEqual(this.rawBearingDeg, that.rawBearingDeg)) return false;
        if (!Intrinsics.areEqual(this.resolvedBearingDeg, that.resolvedBearingDeg)) return false;
        if (!Intrinsics.areEqual(this.stepDistM, that.stepDistM)) return false;
        if (!Intrinsics.areEqual(this.dtMs, that.dtMs)) return false;
        if (!Intrinsics.areEqual(this.rawSegIdx, that.rawSegIdx)) return false;
        if (!Intrinsics.areEqual(this.stableSegIdx, that.stableSegIdx)) return false;
        if (!Intrinsics.areEqual(this.coveredKm, that.coveredKm)) return false;
        if (!Intrinsics.areEqual(this.actualRiddenKm, that.actualRiddenKm)) return false;
        if (!Intrinsics.areEqual(this.remainingKm, that.remainingKm)) return false;
        if (!Intrinsics.areEqual(this.offRouteM, that.offRouteM)) return false;
        if (!Intrinsics.areEqual(this.isOffRoute, that.isOffRoute)) return false;
        if (!Intrinsics.areEqual(this.snappedLat, that.snappedLat)) return false;
        if (!Intrinsics.areEqual(this.snappedLng, that.snappedLng)) return false;
        if (!Intrinsics.areEqual(this.displayLat, that.displayLat)) return false;
        if (!Intrinsics.areEqual(this.displayLng, that.displayLng)) return false;
        if (!Intrinsics.areEqual(this.tetheredToUser, that.tetheredToUser)) return false;
        if (!Intrinsics.areEqual(this.remainingVertices, that.remainingVertices)) return false;
        if (!Intrinsics.areEqual(this.nextManeuver, that.nextManeuver)) return false;
        if (!Intrinsics.areEqual(this.distToManeuverM, that.distToManeuverM)) return false;
        if (!Intrinsics.areEqual(this.etaMin, that.etaMin)) return false;
        if (!Intrinsics.areEqual(this.note, that.note)) return false;

        // Reached only when all thirty-four comparisons matched.
        return true;
    }

    /**
     * Uses the classic 31-multiplier fold in the same field order as equals, so equal objects hash
     * alike; each null optional field adds 0 before the next multiply.
     */
    @Override
    public int hashCode() {
        // event, isoTime and trackId are dereferenced directly, so hashing requires all three to
        // be non-null.
        int result = event.hashCode();
        // Long.hashCode folds the 64-bit value into an int as (int) (tsMs ^ (tsMs >>> 32)), so the
        // high half still affects the result.
        result = 31 * result + Long.hashCode(tsMs);
        result = 31 * result + isoTime.hashCode();
        result = 31 * result + trackId.hashCode();
        result = 31 * result + (travelMode == null ? 0 : travelMode.hashCode());
        result = 31 * result + (provider == null ? 0 : provider.hashCode());
        result = 31 * result + (lat == null ? 0 : lat.hashCode());
        result = 31 * result + (lng == null ? 0 : lng.hashCode());
        result = 31 * result + (altM == null ? 0 : altM.hashCode());
        result = 31 * result + (accM == null ? 0 : accM.hashCode());
        result = 31 * result + (rawSpeedMps == null ? 0 : rawSpeedMps.hashCode());
        result = 31 * result + (filteredSpeedMps == null ? 0 : filteredSpeedMps.hashCode());
        result = 31 * result + (avgSpeedMps == null ? 0 : avgSpeedMps.hashCode());
        result = 31 * result + (rawBearingDeg == null ? 0 : rawBearingDeg.hashCode());
        result = 31 * result + (resolvedBearingDeg == null ? 0 : resolvedBearingDeg.hashCode());
        result = 31 * result + (stepDistM == null ? 0 : stepDistM.hashCode());
        result = 31 * result + (dtMs == null ? 0 : dtMs.hashCode());
        result = 31 * result + (rawSegIdx == null ? 0 : rawSegIdx.hashCode());
        result = 31 * result + (stableSegIdx == null ? 0 : stableSegIdx.hashCode());
        result = 31 * result + (coveredKm == null ? 0 : coveredKm.hashCode());
        result = 31 * result + (actualRiddenKm == null ? 0 : actualRiddenKm.hashCode());
        result = 31 * result + (remainingKm == null ? 0 : remainingKm.hashCode());
        result = 31 * result + (offRouteM == null ? 0 : offRouteM.hashCode());
        result = 31 * result + (isOffRoute == null ? 0 : isOffRoute.hashCode());
        result = 31 * result + (snappedLat == null ? 0 : snappedLat.hashCode());
        result = 31 * result + (snappedLng == null ? 0 : snappedLng.hashCode());
        result = 31 * result + (displayLat == null ? 0 : displayLat.hashCode());
        result = 31 * result + (displayLng == null ? 0 : displayLng.hashCode());
        result = 31 * result + (tetheredToUser == null ? 0 : tetheredToUser.hashCode());
        result = 31 * result + (remainingVertices == null ? 0 : remainingVertices.hashCode());
        result = 31 * result + (nextManeuver == null ? 0 : nextManeuver.hashCode());
        result = 31 * result + (distToManeuverM == null ? 0 : distToManeuverM.hashCode());
        result = 31 * result + (etaMin == null ? 0 : etaMin.hashCode());
        result = 31 * result + (note == null ? 0 : note.hashCode());
        // Overflow in the multiplications wraps around within int, which the fold relies on rather
        // than guards against.
        return result;
    }

    /**
     * Builds one line listing every field as name=value in constructor order; string concatenation
     * prints null optional fields as the text null.
     */
    @Override
    public String toString() {
        return "NavDiagnosticEvent("
                + "event=" + event
                + ", tsMs=" + tsMs
                + ", isoTime=" + isoTime
                + ", trackId=" + trackId
                + ", travelMode=" + travelMode
                + ", provider=" + provider
                + ", lat=" + lat
                + ", lng=" + lng
                + ", altM=" + altM
                + ", accM=" + accM
                + ", rawSpeedMps=" + rawSpeedMps
                + ", filteredSpeedMps=" + filteredSpeedMps
                + ", avgSpeedMps=" + avgSpeedMps
                + ", rawBearingDeg=" + rawBearingDeg
                + ", resolvedBearingDeg=" + resolvedBearingDeg
                + ", stepDistM=" + stepDistM
                + ", dtMs=" + dtMs
                + ", rawSegIdx=" + rawSegIdx
                + ", stableSegIdx=" + stableSegIdx
                + ", coveredKm=" + coveredKm
                + ", actualRiddenKm=" + actualRiddenKm
                + ", remainingKm=" + remainingKm
                + ", offRouteM=" + offRouteM
                + ", isOffRoute=" + isOffRoute
                + ", snappedLat=" + snappedLat
                + ", snappedLng=" + snappedLng
                + ", displayLat=" + displayLat
                + ", displayLng=" + displayLng
                + ", tetheredToUser=" + tetheredToUser
                + ", remainingVertices=" + remainingVertices
                + ", nextManeuver=" + nextManeuver
                + ", distToManeuverM=" + distToManeuverM
                + ", etaMin=" + etaMin
                + ", note=" + note
                + ")";
    }

}
