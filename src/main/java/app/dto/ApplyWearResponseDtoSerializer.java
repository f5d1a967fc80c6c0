/*
 * Turns an apply-wear response into and out of any kotlinx.serialization format as a two-element
 * structure: a required boolean success and an optional nullable message. The static block builds
 * a single descriptor shared by every method. The element indices 0 and 1 used in deserialize and
 * serialize must therefore stay in step with the addElement order. Decoding collects a bitmask of
 * the elements seen and hands it to the DTO constructor together with the values.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ApplyWearResponseDtoSerializer implements GeneratedSerializer {
    public static final ApplyWearResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ApplyWearResponseDtoSerializer applyWearResponseDtoSerializer = new ApplyWearResponseDtoSerializer();
        INSTANCE = applyWearResponseDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.ApplyWearResponseDto", applyWearResponseDtoSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("success", false);
        // The true flag marks message as optional, so input without it still decodes.
        pluginGeneratedSerialDescriptor.addElement("message", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Order matches the element indices; the string serializer is passed through
        // BuildProfileScreens.wrapUnlessAttached for the nullable message.
        return new KSerializer[]{BooleanSerializer.INSTANCE, BuildProfileScreens.wrapUnlessAttached(StringSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        boolean z = true;
        int i = 0;
        boolean zDecodeBooleanElement = false;
        // The decoder may yield elements in any order. Each read sets its bit in i (1 for success,
        // 2 for message), and the loop ends at -1, the value CompositeDecoder returns when no
        // elements remain. Input holding only message gives i = 2; input holding both gives i = 3.
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                zDecodeBooleanElement = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 0);
                i |= 1;
            } else {
                if (iDecodeElementIndex != 1) {
                    // Indices other than 0 and 1 do not belong to this descriptor and are
                    // rejected.
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                // The previous value is handed back in, so a repeated message element is decoded
                // with it as the old value.
                str = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
                i |= 2;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        return new ApplyWearResponseDto(str, i, zDecodeBooleanElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        ApplyWearResponseDto applyWearResponseDto = (ApplyWearResponseDto) obj;
        Intrinsics.checkNotNullParameter(applyWearResponseDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        boolean z = applyWearResponseDto.success;
        String str = applyWearResponseDto.message;
        compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 0, z);
        // success is always written, but a null message is skipped unless the format asks for
        // defaults to be encoded.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || str != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
