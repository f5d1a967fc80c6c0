/*
 * Serializes RouteForecastSummaryDto over an eleven-element descriptor whose only optional
 * elements are tempMinC and tempMaxC. b reads elements in the order the decoder reports them, sets
 * one bit per element, and passes the mask with the values to the bitmask constructor. c writes
 * every element in index order and can skip only the two temperatures. Index 6, the rainWindows
 * list, takes its serializer from RouteForecastSummaryDto.childSerializers in a(), b and c alike.
 */
package app.dto;

import java.util.List;

public final class RouteForecastSummaryDtoSerializer implements eb.c0_2 {
   public static final RouteForecastSummaryDtoSerializer INSTANCE = new RouteForecastSummaryDtoSerializer();
   private static final cb.g_2 descriptor;

   @Override
   public final ab.a_2[] a() {
      ab.a_2[] childSerializers = RouteForecastSummaryDto.childSerializers;
      eb.t_2 doubleSerializer = eb.t_2.a;
      // Only slots 3 and 4 are wrapped by q5.a_2.e0, matching the two Double fields that may be
      // null; rainWindows reuses childSerializers[6].
      return new ab.a_2[]{
         doubleSerializer,
         doubleSerializer,
         doubleSerializer,
         q5.a_2.e0(doubleSerializer),
         q5.a_2.e0(doubleSerializer),
         doubleSerializer,
         childSerializers[6],
         doubleSerializer,
         doubleSerializer,
         eb.n1_2.a,
         eb.f_2.a
      };
   }

   @Override
   public final Object b(db.b_2 decoder) {
      cb.g_2 descriptor = RouteForecastSummaryDtoSerializer.descriptor;
      db.a_2 input = decoder.u(descriptor);
      ab.a_2[] childSerializers = RouteForecastSummaryDto.childSerializers;
      // Primitives start at 0.0 or false and the two temperatures at null until read. Which fields
      // were really read is carried by seen, not by these values.
      boolean windAdjusted = false;
      double headwindKm = 0.0;
      double tailwindKm = 0.0;
      double crosswindKm = 0.0;
      double maxPrecipitationMm = 0.0;
      double movingTimeSec = 0.0;
      double movingTimeNoWindSec = 0.0;
      List rainWindows = null;
      String arrivalTime = null;
      int seen = 0;
      Double tempMinC = null;
      Double tempMaxC = null;
      boolean reading = true;

      while (reading) {
         int index = input.x(descriptor);
         // Element i sets bit 1 << i, so all eleven present gives 2047, and a forecast without
         // either temperature gives 2047 - 8 - 16 = 2023. Index -1 ends the loop, and any other
         // unlisted index throws ab.n_2.
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               headwindKm = input.i(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               tailwindKm = input.i(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               crosswindKm = input.i(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               tempMinC = (Double)input.a(descriptor, 3, eb.t_2.a, tempMinC);
               seen |= 8;
               break;
            case 4:
               tempMaxC = (Double)input.a(descriptor, 4, eb.t_2.a, tempMaxC);
               seen |= 16;
               break;
            case 5:
               maxPrecipitationMm = input.i(descriptor, 5);
               seen |= 32;
               break;
            case 6:
               rainWindows = (List)input.c(descriptor, 6, childSerializers[6], rainWindows);
               seen |= 64;
               break;
            case 7:
               movingTimeSec = input.i(descriptor, 7);
               seen |= 128;
               break;
            case 8:
               movingTimeNoWindSec = input.i(descriptor, 8);
               seen |= 256;
               break;
            case 9:
               arrivalTime = input.l(descriptor, 9);
               seen |= 512;
               break;
            case 10:
               windAdjusted = input.A(descriptor, 10);
               seen |= 1024;
               break;
            default:
               throw new ab.n_2(index);
         }
      }

      input.k(descriptor);
      // The arguments follow descriptor index order, from headwindKm to windAdjusted.
      return new RouteForecastSummaryDto(seen, headwindKm, tailwindKm, crosswindKm, tempMinC, tempMaxC, maxPrecipitationMm, rainWindows, movingTimeSec, movingTimeNoWindSec, arrivalTime, windAdjusted);
   }

   @Override
   public final void c(gb.j0_2 encoder, Object value) {
      RouteForecastSummaryDto dto = (RouteForecastSummaryDto)value;
      ba.l_2.g(dto, "value");
      cb.g_2 descriptor = RouteForecastSummaryDtoSerializer.descriptor;
      gb.j0_2 output = encoder.a(descriptor);
      ab.a_2[] childSerializers = RouteForecastSummaryDto.childSerializers;
      double headwindKm = dto.headwindKm;
      Double tempMaxC = dto.tempMaxC;
      Double tempMinC = dto.tempMinC;
      output.g(descriptor, 0, headwindKm);
      output.g(descriptor, 1, dto.tailwindKm);
      output.g(descriptor, 2, dto.crosswindKm);
      // A null temperature is dropped unless output.y(descriptor) is true. When it is written, it
      // goes through output.q with the Double serializer, so null can still be represented.
      if (output.y(descriptor) || tempMinC != null) {
         output.q(descriptor, 3, eb.t_2.a, tempMinC);
      }

      if (output.y(descriptor) || tempMaxC != null) {
         output.q(descriptor, 4, eb.t_2.a, tempMaxC);
      }

      // From here on every element is written unconditionally, including windAdjusted when false
      // and rainWindows whatever its contents.
      output.g(descriptor, 5, dto.maxPrecipitationMm);
      output.r(descriptor, 6, childSerializers[6], dto.rainWindows);
      output.g(descriptor, 7, dto.movingTimeSec);
      output.g(descriptor, 8, dto.movingTimeNoWindSec);
      output.v(descriptor, 9, dto.arrivalTime);
      output.c(descriptor, 10, dto.windAdjusted);
      output.w(descriptor);
   }

   @Override
   public final cb.g_2 d() {
      return descriptor;
   }

   static {
      // The registration order gives the indexes used in b and c, and only tempMinC and tempMaxC
      // carry the optional flag.
      eb.c1_2 builder = new eb.c1_2("com.cyvedex.data.api.dto.RouteForecastSummaryDto", INSTANCE, 11);
      builder.l("headwindKm", false);
      builder.l("tailwindKm", false);
      builder.l("crosswindKm", false);
      builder.l("tempMinC", true);
      builder.l("tempMaxC", true);
      builder.l("maxPrecipitationMm", false);
      builder.l("rainWindows", false);
      builder.l("movingTimeSec", false);
      builder.l("movingTimeNoWindSec", false);
      builder.l("arrivalTime", false);
      builder.l("windAdjusted", false);
      descriptor = builder;
   }
}
