/*
 * Encodes and decodes a shared-project author as one optional string element, displayName, with
 * "Cyclist" treated as the default value when writing. Decoding records in a bitmask whether the
 * element arrived and passes that with the string to the SharedProjectAuthorDto constructor.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SharedProjectAuthorDtoSerializer implements GeneratedSerializer {
    public static final SharedProjectAuthorDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SharedProjectAuthorDtoSerializer sharedProjectAuthorDtoSerializer = new SharedProjectAuthorDtoSerializer();
        INSTANCE = sharedProjectAuthorDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.SharedProjectAuthorDto", sharedProjectAuthorDtoSerializer, 1);
        // true marks displayName as optional, so an input without it still decodes.
        pluginGeneratedSerialDescriptor.addElement("displayName", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // A plain, non-nullable StringSerializer, since displayName is decoded with
        // decodeStringElement rather than as a nullable element.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        int i = 0;
        String str = null;
        // If displayName is absent, the loop ends at once with i = 0 and str = null; if present, i
        // = 1. Any index other than 0 or -1 throws.
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else {
                if (iDecodeElementIndex != 0) {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                str = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Mask first, then the name, which is null when bit 1 is unset.
        return new SharedProjectAuthorDto(i, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        SharedProjectAuthorDto sharedProjectAuthorDto = (SharedProjectAuthorDto) obj;
        Intrinsics.checkNotNullParameter(sharedProjectAuthorDto, "value");
        String str = sharedProjectAuthorDto.displayName;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // displayName is written only when it differs from "Cyclist" or defaults are to be
        // encoded. For example, "Cyclist" yields an empty structure and "Rider" yields one
        // element.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(str, "Cyclist")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, str);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
