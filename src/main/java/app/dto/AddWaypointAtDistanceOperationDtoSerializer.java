/*
 * Converts AddWaypointAtDistanceOperationDto values to and from a kotlinx.serialization element
 * stream through one shared descriptor with two elements: op at index 0, marked optional, and
 * distanceKm at index 1, marked required. deserialize reads elements in whatever order the decoder
 * yields them. It records each decoded index as a bit in a mask and passes the values and the mask
 * to the DTO constructor, which decides what to do about missing fields. serialize opens a
 * structure on the encoder, writes op only under a condition, always writes distanceKm, then
 * closes the structure.
 */
package app.dto;

import gb.j0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AddWaypointAtDistanceOperationDtoSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when the descriptor
     * builder below receives it.
     */
    public static final AddWaypointAtDistanceOperationDtoSerializer INSTANCE = new AddWaypointAtDistanceOperationDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.AddWaypointAtDistanceOperationDto", INSTANCE, 2);
        // The second argument true marks op as optional, so input without an op key can still
        // decode.
        builder.addElement("op", true);
        builder.addElement("distanceKm", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must follow the descriptor's element indexes: index 0 is the string op and
        // index 1 is the double distanceKm.
        return new KSerializer[]{StringSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean decoding = true;
        // Bit i is set once element i has been decoded. For example, input holding only distanceKm
        // ends with seen = 2, which tells the constructor that op is absent.
        int seen = 0;
        String op = null;
        // 0.0 is only a placeholder; the seen mask, not this value, shows whether distanceKm was
        // present.
        double distanceKm = 0.0d;

        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is the decoder's signal that no elements remain, and it is the only way out
                // of the loop.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    op = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    distanceKm = composite.decodeDoubleElement(descriptor, 1);
                    seen |= 2;
                    break;
                default:
                    // Any index other than 0, 1 or -1 aborts decoding, so endStructure is skipped
                    // on this path.
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(descriptor);
        // The constructor takes distanceKm first and op last, which is not the descriptor order,
        // so keep this argument order if the constructor changes.
        return new AddWaypointAtDistanceOperationDto(distanceKm, seen, op);
    }

    @Override
    public final void serialize(j0_2 encoder, Object value) {
        AddWaypointAtDistanceOperationDto operation = (AddWaypointAtDistanceOperationDto) value;
        Intrinsics.checkNotNullParameter(operation, "value");
        String op = operation.op;
        SerialDescriptor desc = descriptor;
        j0_2 output = encoder.a(desc);
        // "op" is written only when it differs from its default
        if (output.y(descriptor) || !Intrinsics.areEqual(op, "add_waypoint_at_distance")) {
            output.v(descriptor, 0, op);
        }
        // distanceKm is required, so it is written at index 1 every time with no condition.
        output.g(descriptor, 1, operation.distanceKm);
        output.w(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
