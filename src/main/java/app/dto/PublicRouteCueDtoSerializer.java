/*
 * Encodes and decodes one route cue as four required elements: text, symbol, a coordinate and a
 * distance in metres. The coordinate is coded by the serializer in
 * PublicRouteCueDto.childSerializers slot 2. Every method works against the one static descriptor,
 * and indices 0 to 3 in deserialize and serialize must match its addElement order. Decoding
 * accumulates a bitmask of the indices read and passes it with the values to the DTO constructor.
 * Encoding always writes all four.
 */
package app.dto;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PublicRouteCueDtoSerializer implements GeneratedSerializer {
    public static final PublicRouteCueDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PublicRouteCueDtoSerializer publicRouteCueDtoSerializer = new PublicRouteCueDtoSerializer();
        INSTANCE = publicRouteCueDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.PublicRouteCueDto", publicRouteCueDtoSerializer, 4);
        // All four are registered with false, so none is optional.
        pluginGeneratedSerialDescriptor.addElement("text", false);
        pluginGeneratedSerialDescriptor.addElement("symbol", false);
        pluginGeneratedSerialDescriptor.addElement("coordinate", false);
        pluginGeneratedSerialDescriptor.addElement("distanceMeters", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Slot order mirrors the descriptor: two strings, the coordinate serializer, then the
        // double.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, PublicRouteCueDto.childSerializers[2], DoubleSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // The same static array childSerializers reads, so the coordinate is decoded by the
        // identical serializer.
        KSerializer[] codecArr = PublicRouteCueDto.childSerializers;
        Object objDecodeSerializableElement = null;
        String strDecodeStringElement = null;
        boolean z = true;
        int i = 0;
        double dDecodeDoubleElement = 0.0d;
        String strDecodeStringElement2 = null;
        // Indices may arrive in any order until -1 ends the loop. Bits 1, 2, 4 and 8 mark text,
        // symbol, coordinate and distanceMeters, so a complete cue gives i = 15. Missing elements
        // keep their placeholders of null or 0.0.
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (iDecodeElementIndex == 1) {
                strDecodeStringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            } else if (iDecodeElementIndex == 2) {
                // The previous coordinate is handed back as the old value if the element repeats.
                objDecodeSerializableElement = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, codecArr[2], objDecodeSerializableElement);
                i |= 4;
            } else {
                if (iDecodeElementIndex != 3) {
                    // Indices outside 0 to 3 are rejected.
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                dDecodeDoubleElement = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 3);
                i |= 8;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Arguments run distance, mask, text, symbol, coordinate, not the element order. text and
        // symbol are both strings, so swapping them here would not be caught by the types.
        return new PublicRouteCueDto(dDecodeDoubleElement, i, (String) strDecodeStringElement, strDecodeStringElement2, (List) objDecodeSerializableElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        PublicRouteCueDto publicRouteCueDto = (PublicRouteCueDto) obj;
        Intrinsics.checkNotNullParameter(publicRouteCueDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer[] codecArr = PublicRouteCueDto.childSerializers;
        // Written strictly in index order 0 to 3 with no default skipping, since no element is
        // optional.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, publicRouteCueDto.text);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, publicRouteCueDto.symbol);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, codecArr[2], publicRouteCueDto.coordinate);
        compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 3, publicRouteCueDto.distanceMeters);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
