/*
 * Encodes and decodes PublicRouteSaveResponseDto as a string trackId at index 0 and a boolean
 * created at index 1, both required. deserialize reads the elements in any order, sets bit 1 for
 * trackId and bit 2 for created, and builds the DTO from the values and the mask. serialize writes
 * both elements unconditionally in index order.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.UnknownFieldException;
import runtime.Intrinsics;
import descriptors.SerialDescriptor;
import decoding.CompositeDecoder;
import decoding.Decoder;
import serialization.BooleanSerializer;
import serialization.GeneratedSerializer;
import serialization.PluginGeneratedSerialDescriptor;
import serialization.StringSerializer;
import encoding.CompositeEncoder;
import encoding.Encoder;

public final class PublicRouteSaveResponseDtoSerializer implements GeneratedSerializer {
    public static final PublicRouteSaveResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PublicRouteSaveResponseDtoSerializer publicRouteSaveResponseDtoSerializer = new PublicRouteSaveResponseDtoSerializer();
        INSTANCE = publicRouteSaveResponseDtoSerializer;
        // Declares two elements, both flagged as required, whose positions fix indices 0 and 1.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.PublicRouteSaveResponseDto", publicRouteSaveResponseDtoSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("trackId", false);
        pluginGeneratedSerialDescriptor.addElement("created", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Codec[] childSerializers() {
        return new Codec[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // Bits record which elements were decoded.
        int i = 0;
        // created starts as false, so when the element is absent the constructor receives false
        // with bit 2 clear.
        boolean created = false;
        String trackId = null;
        boolean reading = true;
        while (reading) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // Here the bit is set before the string is decoded. If decodeStringElement throws,
                // the whole decode fails and the mask is dropped anyway.
                i |= 1;
                trackId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
            } else {
                if (index != 1) {
                    // Any index besides -1, 0 and 1 is outside the descriptor.
                    throw new UnknownFieldException(index);
                }
                created = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 1);
                i |= 2;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The constructor's arguments come in the order trackId, mask, created. This differs from
        // the other DTOs here, where the mask comes first, so keep this order when editing the
        // call.
        return new PublicRouteSaveResponseDto(trackId, i, created);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PublicRouteSaveResponseDto publicRouteSaveResponseDto = (PublicRouteSaveResponseDto) obj;
        Intrinsics.checkNotNullParameter(publicRouteSaveResponseDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Writes both fields with no null or default check. The order follows the descriptor
        // indices.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, publicRouteSaveResponseDto.trackId);
        compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 1, publicRouteSaveResponseDto.created);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
