/*
 * Reads and writes an AI route plan response with four indexed fields: plan (0), resolvedPlaces
 * (1), suggestedPois (2) and usage (3). suggestedPois is the only one registered with true. b
 * loops over field indices until it gets -1, stores each value and sets bit 1<<index in
 * seenFields, then hands the mask and values to the AiRoutePlanResponseDto constructor. c writes
 * the fields in the same index order, and a lists the child serializers in that order too.
 */
package app.dto;

import java.util.List;

public final class AiRoutePlanResponseDtoSerializer implements eb.c0_2 {
   public static final AiRoutePlanResponseDtoSerializer INSTANCE = new AiRoutePlanResponseDtoSerializer();
   private static final cb.g_2 descriptor;

   static {
      // The order of these registrations matches indices 0–3 in a, b and c, so all four places
      // must change together.
      eb.c1_2 serialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.AiRoutePlanResponseDto", INSTANCE, 4);
      serialDescriptor.l("plan", false);
      serialDescriptor.l("resolvedPlaces", false);
      serialDescriptor.l("suggestedPois", true);
      serialDescriptor.l("usage", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final ab.a_2[] a() {
      // Slots 1 and 2 come from AiRoutePlanResponseDto.childSerializers. suggestedPois is also
      // wrapped by q5.a_2.e0, the same wrapping the other serializers here apply to their nullable
      // fields.
      ab.a_2[] serializers = AiRoutePlanResponseDto.childSerializers;
      ab.a_2 resolvedPlacesSerializer = serializers[1];
      ab.a_2 suggestedPoisSerializer = q5.a_2.e0(serializers[2]);
      return new ab.a_2[]{AiRoutePlanDtoSerializer.INSTANCE, resolvedPlacesSerializer, suggestedPoisSerializer, TokenUsageSerializer.INSTANCE};
   }

   @Override
   public final cb.g_2 d() {
      return descriptor;
   }

   @Override
   public final Object b(db.b_2 decoder) {
      cb.g_2 serialDesc = descriptor;
      db.a_2 input = decoder.u(serialDesc);
      ab.a_2[] serializers = AiRoutePlanResponseDto.childSerializers;
      List resolvedPlaces = null;
      List suggestedPois = null;
      TokenUsage usage = null;
      AiRoutePlanDto plan = null;
      // Each decoded index sets one bit: plan 1, resolvedPlaces 2, suggestedPois 4, usage 8. Input
      // without suggestedPois gives 11, and the response constructor receives that value
      // unchanged.
      int seenFields = 0;
      boolean reading = true;

      while(true) {
         while(reading) {
            int index = input.x(serialDesc);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           // Any index outside 0–3 stops decoding with ab.n_2, which carries that
                           // index.
                           throw new ab.n_2(index);
                        }

                        // Each read receives the value decoded so far as its last argument, so a
                        // repeated index passes the earlier value back in. The OR leaves
                        // seenFields unchanged on a repeat.
                        usage = (TokenUsage)input.c(serialDesc, 3, TokenUsageSerializer.INSTANCE, usage);
                        seenFields |= 8;
                     } else {
                        // suggestedPois alone is read with input.a instead of input.c, which is
                        // the call the other serializers use for their nullable fields.
                        suggestedPois = (List)input.a(serialDesc, 2, serializers[2], suggestedPois);
                        seenFields |= 4;
                     }
                  } else {
                     resolvedPlaces = (List)input.c(serialDesc, 1, serializers[1], resolvedPlaces);
                     seenFields |= 2;
                  }
               } else {
                  plan = (AiRoutePlanDto)input.c(serialDesc, 0, AiRoutePlanDtoSerializer.INSTANCE, plan);
                  seenFields |= 1;
               }
            } else {
               reading = false;
            }
         }

         input.k(serialDesc);
         return new AiRoutePlanResponseDto(seenFields, plan, resolvedPlaces, suggestedPois, usage);
      }
   }

   @Override
   public final void c(gb.j0_2 encoder, Object value) {
      AiRoutePlanResponseDto response = (AiRoutePlanResponseDto)value;
      ba.l_2.g(response, "value");
      cb.g_2 serialDesc = descriptor;
      gb.j0_2 output = encoder.a(serialDesc);
      ab.a_2[] serializers = AiRoutePlanResponseDto.childSerializers;
      AiRoutePlanDtoSerializer planSerializer = AiRoutePlanDtoSerializer.INSTANCE;
      AiRoutePlanDto plan = response.plan;
      List suggestedPois = response.suggestedPois;
      output.r(serialDesc, 0, planSerializer, plan);
      output.r(serialDesc, 1, serializers[1], response.resolvedPlaces);
      // suggestedPois is written only when it is non-null or output.y(serialDesc) returns true.
      // Indices 0, 1 and 3 are written unconditionally.
      if (output.y(serialDesc) || suggestedPois != null) {
         output.q(serialDesc, 2, serializers[2], suggestedPois);
      }

      output.r(serialDesc, 3, TokenUsageSerializer.INSTANCE, response.usage);
      output.w(serialDesc);
   }
}
