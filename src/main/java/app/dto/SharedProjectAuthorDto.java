/*
 * Holds the display name of a shared project's author. It defaults to "Cyclist" both when the name
 * is absent from the input and when the no-argument constructor is used. equals, hashCode and
 * toString all use that one field.
 */
package app.dto;

import com.cyvedex.data.api.dto.SharedProjectAuthorDto$Companion;

@ab.g_2
public final class SharedProjectAuthorDto {

   public final String displayName;
   public static final SharedProjectAuthorDto$Companion Companion = new SharedProjectAuthorDto$Companion();


   // Deserialization constructor; seen flags the fields present in the input
   public SharedProjectAuthorDto(int seen, String displayName) {
      // Only bit 1 is checked, and the name is not required, so a missing element gives "Cyclist"
      // instead of null. An element that was read is stored exactly as passed.
      if((seen & 1) == 0) {
         this.displayName = "Cyclist";
      } else {
         this.displayName = displayName;
      }

   }

   public SharedProjectAuthorDto() {
      this.displayName = "Cyclist";
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SharedProjectAuthorDto)) {
         return false;
      } else {
         SharedProjectAuthorDto that = (SharedProjectAuthorDto)other;
         if(!ba.l_2.b(this.displayName, that.displayName)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.displayName.hashCode();
   }

   @Override
   public String toString() {
      return p.z0_2.g("SharedProjectAuthorDto(displayName=", this.displayName, ")");
   }
}
