/*
 * A no-argument callback that updates a mutable state and then calls onClick, with the update
 * chosen by `kind`. Kind 0 goes through mb.b_2.P with false, kinds 2 and 4+ set FALSE, and kind 3
 * sets null. Kind 1 leaves the state unchanged and only reads it as a MapTabUiState. In every kind
 * the state change comes before the callback, so the callback sees the new value.
 */
package app.search;

import java.util.ArrayList;

import app.map4.MapTabUiState;
import app.route.TrackScreenKt;
import app.state.ActivityMapper;
import app.tracks.TrackFilter;

public final class ToggleAction implements aa.a_2 {
    public final int kind;
    public final aa.a_2 onClick;
    public final p0.v0_2 state$delegate;

    public ToggleAction(aa.a_2 onClick, p0.v0_2 mutableState, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                aa.a_2 callback = this.onClick;
                mb.b_2.P(this.state$delegate, false);
                callback.invoke();
                return n9.a0_2.a;
            }
            case 1: {
                aa.a_2 callback = this.onClick;
                // In discover mode the static ActivityMapper.trackFilter is switched to COMMUNITY
                // before the callback runs; in other modes the filter keeps its current value.
                if (((MapTabUiState) this.state$delegate.getValue()).isDiscoverMode) {
                    ActivityMapper.trackFilter = TrackFilter.COMMUNITY;
                }
                callback.invoke();
                return n9.a0_2.a;
            }
            case 2: {
                aa.a_2 callback = this.onClick;
                p0.v0_2 overflowExpanded$delegate = this.state$delegate;
                ArrayList gpxModes = TrackScreenKt.exportedGpxModes;
                overflowExpanded$delegate.setValue(Boolean.FALSE);
                // Only kinds 2 and 3 allow a null onClick; kinds 0 and 1 and the default call it
                // directly and would throw NullPointerException.
                if (callback != null) {
                    callback.invoke();
                }
                return n9.a0_2.a;
            }
            case 3: {
                aa.a_2 callback = this.onClick;
                p0.v0_2 mapStyleExpanded$delegate = this.state$delegate;
                ArrayList gpxModes = TrackScreenKt.exportedGpxModes;
                mapStyleExpanded$delegate.setValue(null);
                if (callback != null) {
                    callback.invoke();
                }
                return n9.a0_2.a;
            }
            default: {
                aa.a_2 callback = this.onClick;
                this.state$delegate.setValue(Boolean.FALSE);
                callback.invoke();
                return n9.a0_2.a;
            }
        }
    }
}
