/*
 * A singleton codec for RouteGeoJsonDto with two required elements: a type string and a features
 * list. The features codec is taken from RouteGeoJsonDto.childSerializers[1]. Decoding collects
 * both with mask bits 1 and 2 and passes the mask to RouteGeoJsonDto's mask constructor. Encoding
 * writes both unconditionally in index order. SharedProjectSegmentDtoSerializer uses this instance
 * for its geometry element.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.UnknownFieldException;
import app.serialization.GeneratedSerializer;
import app.serialization.PluginGeneratedSerialDescriptor;
import app.serialization.StringSerializer;
import app.serialization.decoding.CompositeDecoder;
import app.serialization.decoding.Decoder;
import app.serialization.descriptors.SerialDescriptor;
import app.serialization.encoding.CompositeEncoder;
import app.serialization.encoding.Encoder;
import app.util.Intrinsics;

import java.util.List;

public final class RouteGeoJsonDtoSerializer implements GeneratedSerializer {
    public static final RouteGeoJsonDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RouteGeoJsonDtoSerializer routeGeoJsonDtoSerializer = new RouteGeoJsonDtoSerializer();
        INSTANCE = routeGeoJsonDtoSerializer;
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.RouteGeoJsonDto", routeGeoJsonDtoSerializer, 2);
        // Both elements are required (false), so serialize never omits either one.
        serialDescriptorBuilder.addElement("type", false);
        serialDescriptorBuilder.addElement("features", false);
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public final Codec[] childSerializers() {
        // Slot 1 comes from the DTO so that encode, decode and this array all use the same
        // features codec.
        Codec featuresSerializer = RouteGeoJsonDto.childSerializers[1];
        return new Codec[]{StringSerializer.INSTANCE, featuresSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Codec[] serializers = RouteGeoJsonDto.childSerializers;
        String type = null;
        boolean running = true;
        int mask = 0;
        List features = null;
        while (running) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // Bits are OR-ed, so type and features may arrive in either order. Seeing only
                // type gives mask 1.
                mask |= 1;
            } else if (index == 1) {
                // The previous features value is passed as the old value to
                // decodeSerializableElement.
                features = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], features);
                mask |= 2;
            } else {
                // An index outside 0 to 1 aborts decoding.
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // A missing element leaves its variable null and its bit clear. RouteGeoJsonDto's
        // constructor decides what that means.
        return new RouteGeoJsonDto(mask, type, features);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RouteGeoJsonDto routeGeoJsonDto = (RouteGeoJsonDto) obj;
        Intrinsics.checkNotNullParameter(routeGeoJsonDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Codec[] serializers = RouteGeoJsonDto.childSerializers;
        // Both elements are written in descriptor order, with no default check.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, routeGeoJsonDto.type);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, serializers[1], routeGeoJsonDto.features);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
