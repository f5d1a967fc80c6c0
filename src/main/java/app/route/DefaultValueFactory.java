/*
 * Returns an initial value chosen by the kind fixed at construction. Cases 6 to 8 and the default
 * build a new object on every invoke, so a caller that wants one shared instance must keep the
 * first result.
 */
package app.route;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.map.MapDefaults;
import app.map.MapStyle;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

public final class DefaultValueFactory implements Function0 {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 3 and 5 make the same Boolean.FALSE call, and kind 4 passes the map default
        // style instead. Any other kind, including a negative one, falls to the default and yields
        // an empty ArrayList.
        switch (kind) {
            case 0:
                Object bad = Boolean.FALSE;
                return p0.d_2.O(bad, p0.p0_2.f);
            case 1:
                return p0.d_2.O(Boolean.FALSE, p0.p0_2.f);
            case 2:
                return p0.d_2.O(Boolean.FALSE, p0.p0_2.f);
            case 3:
                return p0.d_2.O(Boolean.FALSE, p0.p0_2.f);
            case 4:
                MapStyle style = MapDefaults.defaultStyle;
                return p0.d_2.O(style, p0.p0_2.f);
            case 5:
                return p0.d_2.O(Boolean.FALSE, p0.p0_2.f);
            case 6:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                return new OkHttpClient(builder);
            case 7:
                // The time is read when invoke runs, not when the factory is constructed.
                return Long.valueOf(System.currentTimeMillis());
            case 8:
                return new LinkedHashMap();
            default:
                return new ArrayList();
        }
    }
}
