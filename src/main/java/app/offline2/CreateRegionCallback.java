/*
 * Receives the result of creating an offline region and sets up tracking of its download. On
 * success the region is stored in both shared references and progress starts at 5. One
 * RegionStatusHandler is shared by a RegionStatusObserver and a RegionStatusCallback, which also
 * share the finished flag and the verified-maximum reference, so whichever finishes first calls
 * the handler. If the request was already cancelled, the new region is passed to a with a
 * NoOpDeleteCallback, and this callback does not resume the continuation.
 */
package app.offline2;

import app.offline.PlanError;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CancellableContinuation;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

public final class CreateRegionCallback implements OfflineManager.CreateOfflineRegionCallback {
   public final CancellableContinuation continuation;
   public final Ref.BooleanRef cancelled;
   public final Function1 progressCallback;
   public final OfflineCacheManager manager;
   public final Ref.ObjectRef regionRef;
   public final Ref.ObjectRef status;
   public final RegionMetadata meta;

   public CreateRegionCallback(Ref.BooleanRef cancelled, OfflineCacheManager manager, Ref.ObjectRef regionRef, Ref.ObjectRef status, Function1 progressCallback, RegionMetadata meta, CancellableContinuation continuation) {
      this.cancelled = cancelled;
      this.manager = manager;
      this.regionRef = regionRef;
      this.status = status;
      this.progressCallback = progressCallback;
      this.meta = meta;
      this.continuation = continuation;
   }

   @Override
   public final void onCreate(OfflineRegion region) {
      Intrinsics.checkNotNullParameter(region, "region");
      // Cancellation can arrive before creation completes, because CancelRegionHandler sets this
      // flag, so a late region is thrown away instead of tracked.
      if (this.cancelled.element) {
         region.a(new NoOpDeleteCallback());
      } else {
         this.regionRef.element = region;
         this.status.element = region;
         // Show a small visible progress as soon as the region exists.
         this.progressCallback.invoke(5);
         CancellableContinuation continuation = this.continuation;
         // The status reference is handed over as the handler's region reference, so its error
         // path clears the same slot that CancelRegionHandler checks.
         RegionStatusHandler completion = new RegionStatusHandler(this.status, region, this.meta, this.manager, continuation);
         AtomicBoolean finished = new AtomicBoolean(false);
         Ref.LongRef maxVerifiedReached = new Ref.LongRef();
         Ref.IntRef errorCount = new Ref.IntRef();
         OfflineRegion.OfflineRegionObserver observer = new RegionStatusObserver(maxVerifiedReached, errorCount, this.progressCallback, finished, region, completion);
         OfflineRegion.OfflineRegionStatusCallback statusCallback = new RegionStatusCallback(maxVerifiedReached, finished, region, completion, this.progressCallback);
         // The observer goes to d before the status callback goes to b and 1 goes to c;
         // CancelRegionHandler later passes null and 0 to d and c.
         region.d(observer);
         region.b(statusCallback);
         region.c(1);
      }
   }

   @Override
   public final void onError(String error) {
      Intrinsics.checkNotNullParameter(error, "error");
      // The isActive check avoids resuming a continuation that was already cancelled or resumed,
      // which kotlinx.coroutines would reject.
      if (this.continuation.isActive()) {
         this.continuation.resumeWith(new PlanError.Failed(error));
      }

   }
}
