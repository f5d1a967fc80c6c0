/*
 * Converts PoiListResponseDto to and from an encoded structure with one optional element, items,
 * whose serializer comes from PoiListResponseDto.childSerializers[0]. Reading records with a flag
 * whether items appeared, and passes that flag and the decoded list to the DTO's mask constructor.
 * Writing leaves items out when the list equals the empty list and y on the encoder is false.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.UnknownFieldException;
import ba.Intrinsics;
import cb.SerialDescriptor;
import db.CompositeDecoder;
import db.Decoder;
import eb.GeneratedSerializer;
import eb.PluginGeneratedSerialDescriptor;
import java.util.List;
import o9.EmptyList;

public final class PoiListResponseDtoSerializer implements GeneratedSerializer {
    public static final PoiListResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PoiListResponseDtoSerializer poiListResponseDtoSerializer = new PoiListResponseDtoSerializer();
        INSTANCE = poiListResponseDtoSerializer;
        PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.PoiListResponseDto", poiListResponseDtoSerializer, 1);
        classDescriptorBuilder.addElement("items", true);
        descriptor = classDescriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Takes the element serializer from the DTO so the list encoding is defined in one place.
        return new KSerializer[]{PoiListResponseDto.childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = PoiListResponseDto.childSerializers;
        List list = null;
        boolean z = true;
        // i is a one-bit mask that becomes 1 only when items is decoded. With no items element,
        // the constructor receives i = 0 and a null list.
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                // Only index 0 is accepted; any other non-negative index raises
                // UnknownFieldException, and -1 stops the loop.
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, serializers[0], list);
                i = 1;
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new PoiListResponseDto(i, list);
    }

    @Override
    public final void serialize(gb.j0_2 encoder, Object obj) {
        PoiListResponseDto poiListResponseDto = (PoiListResponseDto) obj;
        List list = poiListResponseDto.items;
        SerialDescriptor serialDescriptor = descriptor;
        gb.j0_2 beginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = PoiListResponseDto.childSerializers;
        // An empty items list is written only when y returns true; any list not equal to
        // EmptyList.INSTANCE is always written.
        if (beginStructure.y(serialDescriptor) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(serialDescriptor, 0, serializers[0], list);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
