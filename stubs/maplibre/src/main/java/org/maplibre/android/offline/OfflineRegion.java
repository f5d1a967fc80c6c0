// Plain stand-in for the MapLibre Android SDK offline API; the native engine that would fetch tiles cannot load here.
package org.maplibre.android.offline;

import java.io.IOException;
import java.util.Base64;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.geometry.LatLngBounds;

/**
 * A stored offline region: its definition, the app's metadata bytes and how many of its tiles count
 * as downloaded. Switching it active completes it at once (or reports the tile limit), and the
 * observer hears the status; changes are written to the manager's file.
 */
public class OfflineRegion {
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;

    private final OfflineManager manager;
    private final long id;
    private final OfflineTilePyramidRegionDefinition definition;
    private byte[] metadata;
    long completedTiles;
    private OfflineRegionObserver observer;

    public interface OfflineRegionObserver {
        void onStatusChanged(OfflineRegionStatus status);

        void onError(OfflineRegionError error);

        void mapboxTileCountLimitExceeded(long limit);
    }

    public interface OfflineRegionStatusCallback {
        void onStatus(OfflineRegionStatus status);

        void onError(String error);
    }

    public interface OfflineRegionDeleteCallback {
        void onDelete();

        void onError(String error);
    }

    public interface OfflineRegionUpdateMetadataCallback {
        void onUpdate(byte[] metadata);

        void onError(String error);
    }

    OfflineRegion(OfflineManager manager, long id, OfflineTilePyramidRegionDefinition definition, byte[] metadata,
            long completedTiles) {
        this.manager = manager;
        this.id = id;
        this.definition = definition;
        this.metadata = metadata;
        this.completedTiles = completedTiles;
    }

    public long getId() {
        return id;
    }

    public byte[] getMetadata() {
        return metadata;
    }

    public void setObserver(OfflineRegionObserver observer) {
        this.observer = observer;
    }

    public void setDownloadState(int state) {
        // Stopping has nothing to stop: no download runs in the background.
        if (state != STATE_ACTIVE) return;
        // The region's whole tile count is granted in one step and saved, and the observer hears
        // one status before this call returns. The SDK instead downloads in the background and
        // calls onStatusChanged again and again as resources arrive.
        long required = definition.tileCount();
        try {
            if (completedTiles < required) {
                if (manager.completedTilesExcept(id) + required > manager.getTileCountLimit()) {
                    if (observer != null) observer.mapboxTileCountLimitExceeded(manager.getTileCountLimit());
                    return;
                }
                completedTiles = required;
                manager.save(this);
            }
        } catch (IOException | JSONException e) {
            if (observer != null) observer.onError(new OfflineRegionError("OTHER", e.getMessage()));
            return;
        }
        if (observer != null) observer.onStatusChanged(status());
    }

    /**
     * The status is handed over before getStatus returns, whereas the SDK delivers it later on the
     * main thread.
     */
    public void getStatus(OfflineRegionStatusCallback callback) {
        callback.onStatus(status());
    }

    public void delete(OfflineRegionDeleteCallback callback) {
        try {
            manager.remove(id);
        } catch (IOException | JSONException e) {
            callback.onError(String.valueOf(e.getMessage()));
            return;
        }
        callback.onDelete();
    }

    public void updateMetadata(byte[] bytes, OfflineRegionUpdateMetadataCallback callback) {
        metadata = bytes;
        try {
            manager.save(this);
        } catch (IOException | JSONException e) {
            callback.onError(String.valueOf(e.getMessage()));
            return;
        }
        callback.onUpdate(bytes);
    }

    /** Nothing is fetched, so the completed size is 0 bytes. */
    private OfflineRegionStatus status() {
        return new OfflineRegionStatus(completedTiles, 0, completedTiles, definition.tileCount());
    }

    JSONObject toJson() throws JSONException {
        LatLngBounds b = definition.getBounds();
        return new JSONObject()
                .put("id", id)
                .put("styleURL", definition.getStyleURL())
                .put("north", b.getLatNorth()).put("east", b.getLonEast())
                .put("south", b.getLatSouth()).put("west", b.getLonWest())
                .put("minZoom", definition.getMinZoom()).put("maxZoom", definition.getMaxZoom())
                .put("pixelRatio", (double) definition.getPixelRatio())
                .put("includeIdeographs", definition.getIncludeIdeographs())
                .put("metadata", Base64.getEncoder().encodeToString(metadata))
                .put("completedTiles", completedTiles);
    }

    static OfflineRegion fromJson(OfflineManager manager, JSONObject o) throws JSONException {
        OfflineTilePyramidRegionDefinition definition = new OfflineTilePyramidRegionDefinition(
                o.getString("styleURL"),
                LatLngBounds.from(o.getDouble("north"), o.getDouble("east"), o.getDouble("south"), o.getDouble("west")),
                o.getDouble("minZoom"), o.getDouble("maxZoom"), (float) o.getDouble("pixelRatio"),
                o.getBoolean("includeIdeographs"));
        return new OfflineRegion(manager, o.getLong("id"), definition,
                Base64.getDecoder().decode(o.getString("metadata")), o.getLong("completedTiles"));
    }
}
