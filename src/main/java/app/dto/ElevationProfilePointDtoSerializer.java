/*
 * Converts ElevationProfilePointDto to and from a four-element structure: distanceKm, elevationM,
 * coordinates and an optional surface. A single INSTANCE and its descriptor fix the element
 * indices. deserialize uses those indices to fill locals and a seen-bits mask that it hands to the
 * DTO constructor. serialize uses the same indices to write the elements in order, writing surface
 * only under a condition.
 */
package app.dto;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ElevationProfilePointDtoSerializer implements GeneratedSerializer {
   /**
    * Initialized in its declaration, which runs before the static block further down in textual
    * order, so INSTANCE is already non-null when the descriptor is built from it.
    */
   public static final ElevationProfilePointDtoSerializer INSTANCE = new ElevationProfilePointDtoSerializer();
   private static final SerialDescriptor descriptor;

   @Override // kotlinx.serialization.internal.GeneratedSerializer
   public final KSerializer[] childSerializers() {
      // Entry 2 is taken from the DTO's childSerializers, which is the same entry deserialize and
      // serialize use for coordinates. Entry 3 passes StringSerializer through q5.a_2.e0.
      return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, ElevationProfilePointDto.childSerializers[2], q5.a_2.e0(StringSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ElevationProfilePointDtoSerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      KSerializer[] childSerializers = ElevationProfilePointDto.childSerializers;
      // Bit i marks element i as read. For example, a point with distance, elevation and
      // coordinates but no surface gives 1 | 2 | 4 = 7.
      int mask = 0;
      double distanceKm = 0.0;
      double elevationM = 0.0;
      List coordinates = null;
      String surface = null;
      boolean reading = true;
      while(reading) {
         int index = compositeDecoder.decodeElementIndex(descriptor);
         switch(index) {
            case -1: {
               reading = false;
               break;
            }
            case 0: {
               distanceKm = compositeDecoder.decodeDoubleElement(descriptor, 0);
               mask |= 1;
               continue;
            }
            case 1: {
               elevationM = compositeDecoder.decodeDoubleElement(descriptor, 1);
               mask |= 2;
               continue;
            }
            case 2: {
               coordinates = (List)compositeDecoder.decodeSerializableElement(descriptor, 2, childSerializers[2], coordinates);
               mask |= 4;
               continue;
            }
            case 3: {
               // A nullable read, so surface may be explicitly null in the input and still count
               // as present with bit 8.
               surface = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, surface);
               mask |= 8;
               continue;
            }
            default: {
               // Indices beyond 3 are rejected with an exception, not skipped.
               throw new UnknownFieldException(index);
            }
         }
      }
      compositeDecoder.endStructure(descriptor);
      return new ElevationProfilePointDto(mask, distanceKm, elevationM, coordinates, surface);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return ElevationProfilePointDtoSerializer.descriptor;
   }

   static {
      // Four elements are added. Only surface, the last one, is flagged optional; indices 0 to 2
      // are added with false.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.ElevationProfilePointDto", ElevationProfilePointDtoSerializer.INSTANCE, 4);
      pluginGeneratedSerialDescriptor.addElement("distanceKm", false);
      pluginGeneratedSerialDescriptor.addElement("elevationM", false);
      pluginGeneratedSerialDescriptor.addElement("coordinates", false);
      pluginGeneratedSerialDescriptor.addElement("surface", true);
      descriptor = pluginGeneratedSerialDescriptor;
   }

   @Override
   public final void serialize(gb.j0_2 encoder, Object value) {
      ElevationProfilePointDto point = (ElevationProfilePointDto)value;
      Intrinsics.checkNotNullParameter(point, "value");
      SerialDescriptor descriptor = ElevationProfilePointDtoSerializer.descriptor;
      gb.j0_2 compositeEncoder = encoder.beginStructure(descriptor);
      KSerializer[] childSerializers = ElevationProfilePointDto.childSerializers;
      double distanceKm = point.distanceKm;
      String surface = point.surface;
      // distanceKm, elevationM and coordinates are written every time, in descriptor order, before
      // the conditional surface.
      compositeEncoder.encodeDoubleElement(descriptor, 0, distanceKm);
      compositeEncoder.encodeDoubleElement(descriptor, 1, point.elevationM);
      compositeEncoder.encodeSerializableElement(descriptor, 2, childSerializers[2], point.coordinates);
      // the optional surface is written when defaults are encoded or when it is set
      if(compositeEncoder.y(descriptor) || surface != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, surface);
      }
      compositeEncoder.endStructure(descriptor);
   }
}
