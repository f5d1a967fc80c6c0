/*
 * Runs one of four click actions when invoke is called with no arguments; which one depends on the
 * constructor that built the object. Each constructor stores its arguments in the same six generic
 * fields and fixes variant, and invoke casts those fields back to the types that variant's
 * constructor stored. Variants 0 and 1 gate location access: they proceed when permission is held,
 * and otherwise raise a rationale or disclosure state or launch a permission request. Variant 2
 * loads a track's name and description into edit state, and variant 3 starts a coroutine job.
 */
package app.navigation;

import app.dto.TrackDto;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import compat.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import app.forecast.state.TextFieldValue;

import functions.Function0;

import kotlin.Unit;

import app.state.PermissionLauncher;

import app.route.TracksViewModel;

import app.runtime.MutableState;

import app.map3.BearingMath;
import app.map3.MapScreens;

import app.map4.MapTabLocationListener;

import app.map.CameraController;

import search.SearchViewModel;

import app.data.repo.FavoriteSource;

import app.codec.CoroutineBlock;

import coroutines.LaunchScope;

import app.jobs.JobLaunchers;

import app.build.screen.BuildProfileScreens;

public final class PermissionRequestAction implements Function0 {
    /**
     * Set only by the constructors to 0 through 3; it decides both how invoke reads the shared
     * fields and which branch runs.
     */
    public final int variant;
    /**
     * The meaning of payload, host, resource, handler and the two states depends on variant. For
     * example, payload is a callback in variants 0 and 3, a SearchViewModel in 1 and a TrackDto in
     * 2.
     */
    public final Object payload;
    public final Object host;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final Object resource;
    public final Object handler;

    /**
     * Variant 3: the scope goes to resource and the callback to payload, and both are handed on in
     * invoke's default branch.
     */
    public PermissionRequestAction(LaunchScope coroutineScope, Context context, FavoriteSource favoriteSource, MutableState mutableState, MutableState mutableState2, Function0 function0) {
        this.variant = 3;
        this.resource = coroutineScope;
        this.host = context;
        this.handler = favoriteSource;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.payload = function0;
}

/**
 * Variant 1: primaryState must hold a CameraController because invoke reads it with a cast;
 * secondaryState is the disclosure flag it raises.
 */
public PermissionRequestAction(Context context, MutableState mutableState, SearchViewModel searchViewModel, SharedPreferences sharedPreferences, PermissionLauncher permissionLauncher, MutableState mutableState2) {
        this.variant = 1;
        this.host = context;
        this.primaryState = mutableState;
        this.payload = searchViewModel;
        this.resource = sharedPreferences;
        this.handler = permissionLauncher;
        this.secondaryState = mutableState2;
}

/**
 * Variant 2: the four states receive, in order, the name TextFieldValue, the description string,
 * false and true.
 */
public PermissionRequestAction(TrackDto trackDto, TracksViewModel tracksViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.variant = 2;
        this.payload = trackDto;
        this.host = tracksViewModel;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.resource = mutableState3;
        this.handler = mutableState4;
}

/**
 * Variant 0: function0 is the action run once no location permission is missing.
 */
public PermissionRequestAction(Function0 function0, Context context, SharedPreferences sharedPreferences, PermissionLauncher permissionLauncher, MutableState mutableState, MutableState mutableState2) {
        this.variant = 0;
        this.payload = function0;
        this.host = context;
        this.resource = sharedPreferences;
        this.handler = permissionLauncher;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
}

@Override
    public final Object invoke() {
        int selected = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (selected) {
            case 0: {
                Function0 function0 = (Function0) this.payload;
                Context context = (Context) this.host;
                SharedPreferences sharedPreferences = (SharedPreferences) this.resource;
                PermissionLauncher permissionLauncher = (PermissionLauncher) this.handler;
                // Collects each location permission whose check result is not 0, the
                // PERMISSION_GRANTED value, so only missing permissions are considered.
                String[] locationPermissions = BuildProfileScreens.getLocationPermissions();
                ArrayList arrayList = new ArrayList();
                for (String str : locationPermissions) {
                    if (ContextCompat.checkSelfPermission(context, str) != 0) {
                        arrayList.add(str);
                    }
                }
                // With nothing missing, the callback runs directly and no state changes.
                if (arrayList.isEmpty()) {
                    function0.invoke();
                } else {
                    // A context that is not an Activity leaves activity null, so no permission
                    // counts as needing a rationale and the flow moves on to the disclosure check.
                    Activity activity = context instanceof Activity ? (Activity) context : null;
                    boolean needsRationale = false;
                    if (!arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            String permission = (String) it.next();
                            boolean shouldShowRationale = false;
                            if (activity != null) {
                                // Below API 33, POST_NOTIFICATIONS is skipped and treated as
                                // needing no rationale; every other permission is checked.
                                if (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                                    if (Build.VERSION.SDK_INT >= 32) {
                                        shouldShowRationale = activity.shouldShowRequestPermissionRationale(permission);
                                    } else if (Build.VERSION.SDK_INT == 31) {
                                        // On API 31 the rationale check is asked from the package manager, falling back to the activity.
                                        try {
                                            PackageManager packageManager = activity.getApplication().getPackageManager();
                                            Class method = PackageManager.class;
                                            Class[] methodParameterTypes = new Class[]{String.class};
                                            Method shouldShowRequestPermissionRationale = method.getMethod("shouldShowRequestPermissionRationale", methodParameterTypes);
                                            Object[] objArr = {permission};
                                            shouldShowRationale = ((Boolean) shouldShowRequestPermissionRationale.invoke(packageManager, objArr)).booleanValue();
                                        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException unused) {
                                            shouldShowRationale = activity.shouldShowRequestPermissionRationale(permission);
                                        }
                                    } else {
                                        shouldShowRationale = activity.shouldShowRequestPermissionRationale(permission);
                                    }
                                }
                            }
                            // The loop stops at the first permission that needs a rationale, since
                            // one is enough to expand primaryState.
                            if (shouldShowRationale) {
                                needsRationale = true;
                                break;
                            }
                        }
                    }
                    // Priority order is rationale first, then the disclosure flag, then the system
                    // request; if any missing permission needs a rationale, primaryState expands
                    // even when the disclosure was already accepted.
                    if (needsRationale) {
                        BuildProfileScreens.setExpanded(this.primaryState, true);
                    } else if (!sharedPreferences.getBoolean("location_disclosure_accepted", false)) {
                        this.secondaryState.setValue(Boolean.TRUE);
                    } else {
                        // Only the missing permissions are requested, passed as a String array.
                        permissionLauncher.launch(arrayList.toArray(new String[0]));
                    }
                }
                return unit;
            }
            case 1: {
                Context context2 = (Context) this.host;
                SearchViewModel searchViewModel = (SearchViewModel) this.payload;
                SharedPreferences sharedPreferences2 = (SharedPreferences) this.resource;
                PermissionLauncher permissionLauncher2 = (PermissionLauncher) this.handler;
                // Follows variant 0's order for a single permission but without the rationale
                // step; when permission is held, it requests the location with the stored camera
                // controller and a MapTabLocationListener built around searchViewModel.
                if (MapScreens.hasLocationPermission(context2)) {
                    MapScreens.requestLocation(context2, (CameraController) this.primaryState.getValue(), new MapTabLocationListener(searchViewModel, 1));
                } else if (!sharedPreferences2.getBoolean("location_disclosure_accepted", false)) {
                    this.secondaryState.setValue(Boolean.TRUE);
                } else {
                    // Requests only ACCESS_FINE_LOCATION, unlike variant 0, which requests the
                    // whole missing set.
                    permissionLauncher2.launch("android.permission.ACCESS_FINE_LOCATION");
                }
                return unit;
            }
            case 2: {
                TrackDto trackDto = (TrackDto) this.payload;
                TracksViewModel tracksViewModel = (TracksViewModel) this.host;
                // Seeds the name field with a range from 0 to the name length, for example 0 to 4
                // for "Loop".
                this.primaryState.setValue(new TextFieldValue(trackDto.name, BearingMath.textRangeOf(0, trackDto.name.length()), 4));
                String str2 = trackDto.description;
                // A null description becomes an empty string, so secondaryState receives a String
                // in every case.
                if (str2 == null) {
                    str2 = "";
                }
                this.secondaryState.setValue(str2);
                // The view model's error state is cleared before the two flags are set.
                tracksViewModel.errorState.clearError(null);
                ((MutableState) this.resource).setValue(Boolean.FALSE);
                ((MutableState) this.handler).setValue(Boolean.TRUE);
                return unit;
            }
            default:
                // Builds a CoroutineBlock from the context, favorite source, both states and the
                // callback and passes it to launchJob with the stored scope; invoke itself yields
                // only Unit.
                JobLaunchers.launchJob((LaunchScope) this.resource, null, null, new CoroutineBlock((Context) this.host, (FavoriteSource) this.handler, this.primaryState, this.secondaryState, (Function0) this.payload, null, 8), 3);
                return unit;
        }
    }
}
