/*
 * Encodes and decodes SuggestedPoiDto as a structure with a name and two double coordinates, lng
 * and lat, all marked required. Decoding collects each field and its presence bit until the input
 * reports -1. It then calls the SuggestedPoiDto constructor with lng, lat, the mask and the name,
 * in that argument order. Encoding writes all three fields unconditionally.
 */
package app.dto;

import app.callbacks.n_2;
import ba.l_2;
import cb.g_2;
import db.a_2;
import db.b_2;
import eb.c0_2;
import eb.c1_2;
import eb.n1_2;
import eb.t_2;
import gb.j0_2;

public final class SuggestedPoiDtoSerializer implements c0_2 {

    public static final SuggestedPoiDtoSerializer INSTANCE = new SuggestedPoiDtoSerializer();
    private static final g_2 descriptor;

    static {
        c1_2 obj = new c1_2("com.cyvedex.data.api.dto.SuggestedPoiDto", INSTANCE, 3);
        obj.l("name", false);
        obj.l("lng", false);
        obj.l("lat", false);
        descriptor = obj;
    }

    @Override
    public final ab.a_2[] a() {
        return new ab.a_2[]{n1_2.a, t_2.a, t_2.a};
    }

    @Override
    public final Object b(b_2 decoder) {
        g_2 desc = descriptor;
        a_2 input = decoder.u(desc);
        String name = null;
        double lng = 0.0;
        double lat = 0.0;
        // Unread coordinates stay 0.0 and an unread name stays null; seenMask tells the
        // constructor which fields were actually present, so for example 5 means name and lat
        // only.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = input.x(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                name = input.l(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                lng = input.i(desc, 1);
                seenMask |= 2;
            } else {
                // Any index other than -1, 0, 1 or 2 throws n_2 carrying that index.
                if (index != 2) {
                    throw new n_2(index);
                }
                lat = input.i(desc, 2);
                seenMask |= 4;
            }
        }
        input.k(desc);
        // Argument order differs from descriptor order: the coordinates come first, then the mask,
        // then the name.
        return new SuggestedPoiDto(lng, lat, seenMask, name);
    }

    @Override
    public final void c(j0_2 encoder, Object value) {
        SuggestedPoiDto suggestedPoiDto = (SuggestedPoiDto) value;
        l_2.g(suggestedPoiDto, "value");
        g_2 desc = descriptor;
        j0_2 output = encoder.a(desc);
        output.v(desc, 0, suggestedPoiDto.name);
        output.g(desc, 1, suggestedPoiDto.lng);
        output.g(desc, 2, suggestedPoiDto.lat);
        output.w(desc);
    }

    @Override
    public final g_2 d() {
        return descriptor;
    }
}
