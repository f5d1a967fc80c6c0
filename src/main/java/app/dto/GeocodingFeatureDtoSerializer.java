/*
 * Maps GeocodingFeatureDto to a two-element structure, geometry then properties, each handled by
 * its own nested serializer. Both elements are required and non-null, so the mask sent to the DTO
 * constructor is 3 when both keys appear. serialize writes both elements with no condition.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.UnknownFieldException;
import ba.Intrinsics;
import cb.SerialDescriptor;
import db.CompositeDecoder;
import db.Decoder;
import eb.GeneratedSerializer;
import eb.PluginGeneratedSerialDescriptor;
import gb.j0_2;

public final class GeocodingFeatureDtoSerializer implements GeneratedSerializer {
    public static final GeocodingFeatureDtoSerializer INSTANCE = new GeocodingFeatureDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.GeocodingFeatureDto", INSTANCE, 2);
        generatedSerialDescriptor.addElement("geometry", false);
        generatedSerialDescriptor.addElement("properties", false);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The nested serializers are used directly, with no nullable wrapper, matching the
        // non-nullable decode and encode calls below.
        return new KSerializer[]{GeocodingGeometryDtoSerializer.INSTANCE, GeocodingPropertiesDtoSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor $cmp$descriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure($cmp$descriptor);
        GeocodingGeometry geocodingGeometry = null;
        GeocodingPropertiesDto geocodingPropertiesDto = null;
        // Bit 1 records geometry and bit 2 records properties. Input with only geometry leaves i =
        // 1 for the constructor to judge.
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            int index = beginStructure.decodeElementIndex($cmp$descriptor);
            if (index != -1) {
                if (index == 0) {
                    // The cast relies on GeocodingGeometryDtoSerializer returning a
                    // GeocodingGeometry; any other result would throw ClassCastException here.
                    geocodingGeometry = (GeocodingGeometry) beginStructure.decodeSerializableElement($cmp$descriptor, 0, GeocodingGeometryDtoSerializer.INSTANCE, geocodingGeometry);
                    i |= 1;
                } else if (index == 1) {
                    geocodingPropertiesDto = (GeocodingPropertiesDto) beginStructure.decodeSerializableElement($cmp$descriptor, 1, GeocodingPropertiesDtoSerializer.INSTANCE, geocodingPropertiesDto);
                    i |= 2;
                } else {
                    // Only indices 0 and 1 exist, so any other index the decoder reports is
                    // rejected here.
                    throw new UnknownFieldException(index);
                }
            } else {
                decoding = false;
            }
        }
        beginStructure.endStructure($cmp$descriptor);
        return new GeocodingFeatureDto(i, geocodingGeometry, geocodingPropertiesDto);
    }

    @Override
    public final void serialize(j0_2 encoder, Object obj) {
        GeocodingFeatureDto $cmp$value = (GeocodingFeatureDto) obj;
        Intrinsics.checkNotNullParameter($cmp$value, "value");
        SerialDescriptor $cmp$descriptor = descriptor;
        j0_2 beginStructure = encoder.beginStructure($cmp$descriptor);
        // Geometry goes first and properties second, to match the descriptor indices.
        beginStructure.encodeSerializableElement($cmp$descriptor, 0, GeocodingGeometryDtoSerializer.INSTANCE, $cmp$value.geometry);
        beginStructure.encodeSerializableElement($cmp$descriptor, 1, GeocodingPropertiesDtoSerializer.INSTANCE, $cmp$value.properties);
        beginStructure.endStructure($cmp$descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
