/*
 * Converts coordinates between JSON and LngLatDto. It accepts either an object with lng (or lon)
 * and lat keys, or an array whose first two entries are lng and lat, and it always writes the
 * object form with lng and lat. It works only with the JSON-specific decoder and encoder types and
 * reads a whole JSON element, then branches on its shape instead of walking declared fields. Any
 * coordinate whose lookup or conversion yields null becomes 0.0.
 */
package app.dto;

import cb.a_2;
import cb.g_2;
import cb.h;
import db.b_2;
import eb.f0_2;
import fb.f_2;
import fb.l_2;
import fb.n_2;
import fb.o_2;
import fb.p_2;
import fb.s_2;
import fb.y_2;
import gb.j0_2;
import regex.u_2;

import java.util.Map;

public final class FlexibleLngLatSerializer implements ab.a_2 {

    public static final FlexibleLngLatSerializer INSTANCE = new FlexibleLngLatSerializer();
    public static final h descriptor;

    static {
        g_2[] typeParameters = new g_2[0];
        if (ja.o_2.p0("FlexibleLngLat")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        // No elements are added to the builder before the descriptor is created; decoding inspects
        // the JSON element's shape instead.
        a_2 builder = new a_2("FlexibleLngLat");
        descriptor = new h("FlexibleLngLat", cb.k_2.i, builder.b.size(), o9.k_2.M0(typeParameters), builder);
    }

    @Override
    public final Object b(b_2 decoder) {
        l_2 jsonDecoder = null;
        // Any decoder that is not the JSON type is rejected, because the method needs the raw
        // element tree.
        if (decoder instanceof l_2) {
            jsonDecoder = (l_2) decoder;
        }
        if (jsonDecoder == null) {
            throw new IllegalStateException("FlexibleLngLatSerializer requires JsonDecoder");
        }
        n_2 element = jsonDecoder.r();
        if (element instanceof y_2) {
            // Object form: {"lng"|"lon": .., "lat": ..}
            y_2 obj = (y_2) element;
            n_2 lngElement = (n_2) obj.get("lng");
            // lng takes priority; lon is consulted only when the lng lookup or its conversion
            // gives null, and 0.0 is used if both do.
            Double lng = lngElement == null ? null : u_2.R(o_2.c(lngElement).a());
            if (lng == null) {
                n_2 lonElement = (n_2) obj.get("lon");
                Double lon = lonElement == null ? null : u_2.R(o_2.c(lonElement).a());
                if (lon != null) {
                    lng = Double.valueOf(lon.doubleValue());
                }
                // Example: {"lat": 48.1} has neither key, so lng becomes 0.0 and lat 48.1.
                if (lng == null) {
                    lng = Double.valueOf(0.0d);
                }
            }
            n_2 latElement = (n_2) obj.get("lat");
            Double lat = latElement == null ? null : u_2.R(o_2.c(latElement).a());
            if (lat == null) {
                lat = Double.valueOf(0.0d);
            }
            return new LngLatDto(lng.doubleValue(), lat.doubleValue());
        }
        // An element that is neither the object form nor the array form fails, and the element is
        // included in the message.
        if (!(element instanceof f_2)) {
            throw new IllegalStateException(("Unexpected JSON element for coordinates: " + element).toString());
        }
        // Array form: [lng, lat]
        f0_2 literalDescriptor = o_2.a;
        f_2 array = (f_2) element;
        // Only positions 0 and 1 are read, so any further array entries are ignored; a null result
        // at either position falls back to 0.0.
        n_2 first = (n_2) o9.l_2.t0(0, array);
        Double lng = first == null ? null : u_2.R(o_2.c(first).a());
        if (lng == null) {
            lng = Double.valueOf(0.0d);
        }
        n_2 second = (n_2) o9.l_2.t0(1, array);
        Double lat = second != null ? u_2.R(o_2.c(second).a()) : null;
        if (lat == null) {
            lat = Double.valueOf(0.0d);
        }
        return new LngLatDto(lng.doubleValue(), lat.doubleValue());
    }

    @Override
    public final void c(j0_2 encoder, Object value) {
        LngLatDto lngLatDto = (LngLatDto) value;
        ba.l_2.g(lngLatDto, "value");
        j0_2 jsonEncoder = encoder instanceof j0_2 ? encoder : null;
        if (jsonEncoder == null) {
            throw new IllegalStateException("FlexibleLngLatSerializer requires JsonEncoder");
        }
        // Always writes an object with exactly two entries, lng then lat, whichever form was read,
        // so an array input is re-encoded as an object.
        n9.k_2[] entries = new n9.k_2[2];
        Double lng = lngLatDto.lng;
        f0_2 literalDescriptor = o_2.a;
        s_2 lngLiteral = new s_2(lng, false);
        entries[0] = new n9.k_2("lng", lngLiteral);
        Double lat = lngLatDto.lat;
        s_2 latLiteral = new s_2(lat, false);
        entries[1] = new n9.k_2("lat", latLiteral);
        Map map = o9.z_2.U(entries);
        y_2 obj = new y_2(map);
        jsonEncoder.s(p_2.a_3, obj);
    }

    @Override
    public final g_2 d() {
        return descriptor;
    }
}
