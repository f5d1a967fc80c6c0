/*
 * Holds one stretch of a route forecast: a start and end distance, headwind and crosswind values,
 * and a color string. The deserializing constructor accepts input only when all five fields were
 * present. equals compares the four doubles with Double.compare and the color by value, and
 * hashCode and toString walk the fields in the same order.
 */
package app.dto;

import com.cyvedex.data.api.dto.RouteForecastSegmentDto$Companion;

@ab.g_2
public final class RouteForecastSegmentDto {

   public final double fromDistanceM;
   public final double toDistanceM;
   public final double headwindMs;
   public final double crosswindMs;
   public final String color;

   public static final RouteForecastSegmentDto$Companion Companion = new RouteForecastSegmentDto$Companion();


   // Deserialization constructor; seen flags the fields present in the input
   public RouteForecastSegmentDto(int seen, double fromDistanceM, double toDistanceM, double headwindMs, double crosswindMs, String color) {
      // 31 is 1 + 2 + 4 + 8 + 16, one bit per field, so all five are required. For example, seen =
      // 15 lacks color (bit 16) and goes to the else branch, leaving every field unassigned.
      if((seen & 31) == 31) {
         this.fromDistanceM = fromDistanceM;
         this.toDistanceM = toDistanceM;
         this.headwindMs = headwindMs;
         this.crosswindMs = crosswindMs;
         this.color = color;
      } else {
         eb.a1_2.j(seen, 31, RouteForecastSegmentDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      }
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RouteForecastSegmentDto)) {
         return false;
      } else {
         RouteForecastSegmentDto that = (RouteForecastSegmentDto)other;
         // Double.compare is used so that NaN equals NaN and 0.0 differs from -0.0, in line with
         // Double.hashCode. With ==, two segments holding NaN would never be equal.
         if(Double.compare(this.fromDistanceM, that.fromDistanceM) != 0) {
            return false;
         } else if(Double.compare(this.toDistanceM, that.toDistanceM) != 0) {
            return false;
         } else if(Double.compare(this.headwindMs, that.headwindMs) != 0) {
            return false;
         } else if(Double.compare(this.crosswindMs, that.crosswindMs) != 0) {
            return false;
         } else if(!ba.l_2.b(this.color, that.color)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each later double goes through a3.a_2.b together with the previous result and 31, in field
      // order. color is added last without a null check, because the constructor required it.
      int fromHash = Double.hashCode(this.fromDistanceM) * 31;
      int toHash = a3.a_2.b(this.toDistanceM, fromHash, 31);
      int headwindHash = a3.a_2.b(this.headwindMs, toHash, 31);
      int crosswindHash = a3.a_2.b(this.crosswindMs, headwindHash, 31);
      return this.color.hashCode() + crosswindHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = a3.a_2.v("RouteForecastSegmentDto(fromDistanceM=", this.fromDistanceM, ", toDistanceM=");
      builder.append(this.toDistanceM);
      a3.a_2.A(builder, ", headwindMs=", this.headwindMs, ", crosswindMs=");
      builder.append(this.crosswindMs);
      builder.append(", color=");
      builder.append(this.color);
      builder.append(')');
      return builder.toString();
   }
}
