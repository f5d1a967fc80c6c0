/*
 * Holds one segment of a shared project: a title, an optional colour hex string, a distance and an
 * elevation gain in meters, and a RouteGeoJsonDto geometry. The mask constructor requires title
 * and geometry. It sets a missing colour to null and missing numbers to 0.0. Equality compares the
 * doubles with Double.compare, and the hash folds the fields in declaration order.
 */
package app.dto;

import util.ComposeLogs;
import app.callbacks.Serializable;
import runtime.Intrinsics;
import com.cyvedex.data.api.dto.SharedProjectSegmentDto$Companion;
import serialization.SerializersKt;
import canvas.CanvasUtils;

@Serializable
public final class SharedProjectSegmentDto {

    public static final SharedProjectSegmentDto$Companion Companion = new SharedProjectSegmentDto$Companion();
    public final String colorHex;
    public final double distanceMeters;
    public final double elevationGainMeters;
    public final RouteGeoJsonDto geometry;
    public final String title;

    // Bits of i mark which fields were present; title and geometry are required.
    public SharedProjectSegmentDto(int i, String title, String colorHex, double distanceMeters, double elevationGainMeters, RouteGeoJsonDto geometry) {
        // 17 is 1 | 16 (title and geometry). For example, i = 1 | 4 | 16 = 21 passes the check.
        // The object then gets a null colorHex and an elevationGainMeters of 0.0, whatever value
        // was passed in.
        if (17 != (i & 17)) {
            SerializersKt.throwMissingFieldException(i, 17, SharedProjectSegmentDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        if ((i & 2) == 0) {
            this.colorHex = null;
        } else {
            this.colorHex = colorHex;
        }
        if ((i & 4) == 0) {
            // A missing distance becomes 0.0, so after decoding an absent value cannot be told
            // apart from an explicit 0.
            this.distanceMeters = 0.0d;
        } else {
            this.distanceMeters = distanceMeters;
        }
        if ((i & 8) == 0) {
            this.elevationGainMeters = 0.0d;
        } else {
            this.elevationGainMeters = elevationGainMeters;
        }
        this.geometry = geometry;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedProjectSegmentDto)) {
            return false;
        }
        SharedProjectSegmentDto sharedProjectSegmentDto = (SharedProjectSegmentDto) obj;
        if (!Intrinsics.areEqual(this.title, sharedProjectSegmentDto.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorHex, sharedProjectSegmentDto.colorHex)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and separates 0.0 from -0.0, which keeps
        // equals consistent with the hash.
        if (Double.compare(this.distanceMeters, sharedProjectSegmentDto.distanceMeters) != 0) {
            return false;
        }
        if (Double.compare(this.elevationGainMeters, sharedProjectSegmentDto.elevationGainMeters) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.geometry, sharedProjectSegmentDto.geometry);
    }

    public final int hashCode() {
        int hash = this.title.hashCode() * 31;
        String colorHex = this.colorHex;
        // Seeds the hash with title's hash times 31 and adds colorHex (0 if null). It then folds
        // in distance and elevation through combineDoubleHash with multiplier 31 and adds
        // geometry's hash last.
        return this.geometry.hashCode() + ComposeLogs.combineDoubleHash(this.elevationGainMeters, ComposeLogs.combineDoubleHash(this.distanceMeters, (hash + (colorHex == null ? 0 : colorHex.hashCode())) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder builder = CanvasUtils.startBuilder("SharedProjectSegmentDto(title=", this.title, ", colorHex=", this.colorHex, ", distanceMeters=");
        builder.append(this.distanceMeters);
        ComposeLogs.appendDouble(builder, ", elevationGainMeters=", this.elevationGainMeters, ", geometry=");
        builder.append(this.geometry);
        builder.append(")");
        return builder.toString();
    }
}
