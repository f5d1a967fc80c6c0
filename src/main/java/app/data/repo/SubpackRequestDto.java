/*
 * Serializable request describing a bounding box (min/max longitude and latitude), an optional
 * polyline and a buffer distance in kilometres. Code builds it through the five-argument
 * constructor, and deserialization uses the bitmask constructor. Value equality, hashing and
 * toString cover all six fields.
 */
package app.data.repo;

import com.cyvedex.data.repo.SubpackRequestDto$Companion;

import app.util.ComposeLogs;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SubpackRequestDto {
    public final double bufferKm;
    public final List polyline;
    public final double maxLat;
    public final double maxLng;
    public final double minLat;
    public final double minLng;
    /**
     * Slots follow field order (minLng, minLat, maxLng, maxLat, polyline, bufferKm), so only index
     * 4, the polyline, gets an explicit serializer.
     */
    public final static KSerializer[] childSerializers;

    /**
     * Callers cannot choose the buffer here; it is always 4.0 km.
     */
    public SubpackRequestDto(double minLng, double minLat, double maxLng, double maxLat,
            List polyline) {
        this.minLng = minLng;
        this.minLat = minLat;
        this.maxLng = maxLng;
        this.maxLat = maxLat;
        this.polyline = polyline;
        this.bufferKm = 4.0d;
    }

    /**
     * Bits 1, 2, 4 and 8 of seen mark the four bounds as present, bit 16 marks the polyline and
     * bit 32 marks bufferKm.
     */
    public SubpackRequestDto(int seen, double minLng, double minLat, double maxLng,
            double maxLat, List polyline, double bufferKm) {
        // All four bounds are required: seen & 15 must equal 15, otherwise construction does not
        // complete.
        if (15 != (seen & 15)) {
            eb.a1_2.j(seen, 15, SubpackRequestSerializer.INSTANCE.d());
            throw null;
        }
        this.minLng = minLng;
        this.minLat = minLat;
        this.maxLng = maxLng;
        this.maxLat = maxLat;
        // Missing optional fields take defaults. For example, seen = 15 gives an empty polyline
        // and a 4.0 km buffer, while seen = 47 (15 + 32) keeps the given bufferKm but still uses
        // an empty polyline.
        if ((seen & 16)==0) {
            this.polyline = (List) EmptyList.INSTANCE;
        } else {
            this.polyline = polyline;
        }
        if ((seen & 32)==0) {
            this.bufferKm = 4.0d;
        } else {
            this.bufferKm = bufferKm;
        }
    }

    public static final SubpackRequestDto$Companion Companion = new SubpackRequestDto$Companion();
    static {
        childSerializers = new KSerializer[] {
                null,
                null,
                null,
                null,
                new eb.c_2(new eb.c_2(eb.t_2.a, 0), 0),
                null};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubpackRequestDto)) {
            return false;
        }
        SubpackRequestDto subpackRequestDto = (SubpackRequestDto) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.minLng, subpackRequestDto.minLng) != 0) {
            return false;
        }
        if (Double.compare(this.minLat, subpackRequestDto.minLat) != 0) {
            return false;
        }
        if (Double.compare(this.maxLng, subpackRequestDto.maxLng) != 0) {
            return false;
        }
        if (Double.compare(this.maxLat, subpackRequestDto.maxLat) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.polyline, subpackRequestDto.polyline) && Double.compare(this.bufferKm, subpackRequestDto.bufferKm) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds all six fields with a multiplier of 31, matching the fields that equals compares.
        return Double.hashCode(this.bufferKm) + ((this.polyline.hashCode() + ComposeLogs.hashDouble(this.maxLat, ComposeLogs.hashDouble(this.maxLng, ComposeLogs.hashDouble(this.minLat, Double.hashCode(this.minLng) * 31, 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubpackRequestDto(minLng=");
        sb.append(this.minLng);
        sb.append(", minLat=");
        sb.append(this.minLat);
        ComposeLogs.appendPair(sb, ", maxLng=", this.maxLng, ", maxLat=");
        sb.append(this.maxLat);
        sb.append(", polyline=");
        sb.append(this.polyline);
        sb.append(", bufferKm=");
        sb.append(this.bufferKm);
        sb.append(")");
        return sb.toString();
    }
}
