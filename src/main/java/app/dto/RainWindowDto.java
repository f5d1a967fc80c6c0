/*
 * Holds a rain window as two time offsets, from and to, in seconds. The constructor takes both
 * values plus a presence mask from the serializer and requires both. equals, hashCode and toString
 * all use both offsets.
 */
package app.dto;

import com.cyvedex.data.api.dto.RainWindowDto$Companion;

@ab.g_2
public final class RainWindowDto {
    public static final RainWindowDto$Companion Companion = new RainWindowDto$Companion();
    public final double fromTimeOffsetSec;
    public final double toTimeOffsetSec;

    // Used by the serializer; the bits of i mark which fields were present.
    public RainWindowDto(double fromTimeOffsetSec, double toTimeOffsetSec, int i) {
        // Bits 1 and 2 must both be set. Unlike the other mask constructors here, this one takes
        // the mask last, after the two doubles.
        if ((i & 3) != 3) {
            eb.a1_2.j(i, 3, RainWindowDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.fromTimeOffsetSec = fromTimeOffsetSec;
        this.toTimeOffsetSec = toTimeOffsetSec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RainWindowDto)) {
            return false;
        }
        RainWindowDto rainWindowDto = (RainWindowDto) obj;
        return Double.compare(this.fromTimeOffsetSec, rainWindowDto.fromTimeOffsetSec) == 0 && Double.compare(this.toTimeOffsetSec, rainWindowDto.toTimeOffsetSec) == 0;
    }

    @Override
    public final int hashCode() {
        // The from hash is multiplied by 31 and the to hash added, so swapping the two offsets
        // usually changes the result.
        return Double.hashCode(this.toTimeOffsetSec) + (Double.hashCode(this.fromTimeOffsetSec) * 31);
    }

    @Override
    public final String toString() {
        return a3.a_2.v("RainWindowDto(fromTimeOffsetSec=", this.fromTimeOffsetSec, ", toTimeOffsetSec=").append(this.toTimeOffsetSec).append(")").toString();
    }
}
