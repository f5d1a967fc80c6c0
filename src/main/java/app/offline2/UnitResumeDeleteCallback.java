/*
 * Bridges a region deletion to a coroutine. Success resumes it with Unit, and an error resumes it
 * with a RuntimeException failure carrying the message. There is no isActive check before
 * resuming.
 */
package app.offline2;

import app.map3.ResultUtils;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import org.maplibre.android.offline.OfflineRegion;

public final class UnitResumeDeleteCallback implements OfflineRegion.OfflineRegionDeleteCallback {
   public final CancellableContinuation continuation;

   public UnitResumeDeleteCallback(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onDelete() {
      this.continuation.resumeWith(Unit.INSTANCE);
   }

   @Override
   public final void onError(String error) {
      Intrinsics.checkNotNullParameter(error, "error");
      Result.Failure failure = ResultUtils.createFailure(new RuntimeException(error));
      this.continuation.resumeWith(failure);
   }
}
