/*
 * Runs one step of route setup as a two-argument suspend block that can be recreated for each
 * launch. It first takes any pending TrackDto out of pendingRequest and clears it. A pending track
 * is loaded into the view model and into the query and description states. When no track is
 * pending, nothing is loading and both coordinates are known, it starts a route from that point
 * instead. Once loading is true, later runs without a pending track change nothing.
 */
package app.search;

import app.dto.TrackDto;
import app.dto.WaypointDto;
import app.ui.compose.TracksUiKt;

import java.util.ArrayList;
import java.util.List;

public final class TrackLoader extends t9.i_2 implements aa.e_2 {
    public final Double latitude;
    public final p0.v0_2 loading;
    public final Double longitude;
    public final a2.p_2 pendingRequest;
    public final p0.v0_2 description;
    public final p0.v0_2 queryText;
    public final RoutePlannerViewModel viewModel;

    public TrackLoader(a2.p_2 mapState, RoutePlannerViewModel routePlannerViewModel, Double d, Double d2, p0.v0_2 mutableState, p0.v0_2 mutableState2, p0.v0_2 mutableState3, r9.d_2 continuation2) {
        super(2, continuation2);
        this.pendingRequest = mapState;
        this.viewModel = routePlannerViewModel;
        this.latitude = d;
        this.longitude = d2;
        this.loading = mutableState;
        this.queryText = mutableState2;
        this.description = mutableState3;
    }

    @Override
    public final r9.d_2 create(Object obj, r9.d_2 continuation2) {
        // Copies every captured field into a new instance bound to the new continuation, so each
        // launch works on the same states and view model.
        TrackLoader trackLoader = new TrackLoader(this.pendingRequest, this.viewModel, this.latitude, this.longitude, this.loading, this.queryText, this.description, continuation2);
        return trackLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to ma.d0_2, a fresh instance is made through create, and its invokeSuspend
        // runs with the unit value.
        return ((TrackLoader) create((ma.d0_2) obj, (r9.d_2) obj2)).invokeSuspend(n9.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s9.a_2 coroutineSingletons = s9.a_2.COROUTINE_SUSPENDED;
        j0.e_2.I(obj);
        a2.p_2 mapState = this.pendingRequest;
        TrackDto trackDto = null;
        if (mapState != null) {
            TrackDto trackDto2 = (TrackDto) mapState.c;
            // Clearing c right after reading it means a track is consumed once. A second run sees
            // null and takes the coordinate path.
            mapState.c = null;
            trackDto = trackDto2;
        }
        RoutePlannerViewModel routePlannerViewModel = this.viewModel;
        p0.v0_2 mutableState = this.loading;
        if (trackDto != null) {
            List<WaypointDto> waypoints = trackDto.waypoints;
            // Loading is set true whenever a track is applied, whatever its previous value.
            mutableState.setValue(Boolean.TRUE);
            // Tracks with 0 or 1 waypoints get waypoints built from their line coordinates
            // instead.
            if (waypoints.size() < 2) {
                ArrayList arrayList = TracksUiKt.collectLineStringCoords(trackDto);
                // With 3 or more coordinates, only the first, middle (index size/2) and last are
                // kept. For example, 7 coordinates give indexes 0, 3 and 6, and 4 give 0, 2 and 3.
                if (arrayList.size() >= 3) {
                    // First, middle and last coordinate of the line
                    Iterable iterable = (Iterable) o9.m_2.b0(new List[]{(List) o9.l_2.q0(arrayList), (List) arrayList.get(arrayList.size() / 2), (List) o9.l_2.y0(arrayList)});
                    ArrayList arrayList2 = new ArrayList<>(o9.n_2.f0(iterable, 10));
                    for (List list : (Iterable<List>) iterable) {
                        // Element 0 of each coordinate list becomes the first double and element 1
                        // the second. 12 and null are the same for every derived waypoint.
                        arrayList2.add(new WaypointDto(((Number) list.get(0)).doubleValue(), ((Number) list.get(1)).doubleValue(), 12, null));
                    }
                    waypoints = arrayList2;
                } else {
                    // With fewer than 3 coordinates, all of them are converted in order.
                    waypoints = new ArrayList<>(o9.n_2.f0(arrayList, 10));
                    for (Object item : arrayList) {
                        List list2 = (List) item;
                        waypoints.add(new WaypointDto(((Number) list2.get(0)).doubleValue(), ((Number) list2.get(1)).doubleValue(), 12, null));
                    }
                }
            }
            routePlannerViewModel.onRouteBuilt(trackDto.profile, waypoints, false, trackDto.geometry, trackDto.stats, null);
            String name = trackDto.name;
            // The query text is set to the track name, with j0.b_2.B built from name.length()
            // passed twice.
            this.queryText.setValue(new p2.y_2(name, j0.b_2.B(name.length(), name.length()), 4));
            p0.v0_2 mutableState2 = this.description;
            String str = trackDto.description;
            // A missing description sets the description state to an empty string.
            if (str == null) {
                str = "";
            }
            mutableState2.setValue(str);
        } else if (!((Boolean) mutableState.getValue()).booleanValue()) {
            Double d = this.latitude;
            if (d != null) {
                Double d2 = this.longitude;
                if (d2 != null) {
                    double doubleValue = d2.doubleValue();
                    mutableState.setValue(Boolean.TRUE);
                    // onRouteReset runs before addWaypoint, and lastUpdateMillis becomes its
                    // result plus 300. For example, 5000 gives 5300.
                    routePlannerViewModel.lastUpdateMillis = ((Number) routePlannerViewModel.onRouteReset.invoke()).longValue() + 300;
                    routePlannerViewModel.addWaypoint(d.doubleValue(), doubleValue, null);
                }
            }
        }
        return n9.a0_2.a;
    }
}
