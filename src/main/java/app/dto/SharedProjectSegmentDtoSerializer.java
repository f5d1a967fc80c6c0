/*
 * A singleton codec for SharedProjectSegmentDto with five elements. title is a required string,
 * colorHex is an optional nullable string, distanceMeters and elevationGainMeters are optional
 * doubles, and geometry is a required RouteGeoJsonDto handled by RouteGeoJsonDtoSerializer.
 * Decoding reads elements in any order, sets mask bits 1, 2, 4, 8 and 16, and passes the mask to
 * SharedProjectSegmentDto's mask constructor. Encoding always writes title and geometry. It skips
 * colorHex when null and each double when it compares equal to 0.0, unless the encoder asks for
 * defaults.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
import app.callbacks.Codec;
import app.callbacks.UnknownFieldException;
import app.serialization.DoubleSerializer;
import app.serialization.GeneratedSerializer;
import app.serialization.PluginGeneratedSerialDescriptor;
import app.serialization.StringSerializer;
import app.serialization.decoding.CompositeDecoder;
import app.serialization.decoding.Decoder;
import app.serialization.descriptors.SerialDescriptor;
import app.serialization.encoding.CompositeEncoder;
import app.serialization.encoding.Encoder;
import app.util.Intrinsics;

public final class SharedProjectSegmentDtoSerializer implements GeneratedSerializer {
    public static final SharedProjectSegmentDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SharedProjectSegmentDtoSerializer sharedProjectSegmentDtoSerializer = new SharedProjectSegmentDtoSerializer();
        INSTANCE = sharedProjectSegmentDtoSerializer;
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.SharedProjectSegmentDto", sharedProjectSegmentDtoSerializer, 5);
        serialDescriptorBuilder.addElement("title", false);
        // The three middle elements are optional. serialize treats null and 0.0 as their default
        // values.
        serialDescriptorBuilder.addElement("colorHex", true);
        serialDescriptorBuilder.addElement("distanceMeters", true);
        serialDescriptorBuilder.addElement("elevationGainMeters", true);
        serialDescriptorBuilder.addElement("geometry", false);
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public final Codec[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches descriptor indices 0 to 4. colorHex uses the string codec wrapped by
        // BuildProfileScreens.wrapUnlessAttached, and geometry uses the shared
        // RouteGeoJsonDtoSerializer instance.
        return new Codec[]{stringSerializer, BuildProfileScreens.wrapUnlessAttached(stringSerializer), DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, RouteGeoJsonDtoSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int mask = 0;
        String title = null;
        String colorHex = null;
        RouteGeoJsonDto geometry = null;
        // 0.0 is the value handed on when a double is absent. Presence is tracked only by mask.
        double distanceMeters = 0.0d;
        double elevationGainMeters = 0.0d;
        boolean running = true;
        while (running) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                title = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                // An explicit null for colorHex still sets bit 2, so null-present and absent
                // produce different masks.
                colorHex = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, colorHex);
                mask |= 2;
            } else if (index == 2) {
                distanceMeters = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
                mask |= 4;
            } else if (index == 3) {
                elevationGainMeters = compositeDecoder.decodeDoubleElement(serialDescriptor, 3);
                mask |= 8;
            } else if (index == 4) {
                // geometry is decoded with RouteGeoJsonDtoSerializer, and the previous value is
                // passed as the old value.
                geometry = (RouteGeoJsonDto) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, RouteGeoJsonDtoSerializer.INSTANCE, geometry);
                mask |= 16;
            } else {
                // An index outside 0 to 4 aborts decoding.
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Arguments follow descriptor index order. For example, input with only title and geometry
        // gives mask 17 (1 | 16), with colorHex null and both doubles 0.0.
        return new SharedProjectSegmentDto(mask, title, colorHex, distanceMeters, elevationGainMeters, geometry);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SharedProjectSegmentDto sharedProjectSegmentDto = (SharedProjectSegmentDto) obj;
        Intrinsics.checkNotNullParameter(sharedProjectSegmentDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        String title = sharedProjectSegmentDto.title;
        double elevationGainMeters = sharedProjectSegmentDto.elevationGainMeters;
        double distanceMeters = sharedProjectSegmentDto.distanceMeters;
        String colorHex = sharedProjectSegmentDto.colorHex;
        compositeEncoder.encodeStringElement(serialDescriptor, 0, title);
        // A null colorHex is omitted unless defaults are requested, which keeps the output free of
        // an explicit null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || colorHex != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, colorHex);
        }
        // Double.compare treats -0.0 and NaN as different from 0.0, so both are written. For
        // example, 0.0 is skipped while 1250.5 is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || Double.compare(distanceMeters, 0.0d) != 0) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 2, distanceMeters);
        }
        // The same 0.0 rule as distanceMeters, applied to elevationGainMeters at index 3.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || Double.compare(elevationGainMeters, 0.0d) != 0) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 3, elevationGainMeters);
        }
        // geometry is required, so it is written unconditionally through the same
        // RouteGeoJsonDtoSerializer used for decoding.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 4, RouteGeoJsonDtoSerializer.INSTANCE, sharedProjectSegmentDto.geometry);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
