/*
 * A singleton codec for BikeListResponseDto with one required element, "items". The descriptor is
 * built once in the static initializer. deserialize reads element indices until -1, records
 * whether items appeared in a mask, and passes that mask to the DTO's mask constructor. serialize
 * always writes items using the DTO's list codec.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.UnknownFieldException;
import app.serialization.GeneratedSerializer;
import app.serialization.PluginGeneratedSerialDescriptor;
import app.serialization.decoding.CompositeDecoder;
import app.serialization.decoding.Decoder;
import app.serialization.descriptors.SerialDescriptor;
import app.serialization.encoding.CompositeEncoder;
import app.serialization.encoding.Encoder;
import app.util.Intrinsics;

import java.util.List;

public final class BikeListResponseDtoSerializer implements GeneratedSerializer {
    public static final BikeListResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BikeListResponseDtoSerializer bikeListResponseDtoSerializer = new BikeListResponseDtoSerializer();
        INSTANCE = bikeListResponseDtoSerializer;
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.BikeListResponseDto", bikeListResponseDtoSerializer, 1);
        // false marks items as required, so this descriptor gives it no default.
        serialDescriptorBuilder.addElement("items", false);
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public final Codec[] childSerializers() {
        // Reuses the DTO's own codec, so decode, encode and this list agree on the same list
        // serializer.
        return new Codec[]{BikeListResponseDto.childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Codec[] serializers = BikeListResponseDto.childSerializers;
        List list = null;
        boolean running = true;
        int mask = 0;
        while (running) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                // The previous list is passed as the old value. mask is set to 1 outright rather
                // than OR-ed, because items is the only element.
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], list);
                mask = 1;
            } else {
                // Any index other than 0 or -1 does not belong to this descriptor and aborts
                // decoding.
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // If items never appeared, mask stays 0. BikeListResponseDto's mask constructor then
        // decides how a missing list is handled.
        return new BikeListResponseDto(mask, list);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BikeListResponseDto bikeListResponseDto = (BikeListResponseDto) obj;
        Intrinsics.checkNotNullParameter(bikeListResponseDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, BikeListResponseDto.childSerializers[0], bikeListResponseDto.items);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
