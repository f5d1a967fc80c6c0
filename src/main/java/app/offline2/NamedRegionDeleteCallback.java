/*
 * Resumes a download continuation with a failure once the region deletion that follows a download
 * error has finished.
 */
package app.offline2;

import app.offline.PlanError;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import org.maplibre.android.offline.OfflineRegion;

public final class NamedRegionDeleteCallback implements OfflineRegion.OfflineRegionDeleteCallback {
   public final CancellableContinuation continuation;
   public final String trackId;

   public NamedRegionDeleteCallback(CancellableContinuation continuation, String trackId) {
      this.continuation = continuation;
      this.trackId = trackId;
   }

   @Override
   public final void onDelete() {
      // Even a successful deletion resumes with PlanError.Failed, carrying the string given at
      // construction; RegionStatusHandler passes its error message here.
      if (this.continuation.isActive()) {
         this.continuation.resumeWith(new PlanError.Failed(this.trackId));
      }

   }

   @Override
   public final void onError(String error) {
      Intrinsics.checkNotNullParameter(error, "error");
      // If the deletion itself fails, its own message replaces the original one.
      if (this.continuation.isActive()) {
         this.continuation.resumeWith(new PlanError.Failed(error));
      }

   }
}
