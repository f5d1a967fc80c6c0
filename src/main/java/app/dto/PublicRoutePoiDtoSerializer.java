/*
 * A singleton codec for PublicRoutePoiDto. It has four elements: name, type, an optional nullable
 * description and a coordinate list. Decoding reads elements in any order, sets mask bits 1, 2, 4
 * and 8, and hands the mask to PublicRoutePoiDto's mask constructor. Encoding always writes name,
 * type and coordinate, and writes description only when it is non-null or the encoder asks for
 * defaults. The coordinate codec comes from PublicRoutePoiDto.childSerializers[3], shared by both
 * directions.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
import app.callbacks.Codec;
import app.callbacks.UnknownFieldException;
import app.serialization.GeneratedSerializer;
import app.serialization.PluginGeneratedSerialDescriptor;
import app.serialization.StringSerializer;
import app.serialization.decoding.CompositeDecoder;
import app.serialization.decoding.Decoder;
import app.serialization.descriptors.SerialDescriptor;
import app.serialization.encoding.CompositeEncoder;
import app.serialization.encoding.Encoder;
import app.util.Intrinsics;

import java.util.List;

public final class PublicRoutePoiDtoSerializer implements GeneratedSerializer {
    public static final PublicRoutePoiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PublicRoutePoiDtoSerializer publicRoutePoiDtoSerializer = new PublicRoutePoiDtoSerializer();
        INSTANCE = publicRoutePoiDtoSerializer;
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.PublicRoutePoiDto", publicRoutePoiDtoSerializer, 4);
        serialDescriptorBuilder.addElement("name", false);
        serialDescriptorBuilder.addElement("type", false);
        // Only description is optional (true). The other three elements are required.
        serialDescriptorBuilder.addElement("description", true);
        serialDescriptorBuilder.addElement("coordinate", false);
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public final Codec[] childSerializers() {
        Codec[] serializers = PublicRoutePoiDto.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches descriptor indices 0 to 3. Index 2 uses the string codec wrapped by
        // BuildProfileScreens.wrapUnlessAttached, and index 3 reuses the DTO's coordinate codec.
        return new Codec[]{stringSerializer, stringSerializer, BuildProfileScreens.wrapUnlessAttached(stringSerializer), serializers[3]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Codec[] serializers = PublicRoutePoiDto.childSerializers;
        int mask = 0;
        String name = null;
        String type = null;
        String description = null;
        List coordinate = null;
        boolean running = true;
        while (running) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                type = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                // Nullable decoding accepts an explicit null. Bit 4 is still set, so a
                // present-but-null description and an absent one give different masks.
                description = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, description);
                mask |= 4;
            } else if (index == 3) {
                // The coordinate list is decoded with the DTO's codec at slot 3, and the previous
                // value is passed as the old value.
                coordinate = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, serializers[3], coordinate);
                mask |= 8;
            } else {
                // An index outside 0 to 3 does not belong to the descriptor and aborts decoding.
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes to PublicRoutePoiDto's mask constructor. For example, mask 11 (1 | 2 | 8)
        // means every element except description was read.
        return new PublicRoutePoiDto(mask, name, type, description, coordinate);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PublicRoutePoiDto publicRoutePoiDto = (PublicRoutePoiDto) obj;
        Intrinsics.checkNotNullParameter(publicRoutePoiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Codec[] serializers = PublicRoutePoiDto.childSerializers;
        String name = publicRoutePoiDto.name;
        String description = publicRoutePoiDto.description;
        compositeEncoder.encodeStringElement(serialDescriptor, 0, name);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, publicRoutePoiDto.type);
        // A null description is left out unless defaults are requested. On decode, that absence
        // leaves bit 4 clear.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || description != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, description);
        }
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, serializers[3], publicRoutePoiDto.coordinate);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
