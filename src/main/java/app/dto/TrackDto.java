/*
 * Describes a saved track: identity fields, a profile, waypoint and cue lists, geometry,
 * statistics, a creation stamp, an optional color and a favorite flag, compared and hashed by all
 * eleven fields. Three constructors cover direct creation with null checks, decoding through a
 * seen mask, and a mask form that fills description, cues and colorHex defaults before delegating
 * to the direct one. copy builds a new instance from an existing track, choosing per field between
 * the track's value and the argument by mask bits that use the same positions as seen. It then
 * runs the direct constructor's null checks on the result, and lists are stored by reference in
 * every path shown.
 */
package app.dto;

import com.cyvedex.data.api.dto.TrackDto$Companion;

import app.callbacks.KSerializer;
import app.callbacks.Serializable;
import ba.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import o9.EmptyList;

@Serializable
public final class TrackDto {
   public static final TrackDto$Companion Companion = new TrackDto$Companion();
   /**
    * Eleven slots in field order. Only indices 4 and 5, waypoints and cues, have serializers,
    * built from the waypoint and cue-point serializers.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{null, null, null, null, new eb.c_2(WaypointDtoSerializer.INSTANCE, 0), new eb.c_2(CuePointDtoSerializer.INSTANCE, 0), null, null, null, null, null};
   public final String id;
   public final String name;
   public final String profile;
   public final String description;
   public final List waypoints;
   public final List cues;
   public final RouteGeometryDto geometry;
   public final RouteStatsDto stats;
   public final String createdAt;
   public final String colorHex;
   public final boolean isFavorite;

   /**
    * Checks every field except description and colorHex; isFavorite is a primitive and cannot be
    * null.
    */
   public TrackDto(String id, String name, String profile, String description, List waypoints, List cues, RouteGeometryDto geometry, RouteStatsDto stats, String createdAt, String colorHex, boolean isFavorite) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(profile, "profile");
      Intrinsics.checkNotNullParameter(waypoints, "waypoints");
      Intrinsics.checkNotNullParameter(cues, "cues");
      Intrinsics.checkNotNullParameter(geometry, "geometry");
      Intrinsics.checkNotNullParameter(stats, "stats");
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      this.id = id;
      this.name = name;
      this.profile = profile;
      this.description = description;
      this.waypoints = waypoints;
      this.cues = cues;
      this.geometry = geometry;
      this.stats = stats;
      this.createdAt = createdAt;
      this.colorHex = colorHex;
      this.isFavorite = isFavorite;
   }

   // Used by the serializer; 455 marks id, name, profile, geometry, stats and createdAt as required
   public TrackDto(int seen, String id, String name, String profile, String description, List waypoints, List cues, RouteGeometryDto geometry, RouteStatsDto stats, String createdAt, String colorHex, boolean isFavorite) {
      // 455 is 1 + 2 + 4 + 64 + 128 + 256. For example, seen = 455 alone yields a null description
      // and colorHex, empty waypoints and cues, and isFavorite false.
      if (455 != (seen & 455)) {
         eb.a1_2.j(seen, 455, TrackDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.id = id;
         this.name = name;
         this.profile = profile;
         if ((seen & 8) == 0) {
            this.description = null;
         } else {
            this.description = description;
         }

         if ((seen & 16) == 0) {
            // Absent lists become the shared empty list, so waypoints and cues are non-null unless
            // they were present and decoded as null.
            this.waypoints = EmptyList.INSTANCE;
         } else {
            this.waypoints = waypoints;
         }

         if ((seen & 32) == 0) {
            this.cues = EmptyList.INSTANCE;
         } else {
            this.cues = cues;
         }

         this.geometry = geometry;
         this.stats = stats;
         this.createdAt = createdAt;
         if ((seen & 512) == 0) {
            this.colorHex = null;
         } else {
            this.colorHex = colorHex;
         }

         if ((seen & 1024) == 0) {
            this.isFavorite = false;
         } else {
            this.isFavorite = isFavorite;
         }

      }
   }

   // Copies the track; each bit set in mask keeps the original value instead of the argument
   public static TrackDto copy(TrackDto track, String profile, List waypoints, ArrayList cues, RouteGeometryDto geometry, RouteStatsDto stats, boolean isFavorite, int mask) {
      // id, name, description, createdAt and colorHex always come from track; no argument can
      // change them.
      String id = track.id;
      String name = track.name;
      // Bit 4 keeps the track's profile, and bits 16, 32, 64, 128 and 1024 do the same for
      // waypoints, cues, geometry, stats and isFavorite. For example, mask 244 keeps all of those
      // except isFavorite, so only the flag is taken from the argument.
      if ((mask & 4) != 0) {
         profile = track.profile;
      }

      String description = track.description;
      List newWaypoints;
      if ((mask & 16) != 0) {
         newWaypoints = track.waypoints;
      } else {
         newWaypoints = waypoints;
      }

      List newCues;
      if ((mask & 32) != 0) {
         newCues = track.cues;
      } else {
         newCues = cues;
      }

      RouteGeometryDto newGeometry;
      if ((mask & 64) != 0) {
         newGeometry = track.geometry;
      } else {
         newGeometry = geometry;
      }

      RouteStatsDto newStats;
      if ((mask & 128) != 0) {
         newStats = track.stats;
      } else {
         newStats = stats;
      }

      String createdAt = track.createdAt;
      String colorHex = track.colorHex;
      boolean favorite;
      if ((mask & 1024) != 0) {
         favorite = track.isFavorite;
      } else {
         favorite = isFavorite;
      }

      // The checks run on the chosen values. A null argument is accepted when its bit is set and
      // the track's value is used instead, but it fails here when the bit is clear.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(profile, "profile");
      Intrinsics.checkNotNullParameter(newWaypoints, "waypoints");
      Intrinsics.checkNotNullParameter(newCues, "cues");
      Intrinsics.checkNotNullParameter(newGeometry, "geometry");
      Intrinsics.checkNotNullParameter(newStats, "stats");
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      return new TrackDto(id, name, profile, description, newWaypoints, newCues, newGeometry, newStats, createdAt, colorHex, favorite);
   }

   public final String getId() {
      return this.id;
   }

   public final RouteStatsDto getStats() {
      return this.stats;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrackDto)) {
         return false;
      } else {
         TrackDto that = (TrackDto)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.profile, that.profile)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.waypoints, that.waypoints)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cues, that.cues)) {
            return false;
         } else if (!Intrinsics.areEqual(this.geometry, that.geometry)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stats, that.stats)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.colorHex, that.colorHex)) {
            return false;
         } else {
            return this.isFavorite == that.isFavorite;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds fields in declaration order with base 31. description and colorHex add 0 when null,
      // the lists go through the list helper, and isFavorite's Boolean.hashCode is added last
      // without a multiply.
      int result = a3.ComposeLogs.hashString(a3.ComposeLogs.hashString(this.id.hashCode() * 31, 31, this.name), 31, this.profile);
      String text = this.description;
      int withDescription = (result + (text == null ? 0 : text.hashCode())) * 31;
      int withWaypoints = a3.ComposeLogs.hashList(this.waypoints, withDescription, 31);
      int withCues = a3.ComposeLogs.hashList(this.cues, withWaypoints, 31);
      int withGeometry = (this.geometry.hashCode() + withCues) * 31;
      int withCreatedAt = a3.ComposeLogs.hashString((this.stats.hashCode() + withGeometry) * 31, 31, this.createdAt);
      text = this.colorHex;
      int withColorHex = (withCreatedAt + (text != null ? text.hashCode() : 0)) * 31;
      return Boolean.hashCode(this.isFavorite) + withColorHex;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("TrackDto(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", profile=");
      builder.append(this.profile);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", waypoints=");
      builder.append(this.waypoints);
      builder.append(", cues=");
      builder.append(this.cues);
      builder.append(", geometry=");
      builder.append(this.geometry);
      builder.append(", stats=");
      builder.append(this.stats);
      builder.append(", createdAt=");
      builder.append(this.createdAt);
      builder.append(", colorHex=");
      builder.append(this.colorHex);
      builder.append(", isFavorite=");
      builder.append(this.isFavorite);
      builder.append(')');
      return builder.toString();
   }

   // Bits set in mask replace description, cues and colorHex with their defaults
   public TrackDto(String id, String name, String profile, String description, List waypoints, List cues, RouteGeometryDto geometry, RouteStatsDto stats, String createdAt, String colorHex, int mask) {
      // Bit 8 gives a null description, bit 32 an empty cue list and bit 512 a null colorHex; for
      // example, mask 552 sets all three. isFavorite is always false, and waypoints, which has no
      // bit here, must still be non-null.
      this(id, name, profile, (mask & 8) != 0 ? null : description, waypoints, (mask & 32) != 0 ? EmptyList.INSTANCE : cues, geometry, stats, createdAt, (mask & 512) != 0 ? null : colorHex, false);
   }
}
