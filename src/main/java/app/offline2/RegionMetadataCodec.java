/*
 * Converts RegionMetadata to UTF-8 JSON bytes and back, and builds the OfflineRegionSummary that
 * region listings return. Both directions use the same Json instance and RegionMetadataSerializer.
 * Decoding never throws for bad input; it falls back to default field values.
 */
package app.offline2;

import app.data.repo.JsonConfigBlock;

import app.map3.ResultUtils;

import app.offline.OfflineRegionSummary;

import java.nio.charset.Charset;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class RegionMetadataCodec {
   /**
    * Built once from Json.Default with JsonConfigBlock, and shared so that encoding and decoding
    * use the same settings.
    */
   public static final Json json = JsonKt.Json(Json.Default, new JsonConfigBlock(8));

   public static final byte[] encodeMetadata(RegionMetadata meta) {
      Json json = RegionMetadataCodec.json;
      String text = json.encodeToString(RegionMetadata.Companion.serializer(), meta);
      byte[] bytes = text.getBytes(Charsets.UTF_8);
      Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
      return bytes;
   }

   public static final OfflineRegionSummary decodeMetadata(long id, byte[] metadata) {
      Intrinsics.checkNotNullParameter(metadata, "metadata");

      Object decoded;
      try {
         Json json = RegionMetadataCodec.json;
         Charset charset = Charsets.UTF_8;
         String text = new String(metadata, charset);
         decoded = (RegionMetadata)json.decodeFromString(RegionMetadata.Companion.serializer(), text);
      } catch (Throwable e) {
         decoded = ResultUtils.createFailure(e);
      }

      // Metadata that cannot be decoded falls back to empty values.
      RegionMetadata meta = (RegionMetadata)(decoded instanceof Result.Failure ? null : decoded);
      String trackId;
      if (meta == null || (trackId = meta.trackId) == null) {
         trackId = "";
      }

      String trackName;
      if (meta == null || (trackName = meta.trackName) == null) {
         trackName = "";
      }

      long downloadedAt = meta != null ? meta.downloadedAt : 0L;
      int estimatedTiles = meta != null ? meta.estimatedTiles : 0;
      Long completedBytes = meta != null ? meta.completedBytes : null;
      return new OfflineRegionSummary(id, trackId, trackName, downloadedAt, estimatedTiles, completedBytes);
   }
}
