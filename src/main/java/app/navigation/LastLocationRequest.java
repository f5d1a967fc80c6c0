/*
 * Fetches the device's last known location when invoked and delivers it to a LocationUpdateHandler
 * built from the view model and the shared map states held here. It first asks a Play Services
 * Task for the last location and attaches success and failure listeners, so the result arrives
 * asynchronously after invoke has returned. If building or wiring that Task throws, the same
 * handler is passed to BuildProfileScreens.getLastKnownLocation instead. invoke returns Unit in
 * every case, so the location only ever reaches callers through the handler.
 */
package app.navigation;

import android.content.Context;

import app.actions.EventCallback;
import app.build.screen.BuildProfileScreens;
import app.runtime.CounterState;
import app.runtime.LocationClient;
import app.runtime.MutableState;
import app.state.SuccessListener;

import base.Unit;

import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.tasks.Task;

import functions.Function0;

import location.LocationApi;

public final class LastLocationRequest implements Function0 {

    /**
     * These fields are only handed on to the handler; nothing in this class reads or writes the
     * states itself.
     */
    public final Context context;
    public final MapViewModel store;
    public final MutableState expandedState;
    public final LocationClient locationClient;
    public final MutableState routeState;
    public final MutableState sheetState;
    public final MutableState mapState;
    public final MutableState statusState;
    public final CounterState callbacks;

    public LastLocationRequest(Context context, MapViewModel store, MutableState expandedState, LocationClient locationClient, MutableState routeState, MutableState sheetState, MutableState mapState, MutableState statusState, CounterState callbacks) {
        this.context = context;
        this.store = store;
        this.expandedState = expandedState;
        this.locationClient = locationClient;
        this.routeState = routeState;
        this.sheetState = sheetState;
        this.mapState = mapState;
        this.statusState = statusState;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // A fresh handler is made on each call and shared by the Task path and the fallback, so
        // whichever path answers writes into the same states.
        LocationUpdateHandler locationCallback = new LocationUpdateHandler(this.store, this.expandedState, this.locationClient, this.routeState, this.sheetState, this.mapState, this.statusState, this.callbacks);
        try {
            int apiVersion = LocationApi.version;
            Task lastLocation = new zzbi(context).getLastLocation();
            EventCallback eventCallback = new EventCallback(2, locationCallback, context);
            // Success goes through EventCallback, adapted to a Task listener by SuccessListener;
            // failure gets its own listener holding the context and the same handler.
            lastLocation.addOnSuccessListener(new SuccessListener(eventCallback, 1)).addOnFailureListener(new FailureListener(context, locationCallback));
        } catch (Exception unused) {
            // Falls back when the fused location client cannot be used
            BuildProfileScreens.getLastKnownLocation(context, locationCallback);
        }
        return Unit.INSTANCE;
    }
}
