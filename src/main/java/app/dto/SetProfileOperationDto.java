/*
 * Holds one route operation that sets a profile. It is built from a field-presence mask in which
 * bit 1 marks profile and bit 0 marks op. equals, hashCode and toString each use both fields.
 */
package app.dto;

import com.cyvedex.data.api.dto.SetProfileOperationDto$Companion;

@ab.g_2
public final class SetProfileOperationDto implements AiRouteOperationDto {
   public static final SetProfileOperationDto$Companion Companion = new SetProfileOperationDto$Companion();
   public final String profile;
   public final String op;

   /**
    * The mask comes first here, unlike in AddWaypointAtDistanceOperationDto. With mask 2, op gets
    * "set_profile"; mask 3 keeps the op passed in. Masks 0 and 1 fail.
    */
   public SetProfileOperationDto(int seenFields, String op, String profile) {
      // Bit 1 (profile) is required; bit 0 (op) falls back to its default.
      if (2 != (seenFields & 2)) {
         eb.a1_2.j(seenFields, 2, SetProfileOperationDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         if ((seenFields & 1) == 0) {
            this.op = "set_profile";
         } else {
            this.op = op;
         }

         this.profile = profile;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetProfileOperationDto)) {
         return false;
      } else {
         SetProfileOperationDto that = (SetProfileOperationDto)other;
         if (!ba.l_2.b(this.op, that.op)) {
            return false;
         } else {
            return ba.l_2.b(this.profile, that.profile);
         }
      }
   }

   public int hashCode() {
      // The hash is op's hash times 31 plus profile's hash.
      return this.profile.hashCode() + this.op.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("SetProfileOperationDto(op=");
      builder.append(this.op);
      builder.append(", profile=");
      builder.append(this.profile);
      builder.append(")");
      return builder.toString();
   }
}
