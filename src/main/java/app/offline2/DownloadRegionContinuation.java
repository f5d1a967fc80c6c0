/*
 * Holds the suspended state of OfflineCacheManager.downloadRegion. Its fields carry the arguments
 * and intermediate values between suspension points, and label records the resume point.
 * invokeSuspend stores the resumed value and re-enters downloadRegion with this object as its
 * continuation.
 */
package app.offline2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class DownloadRegionContinuation extends ContinuationImpl {
   public OfflineCacheManager savedManager;
   public String trackId;
   public String trackName;
   public String styleUrl;
   public Function1 progressCallback;
   public TileBounds bounds;
   public TileBudgetResult budget;
   public int tileCount;
   public int label;
   public Object result;
   public final OfflineCacheManager manager;

   public DownloadRegionContinuation(OfflineCacheManager manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells the suspend function that it is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.manager.downloadRegion(null, null, null, null, null, this);
   }
}
