/*
 * Converts CreatePoiRequestDto values to and from a structured encoding described by an
 * eight-element descriptor. The static initializer builds that descriptor once, and every method
 * reads it through getDescriptor. Element indices 0 to 7 are shared by the descriptor,
 * childSerializers, deserialize and serialize, so moving a field's position means changing all
 * four together. deserialize collects each decoded element in a local and records it in a bit mask
 * passed to the DTO's mask-taking constructor. serialize always writes the first three elements
 * and writes the five optional ones only under the checks shown.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
import app.callbacks.KSerializer;
import app.callbacks.UnknownFieldException;
import ba.Intrinsics;
import cb.SerialDescriptor;
import db.CompositeDecoder;
import db.Decoder;
import eb.GeneratedSerializer;
import eb.PluginGeneratedSerialDescriptor;
import eb.StringSerializer;
import gb.StreamingJsonEncoder;

public final class CreatePoiRequestDtoSerializer implements GeneratedSerializer {
   public static final CreatePoiRequestDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Entries follow element order. Index 2 uses the LngLatDto serializer, and the wrapped
      // entries sit at indices 3, 6 and 7, the same three that deserialize and serialize handle
      // with the nullable element calls.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LngLatDtoSerializer.INSTANCE, BuildProfileScreens.wrapUnlessAttached(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuildProfileScreens.wrapUnlessAttached(StringSerializer.INSTANCE), BuildProfileScreens.wrapUnlessAttached(StringSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      // Bit n of seen is set when element n was decoded. For example, input holding only name,
      // type and coordinates leaves seen at 7 (1 + 2 + 4), and that value is passed as the first
      // constructor argument.
      int seen = 0;
      String name = null;
      String type = null;
      LngLatDto coordinates = null;
      String description = null;
      String source = null;
      String routeId = null;
      String visibility = null;
      String scope = null;

      while(reading) {
         // An index of -1 ends the loop. Any index above 7 is not in the descriptor and raises
         // UnknownFieldException carrying that index.
         int index = input.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               name = input.decodeStringElement(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               type = input.decodeStringElement(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               // The coordinates read so far are handed back in as the previous value for element
               // 2.
               coordinates = (LngLatDto)input.decodeSerializableElement(descriptor, 2, LngLatDtoSerializer.INSTANCE, coordinates);
               seen |= 4;
               break;
            case 3:
               description = (String)input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, description);
               seen |= 8;
               break;
            case 4:
               // Index 4 is scope and index 5 is visibility, matching the descriptor. The locals
               // are declared in a different order, so the constructor call below reorders them.
               scope = input.decodeStringElement(descriptor, 4);
               seen |= 16;
               break;
            case 5:
               visibility = input.decodeStringElement(descriptor, 5);
               seen |= 32;
               break;
            case 6:
               routeId = (String)input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, routeId);
               seen |= 64;
               break;
            case 7:
               source = (String)input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, source);
               seen |= 128;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      // endStructure is called after the loop so the decoder sees the structure closed before the
      // DTO is built.
      input.endStructure(descriptor);
      // Arguments follow the constructor's order (description, scope, visibility, routeId,
      // source), not the order in which the locals were declared.
      return new CreatePoiRequestDto(seen, name, type, coordinates, description, scope, visibility, routeId, source);
   }

   @Override
   public final void serialize(StreamingJsonEncoder encoder, Object value) {
      CreatePoiRequestDto request = (CreatePoiRequestDto)value;
      Intrinsics.checkNotNullParameter(request, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      StreamingJsonEncoder output = encoder.beginStructure(descriptor);
      String name = request.name;
      String source = request.source;
      String routeId = request.routeId;
      String visibility = request.visibility;
      String scope = request.scope;
      String description = request.description;
      output.encodeStringElement(descriptor, 0, name);
      output.encodeStringElement(descriptor, 1, request.type);
      output.encodeSerializableElement(descriptor, 2, LngLatDtoSerializer.INSTANCE, request.coordinates);
      // Optional fields are written when the encoder asks for defaults or when they differ from their default value
      if (output.y(descriptor) || description != null) {
         output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, description);
      }

      // Each literal compared here is the value for which a field is left out: scope "track",
      // visibility "private" and source "user". description and routeId are left out when null.
      if (output.y(descriptor) || !Intrinsics.areEqual(scope, "track")) {
         output.encodeStringElement(descriptor, 4, scope);
      }

      if (output.y(descriptor) || !Intrinsics.areEqual(visibility, "private")) {
         output.encodeStringElement(descriptor, 5, visibility);
      }

      if (output.y(descriptor) || routeId != null) {
         output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, routeId);
      }

      if (output.y(descriptor) || !Intrinsics.areEqual(source, "user")) {
         output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, source);
      }

      output.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      CreatePoiRequestDtoSerializer serializer = new CreatePoiRequestDtoSerializer();
      INSTANCE = serializer;
      // The 8 passed here is the element count, so the addElement calls below must add exactly
      // that many names in index order. The true flag marks the five optional elements, indices 3
      // to 7.
      PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.CreatePoiRequestDto", serializer, 8);
      elements.addElement("name", false);
      elements.addElement("type", false);
      elements.addElement("coordinates", false);
      elements.addElement("description", true);
      elements.addElement("scope", true);
      elements.addElement("visibility", true);
      elements.addElement("routeId", true);
      elements.addElement("source", true);
      descriptor = elements;
   }
}
