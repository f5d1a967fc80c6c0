/*
 * Converts a page of discovered routes to and from a kotlinx.serialization format as two optional
 * elements: a list of items and a nullable cursor string. The list serializer is read from
 * DiscoverRoutesResponseDto.childSerializers slot 0 in all three methods, so childSerializers,
 * deserialize and serialize always agree on how items are coded. Decoding gathers a bitmask of the
 * elements read and passes it with the values to the DTO constructor. Encoding drops elements that
 * hold their empty values.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DiscoverRoutesResponseDtoSerializer implements GeneratedSerializer {
    public static final DiscoverRoutesResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DiscoverRoutesResponseDtoSerializer discoverRoutesResponseDtoSerializer = new DiscoverRoutesResponseDtoSerializer();
        INSTANCE = discoverRoutesResponseDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.DiscoverRoutesResponseDto", discoverRoutesResponseDtoSerializer, 2);
        // Both elements are flagged optional, so an input with neither still decodes.
        pluginGeneratedSerialDescriptor.addElement("items", true);
        pluginGeneratedSerialDescriptor.addElement("nextCursor", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{DiscoverRoutesResponseDto.childSerializers[0], BuildProfileScreens.wrapUnlessAttached(StringSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] codecArr = DiscoverRoutesResponseDto.childSerializers;
        String str = null;
        Object objDecodeSerializableElement = null;
        boolean z = true;
        int i = 0;
        // Element 0 sets bit 1 and element 1 sets bit 2. An input carrying only nextCursor leaves
        // objDecodeSerializableElement null and i = 2, and both reach the constructor as they are.
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                // The earlier decoded list is passed as the old value in case the element appears
                // twice.
                objDecodeSerializableElement = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, codecArr[0], objDecodeSerializableElement);
                i |= 1;
            } else {
                if (iDecodeElementIndex != 1) {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                str = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
                i |= 2;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Argument order is mask, cursor, list, which differs from the element order.
        return new DiscoverRoutesResponseDto(i, str, (List) objDecodeSerializableElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        DiscoverRoutesResponseDto discoverRoutesResponseDto = (DiscoverRoutesResponseDto) obj;
        Intrinsics.checkNotNullParameter(discoverRoutesResponseDto, "value");
        String str = discoverRoutesResponseDto.nextCursor;
        List list = discoverRoutesResponseDto.items;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer[] codecArr = DiscoverRoutesResponseDto.childSerializers;
        // areEqual calls the list's equals, and under the java.util.List contract any empty list
        // equals EmptyList. An empty items list of any implementation is therefore left out unless
        // the format encodes defaults. Example: no items and no cursor write an empty structure.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 0, codecArr[0], list);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || str != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
