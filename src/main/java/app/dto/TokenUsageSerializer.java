/*
 * Converts TokenUsage to and from kotlinx.serialization's encoder and decoder model through one
 * shared instance. AiRouteEditResponseSerializer uses it for the usage element. The static
 * descriptor lists inputTokens at index 0 and outputTokens at index 1, both required. deserialize
 * reads them in any order, tracks them in a bit mask and leaves the required check to TokenUsage's
 * mask constructor. serialize always writes both.
 */
package app.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TokenUsageSerializer implements GeneratedSerializer {

    public static final TokenUsageSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TokenUsageSerializer tokenUsageSerializer = new TokenUsageSerializer();
        INSTANCE = tokenUsageSerializer;
        // Both elements are flagged non-optional, matching the mask 3 that the TokenUsage
        // constructor requires.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.TokenUsageDto", tokenUsageSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("inputTokens", false);
        pluginGeneratedSerialDescriptor.addElement("outputTokens", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Indices 0 and 1 both use IntSerializer, and the array order must follow the descriptor.
        return new KSerializer[]{intSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        int inputTokens = 0;
        int outputTokens = 0;
        // Bit mask of the elements read so far
        int seen = 0;
        boolean reading = true;
        // Loops until decodeElementIndex returns -1. A key seen twice overwrites the earlier
        // count, and any index other than 0 or 1 throws.
        while (reading) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                inputTokens = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                outputTokens = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 1);
                seen |= 2;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: a payload holding only inputTokens 12 leaves outputTokens at 0 but gives seen =
        // 1, so the constructor throws instead of returning a zero count.
        return new TokenUsage(seen, inputTokens, outputTokens);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TokenUsage self = (TokenUsage) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 0, self.inputTokens);
        // Both counts are written every time, since neither has a default to skip.
        compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 1, self.outputTokens);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
