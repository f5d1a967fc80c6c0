/*
 * Holds the suspended state of FollowController.followTrack: invokeSuspend stores the resume value
 * in result, flags resumeLabel, and calls followTrack again with null and this object.
 */
package app.navigation;

import app.track.Track;

import android.location.Location;

import java.util.ArrayList;

public final class LocationContinuation extends t9.c_2 {
    public NavigatingState target;
    public String label;
    public ArrayList points;
    public Location lastLocation;
    public FollowController repository;
    public Track request;
    public final FollowController controller;
    public Object result;
    public int resumeLabel;

    public LocationContinuation(FollowController followController, t9.c_2 continuation) {
        super(continuation);
        this.controller = followController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the other bits; for
        // example, 2 becomes -2147483646.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.controller.followTrack(null, this);
    }
}
