/*
 * Draws the outer surface of the AI route sheet and places the sheet body inside it. invoke builds
 * a SearchScreenContent from the captured values on every call and passes it, through x0.f_2.b, as
 * the content of l0.j9.a, together with the shape, container colour, elevation and border. It
 * exits early on the same flag check as the content: low two bits equal 2 and composer.D() true.
 */
package app.ai.route;

import app.theme.AppColors;
import functions.Function0;
import functions.Function2;
import n9.Unit;
import app.runtime.j2_2;
import app.runtime.v0_2;
import routing.geo.GeoPoint;

public final class SearchScreenFrame implements Function2 {
    public final b1.o_2 modifier;
    public final float padding;
    public final Function0 onClose;
    public final RoutePlannerViewModel viewModel;
    public final boolean isCompact;
    public final boolean isLoading;
    public final String title;
    public final GeoPoint uiState;
    public final Long count;
    public final j2_2 query;
    public final j2_2 items;
    public final v0_2 actions;
    public final Function2 content;
    public final j2_2 screenStates;
    public final j2_2 searchQueries;
    public final j2_2 routes;
    public final j2_2 flags;
    public final j2_2 sizes;
    public final v0_2 error;

    /**
     * The v0_2 holders are stored in j2_2 fields and later passed on in the order
     * SearchScreenContent's constructor expects; modifier and padding stay here for the surface
     * only.
     */
    public SearchScreenFrame(b1.o_2 modifier2, float f, Function0 function0, RoutePlannerViewModel routePlannerViewModel, boolean z, boolean z2, String str, GeoPoint geoPoint, Long l, v0_2 queryState, v0_2 itemsState, v0_2 actionsState, Function2 function2, v0_2 screenStatesState, v0_2 searchQueriesState, v0_2 routesState, v0_2 flagsState, v0_2 sizesState, v0_2 errorState) {
        this.modifier = modifier2;
        this.padding = f;
        this.onClose = function0;
        this.viewModel = routePlannerViewModel;
        this.isCompact = z;
        this.isLoading = z2;
        this.title = str;
        this.uiState = geoPoint;
        this.count = l;
        this.query = queryState;
        this.items = itemsState;
        this.actions = actionsState;
        this.content = function2;
        this.screenStates = screenStatesState;
        this.searchQueries = searchQueriesState;
        this.routes = routesState;
        this.flags = flagsState;
        this.sizes = sizesState;
        this.error = errorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
            composer.R();
            return Unit.a;
        }
        // The caller's modifier gets a 1.0f fraction first, and padding is then the second value
        // passed to c_2.h.
        b1.o_2 sheetModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.d(this.modifier, 1.0f), 0.0f, this.padding, 1);
        float cornerRadius = 32;
        c0.d_2 shape = c0.e_2.b(cornerRadius, cornerRadius);
        float elevation = 0;
        // elevation 0 and an r.m_2 built from 1 and AppColors.borderBrush go to the surface, and
        // the wrapped content is keyed by 1169353144 for x0.f_2.b.
        l0.j9.a(sheetModifier, shape, AppColors.containerColor, i1.y_2.c, 0.0f, elevation, new r.m_2(1, AppColors.borderBrush), x0.f_2.b(1169353144, new SearchScreenContent(this.onClose, this.viewModel, this.isCompact, this.isLoading, this.title, this.uiState, this.count, this.query, this.items, this.actions, this.content, this.screenStates, this.searchQueries, this.routes, this.flags, this.sizes, this.error), composer), composer, 12782592, 16);
        return Unit.a;
    }
}
