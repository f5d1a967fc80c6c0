/*
 * A singleton codec for MapContentOsmPoisResponseDto with one optional element, "items". Decoding
 * sets mask bit 0 only when items appears, and the DTO's constructor turns a clear bit into
 * EmptyList.INSTANCE. Encoding skips items when it equals EmptyList.INSTANCE, unless the encoder
 * asks for defaults. An omitted list therefore round-trips back to the same empty value.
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
import app.util.EmptyList;
import app.util.Intrinsics;

import java.util.List;

public final class MapContentOsmPoisResponseDtoSerializer implements GeneratedSerializer {
    public static final MapContentOsmPoisResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MapContentOsmPoisResponseDtoSerializer mapContentOsmPoisResponseDtoSerializer = new MapContentOsmPoisResponseDtoSerializer();
        INSTANCE = mapContentOsmPoisResponseDtoSerializer;
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.MapContentOsmPoisResponseDto", mapContentOsmPoisResponseDtoSerializer, 1);
        // true marks items as optional, matching the EmptyList default in the DTO's mask
        // constructor.
        serialDescriptorBuilder.addElement("items", true);
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public final Codec[] childSerializers() {
        return new Codec[]{MapContentOsmPoisResponseDto.childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Codec[] serializers = MapContentOsmPoisResponseDto.childSerializers;
        List list = null;
        boolean running = true;
        int mask = 0;
        while (running) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], list);
                // Setting mask to 1 is enough, because items is the only element.
                mask = 1;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // If items never appeared, mask stays 0 and the DTO stores EmptyList.INSTANCE.
        return new MapContentOsmPoisResponseDto(mask, list);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MapContentOsmPoisResponseDto mapContentOsmPoisResponseDto = (MapContentOsmPoisResponseDto) obj;
        Intrinsics.checkNotNullParameter(mapContentOsmPoisResponseDto, "value");
        List list = mapContentOsmPoisResponseDto.items;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Codec[] serializers = MapContentOsmPoisResponseDto.childSerializers;
        // Writes items when shouldEncodeElementDefault is true for index 0, or when the list
        // differs from EmptyList.INSTANCE. For example, a list of two POIs is always written,
        // while EmptyList.INSTANCE is skipped under the encoder's default setting.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, serializers[0], list);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
