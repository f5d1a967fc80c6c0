/*
 * Converts BikeDto to and from encoded form through a ten-element descriptor built once in the
 * static block. b walks the field indexes the decoder reports, records each field it reads in a
 * bitmask, and hands the values and the mask to BikeDto's bitmask constructor. c always writes the
 * six required fields and writes the four optional ones only when needed. The index a field is
 * registered at in the static block is the index b switches on and c writes to, so all three must
 * keep the same order.
 */
package app.dto;

public final class BikeDtoSerializer implements eb.c0_2 {
   public static final BikeDtoSerializer INSTANCE = new BikeDtoSerializer();
   private static final cb.g_2 descriptor;

   @Override
   public final ab.a_2[] a() {
      eb.n1_2 stringSerializer = eb.n1_2.a;
      // There are ten child serializers in field order. Slots 6, 8 and 9 are wrapped by q5.a_2.e0;
      // these are the same fields b reads with input.a and c writes with output.q, which admit
      // null.
      return new ab.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, eb.t_2.a, q5.a_2.e0(stringSerializer), eb.f_2.a, q5.a_2.e0(stringSerializer), q5.a_2.e0(stringSerializer)};
   }

   @Override
   public final Object b(db.b_2 decoder) {
      cb.g_2 descriptor = BikeDtoSerializer.descriptor;
      db.a_2 input = decoder.u(descriptor);
      String id = null;
      String name = null;
      String brand = null;
      String model = null;
      String type = null;
      double totalKm = 0.0;
      int seen = 0;
      String stravaGearId = null;
      boolean isIgnored = false;
      boolean reading = true;
      String createdAt = null;
      String updatedAt = null;

      // The loop ends when input.x returns -1, and any index outside 0 to 9 throws ab.n_2 carrying
      // that index. Each index i sets bit 1 << i, so a record with only the six required fields
      // yields seen 63.
      while (reading) {
         int index = input.x(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               id = input.l(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               name = input.l(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               brand = input.l(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               model = input.l(descriptor, 3);
               seen |= 8;
               break;
            case 4:
               type = input.l(descriptor, 4);
               seen |= 16;
               break;
            case 5:
               totalKm = input.i(descriptor, 5);
               seen |= 32;
               break;
            case 6:
               // The current value is passed in as the previous value for this nullable read.
               stravaGearId = (String)input.a(descriptor, 6, eb.n1_2.a, stravaGearId);
               seen |= 64;
               break;
            case 7:
               isIgnored = input.A(descriptor, 7);
               seen |= 128;
               break;
            case 8:
               createdAt = (String)input.a(descriptor, 8, eb.n1_2.a, createdAt);
               seen |= 256;
               break;
            case 9:
               updatedAt = (String)input.a(descriptor, 9, eb.n1_2.a, updatedAt);
               seen |= 512;
               break;
            default:
               throw new ab.n_2(index);
         }
      }

      input.k(descriptor);
      // Locals for fields that were never read stay at null, 0.0 or false. seen tells the
      // constructor which fields were actually read.
      return new BikeDto(seen, id, name, brand, model, type, totalKm, stravaGearId, isIgnored, createdAt, updatedAt);
   }

   @Override
   public final void c(gb.j0_2 encoder, Object value) {
      BikeDto dto = (BikeDto)value;
      ba.l_2.g(dto, "value");
      cb.g_2 descriptor = BikeDtoSerializer.descriptor;
      gb.j0_2 output = encoder.a(descriptor);
      String id = dto.id;
      String updatedAt = dto.updatedAt;
      String createdAt = dto.createdAt;
      boolean isIgnored = dto.isIgnored;
      String stravaGearId = dto.stravaGearId;
      output.v(descriptor, 0, id);
      output.v(descriptor, 1, dto.name);
      output.v(descriptor, 2, dto.brand);
      output.v(descriptor, 3, dto.model);
      output.v(descriptor, 4, dto.type);
      output.g(descriptor, 5, dto.totalKm);
      // Each optional field is written when output.y(descriptor) is true or when its value differs
      // from the default. Null strings are skipped, and isIgnored is written only when true unless
      // output.y says otherwise.
      if (output.y(descriptor) || stravaGearId != null) {
         output.q(descriptor, 6, eb.n1_2.a, stravaGearId);
      }

      if (output.y(descriptor) || isIgnored) {
         output.c(descriptor, 7, isIgnored);
      }

      if (output.y(descriptor) || createdAt != null) {
         output.q(descriptor, 8, eb.n1_2.a, createdAt);
      }

      if (output.y(descriptor) || updatedAt != null) {
         output.q(descriptor, 9, eb.n1_2.a, updatedAt);
      }

      output.w(descriptor);
   }

   @Override
   public final cb.g_2 d() {
      return descriptor;
   }

   static {
      // The builder registers ten elements, and the boolean marks the last four as optional,
      // matching the four fields c may skip. The serial name given here, not this package,
      // identifies the type in encoded data.
      eb.c1_2 builder = new eb.c1_2("com.cyvedex.data.api.dto.BikeDto", INSTANCE, 10);
      builder.l("id", false);
      builder.l("name", false);
      builder.l("brand", false);
      builder.l("model", false);
      builder.l("type", false);
      builder.l("totalKm", false);
      builder.l("stravaGearId", true);
      builder.l("isIgnored", true);
      builder.l("createdAt", true);
      builder.l("updatedAt", true);
      descriptor = builder;
   }
}
