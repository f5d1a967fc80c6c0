/*
 * Holds the suspended state of OfflineCacheManager.deleteRegion. regionId is kept between
 * suspension points and label marks where to resume; invokeSuspend re-enters deleteRegion with
 * this object as its continuation.
 */
package app.offline2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OfflineContinuation extends ContinuationImpl {
   public long regionId;
   public int label;
   public Object result;
   public final OfflineCacheManager manager;

   public OfflineContinuation(OfflineCacheManager manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells the suspend function that it is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.manager.deleteRegion(0L, this);
   }
}
