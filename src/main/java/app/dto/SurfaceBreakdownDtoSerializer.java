/*
 * Converts SurfaceBreakdownDto through a three-element descriptor: a required pct double, a
 * required type string and an optional nullable source string. deserialize records a mask bit for
 * each element read and passes it, with the values, to the DTO's mask constructor. serialize
 * always writes pct and type, and writes source under the shown condition.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.UnknownFieldException;
import app.build.screen.BuildProfileScreens;
import ba.Intrinsics;
import cb.SerialDescriptor;
import db.CompositeDecoder;
import db.Decoder;
import eb.DoubleSerializer;
import eb.GeneratedSerializer;
import eb.PluginGeneratedSerialDescriptor;
import eb.StringSerializer;
import gb.j0_2;

public final class SurfaceBreakdownDtoSerializer implements GeneratedSerializer {
    public static final SurfaceBreakdownDtoSerializer INSTANCE = new SurfaceBreakdownDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.SurfaceBreakdownDto", INSTANCE, 3);
        generatedSerialDescriptor.addElement("pct", false);
        generatedSerialDescriptor.addElement("type", false);
        // Only source is flagged optional, matching the nullable serializer wrapped in
        // childSerializers.
        generatedSerialDescriptor.addElement("source", true);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 2 applies wrapUnlessAttached to StringSerializer while index 1 uses it bare,
        // mirroring the nullable and plain string decodes below.
        return new KSerializer[]{DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, BuildProfileScreens.wrapUnlessAttached(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor $cmp$descriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure($cmp$descriptor);
        String str = null;
        String str2 = null;
        // pct starts at 0.0 and the strings at null; the constructor receives these for absent
        // keys.
        double d = 0.0d;
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            // Example: pct and type only gives i = 1|2 = 3, with bit 4 clear for source; all three
            // keys give i = 7.
            int index = beginStructure.decodeElementIndex($cmp$descriptor);
            if (index != -1) {
                if (index == 0) {
                    d = beginStructure.decodeDoubleElement($cmp$descriptor, 0);
                    i |= 1;
                } else if (index == 1) {
                    str = beginStructure.decodeStringElement($cmp$descriptor, 1);
                    i |= 2;
                } else if (index == 2) {
                    str2 = (String) beginStructure.decodeNullableSerializableElement($cmp$descriptor, 2, StringSerializer.INSTANCE, str2);
                    i |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                decoding = false;
            }
        }
        beginStructure.endStructure($cmp$descriptor);
        // The mask goes first, then pct, type and source in descriptor order.
        return new SurfaceBreakdownDto(i, d, str, str2);
    }

    @Override
    public final void serialize(j0_2 encoder, Object obj) {
        SurfaceBreakdownDto $cmp$value = (SurfaceBreakdownDto) obj;
        Intrinsics.checkNotNullParameter($cmp$value, "value");
        SerialDescriptor $cmp$descriptor = descriptor;
        j0_2 beginStructure = encoder.beginStructure($cmp$descriptor);
        // source is read up front so the null test below can decide whether index 2 is written.
        String str = $cmp$value.source;
        beginStructure.encodeDoubleElement($cmp$descriptor, 0, $cmp$value.pct);
        beginStructure.encodeStringElement($cmp$descriptor, 1, $cmp$value.type);
        // the optional source is written when set or when the encoder writes defaults
        if (beginStructure.y($cmp$descriptor) || str != null) {
            beginStructure.encodeNullableSerializableElement($cmp$descriptor, 2, StringSerializer.INSTANCE, str);
        }
        beginStructure.endStructure($cmp$descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
