/*
 * Ends a region download for both outcomes. With an error message it clears the shared reference
 * and calls a on the region with a NamedRegionDeleteCallback, which resumes the continuation with
 * PlanError.Failed. Without an error it writes the transferred size into the region's metadata
 * when that size is known, then resumes with PlanSuccess. The observer and status callback call it
 * behind their shared finished flag.
 */
package app.offline2;

import app.offline.PlanSuccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CancellableContinuation;

import org.maplibre.android.offline.OfflineRegion;

public final class RegionStatusHandler implements Function2 {
   public final CancellableContinuation continuation;
   public final Ref.ObjectRef regionRef;
   public final RegionMetadata meta;
   public final OfflineRegion region;

   public RegionStatusHandler(Ref.ObjectRef regionRef, OfflineRegion region, RegionMetadata meta, OfflineCacheManager manager, CancellableContinuation continuation) {
      this.regionRef = regionRef;
      this.region = region;
      this.meta = meta;
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      String error = (String)p1;
      Long transferred = (Long)p2;
      if (error != null) {
         // This reference is the status slot from CreateRegionCallback, so CancelRegionHandler's
         // null check sees the clearing.
         this.regionRef.element = null;
         this.region.a(new NamedRegionDeleteCallback(this.continuation, error));
      } else {
         if (transferred != null) {
            OfflineRegion region = this.region;
            String trackId = this.meta.trackId;
            String trackName = this.meta.trackName;
            long downloadedAt = this.meta.downloadedAt;
            int estimatedTiles = this.meta.estimatedTiles;
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            Intrinsics.checkNotNullParameter(trackName, "trackName");
            // Rebuilds the metadata from the stored fields with completedBytes set to the
            // transferred value. The outcome of e is ignored, and the continuation is resumed
            // without waiting for it.
            region.e(RegionMetadataCodec.encodeMetadata(new RegionMetadata(trackId, trackName, downloadedAt, estimatedTiles, transferred)), new NoOpUpdateMetadataCallback());
         }

         // The isActive check skips resuming a continuation that was cancelled in the meantime.
         if (this.continuation.isActive()) {
            this.continuation.resumeWith(new PlanSuccess(this.region.c));
         }
      }

      return Unit.INSTANCE;
   }
}
