/*
 * Holds a route forecast response: lists of samples, segments and speed-profile intervals, a
 * summary, an attribution string and a providerUnavailable flag. The constructor accepts the
 * values only when the field-presence mask has all six low bits set, then assigns them unchanged.
 * equals, hashCode and toString cover the six fields in constructor order. childSerializers
 * supplies list serializers for the three list slots and null for the rest.
 */
package app.dto;

import com.cyvedex.data.api.dto.RouteForecastResponseDto$Companion;

import java.util.List;

@ab.g_2
public final class RouteForecastResponseDto {
   public static final RouteForecastResponseDto$Companion Companion = new RouteForecastResponseDto$Companion();
   /**
    * Slots follow constructor order. Slot 0 (samples), slot 1 (segments) and slot 2 (speedProfile)
    * each hold an eb.c_2 over the matching element serializer; slots 3–5 are null.
    */
   public static final ab.a_2[] childSerializers = new ab.a_2[]{new eb.c_2(RouteForecastSampleDtoSerializer.INSTANCE, 0), new eb.c_2(RouteForecastSegmentDtoSerializer.INSTANCE, 0), new eb.c_2(SpeedProfileIntervalDtoSerializer.INSTANCE, 0), null, null, null};
   public final String attribution;
   public final boolean providerUnavailable;
   /**
    * These raw Lists have no declared element type. Their elements come from the element
    * serializers in childSerializers.
    */
   public final List samples;
   public final List segments;
   public final List speedProfile;
   public final RouteForecastSummaryDto summary;

   public RouteForecastResponseDto(int seenFields, List samples, List segments, List speedProfile, RouteForecastSummaryDto summary, String attribution, boolean providerUnavailable) {
      // All six fields are required.
      if (63 != (seenFields & 63)) {
         eb.a1_2.j(seenFields, 63, RouteForecastResponseDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.samples = samples;
         this.segments = segments;
         this.speedProfile = speedProfile;
         this.summary = summary;
         this.attribution = attribution;
         this.providerUnavailable = providerUnavailable;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RouteForecastResponseDto)) {
         return false;
      } else {
         RouteForecastResponseDto that = (RouteForecastResponseDto)other;
         if (!ba.l_2.b(this.samples, that.samples)) {
            return false;
         } else if (!ba.l_2.b(this.segments, that.segments)) {
            return false;
         } else if (!ba.l_2.b(this.speedProfile, that.speedProfile)) {
            return false;
         } else if (!ba.l_2.b(this.summary, that.summary)) {
            return false;
         } else if (!ba.l_2.b(this.attribution, that.attribution)) {
            return false;
         } else {
            return this.providerUnavailable == that.providerUnavailable;
         }
      }
   }

   public int hashCode() {
      int result = this.samples.hashCode() * 31;
      result = (this.segments.hashCode() + result) * 31;
      result = (this.speedProfile.hashCode() + result) * 31;
      result = (this.summary.hashCode() + result) * 31;
      result = (this.attribution.hashCode() + result) * 31;
      // providerUnavailable is added last without a trailing multiply. The result is
      // ((((s*31+g)*31+p)*31+m)*31+a)*31+b, where s, g, p, m, a and b are the hashes of samples,
      // segments, speedProfile, summary, attribution and providerUnavailable.
      return Boolean.hashCode(this.providerUnavailable) + result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("RouteForecastResponseDto(samples=");
      builder.append(this.samples);
      builder.append(", segments=");
      builder.append(this.segments);
      builder.append(", speedProfile=");
      builder.append(this.speedProfile);
      builder.append(", summary=");
      builder.append(this.summary);
      builder.append(", attribution=");
      builder.append(this.attribution);
      builder.append(", providerUnavailable=");
      builder.append(this.providerUnavailable);
      builder.append(")");
      return builder.toString();
   }
}
