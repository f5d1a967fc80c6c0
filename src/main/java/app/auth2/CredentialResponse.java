/*
 * Builds a parcelable response from a WeatherError. The constructor takes the credential from the
 * result's entries, falls back to a flag-only CredentialInfo, and copies the session;
 * writeToParcel emits result, credential and session as fields 1 to 3.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.g0_2;

import app.auth.c0_2;

import java.util.List;

public final class CredentialResponse implements i5.b_2 {
    public static final Parcelable.Creator<CredentialResponse> CREATOR = new ParcelCreator(0);
    public CredentialInfo credentialInfo;
    public c0_2 session;
    public WeatherError result;

    /**
     * Leaves result, credentialInfo and session all null.
     */
    public CredentialResponse() {
    }

    public CredentialResponse(WeatherError weatherError) {
        g0_2.h(weatherError);
        this.result = weatherError;
        List list = weatherError.entries;
        this.credentialInfo = null;
        // the last entry with a non-empty account id wins
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(((CredentialEntry) list.get(i)).accountId)) {
                this.credentialInfo = new CredentialInfo(((CredentialEntry) list.get(i)).idToken, ((CredentialEntry) list.get(i)).accountId, weatherError.newAccount);
            }
        }
        // credentialInfo is still null here when entries is empty or every entry's account id is
        // null or empty; the fallback keeps the field non-null and still carries newAccount.
        if (this.credentialInfo == null) {
            this.credentialInfo = new CredentialInfo(weatherError.newAccount);
        }
        this.session = weatherError.session;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = a.a_2.a0(20293, parcel);
        a.a_2.V(parcel, 1, this.result, flags, false);
        a.a_2.V(parcel, 2, this.credentialInfo, flags, false);
        a.a_2.V(parcel, 3, this.session, flags, false);
        a.a_2.d0(header, parcel);
    }
}
