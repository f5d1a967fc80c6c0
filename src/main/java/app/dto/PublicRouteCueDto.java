/*
 * Holds one cue along a public route: its text, a symbol, a coordinate list and a distance. The
 * deserializing constructor accepts input only when all four fields were present. equals, hashCode
 * and toString cover every field, with the distance compared through Double.compare.
 */
package app.dto;

import com.cyvedex.data.api.dto.PublicRouteCueDto$Companion;

import java.util.List;

@ab.g_2
public final class PublicRouteCueDto {

   public final String text;
   public final String symbol;
   public final List coordinate;
   public final double distanceMeters;

   /**
    * Index 2 is the coordinate list, whose elements use eb.t_2.a; the other three fields need no
    * entry.
    */
   public static final ab.a_2[] childSerializers = new ab.a_2[]{null, null, new eb.c_2(eb.t_2.a, 0), null};
   public static final PublicRouteCueDto$Companion Companion = new PublicRouteCueDto$Companion();


   // Deserialization constructor; seen flags the fields present in the input
   public PublicRouteCueDto(double distanceMeters, int seen, String text, String symbol, List coordinate) {
      // 15 is 1 + 2 + 4 + 8, so every field is required. For example, seen = 7 is missing the
      // distance (bit 8) and goes to the else branch. The distance argument comes first even
      // though it is the fourth element.
      if((seen & 15) == 15) {
         this.text = text;
         this.symbol = symbol;
         this.coordinate = coordinate;
         this.distanceMeters = distanceMeters;
      } else {
         eb.a1_2.j(seen, 15, PublicRouteCueDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      }
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PublicRouteCueDto)) {
         return false;
      } else {
         PublicRouteCueDto that = (PublicRouteCueDto)other;
         if(!ba.l_2.b(this.text, that.text)) {
            return false;
         } else if(!ba.l_2.b(this.symbol, that.symbol)) {
            return false;
         } else if(!ba.l_2.b(this.coordinate, that.coordinate)) {
            return false;
         } else {
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            return Double.compare(this.distanceMeters, that.distanceMeters) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // text.hashCode() is called without a null check, which relies on the constructor having
      // required text.
      return Double.hashCode(this.distanceMeters) + a3.a_2.h(this.coordinate, a3.a_2.g(this.text.hashCode() * 31, 31, this.symbol), 31);
   }

   @Override
   public String toString() {
      StringBuilder builder = p.z0_2.l("PublicRouteCueDto(text=", this.text, ", symbol=", this.symbol, ", coordinate=");
      builder.append(this.coordinate);
      builder.append(", distanceMeters=");
      builder.append(this.distanceMeters);
      builder.append(')');
      return builder.toString();
   }
}
