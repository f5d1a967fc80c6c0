/*
 * Reads and writes PublicMapPhotosResponseDto, whose one field, items, is optional. a(), b() and
 * c() all take the serializer for items from PublicMapPhotosResponseDto.childSerializers[0].
 * Decoding records in a one-bit mask whether items appeared, and encoding may leave items out.
 */
package app.dto;

import java.util.List;

public final class PublicMapPhotosResponseDtoSerializer implements eb.c0_2 {
    public static final PublicMapPhotosResponseDtoSerializer INSTANCE;
    private static final cb.g_2 descriptor;

    static {
        PublicMapPhotosResponseDtoSerializer publicMapPhotosResponseDtoSerializer = new PublicMapPhotosResponseDtoSerializer();
        INSTANCE = publicMapPhotosResponseDtoSerializer;
        eb.c1_2 generatedDescriptor = new eb.c1_2("com.cyvedex.data.api.dto.PublicMapPhotosResponseDto", publicMapPhotosResponseDtoSerializer, 1);
        // true marks items as optional in the descriptor.
        generatedDescriptor.l("items", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }

    @Override
    public final ab.a_2[] a() {
        return new ab.a_2[]{PublicMapPhotosResponseDto.childSerializers[0]};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 desc = descriptor;
        db.a_2 input = decoder.u(desc);
        ab.a_2[] serializers = PublicMapPhotosResponseDto.childSerializers;
        boolean reading = true;
        List items = null;
        // bit mask of the fields that were read
        int seen = 0;
        while (reading) {
            int index = input.x(desc);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new ab.n_2(index);
                }
                items = (List) input.c(desc, 0, serializers[0], items);
                // With a single field, the mask is simply set to 1 rather than or-ed.
                seen = 1;
            }
        }
        input.k(desc);
        // If items never appears, seen stays 0 and a null items list is passed to the constructor.
        return new PublicMapPhotosResponseDto(seen, items);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object obj) {
        PublicMapPhotosResponseDto value = (PublicMapPhotosResponseDto) obj;
        ba.l_2.g(value, "value");
        List items = value.items;
        cb.g_2 desc = descriptor;
        gb.j0_2 output = encoder.a(desc);
        ab.a_2[] serializers = PublicMapPhotosResponseDto.childSerializers;
        // items are skipped when they equal the default empty list
        if (output.y(desc) || !ba.l_2.b(items, o9.t_2.a)) {
            output.r(desc, 0, serializers[0], items);
        }
        output.w(desc);
    }
}
