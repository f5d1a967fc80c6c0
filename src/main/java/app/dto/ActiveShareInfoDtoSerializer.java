/*
 * Converts ActiveShareInfoDto to and from a three-field encoded form through one shared instance
 * and a descriptor built once in the static block. deserialize takes field indices from the
 * decoder in any order, records each field it saw as a bit in a mask and hands the mask to the DTO
 * constructor. serialize writes the fields in index order and leaves url out when it is null. The
 * order of names in the descriptor fixes each field's index, and deserialize, serialize and
 * childSerializers all depend on it.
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
 * Serializer for {@link ActiveShareInfoDto}.
 */
public final class ActiveShareInfoDtoSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared above the static block, so it is already set when the block passes it
     * to the descriptor constructor.
     */
    public static final ActiveShareInfoDtoSerializer INSTANCE = new ActiveShareInfoDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Names are given in index order: shareId 0, createdAt 1, url 2. Only url is passed true,
        // which matches the null check in serialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.ActiveShareInfoDto", INSTANCE, 3);
        serialDescriptor.l("shareId", false);
        serialDescriptor.l("createdAt", false);
        serialDescriptor.l("url", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Array positions match descriptor indices. Only url is wrapped by q5.a_2.e0, and url is
        // the one field that serialize treats as possibly null.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, q5.a_2.e0(StringSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.u(serialDescriptor);

        // Bit i is set when index i is read. Input carrying only shareId and createdAt ends with
        // mask 1 | 2 = 3, and url stays null.
        int mask = 0;
        boolean continueLoop = true;

        String shareId = null;
        String createdAt = null;
        String url = null;
        // An index of -1 ends the loop, and any index above 2 throws UnknownFieldException.
        while (continueLoop) {
            int index = compositeDecoder.x(serialDescriptor);
            switch (index) {
                case -1:
                    continueLoop = false;
                    break;
                case 0:
                    shareId = compositeDecoder.l(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    createdAt = compositeDecoder.l(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    // url is read through the string serializer, not directly like the two
                    // required strings.
                    url = (String) compositeDecoder.a(serialDescriptor, 2, StringSerializer.INSTANCE, url);
                    mask |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.k(serialDescriptor);
        return new ActiveShareInfoDto(mask, shareId, createdAt, url);
    }

    @Override
    public void serialize(gb.j0_2 encoder, Object obj) {
        var value = (ActiveShareInfoDto) obj;
        Intrinsics.g(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        gb.j0_2 compositeEncoder = encoder.a(serialDescriptor);

        String shareId = value.shareId;
        String createdAt = value.createdAt;
        String url = value.url;

        compositeEncoder.v(serialDescriptor, 0, shareId);
        compositeEncoder.v(serialDescriptor, 1, createdAt);
        // url is omitted when null unless compositeEncoder.y(descriptor) returns true. A url left
        // out this way decodes with bit 4 clear and the local still null.
        if (compositeEncoder.y(serialDescriptor) || url != null) {
            compositeEncoder.q(serialDescriptor, 2, StringSerializer.INSTANCE, url);
        }
        compositeEncoder.w(serialDescriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
