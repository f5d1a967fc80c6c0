/*
 * Holds six optional tag strings for a point of interest, each null when absent. The mask
 * constructor keeps a value only when its bit in seen is set and never rejects a mask. The
 * no-argument constructor leaves all six null. equals, hashCode and toString all walk the fields
 * in constructor order, not declaration order.
 */
package app.dto;

import com.cyvedex.data.api.dto.MapContentOsmPoiTagsDto$Companion;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class MapContentOsmPoiTagsDto {
   public static final MapContentOsmPoiTagsDto$Companion Companion = new MapContentOsmPoiTagsDto$Companion();
   public final String drinkingWater;
   public final String ele;
   public final String fee;
   public final String openingHours;
   public final String operator;
   public final String website;

   /**
    * The bits are ele 1, openingHours 2, fee 4, drinkingWater 8, website 16 and operator 0x20. Any
    * value passed for a field whose bit is clear is discarded; for example, seen = 0x05 keeps ele
    * and fee and sets the other four to null.
    */
   public MapContentOsmPoiTagsDto(int seen, String ele, String openingHours, String fee, String drinkingWater, String website, String operator) {
      if((seen & 1) == 0) {
         this.ele = null;
      }
      else {
         this.ele = ele;
      }
      if((seen & 2) == 0) {
         this.openingHours = null;
      }
      else {
         this.openingHours = openingHours;
      }
      if((seen & 4) == 0) {
         this.fee = null;
      }
      else {
         this.fee = fee;
      }
      if((seen & 8) == 0) {
         this.drinkingWater = null;
      }
      else {
         this.drinkingWater = drinkingWater;
      }
      if((seen & 16) == 0) {
         this.website = null;
      }
      else {
         this.website = website;
      }
      if((seen & 0x20) == 0) {
         this.operator = null;
         return;
      }
      this.operator = operator;
   }

   /**
    * Produces the same state as the mask constructor with seen = 0, so the two results compare
    * equal.
    */
   public MapContentOsmPoiTagsDto() {
      this.ele = null;
      this.openingHours = null;
      this.fee = null;
      this.drinkingWater = null;
      this.website = null;
      this.operator = null;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      }
      if(!(o instanceof MapContentOsmPoiTagsDto)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.ele, ((MapContentOsmPoiTagsDto)o).ele)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.openingHours, ((MapContentOsmPoiTagsDto)o).openingHours)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.fee, ((MapContentOsmPoiTagsDto)o).fee)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.drinkingWater, ((MapContentOsmPoiTagsDto)o).drinkingWater)) {
         return false;
      }
      // The last two comparisons are folded into one expression: website must match before
      // operator is compared.
      return Intrinsics.areEqual(this.website, ((MapContentOsmPoiTagsDto)o).website) ? Intrinsics.areEqual(this.operator, ((MapContentOsmPoiTagsDto)o).operator) : false;
   }

   @Override
   public final int hashCode() {
      int operatorHash = 0;
      // A 31-multiplier chain that counts a null field as 0, so an instance with every field null
      // hashes to 0.
      int headHash = (this.ele == null ? 0 : this.ele.hashCode()) * 0x1F + (this.openingHours == null ? 0 : this.openingHours.hashCode());
      int bodyHash = ((headHash * 0x1F + (this.fee == null ? 0 : this.fee.hashCode())) * 0x1F + (this.drinkingWater == null ? 0 : this.drinkingWater.hashCode())) * 0x1F + (this.website == null ? 0 : this.website.hashCode());
      if(this.operator != null) {
         operatorHash = this.operator.hashCode();
      }
      return bodyHash * 0x1F + operatorHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MapContentOsmPoiTagsDto(ele=");
      builder.append(this.ele);
      builder.append(", openingHours=");
      builder.append(this.openingHours);
      builder.append(", fee=");
      builder.append(this.fee);
      builder.append(", drinkingWater=");
      builder.append(this.drinkingWater);
      builder.append(", website=");
      builder.append(this.website);
      builder.append(", operator=");
      builder.append(this.operator);
      builder.append(")");
      return builder.toString();
   }
}
