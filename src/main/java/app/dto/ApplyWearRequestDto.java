/*
 * Holds one request to apply wear, carrying bike and track identifiers, a distance in kilometres,
 * a date and a multiplier, with value equality and a readable string form. The first constructor
 * is the one a serializer calls after decoding, passing a bitmask of the fields it actually read.
 * The second builds an instance directly from code. Both set all five final fields once, so an
 * instance never changes after construction.
 */
package app.dto;

import canvas.CanvasUtils;
import com.cyvedex.data.api.dto.ApplyWearRequestDto$Companion;
import compose.ComposeLogs;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ApplyWearRequestDto {
    public static final ApplyWearRequestDto$Companion Companion = new ApplyWearRequestDto$Companion();
    public final String bikeId;
    public final String date;
    public final double distanceKm;
    public final double multiplier;
    public final String trackId;

    /**
     * seen must contain all of the low four bits (15). With seen = 15 the multiplier falls back to
     * 1.0, with seen = 31 the decoded multiplier is kept, and with seen = 7 a required field is
     * missing and the exception path runs.
     */
    public ApplyWearRequestDto(int seen, String bikeId, String trackId, double distanceKm, String date, double multiplier) {
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, ApplyWearRequestDtoSerializer.INSTANCE.d());
            // Never reached, since the call above throws; it only closes the branch so the final
            // fields are not left unassigned.
            throw null;
        }
        this.bikeId = bikeId;
        this.trackId = trackId;
        this.distanceKm = distanceKm;
        this.date = date;
        if ((seen & 16) == 0) {
            this.multiplier = 1.0d;
        } else {
            this.multiplier = multiplier;
        }
    }

    /**
     * bikeId and trackId are rejected when null, while date is stored unchecked.
     */
    public ApplyWearRequestDto(double distanceKm, double multiplier, String bikeId, String trackId, String date) {
        Intrinsics.checkNotNullParameter(bikeId, "bikeId");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        this.bikeId = bikeId;
        this.trackId = trackId;
        this.distanceKm = distanceKm;
        this.date = date;
        this.multiplier = multiplier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplyWearRequestDto)) {
            return false;
        }
        ApplyWearRequestDto applyWearRequestDto = (ApplyWearRequestDto) obj;
        if (!Intrinsics.areEqual(this.bikeId, applyWearRequestDto.bikeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackId, applyWearRequestDto.trackId)) {
            return false;
        }
        // Double.compare treats two NaN values as equal and tells 0.0 from -0.0, unlike ==.
        if (Double.compare(this.distanceKm, applyWearRequestDto.distanceKm) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.date, applyWearRequestDto.date) && Double.compare(this.multiplier, applyWearRequestDto.multiplier) == 0;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, in the order equals checks them, with
        // factor 31 between steps, so equal instances hash equally.
        return Double.hashCode(this.multiplier) + ComposeLogs.mixString(ComposeLogs.mixDouble(this.distanceKm, ComposeLogs.mixString(this.bikeId.hashCode() * 31, 31, this.trackId), 31), 31, this.date);
    }

    @Override
    public final String toString() {
        StringBuilder sbStartRecord = CanvasUtils.startRecord("ApplyWearRequestDto(bikeId=", this.bikeId, ", trackId=", this.trackId, ", distanceKm=");
        sbStartRecord.append(this.distanceKm);
        sbStartRecord.append(", date=");
        sbStartRecord.append(this.date);
        sbStartRecord.append(", multiplier=");
        sbStartRecord.append(this.multiplier);
        sbStartRecord.append(")");
        return sbStartRecord.toString();
    }
}
