/*
 * Packs five different no-argument actions into one class: each constructor fixes kind and stores
 * its arguments in the shared untyped slots, and invoke casts them back by kind. Kind 0 flips
 * several Boolean states and advances a counter, kind 1 records the location disclosure and
 * requests missing permissions, kinds 2 and 3 start b1.s_2 work through ma.h0_2.w, and kind 4
 * turns a picked time into epoch milliseconds. Each constructor fills the slots in its own order,
 * so the casts in invoke must match the constructor that set kind.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;

import l0.sa;

import app.forecast.state.y_2;

import app.build.screen.BuildProfileScreens;
import app.data.repo.FavoriteSource;
import app.search.RoutePlannerViewModel;
import app.forecast.viewmodel.WeatherUiState;

public final class StateLambda implements aa.a_2 {
    /**
     * Slot types vary by kind: for example, receiver holds SharedPreferences for kind 1, a p0.v0_2
     * for kinds 0, 2 and 3, and a WeatherUiState for kind 4.
     */
    public final Object receiver;
    public final Object dependency;
    public final Object target;
    /**
     * The only typed slot, and every constructor sets it; kinds 0, 1 and 4 write Boolean.FALSE to
     * it.
     */
    public final p0.v0_2 state;
    public final Object extra;
    public final int kind;

    public StateLambda(SharedPreferences sharedPreferences, aa.a_2 function0, c.l_2 launcher, p0.v0_2 mutableState, Context context) {
        this.kind = 1;
        this.receiver = sharedPreferences;
        this.dependency = function0;
        this.target = launcher;
        this.state = mutableState;
        this.extra = context;
    }

    public StateLambda(WeatherUiState weatherUiState, ZoneId zoneId, sa timePickerState, aa.c_2 function1, p0.v0_2 mutableState) {
        this.kind = 4;
        this.receiver = weatherUiState;
        this.dependency = zoneId;
        this.target = timePickerState;
        this.extra = function1;
        this.state = mutableState;
    }

    public StateLambda(ra.c_2 scope, FavoriteSource favoriteSource, p0.v0_2 mutableState, p0.v0_2 mutableState2, aa.a_2 function0) {
        this.kind = 3;
        this.dependency = scope;
        this.target = favoriteSource;
        this.state = mutableState;
        this.receiver = mutableState2;
        this.extra = function0;
    }

    public StateLambda(RoutePlannerViewModel routePlannerViewModel, p0.v0_2 mutableState, p0.v0_2 mutableState2, aa.e_2 function2, p0.v0_2 mutableState3) {
        this.kind = 2;
        this.target = routePlannerViewModel;
        this.state = mutableState;
        this.receiver = mutableState2;
        this.extra = function2;
        this.dependency = mutableState3;
    }

    /**
     * The only constructor that takes a p0.a1_2; it is stored in extra and read back as the
     * counter.
     */
    public StateLambda(p0.v0_2 mutableState, p0.v0_2 mutableState2, p0.v0_2 mutableState3, p0.v0_2 mutableState4, p0.a1_2 counter) {
        this.kind = 0;
        this.state = mutableState;
        this.receiver = mutableState2;
        this.dependency = mutableState3;
        this.target = mutableState4;
        this.extra = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                p0.v0_2 mutableState = (p0.v0_2) this.receiver;
                p0.v0_2 mutableState2 = (p0.v0_2) this.dependency;
                p0.v0_2 mutableState3 = (p0.v0_2) this.target;
                p0.a1_2 savedCounter = (p0.a1_2) this.extra;
                Boolean bValueOf = Boolean.FALSE;
                // Two states go to false and dependency to true before the dialog flag and counter
                // change. For example, a counter at 2 is set to 3 through setCurrentIndex.
                this.state.setValue(bValueOf);
                mutableState.setValue(bValueOf);
                mutableState2.setValue(Boolean.TRUE);
                BuildProfileScreens.setDialogVisible(mutableState3, true);
                BuildProfileScreens.setCurrentIndex(savedCounter, savedCounter.h() + 1);
                break;
            case 1:
                SharedPreferences sharedPrefs = (SharedPreferences) this.receiver;
                aa.a_2 onAccepted = (aa.a_2) this.dependency;
                c.l_2 launcher = (c.l_2) this.target;
                Context context = (Context) this.extra;
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so the flag can be read straight away.
                sharedPrefs.edit().putBoolean("location_disclosure_accepted", true).apply();
                this.state.setValue(Boolean.FALSE);
                String[] locationPermissions = BuildProfileScreens.getLocationPermissions();
                ArrayList arrayList = new ArrayList<>();
                // Keeps only permissions whose check result is not 0. With two permissions of
                // which one is granted, only the other reaches launcher.h0.
                for (String it : locationPermissions) {
                    if (d3.c_2.checkSelfPermission(context, it) != 0) {
                        arrayList.add(it);
                    }
                }
                // If nothing is missing, no request is made and onAccepted runs directly;
                // otherwise onAccepted is not called here.
                if (arrayList.isEmpty()) {
                    onAccepted.invoke();
                } else {
                    launcher.h0((String[]) arrayList.toArray(new String[0]));
                }
                return n9.a0_2.a;
            case 2:
                RoutePlannerViewModel routePlannerViewModel = (RoutePlannerViewModel) this.target;
                p0.v0_2 descriptionState = (p0.v0_2) this.receiver;
                aa.e_2 onResult = (aa.e_2) this.extra;
                p0.v0_2 extraState = (p0.v0_2) this.dependency;
                p0.v0_2 nameState = this.state;
                String name = ((y_2) nameState.getValue()).a.a;
                String description = (String) descriptionState.getValue();
                // Built with tag 1 and only handed to b1.s_2, not run here.
                CallbackLambda onSaved = new CallbackLambda(onResult, extraState, nameState, descriptionState, 1);
                ba.l_2.g(name, "name");
                ba.l_2.g(description, "description");
                // With no current route nothing is launched and onSaved never runs, so none of the
                // passed states change here.
                if (routePlannerViewModel.currentRoute.getValue() != null) {
                    ma.h0_2.w(androidx.lifecycle.s0_2.i(routePlannerViewModel), null, null, new b1.s_2(routePlannerViewModel, name, description, onSaved, null, 2), 3);
                }
                return n9.a0_2.a;
            case 3:
                ra.c_2 scope = (ra.c_2) this.dependency;
                FavoriteSource favoriteSource = (FavoriteSource) this.target;
                p0.v0_2 receiverState = (p0.v0_2) this.receiver;
                aa.a_2 onDone = (aa.a_2) this.extra;
                // The b1.s_2 built with tag 14 gets favoriteSource, state, receiverState and
                // onDone; invoke itself changes no state.
                ma.h0_2.w(scope, null, null, new b1.s_2(favoriteSource, this.state, receiverState, onDone, null, 14), 3);
                return n9.a0_2.a;
            default:
                WeatherUiState weatherUiState = (WeatherUiState) this.receiver;
                ZoneId effectiveZone = (ZoneId) this.dependency;
                sa timePickerState = (sa) this.target;
                Instant instant = Instant.ofEpochMilli(weatherUiState.dateMillis);
                // Only hour and minute are replaced, so the date, seconds and nanoseconds carry
                // over. For example, 09:15:30 local time with f() at 18 and g() at 45 gives
                // 18:45:30 on that day. withHour and withMinute throw DateTimeException outside
                // 0–23 and 0–59.
                long epochMilli = instant.atZone(effectiveZone).withHour(timePickerState.f()).withMinute(timePickerState.g()).toInstant().toEpochMilli();
                ((aa.c_2) this.extra).invoke(Long.valueOf(epochMilli));
                // Cleared only after the callback returns; if the callback throws, the state is
                // left unchanged.
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return n9.a0_2.a;
    }
}
