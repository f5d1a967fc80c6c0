/*
 * Bundles six captured values and a kind into one two-argument function. Kind 0 handles a map tap
 * given latitude and longitude. If the view model holds a pending string, the tap becomes the
 * form's start or finish point; otherwise the waypoint editor is asked to add a waypoint. Kinds 1,
 * 2, 3 and the default cast the first argument to p0.p_2 and forward the six values to a route
 * point field, place details, a track card or a route filter list.
 */
package app.search;

import app.ai.route.RoutePlannerComponents;
import app.ai.route.RoutePlannerViewModel;
import app.background.MultiStepSuspendLambda;
import app.dto.MapPlace;
import app.dto.Track;
import app.dto.TrackMapItemDto;
import app.form.RouteFormState;
import app.garage.GarageScreens;
import routing.geo.GeoPoint;
import app.map3.RouteUtils;
import app.map3.TrackUtils;

import android.content.Context;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.x8;

public final class GestureHandler implements Function2 {
    /**
     * 0 selects the map-tap handler and 1 to 3 select specific components. Any other value falls
     * to the route filter list.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Typed constructor for the map tap. It always sets kind 0 and stores the values in the slot
     * order that the kind-0 branch reads back.
     */
    public GestureHandler(RoutePlannerViewModel viewModel, WaypointEditor editor, ma.d0_2 scope, x8 snackbarHost,
            Context context, p0.v0_2 waypointAdded) {
        kind = 0;
        this.first = viewModel;
        this.second = editor;
        this.third = scope;
        this.fourth = snackbarHost;
        this.fifth = context;
        this.sixth = waypointAdded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    RoutePlannerViewModel viewModel = (RoutePlannerViewModel) this.first;
                    WaypointEditor editor = (WaypointEditor) this.second;
                    ma.d0_2 scope = (ma.d0_2) this.third;
                    x8 snackbarHost = (x8) this.fourth;
                    Context context = (Context) this.fifth;
                    p0.v0_2 waypointAdded = (p0.v0_2) this.sixth;
                    // Unboxing means a null latitude or longitude throws NullPointerException
                    // before any state is read or changed.
                    double lat = (Double) p1;
                    double lon = (Double) p2;
                    // lastErrorState holds a String. Null sends the tap to the waypoint path, and
                    // any other value is consumed below as a start or finish choice.
                    pa.s0_2 mutableStateFlow = viewModel.lastErrorState;
                    String str = (String) mutableStateFlow.getValue();
                    if (str == null) {
                        long lastUpdateMillis = editor.lastUpdateMillis;
                        // The tap is dropped when the clock reports less than lastUpdateMillis.
                        // For example, with a clock of 1000 and a last update of 1500, nothing is
                        // added and no feedback is shown.
                        if (((Number) editor.clock.invoke()).longValue() >= lastUpdateMillis) {
                            // A false result from addWaypoint launches MultiStepSuspendLambda with
                            // the snackbar host and context through ma.h0_2.w on the scope. A true
                            // result sets waypointAdded to TRUE.
                            if (!editor.addWaypoint(lat, lon, null)) {
                                ma.h0_2.w(scope, null, null, new MultiStepSuspendLambda(snackbarHost, context, null, 11), 3);
                            } else {
                                waypointAdded.setValue(Boolean.TRUE);
                            }
                        }
                    } else {
                        // The pending string is cleared first, so the next tap goes back to the
                        // waypoint path.
                        mutableStateFlow.j(null);
                        pa.s0_2 mutableStateFlow2 = viewModel.selectedPlacesState;
                        RouteFormState routeFormState = (RouteFormState) mutableStateFlow2.getValue();
                        GeoPoint finish;
                        int mask;
                        GeoPoint start;
                        // A pending "start" selection fills the start point, anything else the finish point
                        if (str.equals("start")) {
                            // GeoPoint takes longitude before latitude here, which is the reverse
                            // of the tap arguments. Exactly one point is non-null in each branch.
                            start = new GeoPoint(lon, lat);
                            finish = null;
                            mask = 47;
                        } else {
                            finish = new GeoPoint(lon, lat);
                            mask = 31;
                            start = null;
                        }
                        // The form is rebuilt with the chosen point and that branch's mask, then
                        // stored back. reset runs only after the new form is stored.
                        mutableStateFlow2.k(null, RouteFormState.copy$default(routeFormState, null, 0, null, null, start, finish, mask));
                        viewModel.reset();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    RoutePlannerViewModel viewModel = (RoutePlannerViewModel) this.first;
                    String label = (String) this.second;
                    GeoPoint point = (GeoPoint) this.third;
                    Function0 onClick = (Function0) this.fourth;
                    Function2 onPick = (Function2) this.fifth;
                    b1.o_2 modifier = (b1.o_2) this.sixth;
                    p0.p_2 composer = (p0.p_2) p1;
                    RoutePlannerComponents.RoutePointField(viewModel, label, point, onClick, onPick, modifier, composer, p0.d_2.a0(24577));
                    break;
                }
            case 2:
                {
                    MapPlace place = (MapPlace) this.first;
                    List items = (List) this.second;
                    Function0 firstAction = (Function0) this.third;
                    Function0 secondAction = (Function0) this.fourth;
                    Function0 thirdAction = (Function0) this.fifth;
                    Function1 onSelect = (Function1) this.sixth;
                    p0.p_2 composer = (p0.p_2) p1;
                    GarageScreens.PlaceDetails(place, items, firstAction, secondAction, thirdAction, onSelect, composer, p0.d_2.a0(1));
                    break;
                }
            case 3:
                {
                    TrackMapItemDto item = (TrackMapItemDto) this.first;
                    Track track = (Track) this.second;
                    Function0 firstAction = (Function0) this.third;
                    Function0 secondAction = (Function0) this.fourth;
                    Function0 thirdAction = (Function0) this.fifth;
                    b1.o_2 modifier = (b1.o_2) this.sixth;
                    p0.p_2 composer = (p0.p_2) p1;
                    TrackUtils.TrackMapItemCard(item, track, firstAction, secondAction, thirdAction, modifier, composer, p0.d_2.a0(1));
                    break;
                }
            default:
                {
                    List items = (List) this.first;
                    Set selected = (Set) this.second;
                    String query = (String) this.third;
                    Function0 onClear = (Function0) this.fourth;
                    Function1 onToggle = (Function1) this.fifth;
                    Function1 onQueryChange = (Function1) this.sixth;
                    p0.p_2 composer = (p0.p_2) p1;
                    RouteUtils.RouteFilterList(items, selected, query, onClear, onToggle, onQueryChange, composer, p0.d_2.a0(1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * General constructor for kinds 1 to 3 and the default. If kind 0 were passed here, the slots
     * would need the map-tap types, or invoke fails with ClassCastException.
     */
    public GestureHandler(Object first, Object second, Object third, Function0 fourth, Function fifth, Object sixth,
            int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
