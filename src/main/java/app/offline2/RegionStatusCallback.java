/*
 * Handles a status answer for a region being downloaded, alongside RegionStatusObserver. It raises
 * the shared maximum of status c. When completed reaches required it finishes through
 * RegionStatusHandler; otherwise it reports a percentage with the same floor of 5 that the
 * observer uses.
 */
package app.offline2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionStatus;

public final class RegionStatusCallback implements OfflineRegion.OfflineRegionStatusCallback {
   public final Ref.LongRef maxVerifiedReached;
   public final OfflineRegion region;
   public final Function1 progressCallback;
   public final RegionStatusHandler completion;
   public final AtomicBoolean finished;

   public RegionStatusCallback(Ref.LongRef maxVerifiedReached, AtomicBoolean finished, OfflineRegion region, RegionStatusHandler completion, Function1 progressCallback) {
      this.maxVerifiedReached = maxVerifiedReached;
      this.finished = finished;
      this.region = region;
      this.completion = completion;
      this.progressCallback = progressCallback;
   }

   @Override
   public final void onStatus(OfflineRegionStatus status) {
      if (status != null) {
         long required = status.d;
         long completed = status.a;
         Ref.LongRef maxVerified = this.maxVerifiedReached;
         maxVerified.element = Math.max(maxVerified.element, status.c);
         // The shared finished flag lets only the first ending path, here or in the observer,
         // invoke the handler. A status with required 0 and completed 0 already counts as
         // complete.
         if (completed >= required && this.finished.compareAndSet(false, true)) {
            this.region.d(null);
            this.completion.invoke(null, status.b);
         } else if (required > 0L) {
            // Example: 30 of 1000 gives 3, raised to 5; 500 of 1000 gives 50; a completed count
            // above required is clamped to 100.
            int percent = RangesKt.coerceIn((int)(completed * 100L / required), 0, 100);
            Function1 callback = this.progressCallback;
            int minProgress = 5;
            Integer shown;
            if (percent < minProgress) {
               shown = minProgress;
            } else {
               shown = percent;
            }

            callback.invoke(shown);
         }

      }
   }

   @Override
   public final void onError(String error) {
   }
}
