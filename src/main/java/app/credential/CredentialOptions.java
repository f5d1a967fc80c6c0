/*
 * Builds two bundles from AppUtils.createGoogleIdBundle and sets the same options on both. It
 * keeps the set v_2.a and a server client id alongside them.
 */
package app.credential;

import android.os.Bundle;

import app.core.AppUtils;

import java.util.Set;

import o9.v_2;

public final class CredentialOptions {
    public final Bundle primaryBundle;
    public final Set noTypes;
    public final Bundle secondaryBundle;
    public final String serverClientId;

    public CredentialOptions() {
        Bundle primary = AppUtils.createGoogleIdBundle();
        Bundle secondary = AppUtils.createGoogleIdBundle();
        this.primaryBundle = primary;
        this.secondaryBundle = secondary;
        this.noTypes = v_2.a;
        // Both bundles get auto-select disallowed and type priority 500 under the
        // androidx.credentials keys, so any difference between them can only come from the
        // factory.
        primary.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
        secondary.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
        primary.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        secondary.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        this.serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
    }
}
