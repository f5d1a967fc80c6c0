/*
 * Converts AiPoisRequestDto to and from an encoder or decoder, using one shared descriptor with
 * four named elements. deserialize asks the decoder for element indices until it gets -1 and
 * decodes each element with the matching entry of AiPoisRequestDto.childSerializers. It sets one
 * mask bit per element and passes the mask to the DTO's mask constructor, which enforces that
 * points is present. serialize always writes points, and writes each optional list only when it is
 * non-null or the encoder asks for default values to be written.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
import app.callbacks.Codec;
import app.callbacks.UnknownFieldException;
import runtime.Intrinsics;
import descriptors.SerialDescriptor;
import decoding.CompositeDecoder;
import decoding.Decoder;
import serialization.GeneratedSerializer;
import serialization.PluginGeneratedSerialDescriptor;
import encoding.CompositeEncoder;
import encoding.Encoder;
import java.util.List;

public final class AiPoisRequestDtoSerializer implements GeneratedSerializer {
    public static final AiPoisRequestDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE has to exist before the descriptor is built, because the descriptor is given
        // this serializer as its owner.
        AiPoisRequestDtoSerializer aiPoisRequestDtoSerializer = new AiPoisRequestDtoSerializer();
        INSTANCE = aiPoisRequestDtoSerializer;
        // The element count of 4 must match the addElement calls below. The addition order fixes
        // indices 0 to 3, which both the decode loop and the encode calls use. A second argument
        // of true marks an element as optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.AiPoisRequestDto", aiPoisRequestDtoSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("points", false);
        pluginGeneratedSerialDescriptor.addElement("tags", true);
        pluginGeneratedSerialDescriptor.addElement("interests", true);
        pluginGeneratedSerialDescriptor.addElement("suggestedPois", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Codec[] childSerializers() {
        Codec[] serializers = AiPoisRequestDto.childSerializers;
        // Returns the same codecs as the DTO's array in the same index order. Points is returned
        // as it is, and the three optional lists pass through
        // BuildProfileScreens.wrapUnlessAttached.
        return new Codec[]{serializers[0], BuildProfileScreens.wrapUnlessAttached(serializers[1]), BuildProfileScreens.wrapUnlessAttached(serializers[2]), BuildProfileScreens.wrapUnlessAttached(serializers[3])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        Codec[] serializers = AiPoisRequestDto.childSerializers;
        List points = null;
        List tags = null;
        List interests = null;
        List suggestedPois = null;
        // Bits record which elements were decoded.
        int i = 0;
        boolean reading = true;
        while (reading) {
            // Indices come in whatever order the input supplies them. -1 ends the loop, and any
            // index above 3 falls through to UnknownFieldException.
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // Points uses the non-nullable decode call while the other three use the nullable
                // one, which mirrors the descriptor's required and optional flags.
                points = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, serializers[0], points);
                i |= 1;
            } else if (index == 1) {
                tags = (List) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, serializers[1], tags);
                i |= 2;
            } else if (index == 2) {
                interests = (List) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, serializers[2], interests);
                i |= 4;
            } else {
                if (index != 3) {
                    // Reached only for an index other than -1, 0, 1, 2 or 3, for example an
                    // element that the descriptor does not define.
                    throw new UnknownFieldException(index);
                }
                suggestedPois = (List) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, serializers[3], suggestedPois);
                i |= 8;
            }
        }
        // Closes the structure before the object is built, so a decoder can finish its own checks
        // before the mask constructor runs.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // No presence check happens here. For example, input containing points and suggestedPois
        // gives i = 1 | 8 = 9, so the constructor keeps those two and sets tags and interests to
        // null. Input without points gives an odd-free mask, and the constructor throws.
        return new AiPoisRequestDto(i, points, tags, interests, suggestedPois);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AiPoisRequestDto aiPoisRequestDto = (AiPoisRequestDto) obj;
        // Rejects a null value before the structure is opened, so nothing is written for it.
        Intrinsics.checkNotNullParameter(aiPoisRequestDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        Codec[] serializers = AiPoisRequestDto.childSerializers;
        // Points is written unconditionally, as the only required element.
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 0, serializers[0], aiPoisRequestDto.points);
        // An optional list is skipped only when it is null and the encoder does not want defaults.
        // For example, when tags is null and defaults are off, the key is omitted. Decoding then
        // leaves bit 2 clear, and tags comes back as null, so the round trip keeps the value.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || aiPoisRequestDto.tags != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, serializers[1], aiPoisRequestDto.tags);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || aiPoisRequestDto.interests != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, serializers[2], aiPoisRequestDto.interests);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || aiPoisRequestDto.suggestedPois != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, serializers[3], aiPoisRequestDto.suggestedPois);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
