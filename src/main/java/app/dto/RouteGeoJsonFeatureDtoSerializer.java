/*
 * Encodes and decodes RouteGeoJsonFeatureDto from a type string, a LineStringGeometryDto geometry
 * and an optional RouteFeaturePropertiesDto. The codecs come straight from each serializer's
 * INSTANCE rather than from an array on the DTO. deserialize sets bits 1, 2 and 4 as the elements
 * arrive and passes the mask and values to the DTO's mask constructor. serialize always writes
 * type and geometry, and writes properties only when it is non-null or the encoder asks for
 * defaults.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
import app.callbacks.Codec;
import app.callbacks.UnknownFieldException;
import runtime.Intrinsics;
import descriptors.SerialDescriptor;
import decoding.CompositeDecoder;
import decoding.Decoder;
import serialization.GeneratedSerializer;
import serialization.PluginGeneratedSerialDescriptor;
import serialization.StringSerializer;
import encoding.CompositeEncoder;
import encoding.Encoder;

public final class RouteGeoJsonFeatureDtoSerializer implements GeneratedSerializer {
    public static final RouteGeoJsonFeatureDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RouteGeoJsonFeatureDtoSerializer routeGeoJsonFeatureDtoSerializer = new RouteGeoJsonFeatureDtoSerializer();
        INSTANCE = routeGeoJsonFeatureDtoSerializer;
        // Declares three elements. Properties is the only optional one, so the encode side may
        // skip it.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.RouteGeoJsonFeatureDto", routeGeoJsonFeatureDtoSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("geometry", false);
        pluginGeneratedSerialDescriptor.addElement("properties", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Codec[] childSerializers() {
        // The order must match the descriptor: string, geometry, then properties passed through
        // wrapUnlessAttached.
        return new Codec[]{StringSerializer.INSTANCE, LineStringGeometryDtoSerializer.INSTANCE, BuildProfileScreens.wrapUnlessAttached(RouteFeaturePropertiesDtoSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String type = null;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        LineStringGeometryDto lineStringGeometryDto = null;
        // Bits record which elements were decoded.
        int i = 0;
        RouteFeaturePropertiesDto routeFeaturePropertiesDto = null;
        boolean reading = true;
        while (reading) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            // -1 ends the loop, and indices 0 to 2 may come in any order.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                type = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (index == 1) {
                // Geometry uses the non-nullable call, since it is required. Properties below uses
                // the nullable one.
                lineStringGeometryDto = (LineStringGeometryDto) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, LineStringGeometryDtoSerializer.INSTANCE, lineStringGeometryDto);
                i |= 2;
            } else {
                if (index != 2) {
                    // An index outside 0 to 2 is not described and aborts decoding.
                    throw new UnknownFieldException(index);
                }
                routeFeaturePropertiesDto = (RouteFeaturePropertiesDto) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, RouteFeaturePropertiesDtoSerializer.INSTANCE, routeFeaturePropertiesDto);
                i |= 4;
            }
        }
        // The structure is ended before the DTO is built, so the decoder finishes reading this
        // object first.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // For example, input with only type and geometry gives i = 1 | 2 = 3 and a null properties
        // value, which the DTO receives as absent.
        return new RouteGeoJsonFeatureDto(i, type, lineStringGeometryDto, routeFeaturePropertiesDto);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RouteGeoJsonFeatureDto routeGeoJsonFeatureDto = (RouteGeoJsonFeatureDto) obj;
        Intrinsics.checkNotNullParameter(routeGeoJsonFeatureDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, routeGeoJsonFeatureDto.type);
        // Geometry is written without any null test, because the descriptor marks it as required.
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, LineStringGeometryDtoSerializer.INSTANCE, routeGeoJsonFeatureDto.geometry);
        // When properties is null and defaults are off, the element is omitted. Decoding then
        // leaves bit 4 clear and properties null, so the round trip keeps the value.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || routeGeoJsonFeatureDto.properties != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, RouteFeaturePropertiesDtoSerializer.INSTANCE, routeGeoJsonFeatureDto.properties);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
