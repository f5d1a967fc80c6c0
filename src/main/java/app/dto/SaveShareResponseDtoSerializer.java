/*
 * Converts SaveShareResponseDto to and from an encoded structure of two required elements:
 * projectId, a String at index 0, and created, a boolean at index 1. deserialize gathers both and
 * a bit mask of which ones it saw, then builds the DTO. serialize always writes both elements,
 * since neither is optional.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.UnknownFieldException;
import cb.SerialDescriptor;
import db.CompositeDecoder;
import db.Decoder;
import eb.BooleanSerializer;
import eb.GeneratedSerializer;
import eb.PluginGeneratedSerialDescriptor;
import eb.StringSerializer;

public final class SaveShareResponseDtoSerializer implements GeneratedSerializer {
    public static final SaveShareResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SaveShareResponseDtoSerializer saveShareResponseDtoSerializer = new SaveShareResponseDtoSerializer();
        INSTANCE = saveShareResponseDtoSerializer;
        // Both elements are registered as required, unlike the optional elements in the other
        // serializers here.
        PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.SaveShareResponseDto", saveShareResponseDtoSerializer, 2);
        classDescriptorBuilder.addElement("projectId", false);
        classDescriptorBuilder.addElement("created", false);
        descriptor = classDescriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Plain, non-nullable serializers in descriptor order, String then Boolean.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        boolean z = true;
        // The mask uses bit 1 for projectId and bit 2 for created. If an element never appears,
        // projectId stays null and created stays false when they are passed on.
        int i = 0;
        boolean z2 = false;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                } else {
                    // Indexes other than 0, 1 and -1 raise UnknownFieldException.
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    z2 = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                    i |= 2;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The DTO constructor takes projectId first, then the mask, then created, an order unlike
        // the other mask constructors in this document.
        return new SaveShareResponseDto(str, i, z2);
    }

    @Override
    public final void serialize(gb.j0_2 encoder, Object obj) {
        SaveShareResponseDto saveShareResponseDto = (SaveShareResponseDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        gb.j0_2 beginStructure = encoder.beginStructure(serialDescriptor);
        // Both elements are written unconditionally in index order, with no check on y or on the
        // values.
        beginStructure.encodeStringElement(serialDescriptor, 0, saveShareResponseDto.projectId);
        beginStructure.encodeBooleanElement(serialDescriptor, 1, saveShareResponseDto.created);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
