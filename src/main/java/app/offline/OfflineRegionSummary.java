/*
 * Immutable record of one downloaded offline region: its id, the track it was made for, when it
 * was downloaded, its tile estimate and an optional byte count. Equality and hashing cover all six
 * fields and handle nulls in the strings and the byte count. A single Companion instance is
 * created when the class loads.
 */
package app.offline;

import kotlin.jvm.internal.Intrinsics;
import app.compose.ComposeLogs;
import app.common.CanvasUtils;

public final class OfflineRegionSummary {
    public static final OfflineRegionSummaryCompanion Companion = new OfflineRegionSummaryCompanion();
    public final long regionId;
    public final String trackId;
    public final String trackName;
    public final long downloadedAt;
    public final int estimatedTiles;
    /**
     * Boxed so it can be null. equals compares it null-safely, and hashCode adds 0 for null.
     */
    public final Long completedBytes;

    public OfflineRegionSummary(long j, String str, String str2, long j2, int i, Long l) {
        this.regionId = j;
        this.trackId = str;
        this.trackName = str2;
        this.downloadedAt = j2;
        this.estimatedTiles = i;
        this.completedBytes = l;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OfflineRegionSummary)) return false;
        OfflineRegionSummary offlineRegionSummary = (OfflineRegionSummary) other;
        if (this.regionId != offlineRegionSummary.regionId) return false;
        if (!Intrinsics.areEqual(this.trackId, offlineRegionSummary.trackId)) return false;
        if (!Intrinsics.areEqual(this.trackName, offlineRegionSummary.trackName)) return false;
        if (this.downloadedAt != offlineRegionSummary.downloadedAt) return false;
        if (this.estimatedTiles != offlineRegionSummary.estimatedTiles) return false;
        return Intrinsics.areEqual(this.completedBytes, offlineRegionSummary.completedBytes);
    }

    public final int hashCode() {
        // Folds the fields in declaration order, starting from regionId times 31 and adding
        // completedBytes last, so it agrees with the fields that equals checks.
        int iMixString = ComposeLogs.mixString(ComposeLogs.mixString(Long.hashCode(this.regionId) * 31, 31, this.trackId), 31, this.trackName);
        long j = this.downloadedAt;
        int iMixInt = CanvasUtils.mixInt(this.estimatedTiles, ComposeLogs.mixLong(iMixString, 31, j), 31);
        Long l = this.completedBytes;
        return iMixInt + (l == null ? 0 : l.hashCode());
    }

    public final String toString() {
        // Prints regionId under the label id, so log output does not match the field name.
        return "OfflineRegionSummary(id=" + this.regionId + ", trackId=" + this.trackId + ", trackName=" + this.trackName
                + ", downloadedAt=" + this.downloadedAt + ", estimatedTiles=" + this.estimatedTiles
                + ", completedBytes=" + this.completedBytes + ")";
    }
}
