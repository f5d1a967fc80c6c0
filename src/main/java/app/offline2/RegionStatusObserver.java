/*
 * Observes a region download and decides when it ends. Each status update raises the shared
 * maximum of status c, resets the error count once c is positive, and reports progress. It
 * finishes through RegionStatusHandler when completed reaches required. A tile-count limit notice,
 * or the sixth error before any positive c, ends the download with a message. Every ending path
 * here and in RegionStatusCallback claims the shared finished flag, so the handler runs at most
 * once.
 */
package app.offline2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionError;
import org.maplibre.android.offline.OfflineRegionStatus;

public final class RegionStatusObserver implements OfflineRegion.OfflineRegionObserver {
   public final Ref.IntRef errorCount;
   public final RegionStatusHandler completion;
   public final Ref.LongRef maxVerifiedReached;
   public final Function1 progressCallback;
   public final AtomicBoolean finished;
   public final OfflineRegion region;

   public RegionStatusObserver(Ref.LongRef maxVerifiedReached, Ref.IntRef errorCount, Function1 progressCallback, AtomicBoolean finished, OfflineRegion region, RegionStatusHandler completion) {
      this.maxVerifiedReached = maxVerifiedReached;
      this.errorCount = errorCount;
      this.progressCallback = progressCallback;
      this.finished = finished;
      this.region = region;
      this.completion = completion;
   }

   @Override
   public final void onStatusChanged(OfflineRegionStatus status) {
      Intrinsics.checkNotNullParameter(status, "status");
      long completed = status.a;
      long required = status.d;
      Ref.LongRef maxVerified = this.maxVerifiedReached;
      maxVerified.element = Math.max(maxVerified.element, status.c);
      // Because of this reset, only errors before the first positive c count toward the limit.
      if (status.c > 0L) {
         this.errorCount.element = 0;
      }

      if (required > 0L) {
         // Example: 30 of 1000 gives 3, shown as 5 while incomplete; 1000 of 1000 shows exactly
         // 100.
         int rawProgress = (int)(100L * completed / required);
         int dlProgress = RangesKt.coerceIn(rawProgress, 0, 100);
         Function1 callback = this.progressCallback;
         Integer shown;
         if (completed < required) {
            int minProgress = 5;
            if (dlProgress < minProgress) {
               dlProgress = minProgress;
            }

            shown = dlProgress;
         } else {
            shown = 100;
         }

         callback.invoke(shown);
      }

      // Progress is reported before this check, so 100 reaches the progress callback before the
      // handler runs.
      if (completed >= required && this.finished.compareAndSet(false, true)) {
         this.region.d(null);
         this.completion.invoke(null, status.b);
      }

   }

   @Override
   public final void mapboxTileCountLimitExceeded(long limit) {
      if (this.finished.compareAndSet(false, true)) {
         this.region.d(null);
         RegionStatusHandler regionStatusHandler = this.completion;
         // No transferred value is passed, so the handler takes its error path with this message.
         regionStatusHandler.invoke("Tile count limit exceeded (" + limit + ")", null);
      }

   }

   @Override
   public final void onError(OfflineRegionError error) {
      Intrinsics.checkNotNullParameter(error, "error");
      // Gives up after six errors while nothing has been verified yet.
      if (this.maxVerifiedReached.element == 0L) {
         this.errorCount.element++;
         // Example: the first five errors only increment the count; the sixth, with finished still
         // false, ends the download. After any status with c above 0, errors are not counted at
         // all.
         if (this.errorCount.element >= 6 && this.finished.compareAndSet(false, true)) {
            this.region.d(null);
            RegionStatusHandler regionStatusHandler = this.completion;
            String str = error.b;
            // The message is b, or a when b is null.
            if (str == null) {
               str = error.a;
            }

            regionStatusHandler.invoke(str, null);
         }
      }

   }
}
