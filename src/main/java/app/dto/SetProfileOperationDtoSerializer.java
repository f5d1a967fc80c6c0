/*
 * Converts SetProfileOperationDto values to and from a kotlinx.serialization stream with two
 * string elements: op at index 0, which is optional, and profile at index 1, which is required.
 * deserialize records decoded elements in a bit mask and passes both strings plus the mask to the
 * DTO constructor. serialize writes op only when a condition holds, always writes profile, and
 * brackets both with the encoder's opening and closing calls.
 */
package app.dto;

import gb.j0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SetProfileOperationDtoSerializer implements GeneratedSerializer {
    /**
     * INSTANCE precedes the static block, so it is already assigned when passed to the descriptor
     * builder.
     */
    public static final SetProfileOperationDtoSerializer INSTANCE = new SetProfileOperationDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.SetProfileOperationDto", INSTANCE, 2);
        // op is added with true, so input may omit it; profile is added with false, so it is
        // required.
        builder.addElement("op", true);
        builder.addElement("profile", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean decoding = true;
        int seen = 0;
        // op stays null when absent. The mask lets the constructor tell that case apart from a
        // decoded value.
        String op = null;
        String profile = null;

        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    op = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    profile = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                default:
                    // Any index other than 0, 1 or -1 aborts decoding with an exception.
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(descriptor);
        // The mask comes first, then op and profile in descriptor order.
        return new SetProfileOperationDto(seen, op, profile);
    }

    @Override
    public final void serialize(j0_2 encoder, Object value) {
        SetProfileOperationDto operation = (SetProfileOperationDto) value;
        Intrinsics.checkNotNullParameter(operation, "value");
        String op = operation.op;
        SerialDescriptor desc = descriptor;
        j0_2 output = encoder.a(desc);
        // "op" is written only when it differs from its default
        if (output.y(descriptor) || !Intrinsics.areEqual(op, "set_profile")) {
            output.v(descriptor, 0, op);
        }
        // profile is required, so it is written at index 1 on every call.
        output.v(descriptor, 1, operation.profile);
        output.w(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
