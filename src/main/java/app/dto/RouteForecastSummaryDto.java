/*
 * Holds a route forecast summary: wind distances, optional minimum and maximum temperatures,
 * precipitation, rain windows, moving times, an arrival time and a wind flag. The mask constructor
 * accepts only input whose seen-bits include every field except the two temperatures. Those two
 * become null when absent, and all other values are stored as given. equals, hashCode and toString
 * follow constructor order, which differs from field declaration order.
 */
package app.dto;

import com.cyvedex.data.api.dto.RouteForecastSummaryDto$Companion;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RouteForecastSummaryDto {
   public static final RouteForecastSummaryDto$Companion Companion;
   /**
    * Only slot 6, rainWindows, is filled, using RainWindowDtoSerializer; the other ten slots are
    * null.
    */
   public static final KSerializer[] childSerializers;
   public final Double tempMaxC;
   public final Double tempMinC;
   public final double movingTimeSec;
   public final double movingTimeNoWindSec;
   public final double maxPrecipitationMm;
   public final double headwindKm;
   public final double tailwindKm;
   public final double crosswindKm;
   public final List rainWindows;
   public final String arrivalTime;
   public final boolean windAdjusted;

   static {
      Companion = new RouteForecastSummaryDto$Companion();
      KSerializer[] serializers = new KSerializer[11];
      serializers[6] = new eb.c_2(RainWindowDtoSerializer.INSTANCE, 0);
      childSerializers = serializers;
   }

   /**
    * Bit i is the i-th value after seen: headwindKm 0x1, tailwindKm 0x2, crosswindKm 0x4, tempMinC
    * 0x8, tempMaxC 0x10, then 0x20 to 0x400 for the rest through windAdjusted.
    */
   public RouteForecastSummaryDto(int seen, double headwindKm, double tailwindKm, double crosswindKm, Double tempMinC, Double tempMaxC, double maxPrecipitationMm, List rainWindows, double movingTimeSec, double movingTimeNoWindSec, String arrivalTime, boolean windAdjusted) {
      // every field except tempMinC and tempMaxC is required
      if(2023 != (seen & 0x7E7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 2023, RouteForecastSummaryDtoSerializer.INSTANCE.d());
         // Never reached, since the helper throws. It only closes the branch so the final fields
         // below count as assigned.
         throw null;
      }
      // The guard has proved these bits present, so the doubles, rainWindows, arrivalTime and
      // windAdjusted are stored without checks.
      this.headwindKm = headwindKm;
      this.tailwindKm = tailwindKm;
      this.crosswindKm = crosswindKm;
      if((seen & 8) == 0) {
         this.tempMinC = null;
      }
      else {
         this.tempMinC = tempMinC;
      }
      if((seen & 16) == 0) {
         this.tempMaxC = null;
      }
      else {
         this.tempMaxC = tempMaxC;
      }
      this.maxPrecipitationMm = maxPrecipitationMm;
      this.rainWindows = rainWindows;
      this.movingTimeSec = movingTimeSec;
      this.movingTimeNoWindSec = movingTimeNoWindSec;
      this.arrivalTime = arrivalTime;
      this.windAdjusted = windAdjusted;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      }
      if(!(o instanceof RouteForecastSummaryDto)) {
         return false;
      }
      // Each primitive double uses Double.compare, so NaN matches NaN and 0.0 does not match -0.0.
      // The boxed temperatures use Double.equals, which behaves the same way.
      if(Double.compare(this.headwindKm, ((RouteForecastSummaryDto)o).headwindKm) != 0) {
         return false;
      }
      if(Double.compare(this.tailwindKm, ((RouteForecastSummaryDto)o).tailwindKm) != 0) {
         return false;
      }
      if(Double.compare(this.crosswindKm, ((RouteForecastSummaryDto)o).crosswindKm) != 0) {
         return false;
      }
      if(!Intrinsics.areEqual(this.tempMinC, ((RouteForecastSummaryDto)o).tempMinC)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.tempMaxC, ((RouteForecastSummaryDto)o).tempMaxC)) {
         return false;
      }
      if(Double.compare(this.maxPrecipitationMm, ((RouteForecastSummaryDto)o).maxPrecipitationMm) != 0) {
         return false;
      }
      if(!Intrinsics.areEqual(this.rainWindows, ((RouteForecastSummaryDto)o).rainWindows)) {
         return false;
      }
      if(Double.compare(this.movingTimeSec, ((RouteForecastSummaryDto)o).movingTimeSec) != 0) {
         return false;
      }
      if(Double.compare(this.movingTimeNoWindSec, ((RouteForecastSummaryDto)o).movingTimeNoWindSec) != 0) {
         return false;
      }
      if(!Intrinsics.areEqual(this.arrivalTime, ((RouteForecastSummaryDto)o).arrivalTime)) {
         return false;
      }
      return this.windAdjusted == ((RouteForecastSummaryDto)o).windAdjusted ? true : false;
   }

   @Override
   public final int hashCode() {
      int result = (Double.hashCode(this.headwindKm) * 0x1F + Double.hashCode(this.tailwindKm)) * 0x1F;
      result = (result + Double.hashCode(this.crosswindKm)) * 0x1F;
      result = (result + (this.tempMinC == null ? 0 : this.tempMinC.hashCode())) * 0x1F;
      result = (result + (this.tempMaxC == null ? 0 : this.tempMaxC.hashCode())) * 0x1F;
      result = (result + Double.hashCode(this.maxPrecipitationMm)) * 0x1F;
      // rainWindows and arrivalTime are hashed without null checks, relying on both being
      // required.
      result = (result + this.rainWindows.hashCode()) * 0x1F;
      result = (result + Double.hashCode(this.movingTimeSec)) * 0x1F;
      result = ((result + Double.hashCode(this.movingTimeNoWindSec)) * 0x1F + this.arrivalTime.hashCode()) * 0x1F;
      // The boolean term is added last, with no further multiply by 31. Boolean.hashCode yields
      // 1231 for true and 1237 for false.
      return Boolean.hashCode(this.windAdjusted) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RouteForecastSummaryDto(headwindKm=");
      builder.append(this.headwindKm);
      builder.append(", tailwindKm=");
      builder.append(this.tailwindKm);
      builder.append(", crosswindKm=");
      builder.append(this.crosswindKm);
      builder.append(", tempMinC=");
      builder.append(this.tempMinC);
      builder.append(", tempMaxC=");
      builder.append(this.tempMaxC);
      builder.append(", maxPrecipitationMm=");
      builder.append(this.maxPrecipitationMm);
      builder.append(", rainWindows=");
      builder.append(this.rainWindows);
      builder.append(", movingTimeSec=");
      builder.append(this.movingTimeSec);
      builder.append(", movingTimeNoWindSec=");
      builder.append(this.movingTimeNoWindSec);
      builder.append(", arrivalTime=");
      builder.append(this.arrivalTime);
      builder.append(", windAdjusted=");
      builder.append(this.windAdjusted);
      builder.append(")");
      return builder.toString();
   }
}
