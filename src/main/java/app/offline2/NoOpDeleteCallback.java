/*
 * Deletion callback that ignores both outcomes. CancelRegionHandler and CreateRegionCallback use
 * it when throwing a region away.
 */
package app.offline2;

import kotlin.jvm.internal.Intrinsics;

import org.maplibre.android.offline.OfflineRegion;

public final class NoOpDeleteCallback implements OfflineRegion.OfflineRegionDeleteCallback {
   @Override
   public final void onDelete() {
   }

   @Override
   public final void onError(String error) {
      Intrinsics.checkNotNullParameter(error, "error");
   }
}
