/*
 * Holds a success flag and an optional message. It is built either by the deserializing
 * constructor or by the no-argument one, which gives success true and no message. equals, hashCode
 * and toString cover both fields.
 */
package app.dto;

import com.cyvedex.data.api.dto.ApplyWearResponseDto$Companion;

@ab.g_2
public final class ApplyWearResponseDto {

   public final boolean success;
   public final String message;
   public static final ApplyWearResponseDto$Companion Companion = new ApplyWearResponseDto$Companion();


   // Deserialization constructor; seen flags the fields present in the input
   public ApplyWearResponseDto(String message, int seen, boolean success) {
      // Bit 1 marks success as read and is required, so a mask without it takes the failure branch
      // and no field is assigned. With seen = 1, the message becomes null even if a non-null
      // argument was passed.
      if((seen & 1) == 0) {
         eb.a1_2.j(seen, 1, ApplyWearResponseDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.success = success;
         if((seen & 2) == 0) {
            this.message = null;
         } else {
            this.message = message;
         }

      }
   }

   public ApplyWearResponseDto() {
      this.success = true;
      this.message = null;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ApplyWearResponseDto)) {
         return false;
      } else {
         ApplyWearResponseDto that = (ApplyWearResponseDto)other;
         if(this.success != that.success) {
            return false;
         } else if(!ba.l_2.b(this.message, that.message)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // The success hash is multiplied by 31 and then the message hash is added, with 0 used for a
      // null message.
      int hash = Boolean.hashCode(this.success) * 31;
      String message = this.message;
      return hash + (message == null ? 0 : message.hashCode());
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ApplyWearResponseDto(success=");
      builder.append(this.success);
      builder.append(", message=");
      builder.append(this.message);
      builder.append(')');
      return builder.toString();
   }
}
