/*
 * Reads and writes UpdatePoiRequestDto with seven indexed fields, name through routeId, all
 * registered with true. b loops over indices until it gets -1, reads each value, sets bit 1<<index
 * in seenFields and passes the mask to the UpdatePoiRequestDto constructor. That constructor nulls
 * any field whose bit is clear. c writes a field only when it is non-null or output.y(serialDesc)
 * returns true. So when every field is null and y is false, no field calls are made between
 * encoder.a and output.w.
 */
package app.dto;

public final class UpdatePoiRequestDtoSerializer implements eb.c0_2 {
   public static final UpdatePoiRequestDtoSerializer INSTANCE = new UpdatePoiRequestDtoSerializer();
   private static final cb.g_2 descriptor;

   static {
      // This order matches indices 0–6 in a, b and c, and the bit values 1 through 64.
      eb.c1_2 serialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.UpdatePoiRequestDto", INSTANCE, 7);
      serialDescriptor.l("name", true);
      serialDescriptor.l("type", true);
      serialDescriptor.l("coordinates", true);
      serialDescriptor.l("description", true);
      serialDescriptor.l("scope", true);
      serialDescriptor.l("visibility", true);
      serialDescriptor.l("routeId", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final ab.a_2[] a() {
      eb.n1_2 stringSerializer = eb.n1_2.a;
      // Every slot is wrapped by q5.a_2.e0. Slot 2 wraps LngLatDtoSerializer; the others wrap
      // eb.n1_2.a, whose decoded values b casts to String.
      ab.a_2 nameSerializer = q5.a_2.e0(stringSerializer);
      return new ab.a_2[]{nameSerializer, q5.a_2.e0(stringSerializer), q5.a_2.e0(LngLatDtoSerializer.INSTANCE), q5.a_2.e0(stringSerializer), q5.a_2.e0(stringSerializer), q5.a_2.e0(stringSerializer), q5.a_2.e0(stringSerializer)};
   }

   @Override
   public final cb.g_2 d() {
      return descriptor;
   }

   @Override
   public final Object b(db.b_2 decoder) {
      cb.g_2 serialDesc = descriptor;
      db.a_2 input = decoder.u(serialDesc);
      // Input carrying name and routeId yields seenFields 65 (1 + 64).
      int seenFields = 0;
      boolean reading = true;
      String name = null;
      String type = null;
      LngLatDto coordinates = null;
      String description = null;
      String scope = null;
      String visibility = null;
      String routeId = null;

      while(true) {
         while(reading) {
            int index = input.x(serialDesc);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               // Each read passes in the value so far, so a repeated index hands the earlier value
               // back to input.a. Because seenFields is ORed, a repeat leaves the mask unchanged.
               name = (String)input.a(serialDesc, 0, eb.n1_2.a, name);
               seenFields |= 1;
               break;
            case 1:
               type = (String)input.a(serialDesc, 1, eb.n1_2.a, type);
               seenFields |= 2;
               break;
            case 2:
               // coordinates is the only field read with a nested serializer, LngLatDtoSerializer.
               coordinates = (LngLatDto)input.a(serialDesc, 2, LngLatDtoSerializer.INSTANCE, coordinates);
               seenFields |= 4;
               break;
            case 3:
               description = (String)input.a(serialDesc, 3, eb.n1_2.a, description);
               seenFields |= 8;
               break;
            case 4:
               scope = (String)input.a(serialDesc, 4, eb.n1_2.a, scope);
               seenFields |= 16;
               break;
            case 5:
               visibility = (String)input.a(serialDesc, 5, eb.n1_2.a, visibility);
               seenFields |= 32;
               break;
            case 6:
               routeId = (String)input.a(serialDesc, 6, eb.n1_2.a, routeId);
               seenFields |= 64;
               break;
            default:
               // An index outside 0–6 stops decoding with ab.n_2.
               throw new ab.n_2(index);
            }
         }

         input.k(serialDesc);
         // The constructor tests the mask again, so a value reaches the object only if its bit was
         // set in the loop above.
         return new UpdatePoiRequestDto(seenFields, name, type, coordinates, description, scope, visibility, routeId);
      }
   }

   @Override
   public final void c(gb.j0_2 encoder, Object value) {
      UpdatePoiRequestDto request = (UpdatePoiRequestDto)value;
      ba.l_2.g(request, "value");
      cb.g_2 serialDesc = descriptor;
      gb.j0_2 output = encoder.a(serialDesc);
      // The locals are taken in reverse field order, but they are written in index order 0 to 6
      // below.
      String routeId = request.routeId;
      String visibility = request.visibility;
      String scope = request.scope;
      String description = request.description;
      LngLatDto coordinates = request.coordinates;
      String type = request.type;
      String name = request.name;
      // Null fields are skipped unless the format asks for defaults.
      if (output.y(serialDesc) || name != null) {
         output.q(serialDesc, 0, eb.n1_2.a, name);
      }

      if (output.y(serialDesc) || type != null) {
         output.q(serialDesc, 1, eb.n1_2.a, type);
      }

      if (output.y(serialDesc) || coordinates != null) {
         output.q(serialDesc, 2, LngLatDtoSerializer.INSTANCE, coordinates);
      }

      if (output.y(serialDesc) || description != null) {
         output.q(serialDesc, 3, eb.n1_2.a, description);
      }

      if (output.y(serialDesc) || scope != null) {
         output.q(serialDesc, 4, eb.n1_2.a, scope);
      }

      if (output.y(serialDesc) || visibility != null) {
         output.q(serialDesc, 5, eb.n1_2.a, visibility);
      }

      if (output.y(serialDesc) || routeId != null) {
         output.q(serialDesc, 6, eb.n1_2.a, routeId);
      }

      output.w(serialDesc);
   }
}
