/*
 * Immutable snapshot of a running navigation session: route progress, off-route and reroute
 * status, position and bearing, display preferences, upcoming maneuvers, ETA and POI filters. New
 * snapshots come from one of three places. The 32-argument constructor sets every field. A shorter
 * constructor fills defaults. copy$default picks each field from the old instance or from a new
 * argument by bitmask. equals, hashCode and toString each cover every field, and
 * getDisplayedCoordinate chooses between the snapped and user positions.
 */
package app.navigation;

import app.data.repo.DataSource;
import app.data.repo.FailureCause;
import app.dto.CuePointDto;
import app.dto.ManeuverDto;
import app.dto.TrackDto;
import app.graphics.CanvasUtils;
import app.routing2.TravelMode;
import app.support.ComposeLogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class NavigatingState implements ActionState {

    /**
     * hashCode calls track.hashCode() with no null guard, so a null track would fail there;
     * copy$default mask value 1 keeps the old one.
     */
    public final TrackDto track;

    /**
     * Compared in equals with Double.compare; the shorter constructor fills it from its
     * routeDistanceKm argument.
     */
    public final double coveredKm;

    public final double remainingKm;
    /**
     * isOffRoute and offRouteMeters are not copy$default arguments: a copy resets them to false
     * and 0.0 unless mask values 8 and 16 keep them, and the shorter constructor always starts
     * them that way.
     */
    public final boolean isOffRoute;
    public final double offRouteMeters;

    /**
     * When set, getDisplayedCoordinate prefers the user coordinate over the snapped one.
     */
    public final boolean tetheredToUser;
    /**
     * Both reroute flags start false in the shorter constructor and are copy$default arguments
     * under mask values 64 and 128.
     */
    public final boolean isRerouting;
    public final boolean rerouteFailed;
    /**
     * Compared by reference in equals and hashed without a null guard; copy$default always carries
     * it over.
     */
    public final DataSource source;
    /**
     * Nullable: hashCode adds 0 for null. Like source, it can only be changed by building a new
     * state through a constructor.
     */
    public final FailureCause cause;
    /**
     * Starts null in the shorter constructor, and copy$default always carries it over, as with
     * userCoordinate and bearing, so a new position needs a constructor call.
     */
    public final n9.k_2 snappedCoordinate;

    /**
     * Returned by getDisplayedCoordinate when tetheredToUser is set, or when snappedCoordinate is
     * null.
     */
    public final n9.k_2 userCoordinate;

    /**
     * Nullable and hashed as 0 when null; copy$default cannot replace it because its mask value
     * 4096 is never tested.
     */
    public final java.lang.Float bearing;

    /**
     * Not forced by any mask in the shorter constructor; copy$default takes it under mask value
     * 8192.
     */
    public final boolean isCourseUp;
    /**
     * The shorter constructor forces this to false when its mask has 16384 set.
     */
    public final boolean isOledHud;
    /**
     * The shorter constructor forces this to true when its mask has 32768 set.
     */
    public final boolean isWakeOnTurn;
    /**
     * Hashed without a null guard and compared by reference in equals.
     */
    public final TravelMode travelMode;
    /**
     * approachDistanceKm and isApproachingStart are set only by constructors; copy$default keeps
     * both.
     */
    public final java.lang.Double approachDistanceKm;
    public final boolean isApproachingStart;
    /**
     * nextManeuver and secondaryManeuver with their distances are copy$default arguments under
     * mask values 524288 to 4194304.
     */
    public final ManeuverDto nextManeuver;
    /**
     * Boxed and nullable, like the secondary distance and etaMinutes; each counts as 0 in hashCode
     * when null.
     */
    public final java.lang.Integer distanceToNextManeuverM;

    public final ManeuverDto secondaryManeuver;
    public final java.lang.Integer distanceToSecondaryManeuverM;
    /**
     * The shorter constructor leaves nextCue null and avgSpeedMps 0.0; copy$default keeps both
     * unchanged.
     */
    public final CuePointDto nextCue;
    public final double avgSpeedMps;
    public final java.lang.Integer etaMinutes;

    /**
     * Raw List, compared through ba.l_2.b and hashed through ComposeLogs.hashList.
     */
    public final List remainingCoordinates;
    public final List pois;

    /**
     * Raw Set hashed by its own hashCode without a null guard.
     */
    public final Set activeOsmCategories;

    public final boolean showCommunityPois;
    public final boolean showSavedPois;
    /**
     * Nullable; the shorter constructor clears it when its mask has the sign bit set.
     */
    public final String detourStopName;

    /**
     * Builds a modified copy. Bit position k of i, counting from 0, matches the k-th argument of
     * the 32-argument constructor. A set bit keeps the old field; a clear bit takes the new
     * argument, or the default false or 0.0 for the three off-route fields. Bit positions 8–12,
     * 17, 18, 23 and 24 are never tested, so source, cause, both coordinates, bearing, the
     * approach fields, nextCue and avgSpeedMps always carry over. Example: i = 1 keeps track,
     * resets isOffRoute, offRouteMeters and tetheredToUser, and takes every other bitmasked value
     * from the arguments.
     */
    public static NavigatingState copy$default(
            NavigatingState navigatingState,
            TrackDto trackDto,
            double newCoveredKm,
            double newRemainingKm,
            boolean newIsRerouting,
            boolean newRerouteFailed,
            boolean newIsCourseUp,
            boolean newIsOledHud,
            boolean newIsWakeOnTurn,
            TravelMode newTravelMode,
            ManeuverDto newNextManeuver,
            java.lang.Integer newDistanceToNextManeuverM,
            ManeuverDto newSecondaryManeuver,
            java.lang.Integer newDistanceToSecondaryManeuverM,
            java.lang.Integer newEtaMinutes,
            ArrayList newRemainingCoordinates,
            ArrayList newPois,
            Set newActiveOsmCategories,
            boolean newShowCommunityPois,
            boolean newShowSavedPois,
            String newDetourStopName,
            int i
    ) {
        // Each set bit in i keeps this instance's value for the matching field.
        TrackDto track = (i & 1) != 0 ? navigatingState.track : trackDto;
        double coveredKm = (i & 2) != 0 ? navigatingState.coveredKm : newCoveredKm;

        double remainingKm = (i & 4) != 0 ? navigatingState.remainingKm : newRemainingKm;
        // Example: i = -5 sets every bit except the one of value 4, so the copy matches the
        // original except that remainingKm becomes newRemainingKm.
        boolean isOffRoute = (i & 8) != 0 ? navigatingState.isOffRoute : false;
        double offRouteMeters = (i & 16) != 0 ? navigatingState.offRouteMeters : 0.0;
        boolean tetheredToUser = (i & 32) != 0 ? navigatingState.tetheredToUser : false;
        boolean isRerouting = (i & 64) != 0 ? navigatingState.isRerouting : newIsRerouting;

        boolean rerouteFailed = (i & 128) != 0 ? navigatingState.rerouteFailed : newRerouteFailed;
        DataSource source = navigatingState.source;
        FailureCause cause = navigatingState.cause;
        n9.k_2 snappedCoordinate = navigatingState.snappedCoordinate;
        n9.k_2 userCoordinate = navigatingState.userCoordinate;
        java.lang.Float bearing = navigatingState.bearing;

        boolean isCourseUp = (i & 8192) != 0 ? navigatingState.isCourseUp : newIsCourseUp;
        boolean isOledHud = (i & 16384) != 0 ? navigatingState.isOledHud : newIsOledHud;
        boolean isWakeOnTurn = (32768 & i) != 0 ? navigatingState.isWakeOnTurn : newIsWakeOnTurn;
        TravelMode travelMode = (65536 & i) != 0 ? navigatingState.travelMode : newTravelMode;
        java.lang.Double approachDistanceKm = navigatingState.approachDistanceKm;
        boolean isApproachingStart = navigatingState.isApproachingStart;
        ManeuverDto nextManeuver = (524288 & i) != 0 ? navigatingState.nextManeuver : newNextManeuver;
        java.lang.Integer distanceToNextManeuverM = (i & 1048576) != 0 ? navigatingState.distanceToNextManeuverM : newDistanceToNextManeuverM;
        ManeuverDto secondaryManeuver = (i & 2097152) != 0 ? navigatingState.secondaryManeuver : newSecondaryManeuver;

        java.lang.Integer distanceToSecondaryManeuverM = (i & 4194304) != 0 ? navigatingState.distanceToSecondaryManeuverM : newDistanceToSecondaryManeuverM;
        CuePointDto nextCue = navigatingState.nextCue;
        double avgSpeedMps = navigatingState.avgSpeedMps;
        java.lang.Integer etaMinutes = (i & 33554432) != 0 ? navigatingState.etaMinutes : newEtaMinutes;
        List remainingCoordinates = (i & 67108864) != 0 ? navigatingState.remainingCoordinates : newRemainingCoordinates;
        List pois = (i & 134217728) != 0 ? navigatingState.pois : newPois;
        Set activeOsmCategories = (i & 268435456) != 0 ? navigatingState.activeOsmCategories : newActiveOsmCategories;
        boolean showCommunityPois = (0x20000000 & i) != 0 ? navigatingState.showCommunityPois : newShowCommunityPois;

        boolean showSavedPois = (i & 0x40000000) != 0 ? navigatingState.showSavedPois : newShowSavedPois;
        // 0x80000000 is negative as an int, but & with it still isolates the sign bit, so the test
        // works for any negative mask.
        String detourStopName = (i & 0x80000000) != 0 ? navigatingState.detourStopName : newDetourStopName;

        navigatingState.getClass();
        ba.l_2.g(track, "track");
        ba.l_2.g(source, "source");
        ba.l_2.g(travelMode, "travelMode");
        ba.l_2.g(remainingCoordinates, "remainingCoordinates");
        ba.l_2.g(pois, "pois");
        ba.l_2.g(activeOsmCategories, "activeOsmCategories");
        // The copy goes through the 32-argument constructor after ba.l_2.g has already been
        // applied to the same arguments plus pois.
        return new NavigatingState(track, coveredKm, remainingKm, isOffRoute, offRouteMeters,
                tetheredToUser, isRerouting, rerouteFailed, source, cause, snappedCoordinate,
                userCoordinate, bearing, isCourseUp, isOledHud, isWakeOnTurn, travelMode,
                approachDistanceKm, isApproachingStart, nextManeuver, distanceToNextManeuverM,
                secondaryManeuver, distanceToSecondaryManeuverM, nextCue,
                avgSpeedMps, etaMinutes, remainingCoordinates, pois, activeOsmCategories,
                showCommunityPois, showSavedPois, detourStopName);
    }

    /**
     * Returns the snapped coordinate unless tethered to a known user coordinate;
     * falls back to the user coordinate when no snapped one exists.
     */
    public final n9.k_2 getDisplayedCoordinate() {
        // If both coordinates are null the result is null; if tetheredToUser is set but
        // userCoordinate is null, the snapped coordinate still wins.
        n9.k_2 userCoordinate = this.userCoordinate;
        if (userCoordinate == null || !this.tetheredToUser) {
            n9.k_2 snappedCoordinate = this.snappedCoordinate;
            if (snappedCoordinate != null) {
                return snappedCoordinate;
            }
        }
        return userCoordinate;
    }

    /**
     * Fills isOffRoute, offRouteMeters, tetheredToUser, isRerouting and rerouteFailed with false
     * or 0.0, the three position fields and nextCue with null, and avgSpeedMps with 0.0. Its last
     * argument is a mask using the same bit positions as copy$default, but only bit positions 14,
     * 15 and 31 are read.
     */
    public NavigatingState(
            TrackDto track,
            double routeDistanceKm,
            double remainingKm,
            DataSource source,
            FailureCause cause,
            boolean isCourseUp,
            boolean isOledHud,
            boolean isWakeOnTurn,
            TravelMode travelMode,
            java.lang.Double approachDistanceKm,
            boolean isApproachingStart,
            ManeuverDto nextManeuver,
            java.lang.Integer distanceToNextManeuverM,
            ManeuverDto secondaryManeuver,
            java.lang.Integer distanceToSecondaryManeuverM,
            java.lang.Integer etaMinutes,
            ArrayList remainingCoordinates,
            ArrayList pois,
            Set activeOsmCategories,
            boolean showCommunityPois,
            boolean showSavedPois,
            String detourStopName,
            int i
    ) {
        // Example: i = 0x80000000 | 16384 gives isOledHud false and detourStopName null while
        // isWakeOnTurn comes from its argument; i = 0 passes all three through unchanged.
        this(
                track,
                routeDistanceKm,
                remainingKm,
                false,
                0.0,
                false,
                false,
                false,
                source,
                cause,
                null,
                null,
                null,
                isCourseUp,
                (i & 16384) != 0 ? false : isOledHud,
                (32768 & i) != 0 ? true : isWakeOnTurn,
                travelMode,
                approachDistanceKm,
                isApproachingStart,
                nextManeuver,
                distanceToNextManeuverM,
                secondaryManeuver,
                distanceToSecondaryManeuverM,
                null,
                0.0,
                etaMinutes,
                remainingCoordinates,
                pois,
                activeOsmCategories,
                showCommunityPois,
                showSavedPois,
                (0x80000000 & i) != 0 ? null : detourStopName
        );
    }

    /**
     * Compares every field in declaration order and returns at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NavigatingState)) return false;
        NavigatingState state = (NavigatingState) obj;
        if (!ba.l_2.b(this.track, state.track)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.coveredKm, state.coveredKm) != 0) return false;
        if (Double.compare(this.remainingKm, state.remainingKm) != 0) return false;
        if (this.isOffRoute != state.isOffRoute) return false;
        if (Double.compare(this.offRouteMeters, state.offRouteMeters) != 0) return false;
        if (this.tetheredToUser != state.tetheredToUser) return false;
        if (this.isRerouting != state.isRerouting) return false;
        if (this.rerouteFailed != state.rerouteFailed) return false;
        // source, cause and travelMode are compared with != (reference identity), the remaining
        // objects through ba.l_2.b.
        if (this.source != state.source) return false;
        if (this.cause != state.cause) return false;
        if (!ba.l_2.b(this.snappedCoordinate, state.snappedCoordinate)) return false;
        if (!ba.l_2.b(this.userCoordinate, state.userCoordinate)) return false;
        if (!ba.l_2.b(this.bearing, state.bearing)) return false;
        if (this.isCourseUp != state.isCourseUp) return false;
        if (this.isOledHud != state.isOledHud) return false;
        if (this.isWakeOnTurn != state.isWakeOnTurn) return false;
        if (this.travelMode != state.travelMode) return false;
        if (!ba.l_2.b(this.approachDistanceKm, state.approachDistanceKm)) return false;
        if (this.isApproachingStart != state.isApproachingStart) return false;
        if (!ba.l_2.b(this.nextManeuver, state.nextManeuver)) return false;
        if (!ba.l_2.b(this.distanceToNextManeuverM, state.distanceToNextManeuverM)) return false;
        if (!ba.l_2.b(this.secondaryManeuver, state.secondaryManeuver)) return false;
        if (!ba.l_2.b(this.distanceToSecondaryManeuverM, state.distanceToSecondaryManeuverM)) return false;
        if (!ba.l_2.b(this.nextCue, state.nextCue)) return false;
        if (Double.compare(this.avgSpeedMps, state.avgSpeedMps) != 0) return false;
        if (!ba.l_2.b(this.etaMinutes, state.etaMinutes)) return false;
        if (!ba.l_2.b(this.remainingCoordinates, state.remainingCoordinates)) return false;
        if (!ba.l_2.b(this.pois, state.pois)) return false;
        if (!ba.l_2.b(this.activeOsmCategories, state.activeOsmCategories)) return false;
        if (this.showCommunityPois != state.showCommunityPois) return false;
        if (this.showSavedPois != state.showSavedPois) return false;
        return ba.l_2.b(this.detourStopName, state.detourStopName);
    }

    /**
     * Folds every field in equals order with multiplier 31, using ComposeLogs.hashDouble for
     * doubles and CanvasUtils.hashBoolean for booleans.
     */
    public final int hashCode() {
        int hash = this.track.hashCode() * 31;
        int h1 = ComposeLogs.hashDouble(this.coveredKm, hash, 31);
        int h2 = CanvasUtils.hashBoolean(ComposeLogs.hashDouble(this.remainingKm, h1, 31), 31, this.isOffRoute);
        int h3 = CanvasUtils.hashBoolean(
                CanvasUtils.hashBoolean(
                        CanvasUtils.hashBoolean(
                                ComposeLogs.hashDouble(this.offRouteMeters, h2, 31),
                                31,
                                this.tetheredToUser
                        ),
                        31,
                        this.isRerouting
                ),
                31,
                this.rerouteFailed
        );

        // Nullable fields add 0 when null; track, source, travelMode and activeOsmCategories are
        // dereferenced directly.
        int hash1 = (this.source.hashCode() + h3) * 31;
        FailureCause cause = this.cause;
        int hash2 = (hash1 + (cause == null ? 0 : cause.hashCode())) * 31;
        n9.k_2 snappedCoordinate = this.snappedCoordinate;
        int hash3 = (hash2 + (snappedCoordinate == null ? 0 : snappedCoordinate.hashCode())) * 31;
        n9.k_2 userCoordinate = this.userCoordinate;
        int hash4 = (hash3 + (userCoordinate == null ? 0 : userCoordinate.hashCode())) * 31;
        java.lang.Float bearing = this.bearing;

        int h4 = CanvasUtils.hashBoolean(
                CanvasUtils.hashBoolean(
                        CanvasUtils.hashBoolean(
                                (hash4 + (bearing == null ? 0 : bearing.hashCode())) * 31,
                                31,
                                this.isCourseUp
                        ),
                        31,
                        this.isOledHud
                ),
                31,
                this.isWakeOnTurn
        );

        int hash5 = (this.travelMode.hashCode() + h4) * 31;
        java.lang.Double approachDistanceKm = this.approachDistanceKm;
        int h5 = CanvasUtils.hashBoolean(
                (hash5 + (approachDistanceKm == null ? 0 : approachDistanceKm.hashCode())) * 31,
                31,
                this.isApproachingStart
        );

        ManeuverDto nextManeuver = this.nextManeuver;
        int hash6 = (h5 + (nextManeuver == null ? 0 : nextManeuver.hashCode())) * 31;
        java.lang.Integer distanceToNextManeuverM = this.distanceToNextManeuverM;
        int hash7 = (hash6 + (distanceToNextManeuverM == null ? 0 : distanceToNextManeuverM.hashCode())) * 31;
        ManeuverDto secondaryManeuver = this.secondaryManeuver;
        int hash8 = (hash7 + (secondaryManeuver == null ? 0 : secondaryManeuver.hashCode())) * 31;
        java.lang.Integer distanceToSecondaryManeuverM = this.distanceToSecondaryManeuverM;
        int hash9 = (hash8 + (distanceToSecondaryManeuverM == null ? 0 : distanceToSecondaryManeuverM.hashCode())) * 31;
        CuePointDto nextCue = this.nextCue;
        int hash10 = (hash9 + (nextCue == null ? 0 : nextCue.hashCode())) * 31;

        int h6 = ComposeLogs.hashDouble(this.avgSpeedMps, hash10, 31);

        java.lang.Integer etaMinutes = this.etaMinutes;
        int hash11 = (h6 + (etaMinutes == null ? 0 : etaMinutes.hashCode())) * 31;

        // Both lists go through ComposeLogs.hashList with multiplier 31, remainingCoordinates
        // first, then pois.
        int h7 = ComposeLogs.hashList(this.remainingCoordinates, hash11, 31);
        int hashCode2 = ComposeLogs.hashList(this.pois, h7, 31);

        int h8 = CanvasUtils.hashBoolean(
                CanvasUtils.hashBoolean((this.activeOsmCategories.hashCode() + hashCode2) * 31,
                        31,
                        this.showCommunityPois),
                31,
                this.showSavedPois
        );

        String detourStopName = this.detourStopName;
        // The last term is added without a further multiply by 31, closing the chain.
        return h8 + (detourStopName == null ? 0 : detourStopName.hashCode());
    }

    /**
     * The output starts with "Navigating(", not the class name, and lists fields in equals order.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Navigating(track=").append(this.track);
        sb.append(", coveredKm=").append(this.coveredKm);

        // The isOffRoute label is passed here, which is why the next append starts with the bare
        // isOffRoute value.
        ComposeLogs.appendField(sb, ", remainingKm=", this.remainingKm, ", isOffRoute=");

        sb.append(this.isOffRoute).append(", offRouteMeters=").append(this.offRouteMeters);
        sb.append(", tetheredToUser=").append(this.tetheredToUser);
        sb.append(", isRerouting=").append(this.isRerouting).append(", rerouteFailed=").append(this.rerouteFailed);
        sb.append(", source=").append(this.source);
        sb.append(", cause=").append(this.cause).append(", snappedCoordinate=").append(this.snappedCoordinate);
        sb.append(", userCoordinate=").append(this.userCoordinate).append(", bearing=").append(this.bearing);
        sb.append(", isCourseUp=").append(this.isCourseUp).append(", isOledHud=").append(this.isOledHud);
        sb.append(", isWakeOnTurn=").append(this.isWakeOnTurn).append(", travelMode=").append(this.travelMode);
        sb.append(", approachDistanceKm=").append(this.approachDistanceKm).append(", isApproachingStart=").append(this.isApproachingStart);
        sb.append(", nextManeuver=").append(this.nextManeuver).append(", distanceToNextManeuverM=").append(this.distanceToNextManeuverM);
        sb.append(", secondaryManeuver=").append(this.secondaryManeuver).append(", distanceToSecondaryManeuverM=").append(this.distanceToSecondaryManeuverM);
        sb.append(", nextCue=").append(this.nextCue).append(", avgSpeedMps=").append(this.avgSpeedMps);
        sb.append(", etaMinutes=").append(this.etaMinutes).append(", remainingCoordinates=").append(this.remainingCoordinates);
        sb.append(", pois=").append(this.pois).append(", activeOsmCategories=").append(this.activeOsmCategories);
        sb.append(", showCommunityPois=").append(this.showCommunityPois).append(", showSavedPois=").append(this.showSavedPois);
        sb.append(", detourStopName=").append(this.detourStopName);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Assigns every field directly. The sixth argument, isTracking, is stored as tetheredToUser.
     */
    public NavigatingState(TrackDto track, double coveredKm, double remainingKm, boolean isOffRoute, double offRouteMeters,
                           boolean isTracking, boolean isRerouting, boolean rerouteFailed, DataSource source,
                           FailureCause cause, n9.k_2 snappedCoordinate, n9.k_2 userCoordinate,
                           java.lang.Float bearing, boolean isCourseUp, boolean isOledHud, boolean isWakeOnTurn,
                           TravelMode travelMode, java.lang.Double approachDistanceKm, boolean isApproachingStart,
                           ManeuverDto nextManeuver, java.lang.Integer distanceToNextManeuverM,
                           ManeuverDto secondaryManeuver, java.lang.Integer distanceToSecondaryManeuverM,
                           CuePointDto nextCue, double avgSpeedMps, java.lang.Integer etaMinutes, List remainingCoordinates,
                           List pois, Set activeOsmCategories, boolean showCommunityPois, boolean showSavedPois,
                           String detourStopName) {
        // ba.l_2.g is applied to track, source, travelMode, remainingCoordinates and
        // activeOsmCategories before any field is set.
        ba.l_2.g(track, "track");
        ba.l_2.g(source, "source");
        ba.l_2.g(travelMode, "travelMode");
        ba.l_2.g(remainingCoordinates, "remainingCoordinates");
        ba.l_2.g(activeOsmCategories, "activeOsmCategories");
        this.track = track;
        this.coveredKm = coveredKm;
        this.remainingKm = remainingKm;
        this.isOffRoute = isOffRoute;
        this.offRouteMeters = offRouteMeters;
        this.tetheredToUser = isTracking;
        this.isRerouting = isRerouting;
        this.rerouteFailed = rerouteFailed;
        this.source = source;
        this.cause = cause;
        this.snappedCoordinate = snappedCoordinate;
        this.userCoordinate = userCoordinate;
        this.bearing = bearing;
        this.isCourseUp = isCourseUp;
        this.isOledHud = isOledHud;
        this.isWakeOnTurn = isWakeOnTurn;
        this.travelMode = travelMode;
        this.approachDistanceKm = approachDistanceKm;
        this.isApproachingStart = isApproachingStart;
        this.nextManeuver = nextManeuver;
        this.distanceToNextManeuverM = distanceToNextManeuverM;
        this.secondaryManeuver = secondaryManeuver;
        this.distanceToSecondaryManeuverM = distanceToSecondaryManeuverM;
        this.nextCue = nextCue;
        this.avgSpeedMps = avgSpeedMps;
        this.etaMinutes = etaMinutes;
        this.remainingCoordinates = remainingCoordinates;
        this.pois = pois;
        this.activeOsmCategories = activeOsmCategories;
        this.showCommunityPois = showCommunityPois;
        this.showSavedPois = showSavedPois;
        this.detourStopName = detourStopName;
    }
}
