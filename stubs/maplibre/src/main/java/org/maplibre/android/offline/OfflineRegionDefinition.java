// Plain stand-in for the MapLibre Android SDK offline API; the native engine that would fetch tiles cannot load here.
package org.maplibre.android.offline;

/** What an offline region covers. */
public interface OfflineRegionDefinition {
}
