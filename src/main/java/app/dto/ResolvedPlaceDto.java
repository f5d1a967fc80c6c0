/*
 * Holds a resolved place: the query text, its longitude and latitude, and a display name. All four
 * are required when built through the serializer constructor, and equality, hash and text form use
 * all four.
 */
package app.dto;

import com.cyvedex.data.api.dto.ResolvedPlaceDto$Companion;

import app.callbacks.Serializable;
import ba.Intrinsics;

@Serializable
public final class ResolvedPlaceDto {
   public static final ResolvedPlaceDto$Companion Companion = new ResolvedPlaceDto$Companion();
   public final String query;
   public final double lng;
   public final double lat;
   public final String displayName;

   // Used by the serializer; all four fields are required
   public ResolvedPlaceDto(double lng, double lat, int seen, String query, String displayName) {
      if (15 != (seen & 15)) {
         eb.a1_2.j(seen, 15, ResolvedPlaceDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.query = query;
         this.lng = lng;
         this.lat = lat;
         this.displayName = displayName;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResolvedPlaceDto)) {
         return false;
      } else {
         ResolvedPlaceDto that = (ResolvedPlaceDto)other;
         if (!Intrinsics.areEqual(this.query, that.query)) {
            return false;
         } else if (Double.compare(this.lng, that.lng) != 0) {
            return false;
         } else if (Double.compare(this.lat, that.lat) != 0) {
            return false;
         } else {
            return Intrinsics.areEqual(this.displayName, that.displayName);
         }
      }
   }

   @Override
   public int hashCode() {
      // Expects query and displayName to be non-null, since both are dereferenced directly.
      return this.displayName.hashCode() + a3.ComposeLogs.hashDouble(this.lat, a3.ComposeLogs.hashDouble(this.lng, this.query.hashCode() * 31, 31), 31);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ResolvedPlaceDto(query=");
      builder.append(this.query);
      builder.append(", lng=");
      builder.append(this.lng);
      builder.append(", lat=");
      builder.append(this.lat);
      builder.append(", displayName=");
      return a3.ComposeLogs.appendAndClose(builder, this.displayName, ")");
   }
}
