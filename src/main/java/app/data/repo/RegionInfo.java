/*
 * Immutable record of one downloaded region: its id, the track id and name, a download timestamp,
 * a total byte count and whether that count is an estimate. equals, hashCode and toString cover
 * all six fields in declaration order.
 */
package app.data.repo;

import compose.ComposeLogs;
import kotlin.jvm.internal.Intrinsics;

public final class RegionInfo {
    public final long regionId;
    public final String trackId;
    public final String trackName;
    public final long downloadedAt;
    public final long totalBytes;
    public final boolean sizeIsEstimate;

    /**
     * Argument order is regionId, trackId, trackName, downloadedAt, totalBytes, sizeIsEstimate;
     * the two trailing longs are easy to swap.
     */
    public RegionInfo(long j, String str, String str2, long j2, long j3, boolean z) {
        this.regionId = j;
        this.trackId = str;
        this.trackName = str2;
        this.downloadedAt = j2;
        this.totalBytes = j3;
        this.sizeIsEstimate = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionInfo)) {
            return false;
        }
        RegionInfo regionInfo = (RegionInfo) obj;
        // Strings go through Intrinsics.areEqual, which treats two nulls as equal, while the longs
        // and the flag compare by value.
        return this.regionId == regionInfo.regionId && Intrinsics.areEqual(this.trackId, regionInfo.trackId) && Intrinsics.areEqual(this.trackName, regionInfo.trackName) && this.downloadedAt == regionInfo.downloadedAt && this.totalBytes == regionInfo.totalBytes && this.sizeIsEstimate == regionInfo.sizeIsEstimate;
    }

    @Override
    public final int hashCode() {
        // Longs and strings are chained through ComposeLogs helpers with 31, and the flag's
        // Boolean.hashCode is added last.
        int hashFields = ComposeLogs.hashLong(ComposeLogs.hashLong(ComposeLogs.hashString(ComposeLogs.hashString(Long.hashCode(this.regionId) * 31, 31, this.trackId), 31, this.trackName), 31, this.downloadedAt), 31, this.totalBytes);
        return Boolean.hashCode(this.sizeIsEstimate) + hashFields;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OfflineRegionInfo(regionId=");
        sb.append(this.regionId);
        sb.append(", trackId=");
        sb.append(this.trackId);
        sb.append(", trackName=");
        sb.append(this.trackName);
        sb.append(", downloadedAt=");
        sb.append(this.downloadedAt);
        sb.append(", totalBytes=");
        sb.append(this.totalBytes);
        sb.append(", sizeIsEstimate=");
        sb.append(this.sizeIsEstimate);
        sb.append(")");
        return sb.toString();
    }
}
