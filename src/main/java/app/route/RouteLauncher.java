/*
 * Click action for the route screen with two behaviours, chosen by which constructor built it.
 * Mode 0 resolves a route key and, if a selection exists, launches a CoroutineBlock on the view
 * model with that key, the selection and two callbacks. Mode 1 marks loading and resolves the same
 * key. A "discover:" or "shared:" key becomes a link that is published straight away. Any other
 * key is passed to a CoroutineBlock. In both modes the key is the view model's query, or the id of
 * the currently loaded RouteSuccess track when ja.o_2.p0 accepts the query.
 */
package app.route;

import app.codec.CoroutineBlock;
import app.data.repo.JsonConfigBlock;
import app.dto.TrackDto;
import app.navigation.ActionLambda;

import java.util.ArrayList;

import l0.x8;

public final class RouteLauncher implements aa.a_2 {
    /**
     * 0 or 1. Only the constructors set it, and they are told apart by argument order: (viewModel,
     * loading, scope, nav) gives 1 and (viewModel, scope, loading, nav) gives 0.
     */
    public final int mode;
    public final RouteViewModel viewModel;
    public final p0.v0_2 loading;
    public final ra.c_2 onOpen;
    public final x8 navController;

    public RouteLauncher(RouteViewModel routeViewModel, p0.v0_2 loadingState, ra.c_2 openScope, x8 navController) {
        mode = 1;
        this.viewModel = routeViewModel;
        loading = loadingState;
        this.onOpen = openScope;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        n9.a0_2 unit = n9.a0_2.a;
        String str = "";
        x8 navController = this.navController;
        ra.c_2 onOpen = this.onOpen;
        p0.v0_2 loading = this.loading;
        switch (mode) {
            case 0: {
                ActionLambda actionLambda = new ActionLambda(onOpen, loading, navController, 13);
                ScopedClickHandler scopedClickHandler = new ScopedClickHandler(onOpen, navController, 0);
                RouteViewModel viewModel = this.viewModel;
                String value = viewModel.query;
                // Falls back to the loaded track's id. If no RouteSuccess or track id is
                // available, the value becomes the empty string.
                if (ja.o_2.p0(value)) {
                    Object routeUiState = viewModel.routesState.getValue();
                    RouteSuccess routeSuccess = routeUiState instanceof RouteSuccess ? (RouteSuccess) routeUiState : null;
                    TrackDto trackDto = routeSuccess != null ? routeSuccess.track : null;
                    String trackId = trackDto != null ? trackDto.id : null;
                    value = trackId == null ? str : trackId;
                }
                String selection = (String) viewModel.selectionState.getValue();
                // Launches only when all three hold: a selection is present, the key is not
                // rejected by ja.o_2.p0, and busyState is false. Otherwise the call does nothing.
                if (selection != null && !ja.o_2.p0(value) && !((Boolean) viewModel.busyState.getValue()).booleanValue()) {
                    ma.h0_2.w(androidx.lifecycle.s0_2.i(viewModel), null, null,
                            new CoroutineBlock(viewModel, value, selection, actionLambda, scopedClickHandler, null, 7), 3);
                }
                return unit;
            }
            default: {
                ArrayList mapStyleEntries = TrackScreenKt.mapStyleEntries;
                Boolean bool = Boolean.TRUE;
                // Loading is set to true before the key and busy checks run.
                loading.setValue(bool);
                ScopedClickHandler shareClickHandler = new ScopedClickHandler(onOpen, navController, 1);
                JsonConfigBlock jsonConfigBlock = new JsonConfigBlock(24);
                RouteViewModel routeViewModel = this.viewModel;
                pa.s0_2 errorState = routeViewModel.errorState;
                pa.s0_2 selectionState = routeViewModel.selectionState;
                String key = routeViewModel.query;
                if (ja.o_2.p0(key)) {
                    Object routeUiState = routeViewModel.routesState.getValue();
                    RouteSuccess routeSuccess = routeUiState instanceof RouteSuccess ? (RouteSuccess) routeUiState : null;
                    TrackDto trackDto = routeSuccess != null ? routeSuccess.track : null;
                    String trackId = trackDto != null ? trackDto.id : null;
                    key = trackId == null ? str : trackId;
                }
                // Nothing further happens when the key is rejected or the view model is busy.
                if (!ja.o_2.p0(key) && !((Boolean) routeViewModel.busyState.getValue()).booleanValue()) {
                    String baseUrl = "https://app.example";
                    char[] trimChars = {'/'};
                    // base URL with trailing slashes removed
                    String trimmedUrl = str;
                    // Walks backwards from the last character, skipping '/'. At the first other
                    // character it keeps the prefix up to and including that character. For
                    // example, "a/b//" stops at 'b' (index 2) and gives "a/b". If every character
                    // is '/', trimmedUrl stays "".
                    for (int end = baseUrl.length() - 1; end >= 0; end--) {
                        boolean isTrimChar = false;
                        for (char trimChar : trimChars) {
                            if (baseUrl.charAt(end) == trimChar) {
                                isTrimChar = true;
                                break;
                            }
                        }
                        if (!isTrimChar) {
                            trimmedUrl = baseUrl.substring(0, end + 1);
                            break;
                        }
                    }
                    if (ja.v_2.b0(key, "discover:", false)) {
                        String url = trimmedUrl + "/r/" + ja.o_2.x0(key, "discover:");
                        // The order is: clear the selection, store the link in the view model's
                        // errorState flow, then hand the same link to jsonConfigBlock.
                        selectionState.j(null);
                        errorState.j(url);
                        jsonConfigBlock.invoke(url);
                        return unit;
                    }
                    if (ja.v_2.b0(key, "shared:", false)) {
                        String url = trimmedUrl + "/shared/" + ja.o_2.x0(key, "shared:");
                        selectionState.j(null);
                        errorState.j(url);
                        jsonConfigBlock.invoke(url);
                        return unit;
                    }
                    // Keys without either prefix are resolved asynchronously through a
                    // CoroutineBlock launched via ma.h0_2.w. The share click handler (variant 1)
                    // goes with it.
                    ma.h0_2.w(androidx.lifecycle.s0_2.i(routeViewModel), null, null,
                            new CoroutineBlock(routeViewModel, jsonConfigBlock, key, shareClickHandler, null, 6), 3);
                    return unit;
                }
                return unit;
            }
        }
    }

    public RouteLauncher(RouteViewModel routeViewModel, ra.c_2 openScope, p0.v0_2 loadingState, x8 navController) {
        mode = 0;
        this.viewModel = routeViewModel;
        this.onOpen = openScope;
        loading = loadingState;
        this.navController = navController;
    }
}
