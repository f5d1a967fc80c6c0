/*
 * Packs many small one-argument callbacks into one class, with mode picking the branch in invoke.
 * The branches cover JSON builder settings, map-entry and key conversions, a serial descriptor
 * with five JSON element kinds, id selectors for BikeDto and TrackMapItemDto, integer halving,
 * cue-point labels, OkHttp builder settings and HTTP client plugin setup. Branches that end in
 * break return n9.a0_2.a, and the rest return their computed value. The h8.e_2 constructor fixes
 * mode 29, which, like any value without its own case, takes the default branch.
 */
package app.data.repo;

import app.dto.BikeDto;
import app.dto.CuePointDto;
import app.dto.TrackMapItemDto;

import java.util.Arrays;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class JsonConfigBlock implements aa.c_2 {
    /**
     * Fixed at construction, so each instance always runs the same branch.
     */
    public final int mode;

    public JsonConfigBlock(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        n9.a0_2 unit = n9.a0_2.a;
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 apply the same two builder settings, while mode 8 sets only c and
                // leaves b as it was.
                fb.i_2 jsonBuilder = (fb.i_2) obj;
                ba.l_2.g(jsonBuilder, "$this$Json");
                jsonBuilder.c = true;
                jsonBuilder.b = false;
                break;
            case 1:
                fb.i_2 jsonBuilder2 = (fb.i_2) obj;
                ba.l_2.g(jsonBuilder2, "$this$Json");
                jsonBuilder2.c = true;
                jsonBuilder2.b = false;
                break;
            case 2:
                Map.Entry entry = (Map.Entry) obj;
                ba.l_2.g(entry, "$this$DelegatingMutableSet");
                // Rebuilds the entry as an e9.h with 0 as its first argument and the key's field a
                // in place of the e9.c_2 key. Mode 3 does the same for String keys through
                // a.a_2.v, and modes 4 and 5 apply the same key mappings to bare keys.
                return new e9.h(0, ((e9.c_2) entry.getKey()).a, entry.getValue());
            case 3:
                Map.Entry entry2 = (Map.Entry) obj;
                ba.l_2.g(entry2, "$this$DelegatingMutableSet");
                return new e9.h(0, a.a_2.v((String) entry2.getKey()), entry2.getValue());
            case 4:
                e9.c_2 attributeKey = (e9.c_2) obj;
                ba.l_2.g(attributeKey, "$this$DelegatingMutableSet");
                return attributeKey.a;
            case 5:
                String str = (String) obj;
                ba.l_2.g(str, "$this$DelegatingMutableSet");
                return a.a_2.v(str);
            case 6:
                cb.a_2 descriptorBuilder = (cb.a_2) obj;
                ba.l_2.g(descriptorBuilder, "$this$buildSerialDescriptor");
                // Registers five element names in this order, each with its own fb.q_2 wrapper
                // around a d7.f0_2 built with a distinct argument, then returns unit like the
                // break branches.
                cb.a_2.a(descriptorBuilder, "JsonPrimitive", new fb.q_2(new d7.f0_2(16)));
                cb.a_2.a(descriptorBuilder, "JsonNull", new fb.q_2(new d7.f0_2(17)));
                cb.a_2.a(descriptorBuilder, "JsonLiteral", new fb.q_2(new d7.f0_2(18)));
                cb.a_2.a(descriptorBuilder, "JsonObject", new fb.q_2(new d7.f0_2(19)));
                cb.a_2.a(descriptorBuilder, "JsonArray", new fb.q_2(new d7.f0_2(20)));
                return unit;
            case 7:
                Map.Entry entry3 = (Map.Entry) obj;
                ba.l_2.g(entry3, "<destruct>");
                String str2 = (String) entry3.getKey();
                fb.n_2 element = (fb.n_2) entry3.getValue();
                StringBuilder sb = new StringBuilder();
                // The key goes through gb.m0_2.a into the builder before the colon and the
                // element's toString are appended, so the result reads key part, colon, element
                // text.
                gb.m0_2.a(sb, str2);
                String string2 = sb.append(':').append(element).toString();
                ba.l_2.f(string2, "toString(...)");
                return string2;
            case 8:
                fb.i_2 jsonBuilder3 = (fb.i_2) obj;
                ba.l_2.g(jsonBuilder3, "$this$Json");
                jsonBuilder3.c = true;
                break;
            case 9:
                h2.k_2 semantics = (h2.k_2) obj;
                ba.l_2.g(semantics, "$this$semantics");
                // Modes 9, 13, 19 and 20 make the same h2.u_2.e call with 1 on the semantics
                // receiver.
                h2.u_2.e(semantics, 1);
                break;
            case 10:
                BikeDto bike = (BikeDto) obj;
                ba.l_2.g(bike, "it");
                // Modes 10 and 14 return the id of a BikeDto or a TrackMapItemDto.
                return bike.id;
            case 11:
                h8.d_2 client = (h8.d_2) obj;
                ba.l_2.g(client, "$this$install");
                kc.b_2 logger = n8.m_2.a;
                // One handler goes on client.d at u8.f_2.j. The next two both go on client.e at
                // the same phase v8.a_2.k, the n8.l_2 handler first and the h8.b_2 one second.
                client.d.f(u8.f_2.j, new h8.b_2(3, null, 2));
                h9.d_2 pipeline = client.e;
                h9.g_2 phase = v8.a_2.k;
                pipeline.f(phase, new n8.l_2(client, null));
                pipeline.f(phase, new h8.b_2(3, null, 3));
                break;
            case 12:
                // Mode 12, like modes 23, 24 and 26, only checks its argument and returns unit.
                ba.l_2.g(obj, "<this>");
                break;
            case 13:
                h2.k_2 semantics2 = (h2.k_2) obj;
                ba.l_2.g(semantics2, "$this$semantics");
                h2.u_2.e(semantics2, 1);
                break;
            case 14:
                TrackMapItemDto trackMapItem = (TrackMapItemDto) obj;
                ba.l_2.g(trackMapItem, "it");
                return trackMapItem.id;
            case 15:
                // Modes 15 and 16 halve with int division, which truncates toward zero: 7 gives 3
                // and -7 gives -3. Modes 17 and 18 return the Integer they received.
                return ((Integer) obj).intValue() / 2;
            case 16:
                return ((Integer) obj).intValue() / 2;
            case 17:
                Integer integer = (Integer) obj;
                integer.intValue();
                return integer;
            case 18:
                Integer integer2 = (Integer) obj;
                integer2.intValue();
                return integer2;
            case 19:
                h2.k_2 semantics3 = (h2.k_2) obj;
                ba.l_2.g(semantics3, "$this$semantics");
                h2.u_2.e(semantics3, 1);
                break;
            case 20:
                h2.k_2 semantics4 = (h2.k_2) obj;
                ba.l_2.g(semantics4, "$this$semantics");
                h2.u_2.e(semantics4, 1);
                break;
            case 21:
                Object[] formatArgs = new Object[2];
                CuePointDto cuePointDto = (CuePointDto) obj;
                ba.l_2.g(cuePointDto, "cue");
                formatArgs[0] = cuePointDto.distanceKm;
                formatArgs[1] = cuePointDto.text;
                // String.format uses the default locale and %.1f rounds to one decimal, so
                // distanceKm 12.34 with text Turn left gives 12.3 km · Turn left, with a comma as
                // separator in locales that use one. Mode 22 gives the same text without the
                // middle dot.
                return String.format("%.1f km \u00b7 %s", Arrays.copyOf(formatArgs, 2));
            case 22:
                Object[] formatArgs2 = new Object[2];
                CuePointDto cuePointDto2 = (CuePointDto) obj;
                ba.l_2.g(cuePointDto2, "cue");
                formatArgs2[0] = cuePointDto2.distanceKm;
                formatArgs2[1] = cuePointDto2.text;
                return String.format("%.1f km %s", Arrays.copyOf(formatArgs2, 2));
            case 23:
                ba.l_2.g((String) obj, "it");
                break;
            case 24:
                ba.l_2.g((String) obj, "it");
                break;
            case 25:
                OkHttpClient.Builder builder = (OkHttpClient.Builder) obj;
                ba.l_2.g(builder, "<this>");
                // Mutates the builder in place and returns unit, so the caller's builder carries
                // the h, i and f settings into the client it builds.
                builder.h = false;
                builder.i = false;
                builder.f = true;
                break;
            case 26:
                ba.l_2.g((OkHttpClient) obj, "it");
                break;
            case 27:
                r9.g_2 contextElement = (r9.g_2) obj;
                // Returns the context element only when it is an ma.z_2, otherwise null.
                return contextElement instanceof ma.z_2 ? (ma.z_2) contextElement : null;
            case 28:
                o8.b_2 pluginBuilder = (o8.b_2) obj;
                ba.l_2.g(pluginBuilder, "$this$createClientPlugin");
                // Adds two handlers to the plugin builder, one under n8.a_2.c and one under
                // n8.a_2.b.
                pluginBuilder.a(n8.a_2.c, new c.m_2(3, null));
                pluginBuilder.a(n8.a_2.b, new b7.b_2(2, null, 2));
                break;
            default:
                n8.q_2 validator = (n8.q_2) obj;
                ba.l_2.g(validator, "$this$HttpResponseValidator");
                // Reached by mode 29 and by any mode without its own case. Sets c to false and
                // appends a fresh i7.x_2 handler to the validator's list a, so each call adds one
                // more handler.
                validator.c = false;
                i7.x_2 handler = new i7.x_2(2, null);
                validator.a.add(handler);
                break;
        }
        return unit;
    }

    /**
     * Ignores config and only fixes mode 29, which sends invoke to the default validator branch.
     */
    public JsonConfigBlock(h8.e_2 config) {
        this.mode = 29;
    }
}
