/*
 * Reads and writes RainWindowDto as two required doubles, fromTimeOffsetSec and toTimeOffsetSec.
 * deserialize gathers both values with a presence mask and builds the DTO. serialize writes both
 * values every time.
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
import gb.j0_2;

public final class RainWindowDtoSerializer implements GeneratedSerializer {
    public static final RainWindowDtoSerializer INSTANCE = new RainWindowDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Both elements are flagged required; nothing here is optional.
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.RainWindowDto", INSTANCE, 2);
        generatedSerialDescriptor.addElement("fromTimeOffsetSec", false);
        generatedSerialDescriptor.addElement("toTimeOffsetSec", false);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // The same DoubleSerializer serves indices 0 and 1.
        return new KSerializer[]{doubleSerializer, doubleSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor $cmp$descriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure($cmp$descriptor);
        // Both values start at 0.0, so a missing element reaches the constructor as 0.0 with its
        // bit clear.
        double d = 0.0d;
        double d2 = 0.0d;
        // Both keys present gives i = 3; only fromTimeOffsetSec present gives i = 1.
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            int index = beginStructure.decodeElementIndex($cmp$descriptor);
            if (index != -1) {
                if (index == 0) {
                    d = beginStructure.decodeDoubleElement($cmp$descriptor, 0);
                    i |= 1;
                } else if (index == 1) {
                    d2 = beginStructure.decodeDoubleElement($cmp$descriptor, 1);
                    i |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                decoding = false;
            }
        }
        beginStructure.endStructure($cmp$descriptor);
        // The argument order is from, then to, then the mask last.
        return new RainWindowDto(d, d2, i);
    }

    @Override
    public final void serialize(j0_2 encoder, Object obj) {
        RainWindowDto $cmp$value = (RainWindowDto) obj;
        Intrinsics.checkNotNullParameter($cmp$value, "value");
        SerialDescriptor $cmp$descriptor = descriptor;
        j0_2 beginStructure = encoder.beginStructure($cmp$descriptor);
        // Both elements are written in descriptor order, with no skipping, since neither has a
        // default to omit.
        beginStructure.encodeDoubleElement($cmp$descriptor, 0, $cmp$value.fromTimeOffsetSec);
        beginStructure.encodeDoubleElement($cmp$descriptor, 1, $cmp$value.toTimeOffsetSec);
        beginStructure.endStructure($cmp$descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
