/*
 * Immutable request describing a track to create: name, routing profile, optional text and color,
 * waypoints, optional cues, route geometry, stats, optional collection names and an optional
 * provenance receipt. Code builds it through the first constructor, where a defaults mask resets
 * chosen optional arguments to null. The generated deserializer uses the second constructor, where
 * a seen mask rejects input lacking required fields and fills absent optional ones. equals and
 * hashCode compare all ten fields in declaration order, with null-safe handling only for the
 * optional ones.
 */
package app.dto;

import com.cyvedex.data.api.dto.CreateTrackRequestDto$Companion;
import eb.a1_2;
import eb.c_2;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class CreateTrackRequestDto {
    public static final CreateTrackRequestDto$Companion Companion = new CreateTrackRequestDto$Companion();
    /**
     * The array is indexed by field position. Index 4 (waypoints), index 5 (cues) and index 8
     * (collectionNames) are built from the waypoint, cue and string serializers. Every other slot
     * is null.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{null, null, null, null, new c_2(WaypointDtoSerializer.INSTANCE, 0), new c_2(CuePointDtoSerializer.INSTANCE, 0), null, null, new c_2(StringSerializer.INSTANCE, 0), null};
    public final String name;
    public final String profile;
    public final String description;
    public final String colorHex;
    public final List waypoints;
    public final List cues;
    public final RouteGeoJsonDto geometry;
    public final RouteStatsDto stats;
    /**
     * collectionNames can only become non-null through the deserializing constructor. The direct
     * constructor always leaves it null.
     */
    public final List collectionNames;
    public final String provenanceReceipt;

    /**
     * Mask bits match field positions: 4 is description, 8 is colorHex, 32 is cues and 512 is
     * provenanceReceipt. For example, mask = 36 nulls description and cues even if non-null values
     * were passed, while colorHex and provenanceReceipt keep their arguments.
     */
    public CreateTrackRequestDto(String name, String profile, String description, String colorHex, List waypoints, List cues, RouteGeoJsonDto geometry, RouteStatsDto stats, String provenanceReceipt, int mask) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(waypoints, "waypoints");
        Intrinsics.checkNotNullParameter(geometry, "geometry");
        Intrinsics.checkNotNullParameter(stats, "stats");
        // bits set in mask replace the matching argument with its default
        description = (mask & 4) != 0 ? null : description;
        colorHex = (mask & 8) != 0 ? null : colorHex;
        cues = (mask & 32) != 0 ? null : cues;
        provenanceReceipt = (mask & 512) != 0 ? null : provenanceReceipt;
        this.name = name;
        this.profile = profile;
        this.description = description;
        this.colorHex = colorHex;
        this.waypoints = waypoints;
        this.cues = cues;
        this.geometry = geometry;
        this.stats = stats;
        // This constructor has no collectionNames parameter, so the field is fixed to null here.
        this.collectionNames = null;
        this.provenanceReceipt = provenanceReceipt;
    }

    /**
     * Seen bits go by field position: name 1, profile 2, description 4, colorHex 8, waypoints 16,
     * cues 32, geometry 64, stats 128, collectionNames 256, provenanceReceipt 512. The required
     * set is 1+2+64+128 = 195. For example, seen = 67 lacks stats, so 67 & 195 = 67, which is not
     * 195, and construction fails.
     */
    public CreateTrackRequestDto(int seen, String name, String profile, String description, String colorHex, List waypoints, List cues, RouteGeoJsonDto geometry, RouteStatsDto stats, List collectionNames, String provenanceReceipt) {
        // name, profile, geometry and stats are required
        if ((seen & 195) != 195) {
            a1_2.j(seen, 195, CreateTrackRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
         }

        this.name = name;
        this.profile = profile;
        if ((seen & 4) == 0) {
            this.description = null;
         } else {
            this.description = description;
         }

        if ((seen & 8) == 0) {
            this.colorHex = null;
         } else {
            this.colorHex = colorHex;
         }

        if ((seen & 16) == 0) {
            // Unlike the other optional fields, an absent waypoints list becomes EmptyList instead
            // of null. waypoints is therefore never null on this path, which the unguarded
            // waypoints.hashCode() call depends on.
            this.waypoints = EmptyList.INSTANCE;
         } else {
            this.waypoints = waypoints;
         }

        if ((seen & 32) == 0) {
            this.cues = null;
         } else {
            this.cues = cues;
         }

        this.geometry = geometry;
        this.stats = stats;
        if ((seen & 256) == 0) {
            this.collectionNames = null;
         } else {
            this.collectionNames = collectionNames;
         }

        if ((seen & 512) == 0) {
            this.provenanceReceipt = null;
         } else {
            this.provenanceReceipt = provenanceReceipt;
         }

    }

    @Override
    public final String toString() {
        return "CreateTrackRequestDto(name=" + this.name + ", profile=" + this.profile + ", description=" + this.description + ", colorHex=" + this.colorHex + ", waypoints=" + this.waypoints + ", cues=" + this.cues + ", geometry=" + this.geometry + ", stats=" + this.stats + ", collectionNames=" + this.collectionNames + ", provenanceReceipt=" + this.provenanceReceipt + ")";
    }

    @Override
    public final int hashCode() {
        // name, profile, waypoints, geometry and stats are hashed directly. description, colorHex,
        // cues, collectionNames and provenanceReceipt contribute 0 when they are null.
        int result = this.name.hashCode();
        result = (31 * result) + this.profile.hashCode();
        String description = this.description;
        result = (31 * result) + (description == null ? 0 : description.hashCode());
        String colorHex = this.colorHex;
        result = (31 * result) + (colorHex == null ? 0 : colorHex.hashCode());
        result = (31 * result) + this.waypoints.hashCode();
        List cues = this.cues;
        result = (31 * result) + (cues == null ? 0 : cues.hashCode());
        result = (31 * result) + this.geometry.hashCode();
        result = (31 * result) + this.stats.hashCode();
        List collectionNames = this.collectionNames;
        result = (31 * result) + (collectionNames == null ? 0 : collectionNames.hashCode());
        String provenanceReceipt = this.provenanceReceipt;
        result = (31 * result) + (provenanceReceipt == null ? 0 : provenanceReceipt.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order and the method returns false at the first
        // mismatch. Only when all earlier fields match does the provenanceReceipt comparison
        // decide the result.
        if (this == other) {
            return true;
         } else if (!(other instanceof CreateTrackRequestDto)) {
            return false;
         } else {
            CreateTrackRequestDto that = (CreateTrackRequestDto)other;
            if (!Intrinsics.areEqual(this.name, that.name)) {
               return false;
            } else if (!Intrinsics.areEqual(this.profile, that.profile)) {
               return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
               return false;
            } else if (!Intrinsics.areEqual(this.colorHex, that.colorHex)) {
               return false;
            } else if (!Intrinsics.areEqual(this.waypoints, that.waypoints)) {
               return false;
            } else if (!Intrinsics.areEqual(this.cues, that.cues)) {
               return false;
            } else if (!Intrinsics.areEqual(this.geometry, that.geometry)) {
               return false;
            } else if (!Intrinsics.areEqual(this.stats, that.stats)) {
               return false;
            } else if (!Intrinsics.areEqual(this.collectionNames, that.collectionNames)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.provenanceReceipt, that.provenanceReceipt);
            }
         }
    }
}
