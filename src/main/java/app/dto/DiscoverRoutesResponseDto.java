/*
 * Holds one page of discovered route items plus a cursor, filled by the deserializing constructor
 * from a presence bitmask. childSerializers gives index 0 a list serializer over
 * DiscoverRouteItemDtoSerializer and leaves index 1 null. equals, hashCode and toString compare
 * and print both fields.
 */
package app.dto;

import com.cyvedex.data.api.dto.DiscoverRoutesResponseDto$Companion;

import java.util.List;

@ab.g_2
public final class DiscoverRoutesResponseDto {

   public final List items;
   public final String nextCursor;

   /**
    * Only items needs its own entry here; the cursor at index 1 has none.
    */
   public static final ab.a_2[] childSerializers = new ab.a_2[]{new eb.c_2(DiscoverRouteItemDtoSerializer.INSTANCE, 0), null};
   public static final DiscoverRoutesResponseDto$Companion Companion = new DiscoverRoutesResponseDto$Companion();


   // Deserialization constructor; seen flags the fields present in the input
   public DiscoverRoutesResponseDto(int seen, String nextCursor, List items) {
      // Neither field is required. A missing items element is replaced with o9.t_2.a instead of
      // the passed argument, while a missing cursor becomes null.
      if((seen & 1) == 0) {
         this.items = o9.t_2.a;
      } else {
         this.items = items;
      }

      if((seen & 2) == 0) {
         this.nextCursor = null;
      } else {
         this.nextCursor = nextCursor;
      }

   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DiscoverRoutesResponseDto)) {
         return false;
      } else {
         DiscoverRoutesResponseDto that = (DiscoverRoutesResponseDto)other;
         if(!ba.l_2.b(this.items, that.items)) {
            return false;
         } else if(!ba.l_2.b(this.nextCursor, that.nextCursor)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // items.hashCode() is called without a null check; only the cursor is guarded.
      int itemsHash = this.items.hashCode();
      String cursor = this.nextCursor;
      int cursorHash;
      if(cursor == null) {
         cursorHash = 0;
      } else {
         cursorHash = cursor.hashCode();
      }

      // For example, with a null cursor the result is just items.hashCode() * 31.
      return itemsHash * 31 + cursorHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("DiscoverRoutesResponseDto(items=");
      builder.append(this.items);
      builder.append(", nextCursor=");
      builder.append(this.nextCursor);
      builder.append(')');
      return builder.toString();
   }
}
