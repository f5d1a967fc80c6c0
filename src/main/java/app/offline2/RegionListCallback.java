/*
 * Turns a region listing into a list of OfflineRegionSummary values. Each region's c and f are
 * passed to RegionMetadataCodec.decodeMetadata as the id and the metadata bytes, and summaries
 * with a blank track id are dropped. A null listing gives an empty list. An error resumes the
 * coroutine with a RuntimeException failure.
 */
package app.offline2;

import app.map3.ResultUtils;

import app.offline.OfflineRegionSummary;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

public final class RegionListCallback implements OfflineManager.ListOfflineRegionsCallback {
   public final CancellableContinuation continuation;

   public RegionListCallback(CancellableContinuation continuation, OfflineCacheManager manager) {
      this.continuation = continuation;
   }

   @Override
   public final void onError(String error) {
      Intrinsics.checkNotNullParameter(error, "error");
      Result.Failure failure = ResultUtils.createFailure(new RuntimeException(error));
      this.continuation.resumeWith(failure);
   }

   @Override
   public final void onList(OfflineRegion[] regions) {
      List result;
      if (regions != null) {
         ArrayList summaries = new ArrayList(regions.length);

         for(OfflineRegion region : regions) {
            // Metadata that cannot be decoded comes back from decodeMetadata with an empty track
            // id, so the filter below drops those regions too.
            summaries.add(RegionMetadataCodec.decodeMetadata(region.c, region.f));
         }

         // Regions without a track id are left out.
         ArrayList named = new ArrayList();

         for(Object summary : summaries) {
            // isBlank rejects whitespace-only ids, such as " ", as well as the empty string.
            if (!StringsKt.isBlank(((OfflineRegionSummary)summary).getTrackId())) {
               named.add(summary);
            }
         }

         result = named;
      } else {
         result = EmptyList.INSTANCE;
      }

      this.continuation.resumeWith(result);
   }
}
