/*
 * Encodes and decodes MountComponentRequestDto as a two-element structure of strings: componentId
 * at index 0 and bikeId at index 1, both required. deserialize accepts the elements in any order
 * the decoder reports them and records bit 1 for componentId and bit 2 for bikeId. It passes that
 * mask with the two strings to the DTO's constructor. serialize always writes both strings in
 * index order.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.UnknownFieldException;
import runtime.Intrinsics;
import descriptors.SerialDescriptor;
import decoding.CompositeDecoder;
import decoding.Decoder;
import serialization.GeneratedSerializer;
import serialization.PluginGeneratedSerialDescriptor;
import serialization.StringSerializer;
import encoding.CompositeEncoder;
import encoding.Encoder;

public final class MountComponentRequestDtoSerializer implements GeneratedSerializer {
    public static final MountComponentRequestDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MountComponentRequestDtoSerializer mountComponentRequestDtoSerializer = new MountComponentRequestDtoSerializer();
        INSTANCE = mountComponentRequestDtoSerializer;
        // The count of 2 must match the two addElement calls. A flag of false marks both elements
        // as required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.MountComponentRequestDto", mountComponentRequestDtoSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("componentId", false);
        pluginGeneratedSerialDescriptor.addElement("bikeId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Codec[] childSerializers() {
        // One StringSerializer instance serves both slots, because both elements are plain
        // strings.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new Codec[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        String bikeId = null;
        String componentId = null;
        // Bits record which elements were decoded.
        int seen = 0;
        boolean reading = true;
        // Works regardless of input order. For example, if bikeId arrives before componentId, seen
        // goes 0 → 2 → 3.
        while (reading) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                seen |= 1;
                componentId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
            } else {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 is not part of the descriptor and stops
                    // decoding.
                    throw new UnknownFieldException(index);
                }
                bikeId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // This method checks nothing about presence. A missing element reaches the constructor as
        // a null string with its bit clear in seen.
        return new MountComponentRequestDto(seen, componentId, bikeId);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MountComponentRequestDto mountComponentRequestDto = (MountComponentRequestDto) obj;
        Intrinsics.checkNotNullParameter(mountComponentRequestDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Both strings are written with no null test and no default-skipping, in the same index
        // order as the descriptor.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, mountComponentRequestDto.componentId);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, mountComponentRequestDto.bikeId);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
