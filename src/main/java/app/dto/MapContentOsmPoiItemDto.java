/*
 * Describes one map point of interest: a numeric id, a category and subcategory, an optional name,
 * a coordinate list and a tags object. The deserializing constructor checks a presence bitmask
 * before assigning anything, and it fills absent optional fields with defaults. equals, hashCode
 * and toString cover all six fields in declaration order.
 */
package app.dto;

import com.cyvedex.data.api.dto.MapContentOsmPoiItemDto$Companion;

import java.util.List;

@ab.g_2
public final class MapContentOsmPoiItemDto {

   public final long osmId;
   public final String category;
   public final String subcategory;
   public final String name;
   public final List coordinates;
   public final MapContentOsmPoiTagsDto tags;

   /**
    * Only coordinates, at index 4, needs its own serializer here: a list whose elements use
    * eb.t_2.a.
    */
   public static final ab.a_2[] childSerializers = {null, null, null, null, new eb.c_2(eb.t_2.a, 0), null};
   public static final MapContentOsmPoiItemDto$Companion Companion = new MapContentOsmPoiItemDto$Companion();


   // Deserialization constructor; seen flags the fields present in the input
   public MapContentOsmPoiItemDto(int seen, long osmId, String category, String subcategory, String name, List coordinates, MapContentOsmPoiTagsDto tags) {
      // 23 is 1 + 2 + 4 + 16, the bits for osmId, category, subcategory and coordinates, so those
      // four are required; name (8) and tags (32) are not checked. For example, seen = 55 passes,
      // while seen = 7 lacks coordinates and goes to the else branch.
      if((seen & 23) == 23) {
         this.osmId = osmId;
         this.category = category;
         this.subcategory = subcategory;
         if((seen & 8) == 0) {
            this.name = null;
         } else {
            this.name = name;
         }

         this.coordinates = coordinates;
         if((seen & 32) == 0) {
            // A missing tags element gets a freshly built default tags object instead of null.
            // That lets hashCode call tags.hashCode() without a guard.
            this.tags = new MapContentOsmPoiTagsDto();
         } else {
            this.tags = tags;
         }

      } else {
         eb.a1_2.j(seen, 23, MapContentOsmPoiItemDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      }
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MapContentOsmPoiItemDto)) {
         return false;
      } else {
         MapContentOsmPoiItemDto that = (MapContentOsmPoiItemDto)other;
         if(this.osmId != that.osmId) {
            return false;
         } else if(!ba.l_2.b(this.category, that.category)) {
            return false;
         } else if(!ba.l_2.b(this.subcategory, that.subcategory)) {
            return false;
         } else if(!ba.l_2.b(this.name, that.name)) {
            return false;
         } else if(!ba.l_2.b(this.coordinates, that.coordinates)) {
            return false;
         } else if(!ba.l_2.b(this.tags, that.tags)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Fields are folded in declaration order through a3.a_2.g and a3.a_2.h with 31. name is the
      // only field null-checked inline.
      return this.tags.hashCode() + a3.a_2.h(this.coordinates, (a3.a_2.g(a3.a_2.g(Long.hashCode(this.osmId) * 31, 31, this.category), 31, this.subcategory) + (this.name == null?0:this.name.hashCode())) * 31, 31);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MapContentOsmPoiItemDto(osmId=");
      builder.append(this.osmId);
      builder.append(", category=");
      builder.append(this.category);
      p.z0_2.s(builder, ", subcategory=", this.subcategory, ", name=", this.name);
      builder.append(", coordinates=");
      builder.append(this.coordinates);
      builder.append(", tags=");
      builder.append(this.tags);
      builder.append(')');
      return builder.toString();
   }
}
