/*
 * Metadata-update callback that ignores success and failure. RegionStatusHandler uses it, so the
 * completed-bytes write never delays or fails the download result.
 */
package app.offline2;

import kotlin.jvm.internal.Intrinsics;

import org.maplibre.android.offline.OfflineRegion;

public final class NoOpUpdateMetadataCallback implements OfflineRegion.OfflineRegionUpdateMetadataCallback {
   @Override
   public final void onError(String error) {
      Intrinsics.checkNotNullParameter(error, "error");
   }

   @Override
   public final void onUpdate(byte[] metadata) {
      Intrinsics.checkNotNullParameter(metadata, "metadata");
   }
}
