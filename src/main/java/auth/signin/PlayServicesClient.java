/*
 * Extends m_2 with a synchronized availability check whose result is cached in a static field
 * shared by every instance.
 */
package auth.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.common.api.m_2;

import availability.AvailabilityChecker;
import availability.ServiceAvailability;
import modules.ModuleVersion;

public final class PlayServicesClient extends m_2 {
    /**
     * Starts at 1, which tells checkPlayServices no check has run yet; once it is set to 2, 3 or
     * 4, it is returned without recomputing.
     */
    public static int playServicesStatus = 1;

    public final synchronized int checkPlayServices() {
        if (playServicesStatus == 1) {
            Context applicationContext = getApplicationContext();
            AvailabilityChecker checker = ServiceAvailability.instance;
            int status = checker.getStatus(applicationContext, 12451000);
            // A checker status of 0 caches 4. Otherwise, 3 is cached only when no resolution
            // intent exists and ModuleVersion reports a non-zero value, and 2 is cached in every
            // other case.
            if (status == 0) {
                playServicesStatus = 4;
            } else if (checker.getResolutionIntent(applicationContext, status, null) == null && ModuleVersion.get(applicationContext) != 0) {
                playServicesStatus = 3;
            } else {
                playServicesStatus = 2;
            }
        }
        return playServicesStatus;
    }

    public PlayServicesClient(Context context, Activity activity, i_2 api, e_2 options, l_2 settings) {
        super(context, activity, api, options, settings);
    }
}
