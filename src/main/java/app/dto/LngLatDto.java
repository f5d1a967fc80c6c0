/*
 * Stores a longitude/latitude pair with value equality. The two-argument constructor assigns both
 * directly. The three-argument one takes a field-presence mask and requires bit 0 (lng) and bit 1
 * (lat) before assigning.
 */
package app.dto;

import com.cyvedex.data.api.dto.LngLatDto$Companion;

@ab.g_2
public final class LngLatDto {
   public static final LngLatDto$Companion Companion = new LngLatDto$Companion();
   public final double lat;
   public final double lng;

   public LngLatDto(double lng, double lat) {
      this.lng = lng;
      this.lat = lat;
   }

   public LngLatDto(double lng, double lat, int seenFields) {
      // Both fields are required.
      if (3 != (seenFields & 3)) {
         eb.a1_2.j(seenFields, 3, LngLatDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.lng = lng;
         this.lat = lat;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LngLatDto)) {
         return false;
      } else {
         LngLatDto that = (LngLatDto)other;
         if (Double.compare(this.lng, that.lng) != 0) {
            return false;
         } else {
            return Double.compare(this.lat, that.lat) == 0;
         }
      }
   }

   public int hashCode() {
      // The hash is lng's hash times 31 plus lat's hash, so swapping the two values usually
      // changes it.
      return Double.hashCode(this.lat) + Double.hashCode(this.lng) * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("LngLatDto(lng=");
      builder.append(this.lng);
      builder.append(", lat=");
      builder.append(this.lat);
      builder.append(")");
      return builder.toString();
   }
}
