/*
 * Encodes and decodes LineStringGeometryDto as a type string and a nested list of doubles under a
 * two-field descriptor built once in the static block. deserialize fills both fields by index,
 * tracks them in a mask and passes the mask to the DTO constructor. serialize always writes both
 * fields. The coordinates serializer comes from LineStringGeometryDto.childSerializers[1] in all
 * three methods, so that entry fixes the coordinate format.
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
import eb.StringSerializer;

import java.util.List;

/**
 * Serializer for [LineStringGeometryDto].
 */
public final class LineStringGeometryDtoSerializer implements GeneratedSerializer {
    /**
     * Created before the static block, which hands it to the descriptor.
     */
    public static final LineStringGeometryDtoSerializer INSTANCE = new LineStringGeometryDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Both names are flagged false, and serialize has no skip condition for either.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.LineStringGeometryDto", INSTANCE, 2);
        serialDescriptor.l("type", false);
        serialDescriptor.l("coordinates", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Index 0 uses the plain string serializer. Index 1 must be the same serializer that
        // deserialize and serialize use.
        return new KSerializer[]{StringSerializer.INSTANCE, LineStringGeometryDto.childSerializers[1]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.u(serialDescriptor);
        // type sets bit 1 and coordinates sets bit 2, so full input gives 3.
        int mask = 0;
        boolean continueLoop = true;

        String type = null;
        List<List<Double>> coordinates = null;
        while (continueLoop) {
            // -1 ends the loop, and an index of 2 or higher throws UnknownFieldException.
            int index = compositeDecoder.x(serialDescriptor);
            switch (index) {
                case -1:
                    continueLoop = false;
                    break;
                case 0:
                    type = compositeDecoder.l(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    // The cast is unchecked, so the element types are whatever the shared
                    // serializer produced.
                    coordinates = (List<List<Double>>) compositeDecoder.c(serialDescriptor, 1, LineStringGeometryDto.childSerializers[1], coordinates);
                    mask |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.k(serialDescriptor);
        return new LineStringGeometryDto(mask, type, coordinates);
    }

    @Override
    public void serialize(gb.j0_2 encoder, Object obj) {
        var value = (LineStringGeometryDto) obj;
        Intrinsics.g(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        gb.j0_2 compositeEncoder = encoder.a(serialDescriptor);

        String type = value.type;
        List<List<Double>> coordinates = value.coordinates;

        compositeEncoder.v(serialDescriptor, 0, type);
        compositeEncoder.r(serialDescriptor, 1, LineStringGeometryDto.childSerializers[1], coordinates);
        compositeEncoder.w(serialDescriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
