/*
 * Reads and writes RouteForecastSampleDto as eleven indexed numeric fields. Nine are plain doubles
 * marked required; windGustMs and precipitationProbability are Double values that may be absent or
 * null. The descriptor, a(), b() and c() share one index order from distanceM at 0 to
 * effectiveGradientPct at 10, so adding or moving a field means changing all four. Decoding
 * gathers the values and an eleven-bit mask for the DTO's constructor. Encoding always writes the
 * nine plain values and writes the two Double ones only when set, or when output.y(desc) is true.
 */
package app.dto;

public final class RouteForecastSampleDtoSerializer implements eb.c0_2 {
    public static final RouteForecastSampleDtoSerializer INSTANCE;
    private static final cb.g_2 descriptor;

    static {
        RouteForecastSampleDtoSerializer routeForecastSampleDtoSerializer = new RouteForecastSampleDtoSerializer();
        INSTANCE = routeForecastSampleDtoSerializer;
        eb.c1_2 generatedDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.RouteForecastSampleDto", routeForecastSampleDtoSerializer, 11);
        generatedDescriptor.l("distanceM", false);
        generatedDescriptor.l("timeOffsetSec", false);
        generatedDescriptor.l("temperatureC", false);
        generatedDescriptor.l("windSpeedMs", false);
        // true appears only at indices 4 and 7, the two nullable fields.
        generatedDescriptor.l("windGustMs", true);
        generatedDescriptor.l("windDirectionDeg", false);
        generatedDescriptor.l("precipitationMm", false);
        generatedDescriptor.l("precipitationProbability", true);
        generatedDescriptor.l("headwindMs", false);
        generatedDescriptor.l("crosswindMs", false);
        generatedDescriptor.l("effectiveGradientPct", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }

    @Override
    public final ab.a_2[] a() {
        eb.t_2 doubleSerializer = eb.t_2.a;
        // Positions 4 and 7 wrap eb.t_2.a with q5.a_2.e0, matching the Double fields that b()
        // reads with input.a and c() writes with output.q. The other nine use it as is.
        return new ab.a_2[]{doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, q5.a_2.e0(doubleSerializer), doubleSerializer, doubleSerializer, q5.a_2.e0(doubleSerializer), doubleSerializer, doubleSerializer, doubleSerializer};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 desc = descriptor;
        db.a_2 input = decoder.u(desc);
        boolean reading = true;
        // A missing plain double still holds 0.0 when passed on, so the mask is the only record
        // that it was absent.
        double distanceM = 0.0d;
        double timeOffsetSec = 0.0d;
        double temperatureC = 0.0d;
        double windSpeedMs = 0.0d;
        double windDirectionDeg = 0.0d;
        double precipitationMm = 0.0d;
        double headwindMs = 0.0d;
        double crosswindMs = 0.0d;
        double effectiveGradientPct = 0.0d;
        // These start null, so an absent gust or probability reaches the constructor as null with
        // its bit clear.
        Double windGustMs = null;
        Double precipitationProbability = null;
        // bit mask of the fields that were read
        int seen = 0;
        while (reading) {
            int index = input.x(desc);
            // Index n sets bit 2 to the power n; for example, 10 sets 1024. A sample with every
            // field gives 2047, and one lacking windGustMs gives 2031.
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    distanceM = input.i(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    timeOffsetSec = input.i(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    temperatureC = input.i(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    windSpeedMs = input.i(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    windGustMs = (Double) input.a(desc, 4, eb.t_2.a, windGustMs);
                    seen |= 16;
                    break;
                case 5:
                    windDirectionDeg = input.i(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    precipitationMm = input.i(desc, 6);
                    seen |= 64;
                    break;
                case 7:
                    precipitationProbability = (Double) input.a(desc, 7, eb.t_2.a, precipitationProbability);
                    seen |= 128;
                    break;
                case 8:
                    headwindMs = input.i(desc, 8);
                    seen |= 256;
                    break;
                case 9:
                    crosswindMs = input.i(desc, 9);
                    seen |= 512;
                    break;
                case 10:
                    effectiveGradientPct = input.i(desc, 10);
                    seen |= 1024;
                    break;
                // Any index outside -1 to 10 throws ab.n_2 carrying it.
                default:
                    throw new ab.n_2(index);
            }
        }
        input.k(desc);
        // The constructor takes the mask first and then the values in index order.
        return new RouteForecastSampleDto(seen, distanceM, timeOffsetSec, temperatureC, windSpeedMs, windGustMs, windDirectionDeg, precipitationMm, precipitationProbability, headwindMs, crosswindMs, effectiveGradientPct);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object obj) {
        RouteForecastSampleDto value = (RouteForecastSampleDto) obj;
        ba.l_2.g(value, "value");
        cb.g_2 desc = descriptor;
        gb.j0_2 output = encoder.a(desc);
        double distanceM = value.distanceM;
        Double precipitationProbability = value.precipitationProbability;
        Double windGustMs = value.windGustMs;
        output.g(desc, 0, distanceM);
        output.g(desc, 1, value.timeOffsetSec);
        output.g(desc, 2, value.temperatureC);
        output.g(desc, 3, value.windSpeedMs);
        // A null gust is left out unless output.y(desc) is true, so decoding that output gives
        // null with bit 16 clear.
        if (output.y(desc) || windGustMs != null) {
            output.q(desc, 4, eb.t_2.a, windGustMs);
        }
        output.g(desc, 5, value.windDirectionDeg);
        output.g(desc, 6, value.precipitationMm);
        if (output.y(desc) || precipitationProbability != null) {
            output.q(desc, 7, eb.t_2.a, precipitationProbability);
        }
        output.g(desc, 8, value.headwindMs);
        output.g(desc, 9, value.crosswindMs);
        // The last three values are always written, in index order 8 to 10.
        output.g(desc, 10, value.effectiveGradientPct);
        output.w(desc);
    }
}
