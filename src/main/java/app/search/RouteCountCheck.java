/*
 * Turns a BuildUiState, the current RoutingResponseDto and a flag into one Boolean. Each call to f
 * makes a new instance, stores its inputs there and computes the answer at once.
 */
package app.search;

import app.dto.RoutingResponseDto;

public final class RouteCountCheck extends t9.i_2 implements aa.g_2 {
    public BuildUiState state;
    public RoutingResponseDto route;
    public boolean Z$0;

    public RouteCountCheck(int i, r9.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4) {
        BuildUiState buildUiState = (BuildUiState) obj;
        RoutingResponseDto routingResponseDto = (RoutingResponseDto) obj2;
        boolean zBooleanValue = ((Boolean) obj3).booleanValue();
        RouteCountCheck routeCountCheck = new RouteCountCheck(4, (r9.d_2) obj4);
        routeCountCheck.state = buildUiState;
        routeCountCheck.route = routingResponseDto;
        routeCountCheck.Z$0 = zBooleanValue;
        return routeCountCheck.invokeSuspend(n9.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s9.a_2 coroutineSingletons = s9.a_2.COROUTINE_SUSPENDED;
        j0.e_2.I(obj);
        BuildUiState buildUiState = this.state;
        // Returns false when Z$0 is true, or when there are fewer than two waypoints and no route.
        // Otherwise it returns true. For example, one waypoint with a route gives true, three
        // waypoints give true, and any input with Z$0 true gives false.
        return Boolean.valueOf((this.Z$0 || (buildUiState.getWaypoints().size() < 2 && this.route == null)) ? false : true);
    }
}
