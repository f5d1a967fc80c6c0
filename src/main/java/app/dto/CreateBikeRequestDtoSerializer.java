/*
 * Reads and writes CreateBikeRequestDto as five elements: four required strings (name, brand,
 * model, type) and an optional totalKm double. deserialize collects the values and a presence mask
 * and hands both to the DTO's mask constructor. serialize always writes the four strings and
 * writes totalKm only under the zero test.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.UnknownFieldException;
import ba.Intrinsics;
import cb.SerialDescriptor;
import db.CompositeDecoder;
import db.Decoder;
import eb.DoubleSerializer;
import eb.GeneratedSerializer;
import eb.PluginGeneratedSerialDescriptor;
import eb.StringSerializer;
import gb.j0_2;

public final class CreateBikeRequestDtoSerializer implements GeneratedSerializer {
    public static final CreateBikeRequestDtoSerializer INSTANCE = new CreateBikeRequestDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // totalKm is the only element flagged optional, and it sits last at index 4.
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.CreateBikeRequestDto", INSTANCE, 5);
        generatedSerialDescriptor.addElement("name", false);
        generatedSerialDescriptor.addElement("brand", false);
        generatedSerialDescriptor.addElement("model", false);
        generatedSerialDescriptor.addElement("type", false);
        generatedSerialDescriptor.addElement("totalKm", true);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer instance fills indices 0 to 3 and DoubleSerializer fills index 4.
        // There is no nullable wrapping, because totalKm is a primitive double.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, DoubleSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor $cmp$descriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure($cmp$descriptor);
        // totalKm starts at 0.0, so when the input omits it the constructor receives 0.0 with bit
        // 16 clear.
        double d = 0.0d;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        // Bits run 1, 2, 4, 8 and 16 for indices 0 to 4. Input with all five keys gives i = 31;
        // input with only the strings gives i = 15.
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            int index = beginStructure.decodeElementIndex($cmp$descriptor);
            if (index != -1) {
                if (index == 0) {
                    str = beginStructure.decodeStringElement($cmp$descriptor, 0);
                    i |= 1;
                } else if (index == 1) {
                    str2 = beginStructure.decodeStringElement($cmp$descriptor, 1);
                    i |= 2;
                } else if (index == 2) {
                    str3 = beginStructure.decodeStringElement($cmp$descriptor, 2);
                    i |= 4;
                } else if (index == 3) {
                    str4 = beginStructure.decodeStringElement($cmp$descriptor, 3);
                    i |= 8;
                } else if (index == 4) {
                    d = beginStructure.decodeDoubleElement($cmp$descriptor, 4);
                    i |= 16;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                decoding = false;
            }
        }
        beginStructure.endStructure($cmp$descriptor);
        // Absent strings arrive as null, and the mask lets the DTO constructor tell an absent
        // element from a present one.
        return new CreateBikeRequestDto(i, str, str2, str3, str4, d);
    }

    @Override
    public final void serialize(j0_2 encoder, Object obj) {
        CreateBikeRequestDto $cmp$value = (CreateBikeRequestDto) obj;
        Intrinsics.checkNotNullParameter($cmp$value, "value");
        SerialDescriptor $cmp$descriptor = descriptor;
        j0_2 beginStructure = encoder.beginStructure($cmp$descriptor);
        // totalKm is read before anything is written, and the four strings then go out in
        // descriptor order.
        double d = $cmp$value.totalKm;
        beginStructure.encodeStringElement($cmp$descriptor, 0, $cmp$value.name);
        beginStructure.encodeStringElement($cmp$descriptor, 1, $cmp$value.brand);
        beginStructure.encodeStringElement($cmp$descriptor, 2, $cmp$value.model);
        beginStructure.encodeStringElement($cmp$descriptor, 3, $cmp$value.type);
        // totalKm is written when non-zero or when the encoder writes defaults
        if (beginStructure.y($cmp$descriptor) || Double.compare(d, 0.0d) != 0) {
            beginStructure.encodeDoubleElement($cmp$descriptor, 4, d);
        }
        beginStructure.endStructure($cmp$descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
