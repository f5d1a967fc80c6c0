/*
 * Twitter credential that holds a token and a secret. It reports a fixed provider, copies itself
 * by calling the constructor again, and writes both strings to a Parcel.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class TwitterAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<TwitterAuthCredential> CREATOR = new AiPlanDto(0);
    public final String token;
    public final String secret;

    /**
     * Each argument goes through g0_2.e before its field is set, and copy passes through this same
     * step.
     */
    public TwitterAuthCredential(String token, String secret) {
        com.google.android.gms.common.internal.g0_2.e(token);
        this.token = token;
        com.google.android.gms.common.internal.g0_2.e(secret);
        this.secret = secret;
    }

    @Override
    public final String getProvider() {
        // A fixed string that does not depend on the token or the secret.
        return "twitter.com";
    }

    @Override
    public final AuthCredential copy() {
        return new TwitterAuthCredential(this.token, this.secret);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The token is written with 1 and the secret with 2, between the a0 call and the d0 call
        // that receives a0's result.
        int beginObjectHeader = a.a_2.a0(20293, parcel);
        a.a_2.W(parcel, 1, this.token, false);
        a.a_2.W(parcel, 2, this.secret, false);
        a.a_2.d0(beginObjectHeader, parcel);
    }
}
