/*
 * Encodes and decodes SpeedProfileIntervalDto as three required doubles: fromDistanceM,
 * toDistanceM and speedKmh, at indices 0 to 2. deserialize starts each value at 0.0, decodes
 * whatever indices the decoder reports, and sets bits 1, 2 and 4. It passes the mask and values to
 * the DTO constructor. serialize writes all three values unconditionally in index order. The
 * values pass through unchanged, with no ordering or range check between them.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.UnknownFieldException;
import runtime.Intrinsics;
import descriptors.SerialDescriptor;
import decoding.CompositeDecoder;
import decoding.Decoder;
import serialization.DoubleSerializer;
import serialization.GeneratedSerializer;
import serialization.PluginGeneratedSerialDescriptor;
import encoding.CompositeEncoder;
import encoding.Encoder;

public final class SpeedProfileIntervalDtoSerializer implements GeneratedSerializer {
    public static final SpeedProfileIntervalDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SpeedProfileIntervalDtoSerializer speedProfileIntervalDtoSerializer = new SpeedProfileIntervalDtoSerializer();
        INSTANCE = speedProfileIntervalDtoSerializer;
        // Declares three elements, all flagged as required. Their order fixes the indices used in
        // both directions.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.SpeedProfileIntervalDto", speedProfileIntervalDtoSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("fromDistanceM", false);
        pluginGeneratedSerialDescriptor.addElement("toDistanceM", false);
        pluginGeneratedSerialDescriptor.addElement("speedKmh", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Codec[] childSerializers() {
        // One DoubleSerializer instance covers every slot, because all three elements are doubles.
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new Codec[]{doubleSerializer, doubleSerializer, doubleSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // A value that never arrives stays at 0.0, and its bit stays clear so the constructor can
        // tell that it was missing.
        double fromDistanceM = 0.0d;
        double toDistanceM = 0.0d;
        double speedKmh = 0.0d;
        // Bits record which elements were decoded.
        int i = 0;
        boolean reading = true;
        while (reading) {
            // The input may supply the elements in any order. For example, indices 2, 0, 1 move i
            // through 4, 5 and then 7.
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                fromDistanceM = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 0);
                i |= 1;
            } else if (index == 1) {
                toDistanceM = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 1);
                i |= 2;
            } else {
                if (index != 2) {
                    // Any index outside 0 to 2, apart from -1, is not described and stops
                    // decoding.
                    throw new UnknownFieldException(index);
                }
                speedKmh = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 2);
                i |= 4;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // All three values are handed over together with the mask. This method does not check
        // whether i reached 7.
        return new SpeedProfileIntervalDto(i, fromDistanceM, toDistanceM, speedKmh);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SpeedProfileIntervalDto speedProfileIntervalDto = (SpeedProfileIntervalDto) obj;
        Intrinsics.checkNotNullParameter(speedProfileIntervalDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Writes the values in the same order the descriptor defines, with no default-skipping
        // because all three elements are required.
        compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 0, speedProfileIntervalDto.fromDistanceM);
        compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 1, speedProfileIntervalDto.toDistanceM);
        compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 2, speedProfileIntervalDto.speedKmh);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
