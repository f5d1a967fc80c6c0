/*
 * Metadata stored with each offline region, converted to and from JSON by RegionMetadataSerializer
 * through RegionMetadataCodec. The first four properties are required. completedBytes is optional,
 * and RegionStatusHandler fills it in after a finished download. The public constructor throws on
 * a null trackId or trackName. The constructor taking a bit mask is the path the serializer uses.
 */
package app.offline2;

import com.cyvedex.map.offline.RegionMetadata$Companion;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RegionMetadata {
   public final String trackId;
   public final String trackName;
   public final long downloadedAt;
   public final int estimatedTiles;
   public final Long completedBytes;
   public static final RegionMetadata$Companion Companion = new RegionMetadata$Companion();

   public RegionMetadata(String trackId, String trackName, long downloadedAt, int estimatedTiles, Long completedBytes) {
      Intrinsics.checkNotNullParameter(trackId, "trackId");
      Intrinsics.checkNotNullParameter(trackName, "trackName");
      this.trackId = trackId;
      this.trackName = trackName;
      this.downloadedAt = downloadedAt;
      this.estimatedTiles = estimatedTiles;
      this.completedBytes = completedBytes;
   }

   // Used by the serializer; the bits of seen mark which elements were decoded.
   public RegionMetadata(int seen, String trackId, String trackName, long downloadedAt, int estimatedTiles, Long completedBytes) {
      // The low four bits stand for the required elements: trackId 1, trackName 2, downloadedAt 4
      // and estimatedTiles 8. A mask of 0b10111 lacks estimatedTiles, gives 7 here and throws the
      // missing-field exception.
      if (15 != (seen & 0xf)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 15, RegionMetadataSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.trackId = trackId;
      this.trackName = trackName;
      this.downloadedAt = downloadedAt;
      this.estimatedTiles = estimatedTiles;
      // Bit 0x10 marks completedBytes; with a mask of 15 the property stays null even if a value
      // was passed.
      if ((seen & 0x10) == 0) {
         this.completedBytes = null;
         return;
      }
      this.completedBytes = completedBytes;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof RegionMetadata)) return false;
      RegionMetadata that = (RegionMetadata) o;
      if (!Intrinsics.areEqual(trackId, that.trackId)) return false;
      if (!Intrinsics.areEqual(trackName, that.trackName)) return false;
      if (downloadedAt != that.downloadedAt) return false;
      if (estimatedTiles != that.estimatedTiles) return false;
      return Intrinsics.areEqual(completedBytes, that.completedBytes);
   }

   @Override
   public int hashCode() {
      // Combines the fields in declaration order with factor 31. A null completedBytes contributes
      // 0, in line with equals, which treats two nulls as equal.
      int result = trackId.hashCode();
      result = 31 * result + trackName.hashCode();
      result = 31 * result + Long.hashCode(downloadedAt);
      result = 31 * result + Integer.hashCode(estimatedTiles);
      return 31 * result + (completedBytes == null ? 0 : completedBytes.hashCode());
   }

   @Override
   public String toString() {
      return "RegionMetadata(trackId=" + trackId + ", trackName=" + trackName
         + ", downloadedAt=" + downloadedAt + ", estimatedTiles=" + estimatedTiles
         + ", completedBytes=" + completedBytes + ")";
   }
}
