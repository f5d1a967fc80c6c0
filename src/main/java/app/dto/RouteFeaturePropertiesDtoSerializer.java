/*
 * Converts RouteFeaturePropertiesDto to and from an encoded structure of five optional, nullable
 * elements: surface, distance, elevation, gradient and routingMode, at indexes 0 to 4. deserialize
 * starts every field at null, sets a bit for each element the decoder yields, and passes the mask
 * and values to the DTO's mask constructor. serialize writes each element only when it is non-null
 * or y on the encoder returns true. A null field can therefore vanish on writing and read back as
 * null.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.UnknownFieldException;
import cb.SerialDescriptor;
import db.CompositeDecoder;
import db.Decoder;
import eb.DoubleSerializer;
import eb.GeneratedSerializer;
import eb.PluginGeneratedSerialDescriptor;
import eb.StringSerializer;

public final class RouteFeaturePropertiesDtoSerializer implements GeneratedSerializer {
    public static final RouteFeaturePropertiesDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RouteFeaturePropertiesDtoSerializer routeFeaturePropertiesDtoSerializer = new RouteFeaturePropertiesDtoSerializer();
        INSTANCE = routeFeaturePropertiesDtoSerializer;
        // All five elements are registered as optional, so no input element is strictly required
        // by the descriptor. Their order here sets the indexes 0 to 4 used below.
        PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.RouteFeaturePropertiesDto", routeFeaturePropertiesDtoSerializer, 5);
        classDescriptorBuilder.addElement("surface", true);
        classDescriptorBuilder.addElement("distance", true);
        classDescriptorBuilder.addElement("elevation", true);
        classDescriptorBuilder.addElement("gradient", true);
        classDescriptorBuilder.addElement("routingMode", true);
        descriptor = classDescriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableString = q5.a_2.getNullable(stringSerializer);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // Order must follow the descriptor: nullable String for surface, three nullable Doubles
        // for distance, elevation and gradient, and a nullable String for routingMode.
        return new KSerializer[]{nullableString, q5.a_2.getNullable(doubleSerializer), q5.a_2.getNullable(doubleSerializer), q5.a_2.getNullable(doubleSerializer), q5.a_2.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        // The mask uses bit 1 for surface, 2 for distance, 4 for elevation, 8 for gradient and 16
        // for routingMode. Every value starts null, so an absent element and an explicit null both
        // leave the field null; only the mask tells them apart.
        int i = 0;
        String str = null;
        Double d = null;
        Double d2 = null;
        Double d3 = null;
        String str2 = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // Dispatches on the decoder's element index. -1 ends reading and any index above 4
            // raises UnknownFieldException. A repeated element overwrites the earlier value, which
            // is passed in as the previous value.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    d = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, DoubleSerializer.INSTANCE, d);
                    i |= 2;
                } else if (decodeElementIndex == 2) {
                    d2 = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, d2);
                    i |= 4;
                } else if (decodeElementIndex == 3) {
                    d3 = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, d3);
                    i |= 8;
                } else {
                    if (decodeElementIndex != 4) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    str2 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str2);
                    i |= 16;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For example, input holding only surface and distance gives i = 3, with elevation,
        // gradient and routingMode left null.
        return new RouteFeaturePropertiesDto(i, str, d, d2, d3, str2);
    }

    @Override
    public final void serialize(gb.j0_2 encoder, Object obj) {
        // Fields are read into locals in reverse order, but elements are still written in index
        // order 0 to 4 below. The write order, not the read order, is what matches the descriptor.
        RouteFeaturePropertiesDto routeFeaturePropertiesDto = (RouteFeaturePropertiesDto) obj;
        String str = routeFeaturePropertiesDto.routingMode;
        Double d = routeFeaturePropertiesDto.gradient;
        Double d2 = routeFeaturePropertiesDto.elevation;
        Double d3 = routeFeaturePropertiesDto.distance;
        String str2 = routeFeaturePropertiesDto.surface;
        SerialDescriptor serialDescriptor = descriptor;
        gb.j0_2 beginStructure = encoder.beginStructure(serialDescriptor);
        // Each element is emitted when y returns true for this descriptor or its value is
        // non-null. With y false, an instance whose fields are all null produces an empty
        // structure.
        if (beginStructure.y(serialDescriptor) || str2 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str2);
        }
        if (beginStructure.y(serialDescriptor) || d3 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, DoubleSerializer.INSTANCE, d3);
        }
        if (beginStructure.y(serialDescriptor) || d2 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, d2);
        }
        if (beginStructure.y(serialDescriptor) || d != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, d);
        }
        if (beginStructure.y(serialDescriptor) || str != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
