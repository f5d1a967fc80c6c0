/*
 * Converts a routing reply between its five-element structured form and RoutingResponseDto: route
 * geometry, route statistics, a profile string, an optional fallback flag and an optional
 * provenance receipt. Geometry and statistics are delegated to RouteGeometrySerializer and
 * RouteStatsDtoSerializer in both directions, so their wire shape is defined there. Decoding
 * records seen indices in a bit mask that goes to the constructor with the values. Encoding always
 * writes the three required elements, and writes the two nullable ones only when set or when the
 * format asks for defaults.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoutingResponseDtoSerializer implements GeneratedSerializer {
   public static final RoutingResponseDtoSerializer INSTANCE = new RoutingResponseDtoSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Slot order matches the descriptor. The nullable Boolean and String at 3 and 4 are passed
      // through BuildProfileScreens.wrapUnlessAttached, and the others are used as is.
      return new KSerializer[]{RouteGeometrySerializer.INSTANCE, RouteStatsDtoSerializer.INSTANCE, StringSerializer.INSTANCE, BuildProfileScreens.wrapUnlessAttached(BooleanSerializer.INSTANCE), BuildProfileScreens.wrapUnlessAttached(StringSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = RoutingResponseDtoSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // bit mask of the elements present in the input
      int decodeElementIndex = 0;
      RouteGeometryDto geojson = null;
      RouteStatsDto stats = null;
      String profile = null;
      // A boxed Boolean, so an absent or null fallbackApplied stays null instead of becoming
      // false.
      Boolean fallbackApplied = null;
      String provenanceReceipt = null;
      boolean continueDecoding = true;

      // Example: input with geojson, stats, profile and fallbackApplied yields mask 1|2|4|8 = 15,
      // leaving provenanceReceipt null.
      while(continueDecoding) {
         int index = beginStructure.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               continueDecoding = false;
               break;
            case 0:
               geojson = (RouteGeometryDto)beginStructure.decodeSerializableElement(descriptor, 0, RouteGeometrySerializer.INSTANCE, geojson);
               decodeElementIndex |= 1;
               break;
            case 1:
               stats = (RouteStatsDto)beginStructure.decodeSerializableElement(descriptor, 1, RouteStatsDtoSerializer.INSTANCE, stats);
               decodeElementIndex |= 2;
               break;
            case 2:
               profile = beginStructure.decodeStringElement(descriptor, 2);
               decodeElementIndex |= 4;
               break;
            case 3:
               // The nullable form accepts an explicit null in the input as well as a value.
               fallbackApplied = (Boolean)beginStructure.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, fallbackApplied);
               decodeElementIndex |= 8;
               break;
            case 4:
               provenanceReceipt = (String)beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, provenanceReceipt);
               decodeElementIndex |= 16;
               break;
            // Any index past 4 aborts decoding.
            default:
               throw new UnknownFieldException(index);
         }
      }

      // The structure is closed before construction, so the decoder has consumed the whole object
      // by the time the DTO exists.
      beginStructure.endStructure(descriptor);
      return new RoutingResponseDto(decodeElementIndex, geojson, stats, profile, fallbackApplied, provenanceReceipt);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      RoutingResponseDto value = (RoutingResponseDto)obj;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = RoutingResponseDtoSerializer.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      RouteGeometrySerializer geometrySerializer = RouteGeometrySerializer.INSTANCE;
      RouteGeometryDto geojson = value.geojson;
      String provenanceReceipt = value.provenanceReceipt;
      Boolean fallbackApplied = value.fallbackApplied;
      // Elements 0 to 2 are written on every call, in index order.
      beginStructure.encodeSerializableElement(descriptor, 0, geometrySerializer, geojson);
      beginStructure.encodeSerializableElement(descriptor, 1, RouteStatsDtoSerializer.INSTANCE, value.stats);
      beginStructure.encodeStringElement(descriptor, 2, value.profile);
      // optional elements are written only when not null, unless defaults are encoded
      if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || fallbackApplied != null) {
         beginStructure.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, fallbackApplied);
      }

      if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || provenanceReceipt != null) {
         beginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, provenanceReceipt);
      }

      beginStructure.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      GeneratedSerializer serializer = INSTANCE;
      // Five elements. The flags below mark geojson, stats and profile required and the last two
      // optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.RoutingResponseDto", serializer, 5);
      serialDescriptor.addElement("geojson", false);
      serialDescriptor.addElement("stats", false);
      serialDescriptor.addElement("profile", false);
      serialDescriptor.addElement("fallbackApplied", true);
      serialDescriptor.addElement("provenanceReceipt", true);
      descriptor = serialDescriptor;
   }
}
