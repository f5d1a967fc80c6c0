/*
 * Parcelable holder of an id token, an account id and a new-account flag. It is built either from
 * the flag alone, which leaves both strings null, or from both strings plus the flag.
 * writeToParcel emits idToken, accountId and newAccount as numbered fields 1 to 3.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.g0_2;

public final class CredentialInfo implements i5.b_2 {
    public static final Parcelable.Creator<CredentialInfo> CREATOR = new ParcelCreator(6);
    public final String accountId;
    public final String idToken;
    public final boolean newAccount;

    public CredentialInfo(boolean newAccount) {
        this.newAccount = newAccount;
        this.accountId = null;
        this.idToken = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed to the closing call at the end, so every field write
        // has to stay between the two calls.
        int header = a.a_2.a0(20293, parcel);
        a.a_2.W(parcel, 1, this.idToken, false);
        a.a_2.W(parcel, 2, this.accountId, false);
        // field 3 is a boolean stored as a 4-byte int
        a.a_2.e0(parcel, 3, 4);
        parcel.writeInt(this.newAccount ? 1 : 0);
        a.a_2.d0(header, parcel);
    }

    public CredentialInfo(String idToken, String accountId, boolean newAccount) {
        g0_2.e(idToken);
        g0_2.e(accountId);
        this.idToken = idToken;
        this.accountId = accountId;
        AccountInfoParser.parse(accountId);
        this.newAccount = newAccount;
    }
}
