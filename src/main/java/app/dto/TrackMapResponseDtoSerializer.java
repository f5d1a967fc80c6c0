/*
 * Generated-style serializer for a paged track response holding a list of items and a nullable
 * nextOffset. The static block creates the singleton, then a two-element descriptor in which only
 * nextOffset is optional. deserialize loops over decoded element indices and records in a bitmask
 * which fields arrived, then hands the mask to the DTO constructor. serialize always writes items
 * and writes nextOffset only under the condition shown. The items serializer comes from
 * TrackMapResponseDto's shared childSerializers array in every method.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
import app.callbacks.Codec;
import app.callbacks.UnknownFieldException;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TrackMapResponseDtoSerializer implements GeneratedSerializer {
    public static final TrackMapResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Codec[] childSerializers() {
        // The second entry wraps IntSerializer through BuildProfileScreens.wrapUnlessAttached,
        // matching nextOffset being nullable.
        return new Codec[]{TrackMapResponseDto.childSerializers[0], BuildProfileScreens.wrapUnlessAttached(IntSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDesc);
        Codec[] serializers = TrackMapResponseDto.childSerializers;
        boolean seenItem0 = true;
        List items = null;
        Integer nextOffset = null;
        int decodedValueCount = 0;
        while (seenItem0) {
            int elementIndex = composite.decodeElementIndex(serialDesc);
            {
                int i = elementIndex;
                switch (i) {
                    case -1: {
                        seenItem0 = false;
                        break;
                    }
                    case 0: {
                        // The previously decoded value is passed back, so a repeated element is
                        // handed its earlier result.
                        items = (List)composite.decodeSerializableElement(serialDesc, 0, (Codec)serializers[0], items);
                        decodedValueCount |= 1;
                        break;
                    }
                    case 1: {
                        // nextOffset is decoded as nullable, so an explicit null is accepted and
                        // stays null.
                        nextOffset = (Integer)composite.decodeNullableSerializableElement(serialDesc, 1, (Codec)IntSerializer.INSTANCE, nextOffset);
                        // Bits 1 and 2 mark items and nextOffset. Example: only items present
                        // gives 1, both present give 3.
                        decodedValueCount |= 2;
                        break;
                    }
                    default: {
                        // Only indices 0 and 1 exist in this descriptor, so any other index
                        // throws.
                        throw new UnknownFieldException(i);
                    }
                }
            }
        }
        composite.endStructure(serialDesc);
        return new TrackMapResponseDto(decodedValueCount, items, nextOffset);
    }

    @Override
    public final void serialize(gb.j0_2 encoder, Object object) {
        TrackMapResponseDto value = (TrackMapResponseDto) object;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        gb.j0_2 composite = encoder.a(serialDesc);
        Codec itemsSerializer = TrackMapResponseDto.childSerializers[0];
        // items is written unconditionally, because the descriptor marks it as required.
        composite.r(serialDesc, 0, (Codec)itemsSerializer, value.items);
        // nextOffset is optional: written only when defaults are encoded or it is set
        if (composite.y(serialDesc) || value.nextOffset != null) {
            composite.q(serialDesc, 1, (Codec)IntSerializer.INSTANCE, value.nextOffset);
        }
        composite.w(serialDesc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        TrackMapResponseDtoSerializer trackMapResponseDtoSerializer = new TrackMapResponseDtoSerializer();
        INSTANCE = trackMapResponseDtoSerializer;
        GeneratedSerializer generatedSerializer = (GeneratedSerializer)INSTANCE;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.TrackMapResponseDto", generatedSerializer, 2);
        serialDescriptor.addElement("items", false);
        // The true flag makes nextOffset optional, so input that omits it still decodes.
        serialDescriptor.addElement("nextOffset", true);
        descriptor = serialDescriptor;
    }
}
