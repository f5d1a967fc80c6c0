/*
 * A singleton codec for EstimatedTimeDto with three required doubles: baseMin, penaltyMin and
 * totalMin. Decoding collects each value and sets one mask bit per element, then hands the mask to
 * EstimatedTimeDto's mask constructor. Encoding writes all three in index order. Nothing here
 * relates totalMin to the other two: each value is carried as received.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.UnknownFieldException;
import app.serialization.DoubleSerializer;
import app.serialization.GeneratedSerializer;
import app.serialization.PluginGeneratedSerialDescriptor;
import app.serialization.decoding.CompositeDecoder;
import app.serialization.decoding.Decoder;
import app.serialization.descriptors.SerialDescriptor;
import app.serialization.encoding.CompositeEncoder;
import app.serialization.encoding.Encoder;
import app.util.Intrinsics;

public final class EstimatedTimeDtoSerializer implements GeneratedSerializer {
    public static final EstimatedTimeDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EstimatedTimeDtoSerializer estimatedTimeDtoSerializer = new EstimatedTimeDtoSerializer();
        INSTANCE = estimatedTimeDtoSerializer;
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.EstimatedTimeDto", estimatedTimeDtoSerializer, 3);
        serialDescriptorBuilder.addElement("baseMin", false);
        serialDescriptorBuilder.addElement("penaltyMin", false);
        serialDescriptorBuilder.addElement("totalMin", false);
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public final Codec[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // One shared DoubleSerializer instance serves all three element slots.
        return new Codec[]{doubleSerializer, doubleSerializer, doubleSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int mask = 0;
        // 0.0 is only a placeholder. Whether a value was actually read is tracked by mask, not by
        // these defaults.
        double baseMin = 0.0d;
        double penaltyMin = 0.0d;
        double totalMin = 0.0d;
        boolean running = true;
        while (running) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                baseMin = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
                // Bits are OR-ed so elements can arrive in any order. For example, input with only
                // baseMin and totalMin gives 1 | 4 = 5.
                mask |= 1;
            } else if (index == 1) {
                penaltyMin = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                totalMin = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
                mask |= 4;
            } else {
                // An index outside 0 to 2 is not part of the descriptor and aborts decoding.
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Missing elements reach the DTO as 0.0, with their bits clear in mask.
        return new EstimatedTimeDto(mask, baseMin, penaltyMin, totalMin);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EstimatedTimeDto estimatedTimeDto = (EstimatedTimeDto) obj;
        Intrinsics.checkNotNullParameter(estimatedTimeDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Every element is written unconditionally, with no default omission, because none is
        // marked optional.
        compositeEncoder.encodeDoubleElement(serialDescriptor, 0, estimatedTimeDto.baseMin);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 1, estimatedTimeDto.penaltyMin);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 2, estimatedTimeDto.totalMin);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
