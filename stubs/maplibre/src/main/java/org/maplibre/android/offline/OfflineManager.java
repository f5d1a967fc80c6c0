// Plain stand-in for the MapLibre Android SDK offline API; the native engine that would fetch tiles cannot load here.
package org.maplibre.android.offline;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offline regions, kept in a JSON file in the app's files directory so they outlive the process.
 * Callbacks run before the call returns. No tiles are fetched: a region counts its tiles as
 * downloaded once it is switched active.
 */
public class OfflineManager {
    private static OfflineManager instance;
    private final Context context;
    private final File file;
    private long tileCountLimit = 6000;

    public interface CreateOfflineRegionCallback {
        void onCreate(OfflineRegion offlineRegion);

        void onError(String error);
    }

    public interface ListOfflineRegionsCallback {
        void onList(OfflineRegion[] offlineRegions);

        void onError(String error);
    }

    private OfflineManager(Context context) {
        this.context = context;
        this.file = new File(context.getFilesDir(), "maplibre-offline-regions.json");
    }

    public static synchronized OfflineManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new OfflineManager(app);
        return instance;
    }

    /** Most tiles all regions together may hold. */
    public void setOfflineMapboxTileCountLimit(long limit) {
        tileCountLimit = limit;
    }

    long getTileCountLimit() {
        return tileCountLimit;
    }

    public void createOfflineRegion(OfflineRegionDefinition definition, byte[] metadata, CreateOfflineRegionCallback callback) {
        OfflineRegion region;
        try {
            long id = 1;
            for (OfflineRegion existing : read()) id = Math.max(id, existing.getId() + 1);
            region = new OfflineRegion(this, id, (OfflineTilePyramidRegionDefinition) definition, metadata, 0);
            save(region);
        } catch (IOException | JSONException | ClassCastException e) {
            callback.onError(String.valueOf(e.getMessage()));
            return;
        }
        callback.onCreate(region);
    }

    public void listOfflineRegions(ListOfflineRegionsCallback callback) {
        List<OfflineRegion> regions;
        try {
            regions = read();
        } catch (IOException | JSONException e) {
            callback.onError(String.valueOf(e.getMessage()));
            return;
        }
        callback.onList(regions.toArray(new OfflineRegion[0]));
    }

    /** Tiles held by every region but the given one. */
    long completedTilesExcept(long id) throws IOException, JSONException {
        long total = 0;
        for (OfflineRegion region : read()) if (region.getId() != id) total += region.completedTiles;
        return total;
    }

    synchronized List<OfflineRegion> read() throws IOException, JSONException {
        List<OfflineRegion> regions = new ArrayList<>();
        if (!file.exists()) return regions;
        JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < array.length(); i++) regions.add(OfflineRegion.fromJson(this, array.getJSONObject(i)));
        return regions;
    }

    /** Writes the region in place of the stored one with its id, or adds it. */
    synchronized void save(OfflineRegion region) throws IOException, JSONException {
        write(region.getId(), region.toJson());
    }

    synchronized void remove(long id) throws IOException, JSONException {
        write(id, null);
    }

    private void write(long id, JSONObject replacement) throws IOException, JSONException {
        JSONArray out = new JSONArray();
        for (OfflineRegion region : read()) {
            if (region.getId() != id) out.put(region.toJson());
        }
        if (replacement != null) out.put(replacement);
        Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
    }
}
