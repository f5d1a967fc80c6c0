/*
 * Serializer for RegionMetadata with five elements, whose indices must agree across the
 * descriptor, childSerializers, the deserialize switch and serialize. Decoding collects elements
 * in any order into locals and sets one bit per element in a mask. It then hands the mask to
 * RegionMetadata's mask constructor, which throws when a required element is missing. Encoding
 * always writes the four required elements and writes completedBytes only when it is non-null or
 * the encoder asks for defaults. So a null value normally leaves the key out and decodes back to
 * null.
 */
package app.offline2;

import app.build.screen.BuildProfileScreens;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RegionMetadataSerializer implements GeneratedSerializer {
   public static final RegionMetadataSerializer INSTANCE = new RegionMetadataSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      // The order follows element indices 0 to 4; only the last serializer is wrapped as nullable,
      // matching the Long completedBytes.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE, BuildProfileScreens.getNullable(LongSerializer.INSTANCE)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      int estimatedTiles = 0;
      Long completedBytes = null;
      String trackId = null;
      String trackName = null;
      long downloadedAt = 0L;
      // One bit per decoded element.
      int seen = 0;
      boolean reading = true;

      while(reading) {
         // Elements come in the order the input holds them, not in index order; -1 signals the end
         // of the structure.
         int index = composite.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               trackId = composite.decodeStringElement(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               trackName = composite.decodeStringElement(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               downloadedAt = composite.decodeLongElement(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               seen |= 8;
               estimatedTiles = composite.decodeIntElement(descriptor, 3);
               break;
            case 4:
               seen |= 16;
               // The current completedBytes is passed as the previous value. A JSON null still
               // sets bit 16 and yields null.
               completedBytes = (Long)composite.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, completedBytes);
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(descriptor);
      // Example: input with trackId, trackName, downloadedAt and estimatedTiles but no
      // completedBytes gives mask 15, accepted with completedBytes null; leaving out downloadedAt
      // as well gives 11, which throws.
      return new RegionMetadata(seen, trackId, trackName, downloadedAt, estimatedTiles, completedBytes);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      RegionMetadata self = (RegionMetadata)value;
      Intrinsics.checkNotNullParameter(self, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      String trackId = self.trackId;
      Long completedBytes = self.completedBytes;
      output.encodeStringElement(descriptor, 0, trackId);
      output.encodeStringElement(descriptor, 1, self.trackName);
      output.encodeLongElement(descriptor, 2, self.downloadedAt);
      output.encodeIntElement(descriptor, 3, self.estimatedTiles);
      // The optional element is written only when set or when defaults are encoded.
      if (output.shouldEncodeElementDefault(descriptor, 4) || completedBytes != null) {
         output.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, completedBytes);
      }

      output.endStructure(descriptor);
   }

   static {
      // Declares the five elements in index order. The true flag marks completedBytes as the only
      // optional one, which is what lets stored JSON without that key decode.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.map.offline.RegionMetadata", (GeneratedSerializer)INSTANCE, 5);
      serialDescriptor.addElement("trackId", false);
      serialDescriptor.addElement("trackName", false);
      serialDescriptor.addElement("downloadedAt", false);
      serialDescriptor.addElement("estimatedTiles", false);
      serialDescriptor.addElement("completedBytes", true);
      descriptor = (SerialDescriptor)serialDescriptor;
   }
}
