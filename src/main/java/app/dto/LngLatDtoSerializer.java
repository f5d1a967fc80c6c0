/*
 * Converts LngLatDto coordinate pairs to and from a kotlinx.serialization element stream through a
 * two-element descriptor: lng at index 0 and lat at index 1, neither marked optional. deserialize
 * collects whichever of the two it meets, tracks them in a bit mask and passes both doubles plus
 * the mask to the DTO constructor. serialize opens a structure, writes both doubles in index order
 * and closes it.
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

public final class LngLatDtoSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block so the descriptor builder receives a non-null
     * serializer.
     */
    public static final LngLatDtoSerializer INSTANCE = new LngLatDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.LngLatDto", INSTANCE, 2);
        // Both elements are added with false, so neither lng nor lat is optional in the
        // descriptor.
        builder.addElement("lng", false);
        builder.addElement("lat", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Both children use the double serializer, in the same order as indexes 0 and 1.
        return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean decoding = true;
        int seen = 0;
        // Both coordinates start at 0.0. Only the seen mask distinguishes a missing coordinate
        // from a decoded 0.0, for example lng missing gives seen = 2.
        double lng = 0.0d;
        double lat = 0.0d;

        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    lng = composite.decodeDoubleElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    lat = composite.decodeDoubleElement(descriptor, 1);
                    seen |= 2;
                    break;
                default:
                    // Any element index outside 0 and 1 other than the -1 end signal aborts
                    // decoding.
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(descriptor);
        // The constructor takes lng, then lat, then the mask, so the mask comes last here, unlike
        // in the other DTO constructors.
        return new LngLatDto(lng, lat, seen);
    }

    @Override
    public final void serialize(j0_2 encoder, Object value) {
        LngLatDto point = (LngLatDto) value;
        Intrinsics.checkNotNullParameter(point, "value");
        SerialDescriptor desc = descriptor;
        j0_2 output = encoder.a(desc);
        // Neither coordinate is ever skipped. lng is written at index 0 and lat at index 1 on
        // every call.
        output.g(descriptor, 0, point.lng);
        output.g(descriptor, 1, point.lat);
        output.w(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
