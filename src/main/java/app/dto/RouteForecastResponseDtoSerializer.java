/*
 * Converts RouteForecastResponseDto values to and from a kotlinx.serialization stream of six
 * required elements: three lists (samples, segments, speedProfile), a nested summary, an
 * attribution string and a providerUnavailable flag. The list serializers are taken from the DTO's
 * childSerializers array at indexes 0 to 2, and the summary uses RouteForecastSummaryDtoSerializer
 * directly. deserialize gathers elements in any order under a bit mask and passes the mask to the
 * DTO constructor. serialize writes all six elements in index order with no skipping.
 */
package app.dto;

import gb.j0_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RouteForecastResponseDtoSerializer implements GeneratedSerializer {
    public static final RouteForecastResponseDtoSerializer INSTANCE = new RouteForecastResponseDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // All six elements are added with false, so the descriptor marks every element as
        // required.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.RouteForecastResponseDto", INSTANCE, 6);
        builder.addElement("samples", false);
        builder.addElement("segments", false);
        builder.addElement("speedProfile", false);
        builder.addElement("summary", false);
        builder.addElement("attribution", false);
        builder.addElement("providerUnavailable", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = RouteForecastResponseDto.childSerializers;
        // Indexes 0 to 2 reuse the DTO's own list serializers, index 3 uses the summary
        // serializer, and indexes 4 and 5 use the string and boolean serializers.
        return new KSerializer[]{serializers[0], serializers[1], serializers[2], RouteForecastSummaryDtoSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer[] serializers = RouteForecastResponseDto.childSerializers;
        // Element i sets bit 1<<i. A complete response ends with seen = 63, and, for example, a
        // response missing attribution ends with 47.
        int seen = 0;
        // false is only a placeholder; bit 32 in seen records whether providerUnavailable was
        // actually present.
        boolean providerUnavailable = false;
        List samples = null;
        List segments = null;
        List speedProfile = null;
        RouteForecastSummaryDto summary = null;
        String attribution = null;
        boolean decoding = true;

        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // Each list is decoded with its current value passed as the previous value,
                    // and that value is null unless the key has already appeared.
                    samples = (List) composite.decodeSerializableElement(descriptor, 0, serializers[0], samples);
                    seen |= 1;
                    break;
                case 1:
                    segments = (List) composite.decodeSerializableElement(descriptor, 1, serializers[1], segments);
                    seen |= 2;
                    break;
                case 2:
                    speedProfile = (List) composite.decodeSerializableElement(descriptor, 2, serializers[2], speedProfile);
                    seen |= 4;
                    break;
                case 3:
                    // summary uses the nested summary serializer directly rather than an entry
                    // from the DTO's array.
                    summary = (RouteForecastSummaryDto) composite.decodeSerializableElement(descriptor, 3, RouteForecastSummaryDtoSerializer.INSTANCE, summary);
                    seen |= 8;
                    break;
                case 4:
                    attribution = composite.decodeStringElement(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    providerUnavailable = composite.decodeBooleanElement(descriptor, 5);
                    seen |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(descriptor);
        // The mask goes first, followed by the values in descriptor order.
        return new RouteForecastResponseDto(seen, samples, segments, speedProfile, summary, attribution, providerUnavailable);
    }

    @Override
    public final void serialize(j0_2 encoder, Object value) {
        RouteForecastResponseDto response = (RouteForecastResponseDto) value;
        Intrinsics.checkNotNullParameter(response, "value");
        SerialDescriptor desc = descriptor;
        j0_2 output = encoder.a(desc);
        KSerializer[] serializers = RouteForecastResponseDto.childSerializers;
        // No element is optional, so each one is written unconditionally. The serializer objects
        // match the ones used for decoding, so both directions stay symmetric.
        output.r(descriptor, 0, serializers[0], response.samples);
        output.r(descriptor, 1, serializers[1], response.segments);
        output.r(descriptor, 2, serializers[2], response.speedProfile);
        output.r(descriptor, 3, RouteForecastSummaryDtoSerializer.INSTANCE, response.summary);
        output.v(descriptor, 4, response.attribution);
        output.c(descriptor, 5, response.providerUnavailable);
        output.w(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
