/*
 * Bundles up to four captured values and an integer kind into one no-argument callback. invoke()
 * switches on kind, casts the fields back to their types and runs one of nine actions, each
 * returning Unit.a. The actions include reporting a follow measurement, requesting location
 * access, starting an offline or route search task, submitting three text values and merging a
 * picked date with a start time. Each constructor fills the slots in a different parameter order,
 * so the kind and the constructor a caller uses must agree on which slot holds which value.
 */
package app.navigation;

import android.content.Context;

import app.background.OfflineTask;
import app.build.screen.BuildProfileScreens;
import app.dto.Track;
import app.forecast.viewmodel.WeatherUiState;
import app.input.lambda.RouteSearchTask;
import app.lambda.MapState;
import app.route.RouteSuccess;
import app.route.RouteViewModel;
import app.route.ScopedClickHandler;
import app.route.TrackScreenKt;
import app.route.TracksViewModel;
import ba.Intrinsics;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;
import l0.x8;
import l0.z3_2;
import n9.Unit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ActionLambda2 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The parameter order is first, second, fourth, third, so positional callers must follow this
     * order rather than the field order.
     */
    public ActionLambda2(Object first, Object second, Object fourth, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * After first, the three p0.v0_2 states arrive in the order fourth, third, second.
     */
    public ActionLambda2(Object first, p0.v0_2 fourth, p0.v0_2 third, p0.v0_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
    }

    /**
     * The parameter order is first, fourth, second, third.
     */
    public ActionLambda2(Object first, Object fourth, Object second, Object third, int kind, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind at 8, which no case label names, so instances built here always run the default
     * branch of invoke().
     */
    public ActionLambda2(Function1 second, z3_2 first, p0.v0_2 fourth, WeatherUiState third) {
        this.kind = 8;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FollowController followController = (FollowController) this.first;
                Function1 function1 = (Function1) this.second;
                p0.v0_2 mutableState = (p0.v0_2) this.fourth;
                p0.v0_2 mutableState2 = (p0.v0_2) this.third;
                // Both state flags are written before the callback runs, so the callback sees them
                // already cleared.
                BuildProfileScreens.setExpanded(mutableState, false);
                // The value is read before reset() runs, so the report reflects the measurement
                // taken before the reset; for example 0.2 is passed on as 0.2, while 0.03 becomes
                // null.
                double measured = followController.measuredValue();
                // only values of at least 0.05 are reported, and none once discarded
                Double result = (!followController.isDiscarded() && measured >= 0.05) ? Double.valueOf(measured) : null;
                followController.reset();
                BuildProfileScreens.setActive(mutableState2, false);
                function1.invoke(result);
                return Unit.a;
            case 1:
                Function2 function2 = (Function2) this.first;
                p0.v0_2 mutableState3 = (p0.v0_2) this.fourth;
                Context context = (Context) this.second;
                p0.v0_2 mutableState4 = (p0.v0_2) this.third;
                // mutableState3 is set to true before function2 receives the two callbacks, and
                // both callbacks capture that same state.
                mutableState3.setValue(Boolean.TRUE);
                function2.invoke(new ActionLambda((Object) context, (Object) mutableState3, (Object) mutableState4, 5), new SettingsLambda2(context, mutableState3, 1));
                return Unit.a;
            case 2:
                TracksViewModel tracksViewModel = (TracksViewModel) this.first;
                p0.j2_2 flowState = (p0.v0_2) this.fourth;
                p0.v0_2 mutableState5 = (p0.v0_2) this.third;
                p0.v0_2 mutableState6 = (p0.v0_2) this.second;
                // Nothing changes while the flow state holds true; only a false value clears both
                // flags and passes null to mutableError.j.
                if (!((Boolean) flowState.getValue()).booleanValue()) {
                    Boolean bool = Boolean.FALSE;
                    mutableState5.setValue(bool);
                    mutableState6.setValue(bool);
                    tracksViewModel.mutableError.j(null);
                }
                return Unit.a;
            case 3:
                Context context2 = (Context) this.first;
                c.l_2 launcher = (c.l_2) this.second;
                p0.v0_2 mutableState7 = (p0.v0_2) this.fourth;
                p0.a1_2 counterState = (p0.a1_2) this.third;
                // A result of 0 is Android's granted value, and either fine or coarse access is
                // enough to take this branch.
                if (d3.c_2.checkSelfPermission(context2, "android.permission.ACCESS_FINE_LOCATION") == 0 || d3.c_2.checkSelfPermission(context2, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    mutableState7.setValue(Boolean.TRUE);
                    // Writes h() + 1 back through i, so each granted tap moves the counter by one,
                    // for example from 3 to 4.
                    counterState.i(counterState.h() + 1);
                } else {
                    // Without either permission, both permission names are handed to launcher.h0
                    // and the counter stays unchanged.
                    launcher.h0(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                }
                return Unit.a;
            case 4:
                // The scope comes from first, and the OfflineTask is built from the context, track
                // and list slots.
                ma.h0_2.w((ma.d0_2) this.first, null, null, new OfflineTask((Context) this.second, (Track) this.fourth, (List) this.third, null, 16), 3);
                return Unit.a;
            case 5:
                ArrayList entries = TrackScreenKt.entries;
                String trimmedFirst = ja.o_2.G0((String) ((p0.j2_2) this.fourth).getValue()).toString();
                String str = (String) ((p0.j2_2) this.third).getValue();
                String trimmedSecond = ja.o_2.G0((String) ((p0.j2_2) this.second).getValue()).toString();
                ((Function3) this.first).invoke(trimmedFirst, str, ja.o_2.p0(trimmedSecond) ? null : trimmedSecond);
                return Unit.a;
            case 6:
                MapState mapState = (MapState) this.first;
                RouteSuccess routeSuccess = (RouteSuccess) this.fourth;
                Function1 function12 = (Function1) this.second;
                String str2 = (String) this.third;
                // A null mapState is tolerated: the track is then not stored, but the callback
                // still receives the string.
                if (mapState != null) {
                    mapState.track = routeSuccess.track;
                }
                function12.invoke(str2);
                return Unit.a;
            case 7:
                RouteViewModel routeViewModel = (RouteViewModel) this.first;
                Function1 function13 = (Function1) this.second;
                ScopedClickHandler scopedClickHandler = new ScopedClickHandler((ra.c_2) this.fourth, (x8) this.third, 2);
                Intrinsics.g(function13, "onCloned");
                String str3 = routeViewModel.query;
                // When the query fails the p0 check, the id of the track in the current
                // RouteSuccess is used instead, or an empty string when the state is not a
                // RouteSuccess or has no track.
                if (ja.o_2.p0(str3)) {
                    Object routesValue = routeViewModel.routesState.getValue();
                    RouteSuccess routeSuccess2 = routesValue instanceof RouteSuccess ? (RouteSuccess) routesValue : null;
                    Track track = routeSuccess2 != null ? routeSuccess2.track : null;
                    str3 = track != null ? track.id : null;
                    if (str3 == null) {
                        str3 = "";
                    }
                }
                // A search is started only when the chosen text passes the p0 check, so a failed
                // fallback starts nothing.
                if (!ja.o_2.p0(str3)) {
                    ma.h0_2.w(androidx.lifecycle.s0_2.i(routeViewModel), null, null, new RouteSearchTask(str3, routeViewModel, function13, scopedClickHandler, null, 12), 3);
                }
                return Unit.a;
            default:
                // When b() returns null no time is reported, but the fourth slot is still set to
                // false afterwards.
                Long millis = ((z3_2) this.first).b();
                if (millis != null) {
                    long selectedMillis = millis;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(((WeatherUiState) this.third).startTimeMillis);
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTimeInMillis(selectedMillis);
                    // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the picked
                    // day keeps its date and takes the start time's hour and minute; a start at
                    // 14:30 turns a picked midnight into 14:30 that day, while seconds and
                    // milliseconds keep the picked value's.
                    calendar2.set(11, calendar.get(11));
                    calendar2.set(12, calendar.get(12));
                    ((Function1) this.second).invoke(Long.valueOf(calendar2.getTimeInMillis()));
                }
                ((p0.v0_2) this.fourth).setValue(Boolean.FALSE);
                return Unit.a;
        }
    }
}
