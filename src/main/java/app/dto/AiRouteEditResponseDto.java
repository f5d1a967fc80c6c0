/*
 * Holds the decoded reply of a route-edit request: a list of operations, an explanation text,
 * token usage, waypoint names left unresolved and an optional list of suggested POIs. Values
 * arrive through the mask-taking constructor, which checks which elements were read. The object
 * then offers value-style equality, hashing and text output over all five fields.
 */
package app.dto;

import app.ui.compose.ComposeLogs;
import com.cyvedex.data.api.dto.AiRouteEditResponseDto$Companion;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class AiRouteEditResponseDto {
   public static final AiRouteEditResponseDto$Companion Companion = new AiRouteEditResponseDto$Companion();
   /**
    * One slot per field in declaration order. Slots 1 and 2 (explanation, usage) are null, and the
    * other three are eb.c_2 instances built over the element serializer for that list.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{new eb.c_2(PolymorphicBaseSerializer.INSTANCE, 0), null, null, new eb.c_2(StringSerializer.INSTANCE, 0), new eb.c_2(SuggestedPoiDtoSerializer.INSTANCE, 0)};
   public final List operations;
   public final String explanation;
   public final TokenUsage usage;
   public final List unresolvedWaypointNames;
   public final List suggestedPois;

   /**
    * Bit i of seen1 is set when element i was read. With seen1 = 15 suggestedPois becomes null,
    * with 31 it keeps the passed list, and with 7 the required check fails and construction never
    * completes.
    */
   public AiRouteEditResponseDto(int seen1, List operations, String explanation, TokenUsage usage, List unresolvedWaypointNames, List suggestedPois) {
      // the first four elements are required
      if(15 != (seen1 & 15)) {
         eb.a1_2.j(seen1, 15, AiRouteEditResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.operations = operations;
         this.explanation = explanation;
         this.usage = usage;
         this.unresolvedWaypointNames = unresolvedWaypointNames;
         if((seen1 & 16) == 0) {
            this.suggestedPois = null;
         } else {
            this.suggestedPois = suggestedPois;
         }

      }
   }

   /**
    * Compares all five fields in order with Intrinsics.areEqual, which treats two nulls as equal.
    */
   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AiRouteEditResponseDto)) {
         return false;
      } else {
         AiRouteEditResponseDto that = (AiRouteEditResponseDto)other;
         if(!Intrinsics.areEqual(this.operations, that.operations)) {
            return false;
         } else if(!Intrinsics.areEqual(this.explanation, that.explanation)) {
            return false;
         } else if(!Intrinsics.areEqual(this.usage, that.usage)) {
            return false;
         } else if(!Intrinsics.areEqual(this.unresolvedWaypointNames, that.unresolvedWaypointNames)) {
            return false;
         } else if(!Intrinsics.areEqual(this.suggestedPois, that.suggestedPois)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in order with multiplier 31. operations and usage are called directly, so
      // both must be non-null, while a null suggestedPois adds 0.
      int explanationHash = ComposeLogs.combineStringHash(this.operations.hashCode() * 31, 31, this.explanation);
      int usageHash = (this.usage.hashCode() + explanationHash) * 31;
      int namesHash = ComposeLogs.combineListHash(this.unresolvedWaypointNames, usageHash, 31);
      List suggestedPois = this.suggestedPois;
      return namesHash + (suggestedPois == null?0:suggestedPois.hashCode());
   }

   @Override
   public final String toString() {
      return "AiRouteEditResponseDto(operations=" + this.operations + ", explanation=" + this.explanation + ", usage=" + this.usage + ", unresolvedWaypointNames=" + this.unresolvedWaypointNames + ", suggestedPois=" + this.suggestedPois + ")";
   }
}
