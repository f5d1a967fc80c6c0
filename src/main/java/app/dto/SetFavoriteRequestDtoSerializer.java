/*
 * Generated-style serializer for a one-field DTO whose single field, isFavorite, is a Boolean. A
 * static block creates the singleton and then the descriptor that refers back to it. deserialize
 * runs a decodeElementIndex loop into local variables and passes a presence bitmask to the DTO
 * constructor. serialize writes the field between the encoder's opening and closing calls on the
 * same descriptor.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SetFavoriteRequestDtoSerializer implements GeneratedSerializer {
    public static final SetFavoriteRequestDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Codec[] childSerializers() {
        return new Codec[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDesc);
        // Despite its name this is the loop flag; it turns false only when the decoder signals the
        // end of the structure.
        boolean seenItem0 = true;
        int decodedValueCount = 0;
        boolean isFavorite = false;
        while (seenItem0) {
            // Elements may arrive in any order or not at all, so the loop keeps asking which index
            // comes next.
            int elementIndex = composite.decodeElementIndex(serialDesc);
            {
                int i = elementIndex;
                switch (i) {
                    case -1: {
                        seenItem0 = false;
                        break;
                    }
                    case 0: {
                        isFavorite = composite.decodeBooleanElement(serialDesc, 0);
                        // Bit 1 records that isFavorite was present; the DTO constructor receives
                        // this mask, so a missing field leaves it at 0.
                        decodedValueCount |= 1;
                        break;
                    }
                    default: {
                        // Any index other than -1 or 0 is rejected, because the descriptor
                        // declares only one element.
                        throw new UnknownFieldException(i);
                    }
                }
            }
        }
        // endStructure must pair with the beginStructure above on the same descriptor.
        composite.endStructure(serialDesc);
        return new SetFavoriteRequestDto(decodedValueCount, isFavorite);
    }

    @Override
    public final void serialize(gb.j0_2 encoder, Object object) {
        SetFavoriteRequestDto value = (SetFavoriteRequestDto) object;
        // A null value fails here before anything is written.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        gb.j0_2 composite = encoder.a(serialDesc);
        composite.c(serialDesc, 0, value.isFavorite);
        composite.w(serialDesc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        SetFavoriteRequestDtoSerializer setFavoriteRequestDtoSerializer = new SetFavoriteRequestDtoSerializer();
        INSTANCE = setFavoriteRequestDtoSerializer;
        GeneratedSerializer generatedSerializer = (GeneratedSerializer)INSTANCE;
        // The descriptor receives INSTANCE, which is why INSTANCE is assigned first; it declares
        // exactly one element.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.SetFavoriteRequestDto", generatedSerializer, 1);
        // The false flag marks isFavorite as a required, non-optional element.
        serialDescriptor.addElement("isFavorite", false);
        descriptor = serialDescriptor;
    }
}
