/*
 * Converts TrackMapItemDto to and from an encoded structure of eleven elements at indexes 0 to 10.
 * Seven are required: id, name, profile, startCoordinate, distanceKm, createdAt and updatedAt.
 * Four are optional: elevationUpM, elevationDownM, colorHex and isFavorite. deserialize fills
 * locals through a switch on the element index, sets one bit per element, and passes the mask and
 * values to the DTO's mask constructor. serialize always writes the required elements and writes
 * each optional one only under the condition shown there. startCoordinate uses the DTO's own
 * serializer at index 3; every other element uses a built-in serializer.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.UnknownFieldException;
import cb.SerialDescriptor;
import db.CompositeDecoder;
import db.Decoder;
import eb.BooleanSerializer;
import eb.DoubleSerializer;
import eb.GeneratedSerializer;
import eb.PluginGeneratedSerialDescriptor;
import eb.StringSerializer;
import java.util.List;

public final class TrackMapItemDtoSerializer implements GeneratedSerializer {
    public static final TrackMapItemDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TrackMapItemDtoSerializer trackMapItemDtoSerializer = new TrackMapItemDtoSerializer();
        INSTANCE = trackMapItemDtoSerializer;
        // The order of addElement calls fixes the indexes 0 to 10. The boolean marks elevationUpM,
        // elevationDownM, colorHex and isFavorite as optional and the rest as required.
        PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.TrackMapItemDto", trackMapItemDtoSerializer, 11);
        classDescriptorBuilder.addElement("id", false);
        classDescriptorBuilder.addElement("name", false);
        classDescriptorBuilder.addElement("profile", false);
        classDescriptorBuilder.addElement("startCoordinate", false);
        classDescriptorBuilder.addElement("distanceKm", false);
        classDescriptorBuilder.addElement("elevationUpM", true);
        classDescriptorBuilder.addElement("elevationDownM", true);
        classDescriptorBuilder.addElement("colorHex", true);
        classDescriptorBuilder.addElement("isFavorite", true);
        classDescriptorBuilder.addElement("createdAt", false);
        classDescriptorBuilder.addElement("updatedAt", false);
        descriptor = classDescriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only index 3, startCoordinate, takes its serializer from the DTO's array. The rest are
        // built here in descriptor order: Strings, then the coordinate list, a plain double, two
        // nullable Doubles, a nullable String, a Boolean and two Strings.
        KSerializer[] serializers = TrackMapItemDto.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer serializer = serializers[3];
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, serializer, doubleSerializer, q5.a_2.getNullable(doubleSerializer), q5.a_2.getNullable(doubleSerializer), q5.a_2.getNullable(stringSerializer), BooleanSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = TrackMapItemDto.childSerializers;
        boolean z = true;
        // The mask bit for each element is 1 shifted by its index, from 1 for id up to 1024 for
        // updatedAt. The required elements together give 1 + 2 + 4 + 8 + 16 + 512 + 1024 = 1567.
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        List list = null;
        Double d = null;
        Double d2 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        // When their elements are absent, isFavorite starts false and distanceKm starts 0.0; the
        // reference-typed locals start null.
        boolean z2 = false;
        double d3 = 0.0d;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 ends reading, indexes 0 to 10 each fill one local and set one bit, and anything
            // else raises UnknownFieldException.
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    str2 = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    str3 = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    // The list decode receives the previously decoded list, if any, as its
                    // previous value; a repeated element replaces it.
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 3, serializers[3], list);
                    i |= 8;
                    break;
                case 4:
                    d3 = beginStructure.decodeDoubleElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    d = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, DoubleSerializer.INSTANCE, d);
                    i |= 32;
                    break;
                case 6:
                    d2 = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, d2);
                    i |= 64;
                    break;
                case 7:
                    str4 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, str4);
                    i |= 128;
                    break;
                case 8:
                    z2 = beginStructure.decodeBooleanElement(serialDescriptor, 8);
                    i |= 256;
                    break;
                case 9:
                    str5 = beginStructure.decodeStringElement(serialDescriptor, 9);
                    i |= 512;
                    break;
                case 10:
                    str6 = beginStructure.decodeStringElement(serialDescriptor, 10);
                    i |= 1024;
                    break;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The arguments follow the DTO constructor's order, so d3 (distanceKm, index 4) comes
        // before d and d2 (indexes 5 and 6), even though the locals were declared in a different
        // order.
        return new TrackMapItemDto(i, str, str2, str3, list, d3, d, d2, str4, z2, str5, str6);
    }

    @Override
    public final void serialize(gb.j0_2 encoder, Object obj) {
        TrackMapItemDto trackMapItemDto = (TrackMapItemDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        gb.j0_2 beginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = TrackMapItemDto.childSerializers;
        // The required elements are written unconditionally, in index order.
        beginStructure.encodeStringElement(serialDescriptor, 0, trackMapItemDto.id);
        beginStructure.encodeStringElement(serialDescriptor, 1, trackMapItemDto.name);
        beginStructure.encodeStringElement(serialDescriptor, 2, trackMapItemDto.profile);
        beginStructure.encodeSerializableElement(serialDescriptor, 3, serializers[3], trackMapItemDto.startCoordinate);
        beginStructure.encodeDoubleElement(serialDescriptor, 4, trackMapItemDto.distanceKm);
        Double d = trackMapItemDto.elevationUpM;
        // elevationUpM, elevationDownM and colorHex are written when y returns true or the value
        // is non-null, so with y false a null value is left out.
        if (beginStructure.y(serialDescriptor) || d != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, DoubleSerializer.INSTANCE, d);
        }
        Double d2 = trackMapItemDto.elevationDownM;
        if (beginStructure.y(serialDescriptor) || d2 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, d2);
        }
        String str = trackMapItemDto.colorHex;
        if (beginStructure.y(serialDescriptor) || str != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, str);
        }
        boolean z = trackMapItemDto.isFavorite;
        // isFavorite is left out when it is false and y returns false. Reading then keeps the
        // starting false, so the value survives a round trip.
        if (beginStructure.y(serialDescriptor) || z) {
            beginStructure.encodeBooleanElement(serialDescriptor, 8, z);
        }
        // createdAt and updatedAt are written last because their indexes, 9 and 10, follow the
        // optional elements.
        beginStructure.encodeStringElement(serialDescriptor, 9, trackMapItemDto.createdAt);
        beginStructure.encodeStringElement(serialDescriptor, 10, trackMapItemDto.updatedAt);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
