/*
 * Click action for a track. Its behaviour depends on reset. When reset is false, it passes the
 * track id to onChange. When reset is true, it fills the title state with the whole name as a
 * p2.y_2, fills the second state with the description, clears the view model's mutableError, and
 * sets the last two states to true.
 */
package app.route;

import app.dto.TrackDto;

public final class RouteStateUpdater implements aa.a_2 {
    public final boolean reset;
    public final aa.c_2 onChange;
    public final TrackDto route;
    public final TracksViewModel stateHolder;
    public final p0.v0_2 titleState;
    public final p0.v0_2 nameState;
    public final p0.v0_2 loadingState;
    public final p0.v0_2 readyState;

    public RouteStateUpdater(boolean reset, aa.c_2 onChange, TrackDto routeDto, TracksViewModel tracksViewModel, p0.v0_2 titleState, p0.v0_2 nameState, p0.v0_2 loadingState, p0.v0_2 readyState) {
        this.reset = reset;
        this.onChange = onChange;
        route = routeDto;
        stateHolder = tracksViewModel;
        this.titleState = titleState;
        this.nameState = nameState;
        this.loadingState = loadingState;
        this.readyState = readyState;
    }

    @Override
    public final Object invoke() {
        boolean reset = this.reset;
        TrackDto trackDto = route;
        if (!reset) {
            String id = trackDto.id;
            onChange.invoke(id);
        } else {
            // The range covers the full name; "Ridge", for example, gives arguments 0 and 5. A
            // null name would throw here.
            p2.y_2 annotatedString = new p2.y_2(trackDto.name, j0.b_2.B(0, trackDto.name.length()), 4);
            titleState.setValue(annotatedString);
            String description = trackDto.description;
            if (description == null) {
                // A missing description becomes "" so the state never receives null.
                description = "";
            }
            nameState.setValue(description);
            // The error is cleared before both flags are raised, so observers of the flags see the
            // cleared error.
            stateHolder.mutableError.j(null);
            Boolean boolTrue = Boolean.TRUE;
            loadingState.setValue(boolTrue);
            readyState.setValue(boolTrue);
        }
        return n9.a0_2.a;
    }
}
