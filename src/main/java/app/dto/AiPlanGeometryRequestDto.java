/*
 * Carries a plan together with resolved places, optional suggested points, start and optional
 * finish coordinates, a seed, and an optional profile and interests list. Two constructors fill
 * the same final fields. One takes a `seen` bitmask and sets to null every optional field whose
 * bit is clear; the other stores the values it is given. childSerializers gives a serializer slot
 * for each field, by index. toString, hashCode and equals all cover the eight fields in
 * declaration order.
 */
package app.dto;

import com.cyvedex.data.api.dto.AiPlanGeometryRequestDto$Companion;

import java.util.List;

@ab.g_2
public final class AiPlanGeometryRequestDto {
   public static final AiPlanGeometryRequestDto$Companion Companion = new AiPlanGeometryRequestDto$Companion();
   /**
    * There is one slot per field, in declaration order. Only the three List fields, at indexes 1,
    * 2 and 7, get an eb.c_2 wrapper around their element serializer; the other slots are null.
    */
   public static final ab.a_2[] childSerializers = new ab.a_2[]{null, new eb.c_2(ResolvedPlaceSerializer.INSTANCE, 0), new eb.c_2(SuggestedPoiSerializer.INSTANCE, 0), null, null, null, null, new eb.c_2(eb.n1_2.a, 0)};
   public final AiPlanDto plan;
   public final List resolvedPlaces;
   public final List suggestedPois;
   public final LngLatDto start;
   public final LngLatDto finish;
   public final int seed;
   public final String profile;
   public final List interests;

   /**
    * Each bit of seen marks one field as present, with bit 1 << i for field i: plan 1,
    * resolvedPlaces 2, suggestedPois 4, start 8, finish 16, seed 32, profile 64 and interests 128.
    */
   public AiPlanGeometryRequestDto(int seen, AiPlanDto plan, List resolvedPlaces, List suggestedPois, LngLatDto start, LngLatDto finish, int seed, String profile, List interests) {
      // plan, resolvedPlaces, start and seed are required
      if (43 != (seen & 43)) {
         eb.a1_2.j(seen, 43, AiPlanGeometryRequestDtoSerializer.INSTANCE.d());
         // If control reaches this throw, it raises a NullPointerException, so no object is built
         // on this branch.
         throw null;
      } else {
         this.plan = plan;
         this.resolvedPlaces = resolvedPlaces;
         // An optional field whose bit is clear becomes null even when a value was passed for it.
         if ((seen & 4) == 0) {
            this.suggestedPois = null;
         } else {
            this.suggestedPois = suggestedPois;
         }

         this.start = start;
         if ((seen & 16) == 0) {
            this.finish = null;
         } else {
            this.finish = finish;
         }

         this.seed = seed;
         if ((seen & 64) == 0) {
            this.profile = null;
         } else {
            this.profile = profile;
         }

         if ((seen & 128) == 0) {
            this.interests = null;
         } else {
            this.interests = interests;
         }

      }
   }

   public AiPlanGeometryRequestDto(AiPlanDto plan, List resolvedPlaces, List suggestedPois, LngLatDto start, LngLatDto finish, int seed, String profile, List interests) {
      // Only plan and resolvedPlaces go through ba.l_2.g. The other fields are stored as given, so
      // null is accepted for them.
      ba.l_2.g(plan, "plan");
      ba.l_2.g(resolvedPlaces, "resolvedPlaces");
      this.plan = plan;
      this.resolvedPlaces = resolvedPlaces;
      this.suggestedPois = suggestedPois;
      this.start = start;
      this.finish = finish;
      this.seed = seed;
      this.profile = profile;
      this.interests = interests;
   }

   @Override
   public final String toString() {
      return "AiPlanGeometryRequestDto(plan=" + this.plan + ", resolvedPlaces=" + this.resolvedPlaces + ", suggestedPois=" + this.suggestedPois + ", start=" + this.start + ", finish=" + this.finish + ", seed=" + this.seed + ", profile=" + this.profile + ", interests=" + this.interests + ")";
   }

   @Override
   public final int hashCode() {
      // Values are accumulated with a multiplier of 31 in field order. The four nullable fields
      // add 0 when null, while plan, resolvedPlaces and start are hashed directly.
      int result = this.plan.hashCode() * 31;
      result = (this.resolvedPlaces.hashCode() + result) * 31;
      List suggestedPois = this.suggestedPois;
      result = (result + (suggestedPois == null ? 0 : suggestedPois.hashCode())) * 31;
      result = (this.start.hashCode() + result) * 31;
      LngLatDto finish = this.finish;
      result = (result + (finish == null ? 0 : finish.hashCode())) * 31;
      result = (this.seed + result) * 31;
      String profile = this.profile;
      result = (result + (profile == null ? 0 : profile.hashCode())) * 31;
      List interests = this.interests;
      return result + (interests != null ? interests.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      // When other is the same reference, every comparison is skipped and the result is true.
      if (this != other) {
         if (!(other instanceof AiPlanGeometryRequestDto)) {
            return false;
         }

         AiPlanGeometryRequestDto that = (AiPlanGeometryRequestDto)other;
         // Fields are compared in declaration order through ba.l_2.b, and the first mismatch
         // returns false. seed is a primitive, so it is compared with !=.
         if (!ba.l_2.b(this.plan, that.plan)) {
            return false;
         }

         if (!ba.l_2.b(this.resolvedPlaces, that.resolvedPlaces)) {
            return false;
         }

         if (!ba.l_2.b(this.suggestedPois, that.suggestedPois)) {
            return false;
         }

         if (!ba.l_2.b(this.start, that.start)) {
            return false;
         }

         if (!ba.l_2.b(this.finish, that.finish)) {
            return false;
         }

         if (this.seed != that.seed) {
            return false;
         }

         if (!ba.l_2.b(this.profile, that.profile)) {
            return false;
         }

         if (!ba.l_2.b(this.interests, that.interests)) {
            return false;
         }
      }

      return true;
   }
}
