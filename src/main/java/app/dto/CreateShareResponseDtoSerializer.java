/*
 * Reads and writes CreateShareResponseDto as four required strings against a descriptor built once
 * in the static block. deserialize gathers values by index in whatever order they arrive and
 * records each one as a mask bit. The DTO constructor then rejects any mask short of 15. serialize
 * writes all four fields in index order with no skip conditions, since none is optional.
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

/**
 * Serializer for {@link CreateShareResponseDto}.
 */
public final class CreateShareResponseDtoSerializer implements GeneratedSerializer {
    /**
     * Set before the static block runs, because the block passes it to the descriptor.
     */
    public static final CreateShareResponseDtoSerializer INSTANCE = new CreateShareResponseDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Every name gets false, so no field may be left out when reading or writing.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.CreateShareResponseDto", INSTANCE, 4);
        serialDescriptor.l("shareId", false);
        serialDescriptor.l("url", false);
        serialDescriptor.l("status", false);
        serialDescriptor.l("createdAt", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.u(serialDescriptor);
        // shareId sets bit 1, url 2, status 4 and createdAt 8, so full input gives 15.
        int mask = 0;
        boolean continueLoop = true;

        String shareId = null;
        String url = null;
        String status = null;
        String createdAt = null;
        while (continueLoop) {
            int index = compositeDecoder.x(serialDescriptor);
            // -1 stops reading, and an index above 3 throws UnknownFieldException.
            switch (index) {
                case -1:
                    continueLoop = false;
                    break;
                case 0:
                    shareId = compositeDecoder.l(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    url = compositeDecoder.l(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    status = compositeDecoder.l(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    createdAt = compositeDecoder.l(serialDescriptor, 3);
                    mask |= 8;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.k(serialDescriptor);
        // Locals still null for absent fields are passed on, and the constructor's mask check
        // keeps them from being stored.
        return new CreateShareResponseDto(mask, shareId, url, status, createdAt);
    }

    @Override
    public void serialize(gb.j0_2 encoder, Object obj) {
        var value = (CreateShareResponseDto) obj;
        Intrinsics.g(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        gb.j0_2 compositeEncoder = encoder.a(serialDescriptor);
        // Writes follow index order 0 to 3, matching the descriptor names.
        compositeEncoder.v(serialDescriptor, 0, value.shareId);
        compositeEncoder.v(serialDescriptor, 1, value.url);
        compositeEncoder.v(serialDescriptor, 2, value.status);
        compositeEncoder.v(serialDescriptor, 3, value.createdAt);
        compositeEncoder.w(serialDescriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
