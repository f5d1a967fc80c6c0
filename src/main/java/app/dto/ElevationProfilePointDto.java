/*
 * One sample of an elevation profile. It holds the distance along the route in km, the elevation
 * in metres, a coordinate list of doubles and an optional surface. The mask constructor, used by
 * the generated serializer, requires the first three elements. The direct constructor only rejects
 * a null coordinate list. Getters expose distance, elevation and coordinates. equals, hashCode and
 * toString cover all four fields.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.Serializable;
import app.log.ComposeLogs;
import app.serialization.DoubleSerializer;
import app.serialization.ListSerializer;
import app.serialization.PluginExceptionsKt;
import app.util.Intrinsics;
import com.cyvedex.data.api.dto.ElevationProfilePointDto$Companion;

import java.util.List;

@Serializable
public final class ElevationProfilePointDto {
    public static final ElevationProfilePointDto$Companion Companion = new ElevationProfilePointDto$Companion();
    /**
     * Index 2 (coordinates) needs a list codec of doubles. The two doubles and the surface string
     * have null slots here.
     */
    public static final Codec[] childSerializers = {null, null, new ListSerializer(DoubleSerializer.INSTANCE, 0), null};
    public final double distanceKm;
    public final double elevationM;
    public final List<Double> coordinates;
    public final String surface;

    // Used by the generated serializer; each bit of mask marks a field that was present.
    public ElevationProfilePointDto(int mask, double distanceKm, double elevationM, List coordinates, String surface) {
        // 7 sets bits 0 to 2, covering distanceKm, elevationM and coordinates. For example, mask 3
        // (coordinates missing) throws. Bit 3 (value 8) marks surface, which otherwise stays null.
        if (7 != (mask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 7, ElevationProfilePointDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.distanceKm = distanceKm;
        this.elevationM = elevationM;
        this.coordinates = coordinates;
        if ((mask & 8) == 0) {
            this.surface = null;
        } else {
            this.surface = surface;
        }
    }

    public final List getCoordinates() {
        return this.coordinates;
    }

    public final double getDistanceKm() {
        return this.distanceKm;
    }

    public final double getElevationM() {
        return this.elevationM;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElevationProfilePointDto)) {
            return false;
        }
        ElevationProfilePointDto elevationProfilePointDto = (ElevationProfilePointDto) obj;
        if (Double.compare(this.distanceKm, elevationProfilePointDto.distanceKm) != 0) {
            return false;
        }
        if (Double.compare(this.elevationM, elevationProfilePointDto.elevationM) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coordinates, elevationProfilePointDto.coordinates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surface, elevationProfilePointDto.surface)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the chain with the distance hash times 31, then mixes in elevation and
        // coordinates. The surface hash is added last unmultiplied, or 0 when surface is null.
        int distanceHash = Double.hashCode(this.distanceKm) * 31;
        String surface = this.surface;
        return (surface == null ? 0 : surface.hashCode()) + ComposeLogs.hashWithObject(this.coordinates, ComposeLogs.hashWithDouble(this.elevationM, distanceHash, 31), 31);
    }

    @Override
    public final String toString() {
        // startBuilderWithDouble writes the distanceKm label and value plus the elevationM label.
        // The chained appends supply the rest.
        return ComposeLogs.startBuilderWithDouble("ElevationProfilePointDto(distanceKm=", this.distanceKm, ", elevationM=").append(this.elevationM).append(", coordinates=").append(this.coordinates).append(", surface=").append(this.surface).append(")").toString();
    }

    /**
     * Only coordinates is null-checked. surface may be null, and the doubles are stored without
     * range checks.
     */
    public ElevationProfilePointDto(double distanceKm, double elevationM, List<Double> coordinates, String surface) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        this.distanceKm = distanceKm;
        this.elevationM = elevationM;
        this.coordinates = coordinates;
        this.surface = surface;
    }
}
