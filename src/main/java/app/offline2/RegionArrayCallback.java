/*
 * Turns a region listing into a coroutine result: the raw region array on success, or a failure
 * value on error.
 */
package app.offline2;

import app.map3.ResultUtils;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

public final class RegionArrayCallback implements OfflineManager.ListOfflineRegionsCallback {
   public final CancellableContinuation continuation;

   public RegionArrayCallback(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onError(String error) {
      Intrinsics.checkNotNullParameter(error, "error");
      // Resuming with a Result.Failure makes the awaiting coroutine throw this RuntimeException,
      // with the message text.
      Result.Failure failure = ResultUtils.createFailure(new RuntimeException(error));
      this.continuation.resumeWith(failure);
   }

   @Override
   public final void onList(OfflineRegion[] regions) {
      OfflineRegion[] result;
      // A null listing becomes an empty array, so the resumed value is never null.
      if (regions == null) {
         result = new OfflineRegion[0];
      } else {
         result = regions;
      }

      this.continuation.resumeWith(result);
   }
}
