/*
 * Draws one small piece of the route screen, chosen by the index of the instance that invoke runs
 * on. Each call receives a composer and an int flag. Unless the skip condition holds, it makes a
 * single call: r4_2.b, whose second argument is a resolved string or null, or x9_2.b, whose first
 * argument is a string. Every branch returns n9.a0_2.a. Most strings come from resources through
 * q5.a_2.u0, and two are fixed literals. Shared instances are published as static fields, and
 * RouteComposableCache wraps navBackIcon.
 */
package app.route;

import com.cyvedex.app.R;

import l0.r4_2;
import l0.x9_2;

/**
 * Composable lambdas of the route screen, selected by index.
 */
public final class RouteComposableLambdas implements aa.e_2 {
    /**
     * Set once in the constructor, it is the only state and alone decides which branch invoke
     * runs.
     */
    public final int index;

    /**
     * Cached instance for index 0, the one RouteComposableCache wraps; the constants below cover
     * indices 1 to 21, one each.
     */
    public static final RouteComposableLambdas navBackIcon = new RouteComposableLambdas(0);

    /**
     * Index 1 takes a branch that issues exactly the same call as index 0.
     */
    public static final RouteComposableLambdas navBackIconSecondary = new RouteComposableLambdas(1);

    public static final RouteComposableLambdas offlineCellularTitle = new RouteComposableLambdas(2);

    public static final RouteComposableLambdas deleteRouteTitle = new RouteComposableLambdas(3);

    public static final RouteComposableLambdas buildReverseLabel = new RouteComposableLambdas(4);

    /**
     * Indices 5, 8 and 10 share one shape: a null second argument, a third argument built by c_2.n
     * from b1.l_2.a and 16, and the trailing 432 and 8; only the first argument differs.
     */
    public static final RouteComposableLambdas paddedIcon = new RouteComposableLambdas(5);

    public static final RouteComposableLambdas editRouteText = new RouteComposableLambdas(6);

    public static final RouteComposableLambdas cancelButton = new RouteComposableLambdas(7);

    public static final RouteComposableLambdas paddedTrailingIcon = new RouteComposableLambdas(8);

    public static final RouteComposableLambdas saveImportedTrackTitle = new RouteComposableLambdas(9);

    /**
     * Index 10 shares its first argument, q5.a_2.a0(), with index 19, but index 19 pairs it with a
     * resolved string and a null third argument.
     */
    public static final RouteComposableLambdas paddedShareIcon = new RouteComposableLambdas(10);

    public static final RouteComposableLambdas shareRouteLink = new RouteComposableLambdas(11);

    public static final RouteComposableLambdas addPoiTitle = new RouteComposableLambdas(12);

    public static final RouteComposableLambdas poiNameLabel = new RouteComposableLambdas(13);

    public static final RouteComposableLambdas poiDescriptionLabel = new RouteComposableLambdas(14);

    public static final RouteComposableLambdas offlineSuccessTitle = new RouteComposableLambdas(15);

    public static final RouteComposableLambdas offlineSuccessBody = new RouteComposableLambdas(16);

    public static final RouteComposableLambdas offlineErrorTitle = new RouteComposableLambdas(17);

    public static final RouteComposableLambdas offlineBudgetTitle = new RouteComposableLambdas(18);

    /**
     * Uses the same string resource as index 9, here as the second argument of r4_2.b rather than
     * as the string given to x9_2.b.
     */
    public static final RouteComposableLambdas saveImportedTrackIcon = new RouteComposableLambdas(19);

    public static final RouteComposableLambdas deleteTrackIcon = new RouteComposableLambdas(20);

    /**
     * Last named index; invoke has no case 21 and reaches it through default.
     */
    public static final RouteComposableLambdas exportGpxIcon = new RouteComposableLambdas(21);

    /**
     * No range check: any int is accepted, and any value outside 0 to 20 draws what index 21
     * draws.
     */
    public RouteComposableLambdas(int i10) {
        this.index = i10;
    }

    /**
     * obj must be a p0.p_2 and obj2 a Number, otherwise the casts at the start of each branch
     * throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Switch on the fixed index; every branch ends in return, so no case falls through.
        switch (this.index) {
            case 0: {
                p0.p_2 composer = (p0.p_2) obj;
                // The call is dropped and composer.R() runs instead only when the low two bits of
                // obj2 equal 2 and composer.D() is true, and D() is not called at all unless the
                // bits match; for example 6 & 3 = 2 qualifies, while 7 & 3 = 3 always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // The string comes from R.string.nav_back, resolved through q5.a_2.u0 with the
                    // same composer on each draw.
                    r4_2.b(a.a_2.D(), q5.a_2.u0(R.string.nav_back, composer), null, 0L, composer, 0, 12);
                }
                // Every branch returns this same shared value, whatever was drawn or skipped.
                return n9.a0_2.a;
            }
            case 1: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    r4_2.b(a.a_2.D(), q5.a_2.u0(R.string.nav_back, composer), null, 0L, composer, 0, 12);
                }
                return n9.a0_2.a;
            }
            case 2: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Text branches pass the resolved string first and fill every other slot with
                    // null, zero or false, with only the composer and the trailing ints set.
                    x9_2.b(q5.a_2.u0(R.string.route_offline_cellular_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 3: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.route_delete_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 4: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.build_reverse, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 5: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Null second argument, with the third built by c_2.n from b1.l_2.a and 16.
                    r4_2.b(j0.b_2.e0(), null, androidx.compose.foundation.layout.c_2.n(b1.l_2.a, 16), 0L, composer, 432, 8);
                }
                return n9.a0_2.a;
            }
            case 6: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Uses a fixed literal instead of a resource lookup and 6 rather than 0 in the
                    // slot after composer, the same pair of changes index 11 makes.
                    x9_2.b("Edit route", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 7: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Unlike the other r4_2.b branches, this one sets both the second and third
                    // arguments, uses 18 rather than 16, passes i1.y_2.c instead of 0L, and ends
                    // with 3456 and 0.
                    r4_2.b(mb.b_2.q0(), q5.a_2.u0(R.string.action_cancel, composer), androidx.compose.foundation.layout.c_2.n(b1.l_2.a, 18), i1.y_2.c, composer, 3456, 0);
                }
                return n9.a0_2.a;
            }
            case 8: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Same call shape as index 5, with only the first argument, q5.a_2.c0(),
                    // changed.
                    r4_2.b(q5.a_2.c0(), null, androidx.compose.foundation.layout.c_2.n(b1.l_2.a, 16), 0L, composer, 432, 8);
                }
                return n9.a0_2.a;
            }
            case 9: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.a11y_save_imported_track, composer), null, 0L, 0L, null, 0L, null, 0L, 0 , false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 10: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    r4_2.b(q5.a_2.a0(), null, androidx.compose.foundation.layout.c_2.n(b1.l_2.a, 16), 0L, composer, 432, 8);
                }
                return n9.a0_2.a;
            }
            case 11: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Second fixed literal; together with index 6, these are the only strings that
                    // bypass q5.a_2.u0.
                    x9_2.b("Share route link", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 12: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // As with indices 2 to 4 and 9, indices 12 to 18 differ only in which string
                    // resource they resolve.
                    x9_2.b(q5.a_2.u0(R.string.route_add_poi, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 13: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.route_poi_name_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 14: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.route_poi_description_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 15: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.route_offline_success_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 16: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.route_offline_success_body, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 17: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.route_offline_error_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 18: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.route_offline_budget_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 19: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Resolved string, null third argument, 0L and the trailing 0 and 12: the same
                    // shape indices 0, 1, 20 and 21 use.
                    r4_2.b(q5.a_2.a0(), q5.a_2.u0(R.string.a11y_save_imported_track, composer), null, 0L, composer, 0, 12);
                }
                return n9.a0_2.a;
            }
            case 20: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    r4_2.b(da.a_2.B(), q5.a_2.u0(R.string.a11y_delete_track, composer), null, 0L, composer, 0, 12);
                }
                return n9.a0_2.a;
            }
            // Handles index 21 and also any out-of-range index passed to the public constructor.
            default: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    r4_2.b(j0.d_2.z(), q5.a_2.u0(R.string.a11y_export_gpx, composer), null, 0L, composer, 0, 12);
                }
                return n9.a0_2.a;
            }
        }
    }
}
