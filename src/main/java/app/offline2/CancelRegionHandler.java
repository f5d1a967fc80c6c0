/*
 * Runs when the download is cancelled. It sets the shared flag so that a region created later is
 * thrown away by CreateRegionCallback, and it undoes the setup on a region that already exists.
 */
package app.offline2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import org.maplibre.android.offline.OfflineRegion;

public final class CancelRegionHandler implements Function1 {
   public final Ref.BooleanRef cancelled;
   public final Ref.ObjectRef regionRef;
   public final Ref.ObjectRef status;

   public CancelRegionHandler(Ref.BooleanRef cancelled, Ref.ObjectRef regionRef, Ref.ObjectRef status, OfflineCacheManager manager) {
      this.cancelled = cancelled;
      this.regionRef = regionRef;
      this.status = status;
   }

   @Override
   public final Object invoke(Object cause) {
      this.cancelled.element = true;
      OfflineRegion region = (OfflineRegion)this.regionRef.element;
      if (region != null) {
         // Passes null to d and 0 to c, the counterparts of the observer and the 1 that
         // CreateRegionCallback.onCreate passed.
         region.d(null);
         region.c(0);
         // The region goes to a here only while the status reference is null, which
         // RegionStatusHandler sets on its error path.
         if (this.status.element == null) {
            region.a(new NoOpDeleteCallback());
         }
      }

      return Unit.INSTANCE;
   }
}
