/*
 * Continuation for FollowController.loadRoute that carries the call's saved values across
 * suspension and, when resumed, re-enters loadRoute with itself.
 */
package app.navigation;

import app.coroutines.Continuation2;
import app.dto.TrackDto;
import java.util.List;

public final class ScreenContinuation extends Continuation2 {
    public int resumeState;

    public double latitude;
    public double longitude;

    public String query;
    public String token;

    public List items;
    public List sections;
    public NavigatingState navigatingState;

    public TrackDto track;
    public FollowController viewModel;

    public Object result;
    public final FollowController repository;

    public ScreenContinuation(FollowController repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and keeps the rest of resumeState. loadRoute is then called again with
        // zero coordinates and a null string.
        this.resumeState |= Integer.MIN_VALUE;
        return this.repository.loadRoute(0.0, 0.0, null, this);
    }
}
