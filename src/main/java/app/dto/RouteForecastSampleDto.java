/*
 * Immutable forecast sample for one point along a route. It holds distance and time offset,
 * temperature, wind speed, gust and direction, precipitation amount and probability, headwind,
 * crosswind and effective gradient. Its single constructor takes a decode mask, demands nine of
 * the eleven field bits, and sets the boxed gust and precipitation probability to null when their
 * bits are absent. equals, hashCode and toString all go through the fields in constructor order.
 */
package app.dto;

import com.cyvedex.data.api.dto.RouteForecastSampleDto$Companion;

@ab.g_2
public final class RouteForecastSampleDto {
    public final double crosswindMs;
    public final double distanceM;
    public final double effectiveGradientPct;
    public final double headwindMs;
    public final double precipitationMm;
    public final Double precipitationProbability;
    public final double temperatureC;
    public final double timeOffsetSec;
    public final double windDirectionDeg;
    public final Double windGustMs;
    public final double windSpeedMs;

    public static final RouteForecastSampleDto$Companion Companion;

    static {
        RouteForecastSampleDto$Companion routeForecastSampleDto$Companion = new RouteForecastSampleDto$Companion();
        Companion = routeForecastSampleDto$Companion;
    }

    /**
     * The required mask 1903 is 2047 (all eleven bits) minus 16 and 128, the two bits checked
     * below for the gust and the probability. For example, a mask of 2047 - 16 = 2031 passes and
     * leaves windGustMs null.
     */
    public RouteForecastSampleDto(int seenMask, double distanceM, double timeOffsetSec, double temperatureC, double windSpeedMs, Double windGustMs, double windDirectionDeg, double precipitationMm, Double precipitationProbability, double headwindMs, double crosswindMs, double effectiveGradientPct) {
        // every field except the gust and the precipitation probability is required
        if (1903 != (seenMask & 1903)) {
            eb.a1_2.j(seenMask, 1903, RouteForecastSampleDtoSerializer.INSTANCE.d());
            throw null;
        }
        // Required values are stored with no range check, so a negative distanceM or a
        // windDirectionDeg above 360 is kept as given.
        this.distanceM = distanceM;
        this.timeOffsetSec = timeOffsetSec;
        this.temperatureC = temperatureC;
        this.windSpeedMs = windSpeedMs;
        // A gust value handed in without bit 16 is still discarded to null, so the mask, not the
        // argument, decides whether the field is present.
        if ((seenMask & 16) == 0) {
            this.windGustMs = null;
        } else {
            this.windGustMs = windGustMs;
        }
        this.windDirectionDeg = windDirectionDeg;
        this.precipitationMm = precipitationMm;
        // The same rule applies to precipitationProbability, using bit 128.
        if ((seenMask & 128) == 0) {
            this.precipitationProbability = null;
        } else {
            this.precipitationProbability = precipitationProbability;
        }
        this.headwindMs = headwindMs;
        this.crosswindMs = crosswindMs;
        this.effectiveGradientPct = effectiveGradientPct;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteForecastSampleDto)) {
            return false;
        }
        RouteForecastSampleDto routeForecastSampleDto = (RouteForecastSampleDto) other;
        // Primitive fields use Double.compare, so NaN equals NaN and 0.0 differs from -0.0. The
        // two boxed fields go through ba.l_2.b instead.
        if (Double.compare(this.distanceM, routeForecastSampleDto.distanceM) != 0 || Double.compare(this.timeOffsetSec, routeForecastSampleDto.timeOffsetSec) != 0 || Double.compare(this.temperatureC, routeForecastSampleDto.temperatureC) != 0 || Double.compare(this.windSpeedMs, routeForecastSampleDto.windSpeedMs) != 0 || !ba.l_2.b(this.windGustMs, routeForecastSampleDto.windGustMs) || Double.compare(this.windDirectionDeg, routeForecastSampleDto.windDirectionDeg) != 0 || Double.compare(this.precipitationMm, routeForecastSampleDto.precipitationMm) != 0 || !ba.l_2.b(this.precipitationProbability, routeForecastSampleDto.precipitationProbability) || Double.compare(this.headwindMs, routeForecastSampleDto.headwindMs) != 0 || Double.compare(this.crosswindMs, routeForecastSampleDto.crosswindMs) != 0) {
            return false;
        }
        return Double.compare(this.effectiveGradientPct, routeForecastSampleDto.effectiveGradientPct) == 0;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the eleven fields in equals order, where a null gust or
        // probability adds 0. For example, with all doubles 0.0 and both boxed values null, the
        // hash is 0, since doubleToLongBits(0.0) is 0.
        int distanceHash = Double.hashCode(this.distanceM) * 31;
        long timeOffsetBits = Double.doubleToLongBits(this.timeOffsetSec);
        int timeOffsetHash = (distanceHash + ((int) (timeOffsetBits ^ (timeOffsetBits >>> 32)))) * 31;
        long temperatureBits = Double.doubleToLongBits(this.temperatureC);
        int temperatureHash = (timeOffsetHash + ((int) (temperatureBits ^ (temperatureBits >>> 32)))) * 31;
        long windSpeedBits = Double.doubleToLongBits(this.windSpeedMs);
        int windSpeedHash = (temperatureHash + ((int) (windSpeedBits ^ (windSpeedBits >>> 32)))) * 31;
        Double windGust = this.windGustMs;
        int windGustHash = (windSpeedHash + (windGust == null ? 0 : windGust.hashCode())) * 31;
        long windDirectionBits = Double.doubleToLongBits(this.windDirectionDeg);
        int windDirectionHash = (windGustHash + ((int) (windDirectionBits ^ (windDirectionBits >>> 32)))) * 31;
        long precipitationBits = Double.doubleToLongBits(this.precipitationMm);
        int precipitationHash = (windDirectionHash + ((int) (precipitationBits ^ (precipitationBits >>> 32)))) * 31;
        Double probability = this.precipitationProbability;
        int probabilityHash = (precipitationHash + (probability == null ? 0 : probability.hashCode())) * 31;
        long headwindBits = Double.doubleToLongBits(this.headwindMs);
        int headwindHash = (probabilityHash + ((int) (headwindBits ^ (headwindBits >>> 32)))) * 31;
        long crosswindBits = Double.doubleToLongBits(this.crosswindMs);
        int crosswindHash = (headwindHash + ((int) (crosswindBits ^ (crosswindBits >>> 32)))) * 31;
        long gradientBits = Double.doubleToLongBits(this.effectiveGradientPct);
        // The last term is added without a further * 31, so effectiveGradientPct enters with
        // weight 1.
        return crosswindHash + ((int) (gradientBits ^ (gradientBits >>> 32)));
    }

    @Override
    public String toString() {
        // Lists all eleven fields in constructor order; an absent gust or probability prints as
        // null.
        StringBuilder sb = new StringBuilder("RouteForecastSampleDto(distanceM=");
        sb.append(this.distanceM);
        sb.append(", timeOffsetSec=");
        sb.append(this.timeOffsetSec);
        sb.append(", temperatureC=");
        sb.append(this.temperatureC);
        sb.append(", windSpeedMs=");
        sb.append(this.windSpeedMs);
        sb.append(", windGustMs=");
        sb.append(this.windGustMs);
        sb.append(", windDirectionDeg=");
        sb.append(this.windDirectionDeg);
        sb.append(", precipitationMm=");
        sb.append(this.precipitationMm);
        sb.append(", precipitationProbability=");
        sb.append(this.precipitationProbability);
        sb.append(", headwindMs=");
        sb.append(this.headwindMs);
        sb.append(", crosswindMs=");
        sb.append(this.crosswindMs);
        sb.append(", effectiveGradientPct=");
        sb.append(this.effectiveGradientPct);
        sb.append(")");
        return sb.toString();
    }
}
