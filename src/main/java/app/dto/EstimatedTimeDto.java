/*
 * Holds three minute values (base, penalty and total), all of which are required when decoded.
 * Equality uses Double.compare on each field, and the hash and string form are built with
 * ComposeLogs helpers. EstimatedTimeDtoSerializer uses the mask constructor, while code that
 * builds the object directly uses the three-double constructor at the end.
 */
package app.dto;

import util.ComposeLogs;
import app.callbacks.Serializable;
import com.cyvedex.data.api.dto.EstimatedTimeDto$Companion;
import serialization.SerializersKt;

@Serializable
public final class EstimatedTimeDto {

    public static final EstimatedTimeDto$Companion Companion = new EstimatedTimeDto$Companion();
    public final double baseMin;
    public final double penaltyMin;
    public final double totalMin;

    // Bits of i mark which fields were present; all three are required.
    public EstimatedTimeDto(int i, double baseMin, double penaltyMin, double totalMin) {
        // 7 is 1 | 2 | 4, one bit for each field. For example, i = 5 (penaltyMin missing) gives 5
        // & 7 = 5, which differs from 7, so decoding fails.
        if (7 != (i & 7)) {
            SerializersKt.throwMissingFieldException(i, 7, EstimatedTimeDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.baseMin = baseMin;
        this.penaltyMin = penaltyMin;
        this.totalMin = totalMin;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EstimatedTimeDto)) {
            return false;
        }
        EstimatedTimeDto estimatedTimeDto = (EstimatedTimeDto) obj;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // Equal objects therefore keep equal hashes.
        if (Double.compare(this.baseMin, estimatedTimeDto.baseMin) != 0 || Double.compare(this.penaltyMin, estimatedTimeDto.penaltyMin) != 0) {
            return false;
        }
        return Double.compare(this.totalMin, estimatedTimeDto.totalMin) == 0;
    }

    public final int hashCode() {
        // Starts from baseMin's hash times 31, folds in penaltyMin with multiplier 31, and adds
        // totalMin's hash last. This follows the field order that equals checks.
        return Double.hashCode(this.totalMin) + ComposeLogs.combineDoubleHash(this.penaltyMin, Double.hashCode(this.baseMin) * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = ComposeLogs.startDoubleBuilder("EstimatedTimeDto(baseMin=", this.baseMin, ", penaltyMin=");
        builder.append(this.penaltyMin);
        builder.append(", totalMin=");
        builder.append(this.totalMin);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Stores the three values as given. This constructor does not compute totalMin from baseMin
     * and penaltyMin.
     */
    public EstimatedTimeDto(double baseMin, double penaltyMin, double totalMin) {
        this.baseMin = baseMin;
        this.penaltyMin = penaltyMin;
        this.totalMin = totalMin;
    }
}
