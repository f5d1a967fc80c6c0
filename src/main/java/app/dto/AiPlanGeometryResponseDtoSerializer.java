/*
 * Converts AiPlanGeometryResponseDto to and from an eleven-element kotlinx.serialization
 * structure. A single shared INSTANCE owns one descriptor that fixes each element's name, index
 * and optionality, and childSerializers, deserialize and serialize all address elements by those
 * same indices. deserialize reads elements in whatever order the decoder yields them, records each
 * index it saw as a bit in a mask, and passes that mask with the values to the DTO constructor.
 * serialize writes the elements in index order, with index 10 written only under a condition. Any
 * change to element order must be made in the descriptor and in all three methods together.
 */
package app.dto;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AiPlanGeometryResponseDtoSerializer implements GeneratedSerializer {
   /**
    * The single shared instance. It is created first in the static block so the descriptor can be
    * built with a reference to it.
    */
   public static final AiPlanGeometryResponseDtoSerializer INSTANCE;
   /**
    * Built once in the static block and returned unchanged by getDescriptor. It is the descriptor
    * passed to every beginStructure, decode and encode call in this class.
    */
   private static final SerialDescriptor descriptor;

   static {
      AiPlanGeometryResponseDtoSerializer serializer = new AiPlanGeometryResponseDtoSerializer();
      INSTANCE = serializer;
      // The count 11 must match the number of addElement calls below, because element indices 0 to
      // 10 come from the order of those calls.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.AiPlanGeometryResponseDto", serializer, 11);
      pluginGeneratedSerialDescriptor.addElement("waypoints", false);
      pluginGeneratedSerialDescriptor.addElement("isOutAndBack", false);
      pluginGeneratedSerialDescriptor.addElement("profile", false);
      pluginGeneratedSerialDescriptor.addElement("geometry", false);
      pluginGeneratedSerialDescriptor.addElement("stats", false);
      pluginGeneratedSerialDescriptor.addElement("etaSec", false);
      pluginGeneratedSerialDescriptor.addElement("appliedDistanceKm", false);
      pluginGeneratedSerialDescriptor.addElement("targetDistanceKm", false);
      pluginGeneratedSerialDescriptor.addElement("attempts", false);
      pluginGeneratedSerialDescriptor.addElement("removedSpurAnchors", false);
      // Only this element is flagged optional with true; indices 0 to 9 are all added with false.
      pluginGeneratedSerialDescriptor.addElement("provenanceReceipt", true);
      descriptor = pluginGeneratedSerialDescriptor;
   }

   @Override // kotlinx.serialization.internal.GeneratedSerializer
   public final KSerializer[] childSerializers() {
      // Entries follow descriptor order. Index 0 reuses the DTO's own childSerializers[0] for
      // waypoints, indices 5 to 7 are doubles, 8 and 9 are ints, and index 10 is StringSerializer
      // passed through q5.a_2.e0.
      return new KSerializer[]{AiPlanGeometryResponseDto.childSerializers[0], BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, RouteGeoJsonDtoSerializer.INSTANCE, PlanGeometryStatsDtoSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, q5.a_2.e0(StringSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AiPlanGeometryResponseDtoSerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      // The same entry 0 is used here as in childSerializers and serialize, so all three handle
      // waypoints with one serializer.
      KSerializer[] childSerializers = AiPlanGeometryResponseDto.childSerializers;
      // Each local holds its element until the loop ends. Primitives start at 0, 0.0 or false and
      // references at null, and these starting values reach the constructor unchanged for any
      // element the input never supplies.
      String provenanceReceipt = null;
      // Bit i is set when element i is read. For example, reading only waypoints and etaSec yields
      // 1 | 0x20 = 0x21, and the constructor receives this mask alongside the values.
      int mask = 0;
      boolean isOutAndBack = false;
      int attempts = 0;
      int removedSpurAnchors = 0;
      List waypoints = null;
      String profile = null;
      RouteGeoJsonDto routeGeoJsonDto = null;
      PlanGeometryStatsDto planGeometryStatsDto = null;
      double etaSec = 0.0;
      double appliedDistanceKm = 0.0;
      double targetDistanceKm = 0.0;
      boolean reading = true;
      while(reading) {
         // The decoder returns -1 once the structure has no more elements. Any index outside 0 to
         // 10 falls to the default branch and raises UnknownFieldException.
         int index = compositeDecoder.decodeElementIndex(descriptor);
         switch(index) {
            case -1: {
               // break leaves only the switch. Clearing reading is what ends the while loop,
               // whereas every element case uses continue to fetch the next index.
               reading = false;
               break;
            }
            case 0: {
               // The list read so far is passed back in, so if the same key appears twice the
               // decoder receives the earlier value as the previous one.
               waypoints = (List)compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0], waypoints);
               mask |= 1;
               continue;
            }
            case 1: {
               isOutAndBack = compositeDecoder.decodeBooleanElement(descriptor, 1);
               mask |= 2;
               continue;
            }
            case 2: {
               profile = compositeDecoder.decodeStringElement(descriptor, 2);
               mask |= 4;
               continue;
            }
            case 3: {
               routeGeoJsonDto = (RouteGeoJsonDto)compositeDecoder.decodeSerializableElement(descriptor, 3, RouteGeoJsonDtoSerializer.INSTANCE, routeGeoJsonDto);
               mask |= 8;
               continue;
            }
            case 4: {
               planGeometryStatsDto = (PlanGeometryStatsDto)compositeDecoder.decodeSerializableElement(descriptor, 4, PlanGeometryStatsDtoSerializer.INSTANCE, planGeometryStatsDto);
               mask |= 16;
               continue;
            }
            case 5: {
               etaSec = compositeDecoder.decodeDoubleElement(descriptor, 5);
               mask |= 0x20;
               continue;
            }
            case 6: {
               appliedDistanceKm = compositeDecoder.decodeDoubleElement(descriptor, 6);
               mask |= 0x40;
               continue;
            }
            case 7: {
               targetDistanceKm = compositeDecoder.decodeDoubleElement(descriptor, 7);
               mask |= 0x80;
               continue;
            }
            case 8: {
               attempts = compositeDecoder.decodeIntElement(descriptor, 8);
               mask |= 0x100;
               continue;
            }
            case 9: {
               removedSpurAnchors = compositeDecoder.decodeIntElement(descriptor, 9);
               mask |= 0x200;
               continue;
            }
            case 10: {
               // Read with the nullable variant, so an explicit null in the input is accepted and
               // still sets bit 0x400.
               provenanceReceipt = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, provenanceReceipt);
               mask |= 0x400;
               continue;
            }
            default: {
               throw new UnknownFieldException(index);
            }
         }
      }
      // Closes the structure opened by beginStructure, and must run after the loop and before the
      // object is built.
      compositeDecoder.endStructure(descriptor);
      return new AiPlanGeometryResponseDto(mask, waypoints, isOutAndBack, profile, routeGeoJsonDto, planGeometryStatsDto, etaSec, appliedDistanceKm, targetDistanceKm, attempts, removedSpurAnchors, provenanceReceipt);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return AiPlanGeometryResponseDtoSerializer.descriptor;
   }

   @Override
   public final void serialize(gb.j0_2 encoder, Object value) {
      AiPlanGeometryResponseDto response = (AiPlanGeometryResponseDto)value;
      // A null value is rejected with an exception naming the parameter value, before any
      // structure is opened.
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor descriptor = AiPlanGeometryResponseDtoSerializer.descriptor;
      gb.j0_2 compositeEncoder = encoder.beginStructure(descriptor);
      KSerializer waypointsSerializer = AiPlanGeometryResponseDto.childSerializers[0];
      List waypoints = response.waypoints;
      String provenanceReceipt = response.provenanceReceipt;
      // Indices 0 to 7 are written unconditionally and in descriptor order, so these elements
      // appear in every output.
      compositeEncoder.encodeSerializableElement(descriptor, 0, waypointsSerializer, waypoints);
      compositeEncoder.encodeBooleanElement(descriptor, 1, response.isOutAndBack);
      compositeEncoder.encodeStringElement(descriptor, 2, response.profile);
      compositeEncoder.encodeSerializableElement(descriptor, 3, RouteGeoJsonDtoSerializer.INSTANCE, response.geometry);
      compositeEncoder.encodeSerializableElement(descriptor, 4, PlanGeometryStatsDtoSerializer.INSTANCE, response.stats);
      compositeEncoder.encodeDoubleElement(descriptor, 5, response.etaSec);
      compositeEncoder.encodeDoubleElement(descriptor, 6, response.appliedDistanceKm);
      compositeEncoder.encodeDoubleElement(descriptor, 7, response.targetDistanceKm);
      compositeEncoder.m(8, response.attempts, descriptor);
      compositeEncoder.m(9, response.removedSpurAnchors, descriptor);
      // the optional receipt is written when defaults are encoded or when it is set
      if(compositeEncoder.y(descriptor) || provenanceReceipt != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, provenanceReceipt);
      }
      // Closes the structure opened above, and runs whether or not the receipt was written.
      compositeEncoder.endStructure(descriptor);
   }
}
