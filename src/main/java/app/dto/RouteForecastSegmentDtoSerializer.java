/*
 * Encodes and decodes a forecast segment of a route as five required elements: from and to
 * distances, headwind and crosswind speeds, and a colour string. The static descriptor fixes the
 * indices 0 to 4 used by every method. Decoding builds a bitmask of the indices seen, which goes
 * with the values to the RouteForecastSegmentDto constructor. Encoding writes all five values in
 * index order every time.
 */
package app.dto;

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

public final class RouteForecastSegmentDtoSerializer implements GeneratedSerializer {
    public static final RouteForecastSegmentDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RouteForecastSegmentDtoSerializer routeForecastSegmentDtoSerializer = new RouteForecastSegmentDtoSerializer();
        INSTANCE = routeForecastSegmentDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.RouteForecastSegmentDto", routeForecastSegmentDtoSerializer, 5);
        // Every element is registered with false, so all five are required.
        pluginGeneratedSerialDescriptor.addElement("fromDistanceM", false);
        pluginGeneratedSerialDescriptor.addElement("toDistanceM", false);
        pluginGeneratedSerialDescriptor.addElement("headwindMs", false);
        pluginGeneratedSerialDescriptor.addElement("crosswindMs", false);
        pluginGeneratedSerialDescriptor.addElement("color", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // One DoubleSerializer instance fills the four numeric slots, then StringSerializer serves
        // color, matching the descriptor order.
        return new KSerializer[]{doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, StringSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // The doubles start at 0.0 and the string at null only as placeholders until the matching
        // element is read.
        int i = 0;
        String strDecodeStringElement = null;
        boolean z = true;
        double dDecodeDoubleElement = 0.0d;
        double dDecodeDoubleElement2 = 0.0d;
        double dDecodeDoubleElement3 = 0.0d;
        double dDecodeDoubleElement4 = 0.0d;
        // The loop runs until decodeElementIndex returns -1. Each numeric index n sets bit 1 << n,
        // and color sets 16. Input with all five gives i = 31; input lacking crosswindMs gives i =
        // 23, and crosswind stays 0.0.
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    dDecodeDoubleElement = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 0);
                    i |= 1;
                } else if (iDecodeElementIndex == 1) {
                    dDecodeDoubleElement2 = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 1);
                    i |= 2;
                } else if (iDecodeElementIndex == 2) {
                    dDecodeDoubleElement3 = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 2);
                    i |= 4;
                } else if (iDecodeElementIndex == 3) {
                    dDecodeDoubleElement4 = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 3);
                    i |= 8;
                } else {
                    if (iDecodeElementIndex != 4) {
                        // An index beyond 4 does not belong to this descriptor.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 4);
                    i |= 16;
                }
            } else {
                z = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The constructor takes the mask first, then the four doubles in element order and color
        // last.
        return new RouteForecastSegmentDto(i, dDecodeDoubleElement, dDecodeDoubleElement2, dDecodeDoubleElement3, dDecodeDoubleElement4, (String) strDecodeStringElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        RouteForecastSegmentDto routeForecastSegmentDto = (RouteForecastSegmentDto) obj;
        Intrinsics.checkNotNullParameter(routeForecastSegmentDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // No element is skipped, so the output always holds all five, even when values are zero.
        compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 0, routeForecastSegmentDto.fromDistanceM);
        compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 1, routeForecastSegmentDto.toDistanceM);
        compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 2, routeForecastSegmentDto.headwindMs);
        compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 3, routeForecastSegmentDto.crosswindMs);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 4, routeForecastSegmentDto.color);
        // endStructure closes what beginStructure opened and must follow the last element write.
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
