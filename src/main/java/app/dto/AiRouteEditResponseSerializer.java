/*
 * Converts AI route edit responses to and from kotlinx.serialization's encoder and decoder model
 * through one shared instance. A static descriptor fixes five elements and their indices.
 * childSerializers, deserialize and serialize all address elements by those indices and reuse the
 * list serializers held on AiRouteEditResponseDto. Decoding collects fields in any order and
 * records which ones arrived in a bit mask that is handed to the response constructor. Encoding
 * writes the four required elements and omits suggestedPois when it is null and the format does
 * not ask for defaults.
 */
package app.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class AiRouteEditResponseSerializer implements GeneratedSerializer {

    public static final AiRouteEditResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AiRouteEditResponseSerializer aiRouteEditResponseSerializer = new AiRouteEditResponseSerializer();
        INSTANCE = aiRouteEditResponseSerializer;
        // The element count of 5 and the order of the addElement calls set indices 0 to 4. Only
        // suggestedPois is flagged optional, so inputs may leave it out.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.AiRouteEditResponseDto", aiRouteEditResponseSerializer, 5);
        pluginGeneratedSerialDescriptor.addElement("operations", false);
        pluginGeneratedSerialDescriptor.addElement("explanation", false);
        pluginGeneratedSerialDescriptor.addElement("usage", false);
        pluginGeneratedSerialDescriptor.addElement("unresolvedWaypointNames", false);
        pluginGeneratedSerialDescriptor.addElement("suggestedPois", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] fieldSerializers = AiRouteEditResponseDto.childSerializers;
        // Positions must match the descriptor indices. Index 4 is wrapped as nullable because
        // suggestedPois may be null, and index 2 uses TokenUsageSerializer directly.
        return new KSerializer[]{fieldSerializers[0], StringSerializer.INSTANCE, TokenUsageSerializer.INSTANCE, fieldSerializers[3], BuiltinSerializersKt.getNullable(fieldSerializers[4])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] fieldSerializers = AiRouteEditResponseDto.childSerializers;
        List operations = null;
        String explanation = null;
        TokenUsage usage = null;
        List unresolvedWaypointNames = null;
        List suggestedPois = null;
        // Bit mask of the elements read so far
        int seen = 0;
        boolean reading = true;
        // Reads until decodeElementIndex returns -1, the end marker. Elements may come in any
        // order, and each one sets its own bit.
        while (reading) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The value read so far is passed back in, so a repeated key is decoded with the
                // earlier value available.
                operations = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], operations);
                seen |= 1;
            } else if (index == 1) {
                explanation = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                usage = (TokenUsage) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, TokenUsageSerializer.INSTANCE, usage);
                seen |= 4;
            } else if (index == 3) {
                unresolvedWaypointNames = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 3, fieldSerializers[3], unresolvedWaypointNames);
                seen |= 8;
            } else {
                if (index != 4) {
                    // Any index outside 0 to 4 is rejected rather than skipped.
                    throw new UnknownFieldException(index);
                }
                suggestedPois = (List) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, fieldSerializers[4], suggestedPois);
                seen |= 16;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: input with every element but suggestedPois gives seen = 1 | 2 | 4 | 8 = 15.
        // suggestedPois stays null, and the mask goes to the constructor with the values.
        return new AiRouteEditResponseDto(seen, operations, explanation, usage, unresolvedWaypointNames, suggestedPois);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AiRouteEditResponseDto self = (AiRouteEditResponseDto) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer[] fieldSerializers = AiRouteEditResponseDto.childSerializers;
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], self.operations);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, self.explanation);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, TokenUsageSerializer.INSTANCE, self.usage);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 3, fieldSerializers[3], self.unresolvedWaypointNames);
        // suggestedPois is skipped when it is null, unless the encoder asks for defaults. A null
        // list therefore writes no key under default settings.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || self.suggestedPois != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 4, fieldSerializers[4], self.suggestedPois);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
