/*
 * Converts points of interest between the ten-element structured form and PoiDto. id, name, type
 * and coordinates are required elements, while description, scope, visibility, routeId, source and
 * photos are optional. Decoding gathers values in any order into locals plus a bit mask and passes
 * both to the PoiDto constructor. Encoding always writes the four required elements, then each
 * optional one only when it differs from its default. Photos use the serializer at index 9 of
 * PoiDto.childSerializers, and coordinates use FlexibleLngLatSerializer in both directions.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PoiDtoSerializer implements GeneratedSerializer {
   public static final PoiDtoSerializer INSTANCE = new PoiDtoSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Only index 9 of the array on PoiDto is reused here; the other nine slots are built in this
      // method.
      KSerializer[] childSerializers = PoiDto.childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The three nullable strings (description, routeId, source) are wrapped. scope and
      // visibility use the bare string serializer because they are decoded and encoded as plain
      // strings.
      KSerializer descriptionSerializer = BuildProfileScreens.wrapUnlessAttached(stringSerializer);
      KSerializer routeIdSerializer = BuildProfileScreens.wrapUnlessAttached(stringSerializer);
      KSerializer sourceSerializer = BuildProfileScreens.wrapUnlessAttached(stringSerializer);
      KSerializer photosSerializer = childSerializers[9];
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, FlexibleLngLatSerializer.INSTANCE, descriptionSerializer, stringSerializer, stringSerializer, routeIdSerializer, sourceSerializer, photosSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = PoiDtoSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      KSerializer[] childSerializers = PoiDto.childSerializers;
      String source = null;
      List photos = null;
      String id = null;
      String name = null;
      String type = null;
      LngLatDto coordinates = null;
      String description = null;
      String scope = null;
      String visibility = null;
      String routeId = null;
      // bit mask of the elements present in the input
      int decodeElementIndex = 0;
      boolean continueDecoding = true;

      // Example: input with id, name, type, coordinates and photos sets mask 1|2|4|8|512 = 527.
      // The untouched optional locals stay null and go to the constructor as such.
      while(continueDecoding) {
         int index = beginStructure.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               continueDecoding = false;
               break;
            case 0:
               id = beginStructure.decodeStringElement(descriptor, 0);
               decodeElementIndex |= 1;
               break;
            case 1:
               name = beginStructure.decodeStringElement(descriptor, 1);
               decodeElementIndex |= 2;
               break;
            case 2:
               type = beginStructure.decodeStringElement(descriptor, 2);
               decodeElementIndex |= 4;
               break;
            case 3:
               // Coordinates go through FlexibleLngLatSerializer, matching slot 3 of
               // childSerializers() and the encode call, so both directions agree on the format.
               coordinates = (LngLatDto)beginStructure.decodeSerializableElement(descriptor, 3, FlexibleLngLatSerializer.INSTANCE, coordinates);
               decodeElementIndex |= 8;
               break;
            case 4:
               description = (String)beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, description);
               decodeElementIndex |= 16;
               break;
            case 5:
               scope = beginStructure.decodeStringElement(descriptor, 5);
               decodeElementIndex |= 32;
               break;
            case 6:
               visibility = beginStructure.decodeStringElement(descriptor, 6);
               decodeElementIndex |= 64;
               break;
            case 7:
               routeId = (String)beginStructure.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, routeId);
               decodeElementIndex |= 128;
               break;
            case 8:
               source = (String)beginStructure.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, source);
               decodeElementIndex |= 256;
               break;
            case 9:
               // childSerializers here is PoiDto's array, the same one whose slot 9
               // childSerializers() returns.
               photos = (List)beginStructure.decodeSerializableElement(descriptor, 9, childSerializers[9], photos);
               decodeElementIndex |= 512;
               break;
            // Indices past 9 abort decoding with UnknownFieldException.
            default:
               throw new UnknownFieldException(index);
         }
      }

      beginStructure.endStructure(descriptor);
      return new PoiDto(decodeElementIndex, id, name, type, coordinates, description, scope, visibility, routeId, source, photos);
   }

   /**
    * Reads the fields into locals first, then writes elements strictly in ascending index order.
    */
   @Override
   public final void serialize(Encoder encoder, Object obj) {
      PoiDto value = (PoiDto)obj;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = PoiDtoSerializer.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      KSerializer[] childSerializers = PoiDto.childSerializers;
      String id = value.id;
      List photos = value.photos;
      String source = value.source;
      String routeId = value.routeId;
      String visibility = value.visibility;
      String scope = value.scope;
      String description = value.description;
      // Indices 0 to 3 are written unconditionally in every output.
      beginStructure.encodeStringElement(descriptor, 0, id);
      beginStructure.encodeStringElement(descriptor, 1, value.name);
      beginStructure.encodeStringElement(descriptor, 2, value.type);
      beginStructure.encodeSerializableElement(descriptor, 3, FlexibleLngLatSerializer.INSTANCE, value.coordinates);
      // optional elements are written only when they differ from their defaults, unless defaults are encoded
      if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || description != null) {
         beginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, description);
      }

      // The `^ true` negates the equality: a scope of "track" is left out, and any other value
      // such as "public" is written.
      if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || Intrinsics.areEqual(scope, "track") ^ true) {
         beginStructure.encodeStringElement(descriptor, 5, scope);
      }

      // Same rule, with "private" as the visibility that is left out.
      if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || Intrinsics.areEqual(visibility, "private") ^ true) {
         beginStructure.encodeStringElement(descriptor, 6, visibility);
      }

      if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || routeId != null) {
         beginStructure.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, routeId);
      }

      if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || source != null) {
         beginStructure.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, source);
      }

      // Under List.equals, an empty photos list of any List type equals EmptyList.INSTANCE and is
      // omitted. A list with one photo is written through PoiDto's slot-9 serializer.
      if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || Intrinsics.areEqual(photos, EmptyList.INSTANCE) ^ true) {
         beginStructure.encodeSerializableElement(descriptor, 9, childSerializers[9], photos);
      }

      beginStructure.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      GeneratedSerializer serializer = INSTANCE;
      // Ten elements. The flags in the calls below mark the first four required and the last six
      // optional, and their order fixes indices 0 to 9.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.PoiDto", serializer, 10);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("name", false);
      serialDescriptor.addElement("type", false);
      serialDescriptor.addElement("coordinates", false);
      serialDescriptor.addElement("description", true);
      serialDescriptor.addElement("scope", true);
      serialDescriptor.addElement("visibility", true);
      serialDescriptor.addElement("routeId", true);
      serialDescriptor.addElement("source", true);
      serialDescriptor.addElement("photos", true);
      descriptor = serialDescriptor;
   }
}
