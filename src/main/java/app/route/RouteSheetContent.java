/*
 * Composable text pieces for the route sheet, with kind choosing the content. Kind 0 shows the
 * track name with suffixes stripped, falling back to the imported_title string. Kind 1 formats the
 * route_delete_body confirmation with the stripped name. Any other kind places the stripped name
 * inside a node whose modifier adds an AppColors.accent background.
 */
package app.route;

import app.dto.TrackDto;
import activity.format.ActivityTitles;
import app.theme.AppColors;
import app.build.screen.BuildProfileScreens;

import com.cyvedex.app.R;

import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

public final class RouteSheetContent implements aa.e_2 {
    public final int kind;
    public final TrackDto route;

    public RouteSheetContent(TrackDto routeDto, int i) {
        kind = i;
        route = routeDto;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                p0.p_2 composer = (p0.p_2) composerArg;
                // The body runs unless the low two bits of changedArg equal 2 and composer.D()
                // holds. Otherwise composer.R() is called instead.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.D()) {
                    TrackDto trackDto = route;
                    // Kind 0 tolerates a null route or a null name: either case yields null and
                    // then the fallback resource.
                    String stripSuffixes = trackDto != null && trackDto.name != null ? ActivityTitles.stripSuffixes(trackDto.name) : null;
                    // The group wraps the fallback lookup so the resource read stays in its own
                    // group whether or not it runs.
                    composer.W(-2137716123);
                    if (stripSuffixes == null) {
                        stripSuffixes = BuildProfileScreens.getStringRes(R.string.imported_title, composer);
                    }
                    composer.q(false);
                    x9_2.b(stripSuffixes, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.R();
                }
                return n9.a0_2.a;
            }
            case 1: {
                p0.p_2 composer = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.D()) {
                    // Reads route.name without a null check, so kind 1 requires a non-null route.
                    x9_2.b(BuildProfileScreens.getStringWithArgs(R.string.route_delete_body, new Object[]{ActivityTitles.stripSuffixes(route.name)}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.R();
                }
                return n9.a0_2.a;
            }
            default: {
                p0.p_2 composer = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.D()) {
                    float f = 14;
                    // The accent background is applied first, then the result is passed with 14
                    // and 8 to androidx.compose.foundation.layout.b_2.i.
                    b1.o_2 modifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.a(b1.l_2.a, AppColors.accent, null, 6), f, 8);
                    y1.f0_2 measurePolicy = w.n_2.e(b1.b_2.a, false);
                    int currentCompoundKeyHash = composer.P;
                    p0.g1_2 currentSlotTable = composer.n();
                    b1.o_2 materializedModifier = b1.a_2.c(modifier, composer);
                    a2.l_2.g.getClass();
                    a2.j_2 constructor = a2.k_2.b;
                    // The same open sequence as other layout nodes: a0 opens the node, O selects
                    // between m(constructor) and j0(), and then the four properties are written.
                    // q(true) below closes it.
                    composer.a0();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(a2.k_2.f, measurePolicy, composer);
                    p0.d_2.W(a2.k_2.e, currentSlotTable, composer);
                    a2.i_2 setCompoundKey = a2.k_2.g;
                    if (composer.O || !ba.l_2.b(composer.M(), Integer.valueOf(currentCompoundKeyHash))) {
                        a3.a_2.y(currentCompoundKeyHash, composer, currentCompoundKeyHash, setCompoundKey);
                    }
                    p0.d_2.W(a2.k_2.d, materializedModifier, composer);
                    // Like kind 1, this branch dereferences route, so it needs a non-null route.
                    // The text style comes from the composition local ya_2.a.
                    x9_2.b(ActivityTitles.stripSuffixes(route.name), null, i1.y_2.c, 0L, o2.t_2.k, 0L, null, 0L, 2, false, 1, 0, ((wa_2) composer.l(ya_2.a)).m, composer, 196992, 3120, 55258);
                    composer.q(true);
                } else {
                    composer.R();
                }
                return n9.a0_2.a;
            }
        }
    }
}
