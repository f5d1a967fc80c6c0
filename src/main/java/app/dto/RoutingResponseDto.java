/*
 * Carries a routing result: route geometry, statistics, a profile name, an optional three-state
 * fallback flag and an optional receipt string. The direct constructor checks the first three with
 * Intrinsics and takes the last two as given. The serializer constructor requires bits 1, 2 and 4
 * of seen and nulls any absent optional field. equals, hashCode and toString cover all five
 * fields.
 */
package app.dto;

import com.cyvedex.data.api.dto.RoutingResponseDto$Companion;

import app.callbacks.Serializable;
import ba.Intrinsics;

@Serializable
public final class RoutingResponseDto {
   public static final RoutingResponseDto$Companion Companion = new RoutingResponseDto$Companion();
   public final RouteGeometryDto geojson;
   public final RouteStatsDto stats;
   public final String profile;
   /**
    * A boxed Boolean, so null (absent) stays distinct from false. equals and hashCode keep the
    * three states apart, with null hashing to 0.
    */
   public final Boolean fallbackApplied;
   public final String provenanceReceipt;

   public RoutingResponseDto(RouteGeometryDto geojson, RouteStatsDto stats, String profile, Boolean fallbackApplied, String provenanceReceipt) {
      Intrinsics.checkNotNullParameter(geojson, "geojson");
      Intrinsics.checkNotNullParameter(stats, "stats");
      Intrinsics.checkNotNullParameter(profile, "profile");
      this.geojson = geojson;
      this.stats = stats;
      this.profile = profile;
      this.fallbackApplied = fallbackApplied;
      this.provenanceReceipt = provenanceReceipt;
   }

   // Used by the serializer; the first three fields are required
   public RoutingResponseDto(int seen, RouteGeometryDto geojson, RouteStatsDto stats, String profile, Boolean fallbackApplied, String provenanceReceipt) {
      // 7 covers geojson, stats and profile. For example, seen = 5 lacks profile and goes to the
      // check and throw, seen = 7 gives null for both optional fields, and seen = 31 keeps all
      // five.
      if (7 != (seen & 7)) {
         eb.a1_2.j(seen, 7, RoutingResponseDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.geojson = geojson;
         this.stats = stats;
         this.profile = profile;
         if ((seen & 8) == 0) {
            this.fallbackApplied = null;
         } else {
            this.fallbackApplied = fallbackApplied;
         }

         if ((seen & 16) == 0) {
            this.provenanceReceipt = null;
         } else {
            this.provenanceReceipt = provenanceReceipt;
         }

      }
   }

   public final RouteGeometryDto getGeojson() {
      return this.geojson;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoutingResponseDto)) {
         return false;
      } else {
         RoutingResponseDto that = (RoutingResponseDto)other;
         if (!Intrinsics.areEqual(this.geojson, that.geojson)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stats, that.stats)) {
            return false;
         } else if (!Intrinsics.areEqual(this.profile, that.profile)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fallbackApplied, that.fallbackApplied)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.provenanceReceipt, that.provenanceReceipt);
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts from geojson times 31 plus stats, then multiplies by 31 before profile is folded
      // in. The two nullable fields follow, each adding 0 when null.
      int result = a3.ComposeLogs.hashString((this.stats.hashCode() + this.geojson.hashCode() * 31) * 31, 31, this.profile);
      Boolean fallback = this.fallbackApplied;
      int fallbackHash;
      if (fallback == null) {
         fallbackHash = 0;
      } else {
         fallbackHash = fallback.hashCode();
      }

      String receipt = this.provenanceReceipt;
      return (result + fallbackHash) * 31 + (receipt != null ? receipt.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("RoutingResponseDto(geojson=");
      builder.append(this.geojson);
      builder.append(", stats=");
      builder.append(this.stats);
      builder.append(", profile=");
      builder.append(this.profile);
      builder.append(", fallbackApplied=");
      builder.append(this.fallbackApplied);
      builder.append(", provenanceReceipt=");
      return a3.ComposeLogs.appendAndClose(builder, this.provenanceReceipt, ")");
   }
}
