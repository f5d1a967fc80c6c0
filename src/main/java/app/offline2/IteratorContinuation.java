/*
 * Holds the suspended state of OfflineCacheManager.trimCache. It keeps a limit, a running count
 * and byte total, the iterator and the current summary between suspension points, with label
 * marking where to resume. invokeSuspend re-enters trimCache with this object.
 */
package app.offline2;

import app.offline.OfflineRegionSummary;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
   public int limit;
   public int count;
   public long totalBytes;
   public Iterator iterator;
   public OfflineRegionSummary summary;
   public int label;
   public Object result;
   public final OfflineCacheManager manager;

   public IteratorContinuation(OfflineCacheManager manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells the suspend function that it is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.manager.trimCache(0, this);
   }
}
