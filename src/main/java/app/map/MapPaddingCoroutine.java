/*
 * Coroutine body that sets map paddings from a pixel value and the screen density. Its four kinds
 * form two pairs: 0 and 2 run one layout, and 1 and 3 run the other. create copies the instance
 * with the same kind and a new continuation, and invoke runs that copy once. invokeSuspend does
 * nothing when the map is null.
 */
package app.map;

import app.map3.ResultUtils;

import android.content.Context;

public final class MapPaddingCoroutine extends t9.i_2 implements aa.e_2 {
    public final int kind;
    public final org.maplibre.android.maps.w_2 map;
    public final Context context;
    /**
     * This value is added to density-scaled margins without being scaled itself, so it is taken as
     * a pixel count.
     */
    public final int padding;

    public MapPaddingCoroutine(org.maplibre.android.maps.w_2 mapInstance, Context context, int i, r9.d_2 continuation, int i2) {
        super(2, continuation);
        this.kind = i2;
        this.map = mapInstance;
        this.context = context;
        this.padding = i;
    }

    /**
     * The first argument is ignored. Each branch keeps this.kind, so a copy runs the same layout.
     */
    @Override
    public final r9.d_2 create(Object obj, r9.d_2 continuation) {
        switch (this.kind) {
            case 0:
                int i = this.padding;
                return new MapPaddingCoroutine(this.map, this.context, i, continuation, 0);
            case 1:
                int i2 = this.padding;
                return new MapPaddingCoroutine(this.map, this.context, i2, continuation, 1);
            case 2:
                int i3 = this.padding;
                return new MapPaddingCoroutine(this.map, this.context, i3, continuation, 2);
            default:
                int i4 = this.padding;
                return new MapPaddingCoroutine(this.map, this.context, i4, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ma.d0_2 scope = (ma.d0_2) obj;
        r9.d_2 continuation = (r9.d_2) obj2;
        switch (i) {
            case 0:
                // Kinds 0 and 2 return invokeSuspend's result, while 1 and 3 return unit. These
                // are the same value, since every branch of invokeSuspend returns unit.
                return ((MapPaddingCoroutine) create(scope, continuation)).invokeSuspend(n9.a0_2.a);
            case 1:
                Object coroutine = create(scope, continuation);
                n9.a0_2 unit = n9.a0_2.a;
                ((MapPaddingCoroutine) coroutine).invokeSuspend(unit);
                return unit;
            case 2:
                return ((MapPaddingCoroutine) create(scope, continuation)).invokeSuspend(n9.a0_2.a);
            default:
                Object coroutine2 = create(scope, continuation);
                n9.a0_2 unit2 = n9.a0_2.a;
                ((MapPaddingCoroutine) coroutine2).invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        int dimension = this.padding;
        Context context = this.context;
        org.maplibre.android.maps.w_2 mapInstance = this.map;
        n9.a0_2 unit = n9.a0_2.a;
        switch (i) {
            case 0:
                s9.a_2 coroutineSingletons = s9.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                if (mapInstance != null) {
                    // 8dp margin, with the bottom raised by the given padding.
                    int margin = (int) (8 * context.getResources().getDisplayMetrics().density);
                    int bottomMargin = dimension + margin;
                    // With density 2.0 and padding 100, the margin is 16 px and bottomMargin is
                    // 116. So i receives (16, 0, 0, 116) and e receives (0, 0, 16, 116).
                    mapInstance.b.i(margin, 0, 0, bottomMargin);
                    mapInstance.b.e(0, 0, margin, bottomMargin);
                }
                return unit;
            case 1:
                s9.a_2 coroutineSingletons2 = s9.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                if (mapInstance != null) {
                    float density = context.getResources().getDisplayMetrics().density;
                    // The (int) casts truncate. At density 2.625, 16dp is 42 px, 8dp is 21 px, and
                    // 188dp gives 493.5, which is cut to 493.
                    int sideMargin = (int) (16 * density);
                    // Top margin is at least 188dp, or padding + 8dp if larger.
                    int topMargin = Math.max(dimension + (int) (8 * density), (int) (188 * density));
                    // At density 3.0, a padding of 300 gives max(324, 564) = 564, while a padding
                    // of 600 gives max(624, 564) = 624.
                    org.maplibre.android.maps.r0_2 mapController = mapInstance.b;
                    zb.a_2 settings = mapController.d;
                    // The settings object may be null. Its b flag is set only when the object is
                    // present, and always before g is called.
                    if (settings != null) {
                        settings.b = true;
                    }
                    // g receives sideMargin as its first and third arguments, topMargin as the
                    // second, and 0 as the fourth.
                    mapController.g(sideMargin, topMargin, sideMargin, 0);
                }
                return unit;
            case 2:
                s9.a_2 coroutineSingletons3 = s9.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                if (mapInstance != null) {
                    // Same computation as kind 0.
                    int margin2 = (int) (8 * context.getResources().getDisplayMetrics().density);
                    int bottomMargin2 = dimension + margin2;
                    mapInstance.b.i(margin2, 0, 0, bottomMargin2);
                    mapInstance.b.e(0, 0, margin2, bottomMargin2);
                }
                return unit;
            default:
                s9.a_2 coroutineSingletons4 = s9.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                if (mapInstance != null) {
                    // Same computation as kind 1, including the truncating casts.
                    float density2 = context.getResources().getDisplayMetrics().density;
                    int sideMargin2 = (int) (16 * density2);
                    int topMargin2 = Math.max(dimension + (int) (8 * density2), (int) (188 * density2));
                    org.maplibre.android.maps.r0_2 mapController2 = mapInstance.b;
                    zb.a_2 settings2 = mapController2.d;
                    if (settings2 != null) {
                        settings2.b = true;
                    }
                    mapController2.g(sideMargin2, topMargin2, sideMargin2, 0);
                }
                return unit;
        }
    }
}
