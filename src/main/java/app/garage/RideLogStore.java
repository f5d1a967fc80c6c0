/*
 * Opens a named SharedPreferences file in private mode (0) once, at construction, and exposes it
 * as prefs.
 */
package app.garage;

import android.content.Context;
import android.content.SharedPreferences;

public final class RideLogStore {
    private static final RideLogStoreCompanion Companion = new RideLogStoreCompanion();
    public final SharedPreferences prefs;

    public RideLogStore(Context context) {
        this.prefs = context.getSharedPreferences("cyvedex_ride_log", 0);
    }
}
