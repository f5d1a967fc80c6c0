/*
 * Two-argument callback that renders the route result panel from values captured at construction.
 * invoke casts its first argument to the composer and passes the view model, query, search type,
 * both lists, the loading and expanded flags, count and nested content to
 * AiRoutePanels.showResult.
 */
package app.ai.route;

import functions.Function2;
import java.util.List;
import n9.Unit;

public final class SearchResultsComposable implements Function2 {
    public final int kind;
    public final Function2 content;
    public final Long count;
    public final boolean expanded;
    public final List items;
    public final boolean loading;
    public final String query;
    public final List screenStates;
    public final String searchType;
    public final RoutePlannerViewModel viewModel;

    /**
     * Arguments are stored by position: str becomes query, str2 searchType, list items, list2
     * screenStates, z loading and z2 expanded.
     */
    public SearchResultsComposable(RoutePlannerViewModel routePlannerViewModel, String str, String str2, List list, List list2, boolean z, boolean z2, Long l, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.viewModel = routePlannerViewModel;
        this.query = str;
        this.searchType = str2;
        this.items = list;
        this.screenStates = list2;
        this.loading = z;
        this.expanded = z2;
        this.count = l;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind only selects a branch; both branches render the same panel with the same arguments.
        switch (this.kind) {
            case 0:
                p0.p_2 composer = (p0.p_2) obj;
                ((Number) obj2).intValue();
                // count may be null and is passed through unchanged as a Long.
                AiRoutePanels.showResult(this.viewModel, this.query, this.searchType, this.items, this.screenStates, this.loading, this.expanded, this.count, this.content, composer, p0.d_2.a0(1));
                return Unit.a;
            default:
                p0.p_2 composer2 = (p0.p_2) obj;
                ((Number) obj2).intValue();
                AiRoutePanels.showResult(this.viewModel, this.query, this.searchType, this.items, this.screenStates, this.loading, this.expanded, this.count, this.content, composer2, p0.d_2.a0(1));
                return Unit.a;
        }
    }
}
