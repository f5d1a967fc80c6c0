/*
 * Converts AiRouteEditWaypointDto to and from an encoded structure of four elements, lng, lat,
 * kmAlongTrack and name, at indexes 0 to 3. deserialize takes elements in whatever order the
 * decoder yields them and records each index it sees as a bit. It hands those bits to the DTO's
 * mask constructor, which throws when lng or lat is missing. serialize always writes both
 * coordinates and writes each optional element only under the condition shown there. The static
 * block builds the single INSTANCE and the shared descriptor once.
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

public final class AiRouteEditWaypointDtoSerializer implements GeneratedSerializer {
    public static final AiRouteEditWaypointDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AiRouteEditWaypointDtoSerializer aiRouteEditWaypointDtoSerializer = new AiRouteEditWaypointDtoSerializer();
        INSTANCE = aiRouteEditWaypointDtoSerializer;
        // The order of addElement calls fixes the indexes used by every method here. The boolean
        // marks kmAlongTrack and name as optional and the two coordinates as required.
        PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.AiRouteEditWaypointDto", aiRouteEditWaypointDtoSerializer, 4);
        classDescriptorBuilder.addElement("lng", false);
        classDescriptorBuilder.addElement("lat", false);
        classDescriptorBuilder.addElement("kmAlongTrack", true);
        classDescriptorBuilder.addElement("name", true);
        descriptor = classDescriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // Array positions must match the descriptor indexes: two plain doubles for lng and lat,
        // then getNullable-wrapped serializers for kmAlongTrack and name.
        return new KSerializer[]{doubleSerializer, doubleSerializer, q5.a_2.getNullable(doubleSerializer), q5.a_2.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        // i2 collects one bit per decoded element: 1 for lng, 2 for lat, 4 for kmAlongTrack and 8
        // for name. The 0.0 starting coordinates never reach a DTO, because the mask constructor
        // throws when bit 1 or bit 2 is clear.
        int i2 = 0;
        double d = 0.0d;
        double d2 = 0.0d;
        Double d3 = null;
        String str = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // An index of -1 ends the loop, and any index other than 0 to 3 raises
            // UnknownFieldException. If an element arrives twice, the later value wins; the
            // nullable decodes also receive the earlier value.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    d = beginStructure.decodeDoubleElement(serialDescriptor, 0);
                    i2 |= 1;
                } else if (decodeElementIndex == 1) {
                    d2 = beginStructure.decodeDoubleElement(serialDescriptor, 1);
                    i2 |= 2;
                } else if (decodeElementIndex == 2) {
                    d3 = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, d3);
                    i2 |= 4;
                } else {
                    if (decodeElementIndex != 3) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str);
                    i2 |= 8;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new AiRouteEditWaypointDto(i2, d, d2, d3, str);
    }

    @Override
    public final void serialize(gb.j0_2 encoder, Object obj) {
        AiRouteEditWaypointDto aiRouteEditWaypointDto = (AiRouteEditWaypointDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        gb.j0_2 beginStructure = encoder.beginStructure(serialDescriptor);
        double d = aiRouteEditWaypointDto.lng;
        String str = aiRouteEditWaypointDto.name;
        Double d2 = aiRouteEditWaypointDto.kmAlongTrack;
        beginStructure.encodeDoubleElement(serialDescriptor, 0, d);
        beginStructure.encodeDoubleElement(serialDescriptor, 1, aiRouteEditWaypointDto.lat);
        // Each optional element is written when y on the encoder returns true for this descriptor
        // or the value is non-null. With y false, a null kmAlongTrack or name is left out
        // entirely, and on reading it comes back null through the mask constructor.
        if (beginStructure.y(serialDescriptor) || d2 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, d2);
        }
        if (beginStructure.y(serialDescriptor) || str != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
