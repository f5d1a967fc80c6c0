/*
 * Binds one fixed value to a one-argument callback so that a no-argument invoke can pass it on.
 * Each invoke calls the callback once with the value kind selects and returns n9.a0_2.a. Kinds 0
 * and 1 pick travel modes, 2 to 6 track filters, 7 to 9 booleans, 10 the empty string, and 11
 * onward theme modes.
 */
package app.search;

import app.routing2.TravelMode;
import app.theme.ThemeMode;
import app.tracks.TrackFilter;

/** Invokes the callback with a fixed value chosen by {@code kind}. */
public final class PresetAction implements aa.a_2 {
    /**
     * Kinds 13 and above, and negative kinds, land in the default branch and pass ThemeMode.AUTO.
     */
    public final int kind;
    public final aa.c_2 callback;

    public PresetAction(int i, aa.c_2 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(TravelMode.CYCLING);
                return n9.a0_2.a;
            case 1:
                this.callback.invoke(TravelMode.WALKING);
                return n9.a0_2.a;
            case 2:
                this.callback.invoke(TrackFilter.ALL);
                return n9.a0_2.a;
            case 3:
                this.callback.invoke(TrackFilter.COMMUNITY);
                return n9.a0_2.a;
            case 4:
                this.callback.invoke(TrackFilter.FAVORITES);
                return n9.a0_2.a;
            case 5:
                this.callback.invoke(TrackFilter.OFFLINE);
                return n9.a0_2.a;
            case 6:
                this.callback.invoke(TrackFilter.TRASH);
                return n9.a0_2.a;
            // Kinds 7 and 9 both pass Boolean.FALSE, so only kind 8 sends TRUE.
            case 7:
                this.callback.invoke(Boolean.FALSE);
                return n9.a0_2.a;
            case 8:
                this.callback.invoke(Boolean.TRUE);
                return n9.a0_2.a;
            case 9:
                this.callback.invoke(Boolean.FALSE);
                return n9.a0_2.a;
            case 10:
                this.callback.invoke("");
                return n9.a0_2.a;
            case 11:
                this.callback.invoke(ThemeMode.DAY);
                return n9.a0_2.a;
            case 12:
                this.callback.invoke(ThemeMode.NIGHT);
                return n9.a0_2.a;
            default:
                this.callback.invoke(ThemeMode.AUTO);
                return n9.a0_2.a;
        }
    }
}
