/*
 * Wraps NativeRouterBridge as a three-string function that returns route JSON or null. p0 is a
 * pack file path, p1 a waypoint list as JSON, and p2 is passed unchanged to both routers. When the
 * native library is loaded, its result is used if it is non-null and ja.o_2.p0 returns false for
 * it. Otherwise the waypoints are decoded with RoutingDefaults.routingJson, routed by
 * PackGraphUtils.computeRouteFromFile and encoded with the same Json. Throwables from either path
 * are caught and never escape the method.
 */
package app.data.repo;

import app.dto.RoutingResponseDto;
import app.dto.WaypointDto;
import app.offline.PackGraphUtils;
import app.offline.RoutingDefaults;

import com.cyvedex.data.offline.NativeRouterBridge;

import java.io.File;
import java.util.List;

public final class RouteOfflineFunction extends ba.j_2 implements aa.f_2 {
    public RouteOfflineFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2, i3);
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        Object nativeResult;
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        ba.l_2.g(str, "p0");
        ba.l_2.g(str2, "p1");
        ba.l_2.g(str3, "p2");
        // The bound receiver this.b is the bridge instance, while its loaded flag and
        // routeOfflineJson are static.
        NativeRouterBridge nativeRouterBridge = (NativeRouterBridge) this.b;
        nativeRouterBridge.getClass();
        String str4 = null;
        // Prefer the native router when it is available
        if (NativeRouterBridge.loaded) {
            try {
                nativeResult = NativeRouterBridge.routeOfflineJson(str, str2, str3);
            } catch (Throwable th) {
                // Any Throwable from the native call is wrapped by j0.e_2.t. Since an n9.m_2
                // result is then treated as no result, a failing native call falls through to the
                // pack-file router.
                nativeResult = j0.e_2.t(th);
            }
            String routeJson = (String) (nativeResult instanceof n9.m_2 ? null : nativeResult);
            if (routeJson != null && !ja.o_2.p0(routeJson)) {
                str4 = routeJson;
            }
            if (str4 != null) {
                return str4;
            }
        }
        // Fall back to routing on the pack file directly
        Object encoded;
        try {
            fb.d_2 json = RoutingDefaults.routingJson;
            json.getClass();
            List waypoints = (List) json.a(new eb.c_2(WaypointDto.Companion.serializer(), 0), str2);
            RoutingResponseDto routingResponseDto = PackGraphUtils.computeRouteFromFile(new File(str), waypoints, str3);
            if (routingResponseDto == null) {
                // When no route is found, returns null at once and skips encoding.
                return null;
            }
            encoded = json.b(RoutingResponseDto.Companion.serializer(), routingResponseDto);
        } catch (Throwable th2) {
            encoded = j0.e_2.t(th2);
        }
        // Failures in decoding, routing or encoding end here and return null instead of
        // propagating.
        if (encoded instanceof n9.m_2) {
            return null;
        }
        return (String) encoded;
    }
}
