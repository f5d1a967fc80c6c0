/*
 * Converts AiPlanGeometryRequestDto to and from its serialized form through one shared INSTANCE
 * built in the static block. The static block registers eight element names in order, and that
 * order fixes the indices 0 to 7 that b switches on and that c passes when writing. b gathers each
 * element into a local and records it in a bitmask, then passes everything to the DTO constructor;
 * c reads the DTO's fields back and writes them by index. Both methods rely on the static
 * descriptor and on the DTO's childSerializers array, so the name order, the switch and the write
 * order must stay aligned.
 */
package app.dto;

import java.util.List;

public final class AiPlanGeometryRequestDtoSerializer implements eb.c0_2 {

   public static final AiPlanGeometryRequestDtoSerializer INSTANCE;
   private static final cb.g_2 descriptor;


   static {
      AiPlanGeometryRequestDtoSerializer serializer = new AiPlanGeometryRequestDtoSerializer();
      INSTANCE = serializer;
      // The 8 must equal the number of l calls below. The elements flagged true (suggestedPois,
      // finish, profile and interests) are the same ones that c writes only conditionally and that
      // b reads through input.a.
      eb.c1_2 desc = new eb.c1_2("com.cyvedex.data.api.dto.AiPlanGeometryRequestDto", serializer, 8);
      desc.l("plan", false);
      desc.l("resolvedPlaces", false);
      desc.l("suggestedPois", true);
      desc.l("start", false);
      desc.l("finish", true);
      desc.l("seed", false);
      desc.l("profile", true);
      desc.l("interests", true);
      descriptor = desc;
   }

   // Descriptor of the serialized form
   @Override
   public cb.g_2 d() {
      return descriptor;
   }

   // Element serializers in declaration order
   @Override
   public ab.a_2[] a() {
      // Slots 1, 2 and 7 come from the DTO's shared childSerializers, so reading and writing use
      // the same list serializers. The optional elements 2, 4, 6 and 7 go through q5.a_2.e0, while
      // the required ones are used as they are.
      ab.a_2[] serializers = AiPlanGeometryRequestDto.childSerializers;
      ab.a_2 resolvedPlaces = serializers[1];
      ab.a_2 suggestedPois = q5.a_2.e0(serializers[2]);
      LngLatDtoSerializer lngLatSerializer = LngLatDtoSerializer.INSTANCE;
      ab.a_2 finish = q5.a_2.e0(lngLatSerializer);
      ab.a_2 profile = q5.a_2.e0(eb.n1_2.a);
      ab.a_2 interests = q5.a_2.e0(serializers[7]);
      return new ab.a_2[]{AiRoutePlanDtoSerializer.INSTANCE, resolvedPlaces, suggestedPois, lngLatSerializer, finish, eb.j0_2.a, profile, interests};
   }

   // Reads an AiPlanGeometryRequestDto element by element
   @Override
   public Object b(db.b_2 decoder) {
      cb.g_2 desc = descriptor;
      db.a_2 input = decoder.u(desc);
      ab.a_2[] serializers = AiPlanGeometryRequestDto.childSerializers;
      AiRoutePlanDto plan = null;
      List resolvedPlaces = null;
      List suggestedPois = null;
      LngLatDto start = null;
      LngLatDto finish = null;
      String profile = null;
      List interests = null;
      // Bit i of seen is set when element i is read. For example, reading only plan, start and
      // seed gives 1 | 8 | 32 = 41. The mask is passed to the constructor as its first argument.
      int seen = 0;
      // seed is a primitive, so it stays 0 when absent; only bit 32 of seen tells that apart from
      // a 0 that was actually read.
      int seed = 0;
      boolean reading = true;

      while(reading) {
         int index = input.x(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            // Each read passes the previous value of its own local. The required elements 0, 1 and
            // 3 use input.c, seed uses input.n, and the optional ones use input.a, matching the
            // flags set in the static block.
            plan = (AiRoutePlanDto)input.c(desc, 0, AiRoutePlanDtoSerializer.INSTANCE, plan);
            seen |= 1;
            break;
         case 1:
            resolvedPlaces = (List)input.c(desc, 1, serializers[1], resolvedPlaces);
            seen |= 2;
            break;
         case 2:
            suggestedPois = (List)input.a(desc, 2, serializers[2], suggestedPois);
            seen |= 4;
            break;
         case 3:
            start = (LngLatDto)input.c(desc, 3, LngLatDtoSerializer.INSTANCE, start);
            seen |= 8;
            break;
         case 4:
            finish = (LngLatDto)input.a(desc, 4, LngLatDtoSerializer.INSTANCE, finish);
            seen |= 16;
            break;
         case 5:
            seed = input.n(desc, 5);
            seen |= 32;
            break;
         case 6:
            profile = (String)input.a(desc, 6, eb.n1_2.a, profile);
            seen |= 64;
            break;
         case 7:
            interests = (List)input.a(desc, 7, serializers[7], interests);
            seen |= 128;
            break;
         default:
            // Any index outside 0 to 7 means the descriptor and this switch disagree, so decoding
            // stops with an exception that carries that index.
            throw new ab.n_2(index);
         }
      }

      // This is reached only after the loop ends on -1, and it runs before the object is built.
      input.k(desc);
      return new AiPlanGeometryRequestDto(seen, plan, resolvedPlaces, suggestedPois, start, finish, seed, profile, interests);
   }

   // Writes an AiPlanGeometryRequestDto, skipping absent optional elements
   @Override
   public void c(gb.j0_2 encoder, Object value) {
      AiPlanGeometryRequestDto request = (AiPlanGeometryRequestDto)value;
      ba.l_2.g(request, "value");
      cb.g_2 desc = descriptor;
      gb.j0_2 output = encoder.a(desc);
      ab.a_2[] serializers = AiPlanGeometryRequestDto.childSerializers;
      AiRoutePlanDtoSerializer planSerializer = AiRoutePlanDtoSerializer.INSTANCE;
      AiRoutePlanDto plan = request.plan;
      List interests = request.interests;
      String profile = request.profile;
      LngLatDto finish = request.finish;
      List suggestedPois = request.suggestedPois;
      // Required elements 0, 1, 3 and 5 are always written. Each optional one is written when it
      // is non-null or when output.y(desc) returns true, so a null optional is otherwise left out.
      output.r(desc, 0, planSerializer, plan);
      output.r(desc, 1, serializers[1], request.resolvedPlaces);
      if(output.y(desc) || suggestedPois != null) {
         output.q(desc, 2, serializers[2], suggestedPois);
      }

      output.r(desc, 3, LngLatDtoSerializer.INSTANCE, request.start);
      if(output.y(desc) || finish != null) {
         output.q(desc, 4, LngLatDtoSerializer.INSTANCE, finish);
      }

      // Unlike the other writes, this one takes the index first, then the int value, then the
      // descriptor.
      output.m(5, request.seed, desc);
      if(output.y(desc) || profile != null) {
         output.q(desc, 6, eb.n1_2.a, profile);
      }

      if(output.y(desc) || interests != null) {
         output.q(desc, 7, serializers[7], interests);
      }

      output.w(desc);
   }
}
