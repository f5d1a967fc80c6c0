/*
 * Recomposition entry that redraws the route map. It keeps the arguments given to the composable
 * and, when invoked with a composer, calls RouteOverlay.RouteMap again with the same values.
 */
package app.map;

import java.util.List;

import app.dto.RouteGeometryDto;

public final class RouteOverlayLambda implements aa.e_2 {
    public final List routePoints;
    public final List extraPoints;
    public final String title;
    public final RouteGeometryDto routeData;
    public final List segments;
    public final List markers;
    public final SurfaceStyle surfaceStyle;
    public final String label;
    public final String subtitle;
    public final String unit;
    public final int lineWidth;
    public final int lineAlpha;
    public final List tags;
    public final List warnings;
    public final List hazards;
    public final List services;
    public final int zoom;
    public final aa.e_2 onStart;
    public final aa.e_2 onEnd;
    public final b1.o_2 style;
    public final Object payload;
    public final aa.c_2 callback;

    /**
     * Values are passed on in the order RouteMap takes them, so payload, tags and callback sit
     * between lineAlpha and warnings.
     */
    public RouteOverlayLambda(List list, List list2, String str, RouteGeometryDto routeGeometryDto, List list3, List list4, SurfaceStyle surfaceStyle, String str2, String str3, String str4, int i, int i2, List list5, List list6, aa.c_2 function1, List list7, List list8, List list9, int i3, aa.e_2 function2, aa.e_2 function22, b1.o_2 modifier, int i4) {
        this.routePoints = list;
        this.extraPoints = list2;
        this.title = str;
        this.routeData = routeGeometryDto;
        this.segments = list3;
        this.markers = list4;
        this.surfaceStyle = surfaceStyle;
        this.label = str2;
        this.subtitle = str3;
        this.unit = str4;
        this.lineWidth = i;
        this.lineAlpha = i2;
        this.payload = list5;
        this.tags = list6;
        this.callback = function1;
        this.warnings = list7;
        this.hazards = list8;
        this.services = list9;
        this.zoom = i3;
        this.onStart = function2;
        this.onEnd = function22;
        this.style = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        ((Integer) obj2).getClass();
        // p0.d_2.a0(1) supplies the flag value passed to RouteMap, independent of the incoming
        // integer.
        int a0 = p0.d_2.a0(1);
        RouteOverlay.RouteMap(this.routePoints, this.extraPoints, this.title, this.routeData, this.segments, this.markers, this.surfaceStyle, this.label, this.subtitle, this.unit, this.lineWidth, this.lineAlpha, (List) this.payload, this.tags, this.callback, this.warnings, this.hazards, this.services, this.zoom, this.onStart, this.onEnd, this.style, composer, a0);
        return n9.a0_2.a;
    }
}
