/*
 * Holds one route operation that adds a waypoint at a distance along the route. It is built from a
 * field-presence mask in which bit 1 marks distanceKm and bit 0 marks op. equals, hashCode and
 * toString each use both fields.
 */
package app.dto;

import com.cyvedex.data.api.dto.AddWaypointAtDistanceOperationDto$Companion;

@ab.g_2
public final class AddWaypointAtDistanceOperationDto implements AiRouteOperationDto {
   public static final AddWaypointAtDistanceOperationDto$Companion Companion = new AddWaypointAtDistanceOperationDto$Companion();
   public final double distanceKm;
   public final String op;

   /**
    * The mask comes second here, after distanceKm. With mask 2, op gets the default
    * "add_waypoint_at_distance"; mask 3 keeps the op passed in. Masks 0 and 1 lack bit 1, so the
    * constructor does not return normally.
    */
   public AddWaypointAtDistanceOperationDto(double distanceKm, int seenFields, String op) {
      // Bit 1 (distanceKm) is required; bit 0 (op) falls back to its default.
      if (2 != (seenFields & 2)) {
         eb.a1_2.j(seenFields, 2, AddWaypointAtDistanceOperationDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         if ((seenFields & 1) == 0) {
            this.op = "add_waypoint_at_distance";
         } else {
            this.op = op;
         }

         this.distanceKm = distanceKm;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddWaypointAtDistanceOperationDto)) {
         return false;
      } else {
         AddWaypointAtDistanceOperationDto that = (AddWaypointAtDistanceOperationDto)other;
         if (!ba.l_2.b(this.op, that.op)) {
            return false;
         } else {
            // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
            // which keeps equals in step with Double.hashCode.
            return Double.compare(this.distanceKm, that.distanceKm) == 0;
         }
      }
   }

   public int hashCode() {
      return Double.hashCode(this.distanceKm) + this.op.hashCode() * 31;
   }

   public String toString() {
      return "AddWaypointAtDistanceOperationDto(op=" + this.op + ", distanceKm=" + this.distanceKm + ")";
   }
}
