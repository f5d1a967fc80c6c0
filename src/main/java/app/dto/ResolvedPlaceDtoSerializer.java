/*
 * Converts a resolved place between its four-element structured form and ResolvedPlaceDto: a query
 * string, a longitude, a latitude and a display name. All four elements are required, so encoding
 * writes each one every time. Decoding fills them in any order and reports which ones it saw
 * through a bit mask passed to the constructor.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ResolvedPlaceDtoSerializer implements GeneratedSerializer {
   public static final ResolvedPlaceDtoSerializer INSTANCE = new ResolvedPlaceDtoSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Slots are assigned out of order, but the result is strings at 0 and 3 and doubles at 1 and
      // 2, matching query, lng, lat and displayName.
      KSerializer[] serializers = new KSerializer[4];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer stringElementSerializer = stringSerializer;
      serializers[0] = stringSerializer;
      serializers[3] = stringElementSerializer;
      DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
      KSerializer doubleElementSerializer = doubleSerializer;
      serializers[2] = doubleSerializer;
      serializers[1] = doubleElementSerializer;
      return serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ResolvedPlaceDtoSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // bit mask of the elements present in the input
      int decodeElementIndex = 0;
      String query = null;
      String displayName = null;
      // These start at 0.0 because doubles cannot be null, so a missing lng or lat shows up only
      // as a cleared bit in the mask.
      double lng = 0.0;
      double lat = 0.0;
      boolean continueDecoding = true;

      while(continueDecoding) {
         int index = beginStructure.decodeElementIndex(descriptor);
         // An if chain plays the role of a switch: -1 ends the loop, 0 to 2 are handled directly,
         // and any index that is not 3 throws UnknownFieldException. Example: with all four
         // present the mask is 1|2|4|8 = 15.
         if (index == -1) {
            continueDecoding = false;
         } else if (index == 0) {
            query = beginStructure.decodeStringElement(descriptor, 0);
            decodeElementIndex |= 1;
         } else if (index == 1) {
            lng = beginStructure.decodeDoubleElement(descriptor, 1);
            decodeElementIndex |= 2;
         } else if (index == 2) {
            lat = beginStructure.decodeDoubleElement(descriptor, 2);
            decodeElementIndex |= 4;
         } else {
            if (index != 3) {
               throw new UnknownFieldException(index);
            }

            displayName = beginStructure.decodeStringElement(descriptor, 3);
            decodeElementIndex |= 8;
         }
      }

      beginStructure.endStructure(descriptor);
      // The constructor takes the two doubles first, then the mask, then the two strings, unlike
      // the element order.
      return new ResolvedPlaceDto(lng, lat, decodeElementIndex, query, displayName);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      ResolvedPlaceDto value = (ResolvedPlaceDto)obj;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = ResolvedPlaceDtoSerializer.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      // No element is optional, so there is no shouldEncodeElementDefault check and the write
      // order 0 to 3 is fixed.
      beginStructure.encodeStringElement(descriptor, 0, value.query);
      beginStructure.encodeDoubleElement(descriptor, 1, value.lng);
      beginStructure.encodeDoubleElement(descriptor, 2, value.lat);
      beginStructure.encodeStringElement(descriptor, 3, value.displayName);
      beginStructure.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      GeneratedSerializer serializer = INSTANCE;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.ResolvedPlaceDto", serializer, 4);
      // The false flag marks each of the four elements required.
      serialDescriptor.addElement("query", false);
      serialDescriptor.addElement("lng", false);
      serialDescriptor.addElement("lat", false);
      serialDescriptor.addElement("displayName", false);
      descriptor = serialDescriptor;
   }
}
