/*
 * Stops location following: it first passes null and false to
 * FollowLocationService.followActive.k, then requests that FollowLocationService stop, in that
 * order.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.cyvedex.app.follow.FollowLocationService;

public final class FollowServiceStopper {
    public static void stopFollowing(Context context) {
        pa.s0_2 followActive = FollowLocationService.followActive;
        Boolean inactive = Boolean.FALSE;
        followActive.k(null, inactive);
        context.stopService(new Intent(context, FollowLocationService.class));
    }
}
