// Plain stand-in for the MapLibre Android SDK offline API; the native engine that would fetch tiles cannot load here.
package org.maplibre.android.offline;

/** Download progress of a region; resources are its tiles here (no style, sprite or glyph files are fetched). */
public class OfflineRegionStatus {
    private final long completedResourceCount;
    private final long completedResourceSize;
    private final long completedTileCount;
    private final long requiredResourceCount;

    OfflineRegionStatus(long completedResourceCount, long completedResourceSize,
            long completedTileCount, long requiredResourceCount) {
        this.completedResourceCount = completedResourceCount;
        this.completedResourceSize = completedResourceSize;
        this.completedTileCount = completedTileCount;
        this.requiredResourceCount = requiredResourceCount;
    }

    public long getCompletedResourceCount() {
        return completedResourceCount;
    }

    public long getCompletedResourceSize() {
        return completedResourceSize;
    }

    public long getCompletedTileCount() {
        return completedTileCount;
    }

    public long getRequiredResourceCount() {
        return requiredResourceCount;
    }

    public boolean isComplete() {
        return completedResourceCount >= requiredResourceCount;
    }
}
