/*
 * Holds values for FollowController.loadAt in public fields. When resumed, it records the outcome,
 * sets the top bit of resultFlags and calls loadAt again, passing itself as the last argument.
 */
package app.navigation;

import app.map.Track;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation2 extends ContinuationImpl {
    public List items;
    public double latitude;
    public double longitude;
    public NavigatingState state;
    public Track data;
    public FollowController owner;
    public String name;
    public Object result;
    public String id;
    public int resultFlags;
    public final /* synthetic */ FollowController owner2;

    public LoadContinuation2(FollowController followController, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = followController;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so the lower bits of resultFlags
        // keep their values.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner2.loadAt(0.0, 0.0, null, this);
    }
}
