/*
 * Immutable view of a pack file header: identifying numbers, node and edge counts, an offset and
 * length for each data section, a generation id, an elevation base and a bounding box stored as
 * integer degrees times 1e7. Besides value equality over all 23 fields, it tests whether the box
 * is usable and measures how far a point lies outside it, in degrees. distanceToBounds relies on
 * hasValidBounds to decide whether the box counts at all.
 */
package app.offline;

import app.common.CanvasUtils;
import app.compose.ComposeLogs;

public final class PackHeaderInfo {
    public final int magic;
    public final int formatVersion;
    public final int profileDataVersion;
    public final long numNodes;
    public final long numEdges;
    /**
     * Each section is described by an offset field followed by a matching length field, both
     * longs, for the six sections named by the fields.
     */
    public final long nodesOffset;
    public final long nodesLen;
    public final long edgesOffset;
    public final long edgesLen;
    public final long geometryOffset;
    public final long geometryLen;
    public final long sigTableOffset;
    public final long sigTableLen;
    public final long attributesOffset;
    public final long attributesLen;
    public final long namesOffset;
    public final long namesLen;
    public final long generationId;
    public final int eleBaseM;
    /**
     * Bounds are degrees scaled by 1e7 and kept as int, so 47.3 degrees is stored as 473000000.
     * All four at zero means no bounds.
     */
    public final int minLatE7;
    public final int maxLatE7;
    public final int minLonE7;
    public final int maxLonE7;

    /**
     * Takes all 23 values positionally in field order, so swapping two arguments of the same type
     * still compiles.
     */
    public PackHeaderInfo(int i, int i2, int i3, long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12, long j13, long j14, long j15, int i4, int i5, int i6, int i7, int i8) {
        this.magic = i;
        this.formatVersion = i2;
        this.profileDataVersion = i3;
        this.numNodes = j;
        this.numEdges = j2;
        this.nodesOffset = j3;
        this.nodesLen = j4;
        this.edgesOffset = j5;
        this.edgesLen = j6;
        this.geometryOffset = j7;
        this.geometryLen = j8;
        this.sigTableOffset = j9;
        this.sigTableLen = j10;
        this.attributesOffset = j11;
        this.attributesLen = j12;
        this.namesOffset = j13;
        this.namesLen = j14;
        this.generationId = j15;
        this.eleBaseM = i4;
        this.minLatE7 = i5;
        this.maxLatE7 = i6;
        this.minLonE7 = i7;
        this.maxLonE7 = i8;
    }

    // Distance in degrees from the point to the pack's bounding box; 0 inside it or without valid bounds.
    public final double distanceToBounds(double lat, double lon) {
        double dHypot;
        // A header without usable bounds reports 0, the same as a point inside the box, so this
        // value alone cannot tell the two apart.
        if (!hasValidBounds()) return 0.0;
        double d = this.minLatE7 / 1.0E7d;
        double d2 = this.maxLatE7 / 1.0E7d;
        double d3 = this.minLonE7 / 1.0E7d;
        double d4 = this.maxLonE7 / 1.0E7d;
        // Per-axis excess: how far lat lies below the minimum or above the maximum, or 0 when it
        // lies within the range.
        double d5 = lat < d ? d - lat : lat > d2 ? lat - d2 : 0.0d;
        if (lon < d3) {
            dHypot = d3 - lon;
        } else {
            dHypot = lon > d4 ? lon - d4 : 0.0d;
        }
        // Combines the two excesses with hypot and treats a degree of longitude the same as a
        // degree of latitude. Bounds of 10..20 lat and 30..40 lon with the point (23, 44) give
        // excesses of 3 and 4 and a result of 5.
        return Math.hypot(d5, dHypot);
    }

    public final boolean hasValidBounds() {
        int i4 = this.minLatE7;
        int i5 = this.maxLatE7;
        int i6 = this.minLonE7;
        int i7 = this.maxLonE7;
        // Rejects the all-zero box and any box whose minimum exceeds its maximum on either axis,
        // so a longitude range with min greater than max is treated as missing.
        return (i4 != 0 || i5 != 0 || i6 != 0 || i7 != 0) && i4 <= i5 && i6 <= i7;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PackHeaderInfo)) return false;
        PackHeaderInfo packHeaderInfo = (PackHeaderInfo) obj;
        if (this.magic != packHeaderInfo.magic) return false;
        if (this.formatVersion != packHeaderInfo.formatVersion) return false;
        if (this.profileDataVersion != packHeaderInfo.profileDataVersion) return false;
        if (this.numNodes != packHeaderInfo.numNodes) return false;
        if (this.numEdges != packHeaderInfo.numEdges) return false;
        if (this.nodesOffset != packHeaderInfo.nodesOffset) return false;
        if (this.nodesLen != packHeaderInfo.nodesLen) return false;
        if (this.edgesOffset != packHeaderInfo.edgesOffset) return false;
        if (this.edgesLen != packHeaderInfo.edgesLen) return false;
        if (this.geometryOffset != packHeaderInfo.geometryOffset) return false;
        if (this.geometryLen != packHeaderInfo.geometryLen) return false;
        if (this.sigTableOffset != packHeaderInfo.sigTableOffset) return false;
        if (this.sigTableLen != packHeaderInfo.sigTableLen) return false;
        if (this.attributesOffset != packHeaderInfo.attributesOffset) return false;
        if (this.attributesLen != packHeaderInfo.attributesLen) return false;
        if (this.namesOffset != packHeaderInfo.namesOffset) return false;
        if (this.namesLen != packHeaderInfo.namesLen) return false;
        if (this.generationId != packHeaderInfo.generationId) return false;
        if (this.eleBaseM != packHeaderInfo.eleBaseM) return false;
        if (this.minLatE7 != packHeaderInfo.minLatE7) return false;
        if (this.maxLatE7 != packHeaderInfo.maxLatE7) return false;
        if (this.minLonE7 != packHeaderInfo.minLonE7) return false;
        // Every field takes part, including generationId, so two headers with the same layout but
        // different generations are unequal.
        return this.maxLonE7 == packHeaderInfo.maxLonE7;
    }

    public final int hashCode() {
        // Folds the fields in declaration order: the three leading ints here, then the fifteen
        // longs, then the five trailing ints below.
        int base = CanvasUtils.mixInt(this.profileDataVersion, CanvasUtils.mixInt(this.formatVersion, Integer.hashCode(this.magic) * 31, 31), 31);
        int longs = ComposeLogs.mixLong(ComposeLogs.mixLong(ComposeLogs.mixLong(ComposeLogs.mixLong(ComposeLogs.mixLong(
                ComposeLogs.mixLong(ComposeLogs.mixLong(ComposeLogs.mixLong(ComposeLogs.mixLong(ComposeLogs.mixLong(
                ComposeLogs.mixLong(ComposeLogs.mixLong(ComposeLogs.mixLong(ComposeLogs.mixLong(ComposeLogs.mixLong(
                base, 31, this.numNodes), 31, this.numEdges), 31, this.nodesOffset), 31, this.nodesLen),
                31, this.edgesOffset), 31, this.edgesLen), 31, this.geometryOffset), 31, this.geometryLen),
                31, this.sigTableOffset), 31, this.sigTableLen), 31, this.attributesOffset), 31, this.attributesLen),
                31, this.namesOffset), 31, this.namesLen), 31, this.generationId);
        // maxLonE7 is added last without being folded, the same pattern the other records here use
        // for their final field.
        return Integer.hashCode(this.maxLonE7) + CanvasUtils.mixInt(this.minLonE7, CanvasUtils.mixInt(this.maxLatE7, CanvasUtils.mixInt(this.minLatE7, CanvasUtils.mixInt(this.eleBaseM, longs, 31), 31), 31), 31);
    }

    public final String toString() {
        return CanvasUtils.startBuilder("PackHeaderInfo(magic=", this.magic, ", formatVersion=", this.formatVersion, ", profileDataVersion=")
                .append(this.profileDataVersion).append(", numNodes=").append(this.numNodes)
                .append(", numEdges=").append(this.numEdges).append(", nodesOffset=").append(this.nodesOffset)
                .append(", nodesLen=").append(this.nodesLen).append(", edgesOffset=").append(this.edgesOffset)
                .append(", edgesLen=").append(this.edgesLen).append(", geometryOffset=").append(this.geometryOffset)
                .append(", geometryLen=").append(this.geometryLen).append(", sigTableOffset=").append(this.sigTableOffset)
                .append(", sigTableLen=").append(this.sigTableLen).append(", attributesOffset=").append(this.attributesOffset)
                .append(", attributesLen=").append(this.attributesLen).append(", namesOffset=").append(this.namesOffset)
                .append(", namesLen=").append(this.namesLen).append(", generationId=").append(this.generationId)
                .append(", eleBaseM=").append(this.eleBaseM).append(", minLatE7=").append(this.minLatE7)
                .append(", maxLatE7=").append(this.maxLatE7).append(", minLonE7=").append(this.minLonE7)
                .append(", maxLonE7=").append(this.maxLonE7).append(")").toString();
    }
}
