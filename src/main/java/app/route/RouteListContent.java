/*
 * Padding-scoped composable body of the route list screen. It opens a layout node that takes the
 * scaffold padding (zero when offline) and renders according to the RouteUiState held in
 * errorState. A LoadingState shows a stats card. An ErrorState shows its message as padded text. A
 * TrackLoadSuccess shows TrackDetailScreen. Any other state throws. On success, imported waypoints
 * are converted to Poi values, and the edit and click actions are remembered in composition so
 * they are rebuilt only when their inputs change. The four text and flag states are handed to
 * those actions.
 */
package app.route;

import android.content.Context;

import app.data.repo.JsonConfigBlock;
import app.dto.TrackDto;
import app.navigation.EditTrackAction;
import app.poi.Poi;
import app.build.screen.BuildProfileScreens;
import app.waypoints.ImportedWaypoint;

import java.util.ArrayList;
import java.util.List;

import l0.q1_2;
import l0.t1_2;
import l0.x8;
import l0.x9_2;

public final class RouteListContent implements aa.f_2 {
    public final boolean isOffline;
    public final p0.v0_2 paddingState;
    public final p0.v0_2 contentState;
    public final TracksViewModel stateHolder;
    public final p0.v0_2 titleState;
    public final p0.v0_2 nameState;
    public final Context context;
    public final aa.c_2 onClick;
    public final aa.a_2 onLoad;
    public final x8 navController;
    public final p0.v0_2 errorState;

    public RouteListContent(boolean isOffline, p0.v0_2 paddingState, p0.v0_2 contentState, TracksViewModel tracksViewModel, p0.v0_2 titleState, p0.v0_2 nameState, Context context, aa.c_2 onClick, aa.a_2 onLoad, x8 navController, p0.v0_2 errorState) {
        this.isOffline = isOffline;
        this.paddingState = paddingState;
        this.contentState = contentState;
        stateHolder = tracksViewModel;
        this.titleState = titleState;
        this.nameState = nameState;
        this.context = context;
        this.onClick = onClick;
        this.onLoad = onLoad;
        this.navController = navController;
        this.errorState = errorState;
    }

    @Override
    public final Object c(Object paddingArg, Object composerArg, Object changedArg) {
        w.j0_2 paddingValuesHolder = (w.j0_2) paddingArg;
        p0.p_2 composer = (p0.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        ba.l_2.g(paddingValuesHolder, "padding");
        // If the padding bits of changed are unset, they are derived from composer.g(padding): 4
        // when it reports true, otherwise 2. For example, changed 0 with g true becomes 4.
        if ((changed & 6) == 0) {
            changed |= composer.g(paddingValuesHolder) ? 4 : 2;
        }
        // 19 masks bits 1, 2 and 16. Only the value 18, together with composer.D() being true,
        // takes the composer.R() path.
        if ((changed & 19) != 18 || !composer.D()) {
            if (isOffline) {
                float f = 0;
                // Offline mode ignores the incoming padding and uses four zero values.
                paddingValuesHolder = new w.k0_2(f, f, f, f);
            }
            b1.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.c, paddingValuesHolder);
            w.q_2 measurePolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
            // The compound key hash and the slot table are read before composer.a0() opens the
            // node.
            int currentCompoundKeyHash = composer.P;
            p0.g1_2 currentSlotTable = composer.n();
            b1.o_2 materializedModifier = b1.a_2.c(paddedModifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 constructor = a2.k_2.b;
            composer.a0();
            // composer.O selects between building the node with constructor (via m) and reusing it
            // (via j0).
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.j0();
            }
            // Applies measure policy, slot table, compound key and modifier to the node. The key
            // is rewritten only when composer.O is set or the stored value differs from
            // currentCompoundKeyHash.
            p0.d_2.W(a2.k_2.f, measurePolicy, composer);
            p0.d_2.W(a2.k_2.e, currentSlotTable, composer);
            a2.i_2 setCompoundKey = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), Integer.valueOf(currentCompoundKeyHash))) {
                a3.a_2.y(currentCompoundKeyHash, composer, currentCompoundKeyHash, setCompoundKey);
            }
            p0.d_2.W(a2.k_2.d, materializedModifier, composer);
            // Despite the field name, errorState holds the full RouteUiState. Each branch below
            // opens its own group with composer.W and closes it with q(false).
            RouteUiState uiState = (RouteUiState) errorState.getValue();
            if (uiState instanceof LoadingState) {
                composer.W(-2137686180);
                BuildProfileScreens.StatsCard(null, composer, 0);
                composer.q(false);
            } else if (uiState instanceof ErrorState) {
                composer.W(-1843661791);
                String message = ((ErrorState) uiState).message;
                long color = ((q1_2) composer.l(t1_2.a)).w;
                b1.o_2 paddedText = androidx.compose.foundation.layout.b_2.h(b1.l_2.a, 24);
                composer.W(-2137674224);
                // JsonConfigBlock(19) is created only while the slot still holds the p0.l_2.a
                // sentinel. After that the stored instance is reused on every recomposition.
                Object rememberedValue = composer.M();
                if (rememberedValue == p0.l_2.a) {
                    rememberedValue = new JsonConfigBlock(19);
                    composer.g0(rememberedValue);
                }
                composer.q(false);
                x9_2.b(message, h2.m_2.b(paddedText, false, (aa.c_2) rememberedValue), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131064);
                composer.q(false);
            } else {
                // Any state other than the three handled ones closes its group and then throws
                // f2.e_2.
                if (!(uiState instanceof TrackLoadSuccess)) {
                    composer.W(-2137685747);
                    composer.q(false);
                    throw new f2.e_2();
                }
                composer.W(-1843202340);
                final TrackDto trackDto = ((TrackLoadSuccess) uiState).track;
                // Only tracks that are not saved get an edit action.
                boolean editable = !((TrackLoadSuccess) uiState).isSaved;
                List pois = ((TrackLoadSuccess) uiState).pois;
                composer.W(-2137664452);
                // The converted list is rebuilt only when composer.g(pois) reports a change, or on
                // the first pass.
                boolean poisChanged = composer.g(pois);
                Object rememberedPois = composer.M();
                if (poisChanged || rememberedPois == p0.l_2.a) {
                    Iterable iterable = (Iterable) pois;
                    ArrayList arrayList = new ArrayList(o9.n_2.f0(iterable, 10));
                    int index = 0;
                    for (Object item : iterable) {
                        int nextIndex = index + 1;
                        // The index becomes negative only after integer overflow. In that case
                        // o9.m_2.e0() is called and the loop throws.
                        if (index < 0) {
                            o9.m_2.e0();
                            throw null;
                        }
                        final ImportedWaypoint poi = (ImportedWaypoint) item;
                        // imported waypoints get ids of the form "imp_<index>"
                        String poiId = a3.a_2.l(index, "imp_");
                        String name = poi.name;
                        // A name accepted by ja.o_2.p0 is replaced with "Waypoint". A null type,
                        // or one ja.o_2.p0 accepts, becomes "generic". Any other type is kept.
                        if (ja.o_2.p0(name)) {
                            name = "Waypoint";
                        }
                        String type = poi.type;
                        String category = type;
                        if (type != null) {
                            if (ja.o_2.p0(type)) {
                                category = "generic";
                            }
                        } else {
                            category = "generic";
                        }
                        // Each Poi keeps its id, name, category, coordinates and description. Its
                        // remaining optional fields are null and its flag is false.
                        arrayList.add(new Poi(poiId, name, category, poi.lat, poi.lng, poi.description, null, null, null, null, null, null, null, null, null, false, 131008));
                        index = nextIndex;
                    }
                    rememberedPois = arrayList;
                    composer.g0(arrayList);
                }
                final List list = (List) rememberedPois;
                composer.q(false);
                composer.W(-2137633935);
                aa.a_2 editAction;
                if (editable) {
                    composer.W(-2137632303);
                    // Uses | rather than ||, so every change check runs on each pass. The action
                    // is remembered against all six inputs.
                    boolean editChanged = composer.g(paddingState) | composer.i(trackDto) | composer.g(contentState) | composer.i(stateHolder) | composer.g(titleState) | composer.g(nameState);
                    Object rememberedEdit = composer.M();
                    if (editChanged || rememberedEdit == p0.l_2.a) {
                        EditTrackAction editTrackAction = new EditTrackAction(trackDto, stateHolder, paddingState, contentState, titleState, nameState);
                        composer.g0(editTrackAction);
                        rememberedEdit = editTrackAction;
                    }
                    editAction = (aa.a_2) rememberedEdit;
                    composer.q(false);
                } else {
                    // Saved tracks pass a null edit action to TrackDetailScreen.
                    editAction = null;
                }
                composer.q(false);
                composer.W(-2137613852);
                boolean editableChanged = composer.h(editable);
                aa.c_2 onClick = this.onClick;
                // The click handler also depends on editable, because RouteStateUpdater switches
                // behaviour on it.
                boolean clickChanged = editableChanged | composer.g(onClick) | composer.i(trackDto) | composer.g(paddingState) | composer.g(contentState) | composer.i(stateHolder) | composer.g(titleState) | composer.g(nameState);
                Object rememberedClick = composer.M();
                if (clickChanged || rememberedClick == p0.l_2.a) {
                    // Argument mapping: editable becomes reset. paddingState, contentState,
                    // titleState and nameState fill the updater's titleState, nameState,
                    // loadingState and readyState, in that order.
                    RouteStateUpdater routeStateUpdater = new RouteStateUpdater(editable, onClick, trackDto, stateHolder, paddingState, contentState, titleState, nameState);
                    composer.g0(routeStateUpdater);
                    rememberedClick = routeStateUpdater;
                }
                composer.q(false);
                // Only the track, context, click action, onLoad, converted POI list, edit action
                // and navController are supplied. The other optional slots are null, and the
                // trailing ints carry the defaults mask.
                TrackScreenKt.TrackDetailScreen(trackDto, context, (aa.a_2) rememberedClick, onLoad, null, null, null, null, null, null, list, null, null, null, null, null, null, null, null, null, null, null, null, null, null, editAction, null, null, navController, null, composer, 0, 805306368, 1543501792);
                composer.q(false);
            }
            // q(true) closes the layout node opened by composer.a0() above. It is reached from
            // every branch except the throwing one.
            composer.q(true);
        } else {
            composer.R();
        }
        return n9.a0_2.a;
    }
}
