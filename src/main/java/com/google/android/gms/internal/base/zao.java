/*
 * Registers a broadcast receiver and returns what the platform call returns, choosing the
 * flag-taking registerReceiver overload or the plain one according to zan.zaa().
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import compat.ContextUtils;

public final class zao extends ContextUtils {
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        if (zan.zaa()) {
            // The flag is 2 when a second zan.zaa() call also returns true, otherwise 0.
            return context.registerReceiver(broadcastReceiver, filter, true != zan.zaa() ? 0 : 2);
        }
        return context.registerReceiver(broadcastReceiver, filter);
    }
}
