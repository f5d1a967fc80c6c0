// Plain stand-in for the MapLibre Android SDK offline API; the native engine that would fetch tiles cannot load here.
package org.maplibre.android.offline;

/** A download error: a reason code and a message. */
public class OfflineRegionError {
    private final String reason;
    private final String message;

    OfflineRegionError(String reason, String message) {
        this.reason = reason;
        this.message = message;
    }

    public String getReason() {
        return reason;
    }

    public String getMessage() {
        return message;
    }
}
