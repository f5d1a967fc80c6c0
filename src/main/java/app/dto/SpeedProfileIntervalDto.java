/*
 * Holds one speed interval, made of a from distance, a to distance and a speed. All three are
 * required doubles set through the mask constructor, and equality, hashing and the text form use
 * all three values.
 */
package app.dto;

import app.callbacks.g_2;
import com.cyvedex.data.api.dto.SpeedProfileIntervalDto$Companion;
import compose.ComposeLogs;
import eb.a1_2;

@g_2
public final class SpeedProfileIntervalDto {
    public static final SpeedProfileIntervalDto$Companion Companion = new SpeedProfileIntervalDto$Companion();
    public final double fromDistanceM;
    public final double speedKmh;
    public final double toDistanceM;

    public SpeedProfileIntervalDto(int mask, double fromDistanceM, double toDistanceM, double speedKmh) {
        // All three bits must be set, so only masks whose low three bits equal 7 pass. A mask of
        // 3, which lacks bit 2, throws.
        if (7 != (mask & 7)) {
            // Reports the missing required fields by throwing.
            a1_2.j(mask, 7, SpeedProfileIntervalDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.fromDistanceM = fromDistanceM;
        this.toDistanceM = toDistanceM;
        this.speedKmh = speedKmh;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeedProfileIntervalDto)) {
            return false;
        }
        SpeedProfileIntervalDto speedProfileIntervalDto = (SpeedProfileIntervalDto) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.fromDistanceM, speedProfileIntervalDto.fromDistanceM) != 0) {
            return false;
        }
        if (Double.compare(this.toDistanceM, speedProfileIntervalDto.toDistanceM) != 0) {
            return false;
        }
        return Double.compare(this.speedKmh, speedProfileIntervalDto.speedKmh) == 0;
    }

    public int hashCode() {
        // Starts from fromDistanceM's hash times 31, folds in toDistanceM with
        // ComposeLogs.combineHash, then adds speedKmh's hash.
        return Double.hashCode(this.speedKmh) + ComposeLogs.combineHash(this.toDistanceM, Double.hashCode(this.fromDistanceM) * 31, 31);
    }

    public String toString() {
        return ComposeLogs.newBuilder("SpeedProfileIntervalDto(fromDistanceM=", this.fromDistanceM, ", toDistanceM=").append(this.toDistanceM).append(", speedKmh=")
                .append(this.speedKmh).append(")").toString();
    }
}
