/*
 * Holds one surface share: a pct value, a surface type string and an optional source. The mask
 * constructor used by the serializer requires pct and type and leaves source null when it is
 * absent. The single-argument constructor fixes pct at 1.0 and source at null for the given type.
 */
package app.dto;

import com.cyvedex.data.api.dto.SurfaceBreakdownDto$Companion;

@ab.g_2
public final class SurfaceBreakdownDto {
    public static final SurfaceBreakdownDto$Companion Companion = new SurfaceBreakdownDto$Companion();
    public final double pct;
    public final String source;
    public final String type;

    // Used by the serializer; the bits of i mark which fields were present.
    public SurfaceBreakdownDto(int i, double pct, String str, String source) {
        // 3 means pct (bit 1) and type (bit 2) are required; bit 4 marks source, so i = 3 gives a
        // null source and i = 7 keeps it.
        if ((i & 3) != 3) {
            eb.a1_2.j(i, 3, SurfaceBreakdownDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.pct = pct;
        this.type = str;
        if ((i & 4) == 0) {
            this.source = null;
        } else {
            this.source = source;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurfaceBreakdownDto)) {
            return false;
        }
        SurfaceBreakdownDto surfaceBreakdownDto = (SurfaceBreakdownDto) obj;
        return Double.compare(this.pct, surfaceBreakdownDto.pct) == 0 && ba.l_2.b(this.type, surfaceBreakdownDto.type) && ba.l_2.b(this.source, surfaceBreakdownDto.source);
    }

    @Override
    public final int hashCode() {
        int g = a3.a_2.g(Double.hashCode(this.pct) * 31, 31, this.type);
        String str = this.source;
        // A null source adds 0 to the hash.
        return g + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "SurfaceBreakdownDto(pct=" + this.pct + ", type=" + this.type + ", source=" + this.source + ")";
    }

    public SurfaceBreakdownDto(String str) {
        // pct is fixed at 1.0 here whatever the type is.
        this.pct = 1.0;
        this.type = str;
        this.source = null;
    }
}
