/*
 * Converts a place's address properties between the six-element structured form and
 * GeocodingPropertiesDto. Decoding reads elements in whatever order the format yields them,
 * records each index in a bit mask, and hands the mask with the six values to the object's
 * constructor. Encoding writes the elements in index order 0 to 5. Both directions share the one
 * descriptor built in the static block, whose element order fixes the indices used everywhere
 * else.
 */
package app.dto;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GeocodingPropertiesDtoSerializer implements GeneratedSerializer {
   public static final GeocodingPropertiesDtoSerializer INSTANCE = new GeocodingPropertiesDtoSerializer();
   /**
    * Built once in the static initializer after INSTANCE exists, since the descriptor is given
    * INSTANCE as its serializer.
    */
   private static final SerialDescriptor descriptor;

   /**
    * Six nullable string slots, one per element in descriptor order, each passed through
    * BuildProfileScreens.wrapUnlessAttached.
    */
   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{BuildProfileScreens.wrapUnlessAttached(stringSerializer), BuildProfileScreens.wrapUnlessAttached(stringSerializer), BuildProfileScreens.wrapUnlessAttached(stringSerializer), BuildProfileScreens.wrapUnlessAttached(stringSerializer), BuildProfileScreens.wrapUnlessAttached(stringSerializer), BuildProfileScreens.wrapUnlessAttached(stringSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = GeocodingPropertiesDtoSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // bit mask of the elements present in the input
      int decodeElementIndex = 0;
      String name = null;
      String street = null;
      String housenumber = null;
      String city = null;
      String state = null;
      String country = null;
      boolean continueDecoding = true;

      // Runs until decodeElementIndex reports -1. Example: input holding only name and city yields
      // indices 0 and 3, so the mask ends as 1 | 8 = 9 and the other four fields stay null.
      while(continueDecoding) {
         int index = beginStructure.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               continueDecoding = false;
               break;
            case 0:
               // The current value is passed as the previous one, so if a name key repeats it is
               // read again and the later value is kept.
               name = (String)beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, name);
               decodeElementIndex |= 1;
               break;
            case 1:
               street = (String)beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, street);
               decodeElementIndex |= 2;
               break;
            case 2:
               housenumber = (String)beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, housenumber);
               decodeElementIndex |= 4;
               break;
            case 3:
               city = (String)beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, city);
               decodeElementIndex |= 8;
               break;
            case 4:
               state = (String)beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, state);
               decodeElementIndex |= 16;
               break;
            case 5:
               country = (String)beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, country);
               decodeElementIndex |= 32;
               break;
            // Any index outside 0 to 5 aborts decoding with UnknownFieldException instead of being
            // skipped.
            default:
               throw new UnknownFieldException(index);
         }
      }

      // The structure is closed only after the loop has seen -1, so the whole object has been
      // consumed before the result is built.
      beginStructure.endStructure(descriptor);
      return new GeocodingPropertiesDto(decodeElementIndex, name, street, housenumber, city, state, country);
   }

   /**
    * Writes at most six elements. For example, a value with only city and country set emits
    * indices 3 and 5 alone when the format does not force defaults.
    */
   @Override
   public final void serialize(Encoder encoder, Object obj) {
      GeocodingPropertiesDto value = (GeocodingPropertiesDto)obj;
      Intrinsics.checkNotNullParameter(value, "value");
      // All six values are read up front, and each is checked against null just before its own
      // element is written.
      String country = value.country;
      String state = value.state;
      String city = value.city;
      String housenumber = value.housenumber;
      String street = value.street;
      String name = value.name;
      SerialDescriptor descriptor = GeocodingPropertiesDtoSerializer.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      // optional elements are written only when not null, unless defaults are encoded
      if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || name != null) {
         beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, name);
      }

      if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || street != null) {
         beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, street);
      }

      if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || housenumber != null) {
         beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, housenumber);
      }

      if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || city != null) {
         beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, city);
      }

      if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || state != null) {
         beginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, state);
      }

      if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || country != null) {
         beginStructure.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, country);
      }

      // Ends the structure after index 5; elements not written above are simply absent from the
      // output.
      beginStructure.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      GeneratedSerializer serializer = INSTANCE;
      // Six elements under the fixed serial name, with INSTANCE as the owning serializer.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.GeocodingPropertiesDto", serializer, 6);
      // The true flag marks an element optional, so any of the six may be missing from input. The
      // order of these calls sets indices 0 to 5.
      serialDescriptor.addElement("name", true);
      serialDescriptor.addElement("street", true);
      serialDescriptor.addElement("housenumber", true);
      serialDescriptor.addElement("city", true);
      serialDescriptor.addElement("state", true);
      serialDescriptor.addElement("country", true);
      descriptor = serialDescriptor;
   }
}
