/*
 * Converts a saved track between its eleven-element structured form and TrackDto. The elements are
 * id, name and profile strings, an optional description, waypoint and cue lists, route geometry
 * and statistics, a createdAt string, an optional color and a favorite flag. Decoding collects
 * values in any order into locals and a bit mask and hands both to the TrackDto constructor.
 * Encoding writes elements in index order, skipping optional ones that hold their defaults. The
 * two lists reuse serializers at indices 4 and 5 of TrackDto.childSerializers, and geometry and
 * statistics are delegated to RouteGeometrySerializer and RouteStatsDtoSerializer.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TrackDtoSerializer implements GeneratedSerializer {
   public static final TrackDtoSerializer INSTANCE = new TrackDtoSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Only slots 4 and 5 come from TrackDto's array. description and colorHex, the two nullable
      // strings, are wrapped through BuildProfileScreens.wrapUnlessAttached, and the rest use
      // plain serializers.
      KSerializer[] childSerializers = TrackDto.childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer descriptionSerializer = BuildProfileScreens.wrapUnlessAttached(stringSerializer);
      KSerializer waypointsSerializer = childSerializers[4];
      KSerializer cuesSerializer = childSerializers[5];
      KSerializer colorHexSerializer = BuildProfileScreens.wrapUnlessAttached(stringSerializer);
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, descriptionSerializer, waypointsSerializer, cuesSerializer, RouteGeometrySerializer.INSTANCE, RouteStatsDtoSerializer.INSTANCE, stringSerializer, colorHexSerializer, BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = TrackDtoSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      KSerializer[] childSerializers = TrackDto.childSerializers;
      String colorHex = null;
      String id = null;
      String name = null;
      String profile = null;
      String description = null;
      List waypoints = null;
      List cues = null;
      RouteGeometryDto geometry = null;
      RouteStatsDto stats = null;
      String createdAt = null;
      boolean continueDecoding = true;
      // bit mask of the elements present in the input
      int decodeElementIndex = 0;
      // isFavorite starts false, the value it keeps when the input has no index 10.
      boolean isFavorite = false;

      // Example: an input with every element except description, colorHex and isFavorite sets mask
      // 1|2|4|16|32|64|128|256 = 503. With all eleven present the mask is 2047.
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
               profile = beginStructure.decodeStringElement(descriptor, 2);
               decodeElementIndex |= 4;
               break;
            case 3:
               description = (String)beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, description);
               decodeElementIndex |= 8;
               break;
            case 4:
               // Decoded through TrackDto's slot-4 serializer, the same one childSerializers()
               // reports for waypoints.
               waypoints = (List)beginStructure.decodeSerializableElement(descriptor, 4, childSerializers[4], waypoints);
               decodeElementIndex |= 16;
               break;
            case 5:
               cues = (List)beginStructure.decodeSerializableElement(descriptor, 5, childSerializers[5], cues);
               decodeElementIndex |= 32;
               break;
            case 6:
               geometry = (RouteGeometryDto)beginStructure.decodeSerializableElement(descriptor, 6, RouteGeometrySerializer.INSTANCE, geometry);
               decodeElementIndex |= 64;
               break;
            case 7:
               stats = (RouteStatsDto)beginStructure.decodeSerializableElement(descriptor, 7, RouteStatsDtoSerializer.INSTANCE, stats);
               decodeElementIndex |= 128;
               break;
            case 8:
               createdAt = beginStructure.decodeStringElement(descriptor, 8);
               decodeElementIndex |= 256;
               break;
            case 9:
               colorHex = (String)beginStructure.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, colorHex);
               decodeElementIndex |= 512;
               break;
            case 10:
               // Read as a primitive boolean, so it cannot be null.
               isFavorite = beginStructure.decodeBooleanElement(descriptor, 10);
               decodeElementIndex |= 1024;
               break;
            // Indices past 10 abort decoding with UnknownFieldException.
            default:
               throw new UnknownFieldException(index);
         }
      }

      // Closing the structure before construction ends the decoder's read of this object first.
      beginStructure.endStructure(descriptor);
      return new TrackDto(decodeElementIndex, id, name, profile, description, waypoints, cues, geometry, stats, createdAt, colorHex, isFavorite);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      TrackDto value = (TrackDto)obj;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = TrackDtoSerializer.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      // Fetched once so that slots 4 and 5 serve the waypoint and cue writes below.
      KSerializer[] childSerializers = TrackDto.childSerializers;
      String id = value.id;
      boolean isFavorite = value.isFavorite;
      String colorHex = value.colorHex;
      List cues = value.cues;
      List waypoints = value.waypoints;
      String description = value.description;
      beginStructure.encodeStringElement(descriptor, 0, id);
      beginStructure.encodeStringElement(descriptor, 1, value.name);
      beginStructure.encodeStringElement(descriptor, 2, value.profile);
      // optional elements are written only when they differ from their defaults, unless defaults are encoded
      if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || description != null) {
         beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, description);
      }

      // An empty list of any List type equals EmptyList.INSTANCE under List.equals, so empty
      // waypoints, and below empty cues, are omitted.
      if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || Intrinsics.areEqual(waypoints, EmptyList.INSTANCE) ^ true) {
         beginStructure.encodeSerializableElement(descriptor, 4, childSerializers[4], waypoints);
      }

      if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || Intrinsics.areEqual(cues, EmptyList.INSTANCE) ^ true) {
         beginStructure.encodeSerializableElement(descriptor, 5, childSerializers[5], cues);
      }

      // Geometry, stats and createdAt are required and written on every call, between the optional
      // lists and the optional color.
      beginStructure.encodeSerializableElement(descriptor, 6, RouteGeometrySerializer.INSTANCE, value.geometry);
      beginStructure.encodeSerializableElement(descriptor, 7, RouteStatsDtoSerializer.INSTANCE, value.stats);
      beginStructure.encodeStringElement(descriptor, 8, value.createdAt);
      if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || colorHex != null) {
         beginStructure.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, colorHex);
      }

      // A false isFavorite is left out, matching the false the decoder assumes when index 10 is
      // absent. Example: a track with null description, non-empty waypoints, empty cues, no color
      // and not a favorite writes only indices 0, 1, 2, 4, 6, 7 and 8.
      if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || isFavorite) {
         beginStructure.encodeBooleanElement(descriptor, 10, isFavorite);
      }

      beginStructure.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      GeneratedSerializer serializer = INSTANCE;
      // Eleven elements. The flags below mark id, name, profile, geometry, stats and createdAt
      // required and the other five optional, and their order fixes indices 0 to 10.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.TrackDto", serializer, 11);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("name", false);
      serialDescriptor.addElement("profile", false);
      serialDescriptor.addElement("description", true);
      serialDescriptor.addElement("waypoints", true);
      serialDescriptor.addElement("cues", true);
      serialDescriptor.addElement("geometry", false);
      serialDescriptor.addElement("stats", false);
      serialDescriptor.addElement("createdAt", false);
      serialDescriptor.addElement("colorHex", true);
      serialDescriptor.addElement("isFavorite", true);
      descriptor = serialDescriptor;
   }
}
