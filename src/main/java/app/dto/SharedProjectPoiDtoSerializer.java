/*
 * Serializes SharedProjectPoiDto over a four-element descriptor: name, type, an optional nullable
 * description, and a coordinates list whose serializer comes from
 * SharedProjectPoiDto.childSerializers[3]. b collects elements into locals and a seen bitmask for
 * the bitmask constructor. c always writes name, type and coordinates, and writes description only
 * when it is non-null or when output.y(descriptor) is true.
 */
package app.dto;

import java.util.List;

public final class SharedProjectPoiDtoSerializer implements eb.c0_2 {
   public static final SharedProjectPoiDtoSerializer INSTANCE = new SharedProjectPoiDtoSerializer();
   private static final cb.g_2 descriptor;

   @Override
   public final ab.a_2[] a() {
      ab.a_2[] childSerializers = SharedProjectPoiDto.childSerializers;
      eb.n1_2 stringSerializer = eb.n1_2.a;
      // Slot 2 is wrapped by q5.a_2.e0 because description may be null, and slot 3 reuses the list
      // serializer from SharedProjectPoiDto.
      return new ab.a_2[]{stringSerializer, stringSerializer, q5.a_2.e0(stringSerializer), childSerializers[3]};
   }

   @Override
   public final Object b(db.b_2 decoder) {
      cb.g_2 descriptor = SharedProjectPoiDtoSerializer.descriptor;
      db.a_2 input = decoder.u(descriptor);
      ab.a_2[] childSerializers = SharedProjectPoiDto.childSerializers;
      int seen = 0;
      String name = null;
      String type = null;
      String description = null;
      List coordinates = null;
      boolean reading = true;

      while (reading) {
         int index = input.x(descriptor);
         // The bits are 1, 2, 4 and 8 for indexes 0 to 3. A record without description yields seen
         // 11 and a full one yields 15, while any index beyond 3 throws ab.n_2.
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               name = input.l(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               type = input.l(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               description = (String)input.a(descriptor, 2, eb.n1_2.a, description);
               seen |= 4;
               break;
            case 3:
               coordinates = (List)input.c(descriptor, 3, childSerializers[3], coordinates);
               seen |= 8;
               break;
            default:
               throw new ab.n_2(index);
         }
      }

      input.k(descriptor);
      return new SharedProjectPoiDto(seen, name, type, description, coordinates);
   }

   @Override
   public final void c(gb.j0_2 encoder, Object value) {
      SharedProjectPoiDto dto = (SharedProjectPoiDto)value;
      ba.l_2.g(dto, "value");
      cb.g_2 descriptor = SharedProjectPoiDtoSerializer.descriptor;
      gb.j0_2 output = encoder.a(descriptor);
      ab.a_2[] childSerializers = SharedProjectPoiDto.childSerializers;
      String name = dto.name;
      String description = dto.description;
      output.v(descriptor, 0, name);
      output.v(descriptor, 1, dto.type);
      if (output.y(descriptor) || description != null) {
         output.q(descriptor, 2, eb.n1_2.a, description);
      }
      output.r(descriptor, 3, childSerializers[3], dto.coordinates);
      output.w(descriptor);
   }

   @Override
   public final cb.g_2 d() {
      return descriptor;
   }

   static {
      // The flags mark description as the only optional element, matching the one field that c may
      // skip.
      eb.c1_2 builder = new eb.c1_2("com.cyvedex.data.api.dto.SharedProjectPoiDto", INSTANCE, 4);
      builder.l("name", false);
      builder.l("type", false);
      builder.l("description", true);
      builder.l("coordinates", false);
      descriptor = builder;
   }
}
