/*
 * Reads and writes a cue point with seven indexed fields: id, lng, lat, text, symbol, distanceKm
 * and the Boolean orphaned. Only orphaned is registered with true. b loops over field indices
 * until it gets -1, stores each value and sets bit 1<<index in seenFields, then passes the mask
 * and values to the CuePointDto constructor. c writes the fields in the same order. The array from
 * a pairs string and double serializers with indices 0–5 and a wrapped Boolean serializer with
 * index 6.
 */
package app.dto;

public final class CuePointDtoSerializer implements eb.c0_2 {
   public static final CuePointDtoSerializer INSTANCE = new CuePointDtoSerializer();
   private static final cb.g_2 descriptor;

   static {
      eb.c1_2 serialDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.CuePointDto", INSTANCE, 7);
      serialDescriptor.l("id", false);
      serialDescriptor.l("lng", false);
      serialDescriptor.l("lat", false);
      serialDescriptor.l("text", false);
      serialDescriptor.l("symbol", false);
      serialDescriptor.l("distanceKm", false);
      serialDescriptor.l("orphaned", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final ab.a_2[] a() {
      ab.a_2 orphanedSerializer = q5.a_2.e0(eb.f_2.a);
      eb.n1_2 stringSerializer = eb.n1_2.a;
      eb.t_2 doubleSerializer = eb.t_2.a;
      return new ab.a_2[]{stringSerializer, doubleSerializer, doubleSerializer, stringSerializer, stringSerializer, doubleSerializer, orphanedSerializer};
   }

   @Override
   public final cb.g_2 d() {
      return descriptor;
   }

   @Override
   public final Object b(db.b_2 decoder) {
      cb.g_2 serialDesc = descriptor;
      db.a_2 input = decoder.u(serialDesc);
      Boolean orphaned = null;
      boolean reading = true;
      String id = null;
      String text = null;
      String symbol = null;
      // Bits: id 1, lng 2, lat 4, text 8, symbol 16, distanceKm 32, orphaned 64. A full record
      // gives 127; one without orphaned gives 63.
      int seenFields = 0;
      // The three doubles start at 0.0, so they hold a value even when their index never arrives.
      // The constructor receives that 0.0 together with a mask whose bit for the field is clear.
      double distanceKm = 0.0D;
      double lat = distanceKm;
      double lng = distanceKm;

      while(true) {
         while(reading) {
            int index = input.x(serialDesc);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               // Strings and doubles are read with input.l and input.i. These take no previous
               // value, unlike the Boolean at index 6.
               id = input.l(serialDesc, 0);
               seenFields |= 1;
               break;
            case 1:
               lng = input.i(serialDesc, 1);
               seenFields |= 2;
               break;
            case 2:
               lat = input.i(serialDesc, 2);
               seenFields |= 4;
               break;
            case 3:
               text = input.l(serialDesc, 3);
               seenFields |= 8;
               break;
            case 4:
               symbol = input.l(serialDesc, 4);
               seenFields |= 16;
               break;
            case 5:
               distanceKm = input.i(serialDesc, 5);
               seenFields |= 32;
               break;
            case 6:
               // orphaned stays null when index 6 never arrives. It uses the same eb.f_2.a
               // serializer that a wraps for slot 6.
               orphaned = (Boolean)input.a(serialDesc, 6, eb.f_2.a, orphaned);
               seenFields |= 64;
               break;
            default:
               // An index outside 0–6 stops decoding with ab.n_2.
               throw new ab.n_2(index);
            }
         }

         input.k(serialDesc);
         return new CuePointDto(seenFields, id, lng, lat, text, symbol, distanceKm, orphaned);
      }
   }

   @Override
   public final void c(gb.j0_2 encoder, Object value) {
      CuePointDto cuePoint = (CuePointDto)value;
      ba.l_2.g(cuePoint, "value");
      cb.g_2 serialDesc = descriptor;
      gb.j0_2 output = encoder.a(serialDesc);
      String id = cuePoint.id;
      Boolean orphaned = cuePoint.orphaned;
      output.v(serialDesc, 0, id);
      // lng is written before lat, at indices 1 and 2, matching the registration order.
      output.g(serialDesc, 1, cuePoint.lng);
      output.g(serialDesc, 2, cuePoint.lat);
      output.v(serialDesc, 3, cuePoint.text);
      output.v(serialDesc, 4, cuePoint.symbol);
      output.g(serialDesc, 5, cuePoint.distanceKm);
      // Index 6 is written only when orphaned is non-null or output.y(serialDesc) returns true.
      // Indices 0–5 are always written.
      if (output.y(serialDesc) || orphaned != null) {
         output.q(serialDesc, 6, eb.f_2.a, orphaned);
      }

      output.w(serialDesc);
   }
}
