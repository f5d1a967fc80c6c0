/*
 * Rebuilds sign-in objects from a Parcel, choosing the type by kind: 0 gives GoogleSignInAccount,
 * 1 gives GoogleSignInOptions and any other value gives SignInAccount. Each case reads a header
 * that yields the end position and loops over field headers until the parcel reaches that end. It
 * routes each field id to the matching ActivityMapper reader, then checks the end and passes the
 * collected values to the constructor. newArray uses the same kind mapping, so arrays match the
 * created type.
 */
package auth.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import extensions.OptionsExtension;
import parcel.ActivityMapper;

public final class SignInCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; createFromParcel and newArray both switch on it and must map each
     * kind to the same type.
     */
    public final int kind;

    public SignInCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                // The returned end position bounds the loop below; fields are read until
                // dataPosition reaches it.
                int end = ActivityMapper.readHeader(parcel);
                // Ids missing from the parcel keep these defaults: null for objects and strings,
                // and 0 for the int and the long.
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                String field9 = null;
                ArrayList scopes = null;
                String field11 = null;
                String field12 = null;
                long field8 = 0;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field id; a
                    // header of 0x00050003 selects id 3.
                    switch ((char) header) {
                        case 1:
                            field1 = ActivityMapper.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = ActivityMapper.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ActivityMapper.readString(header, parcel);
                            break;
                        case 4:
                            field4 = ActivityMapper.readString(header, parcel);
                            break;
                        case 5:
                            field5 = ActivityMapper.readString(header, parcel);
                            break;
                        case 6:
                            uri = (Uri) ActivityMapper.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = ActivityMapper.readString(header, parcel);
                            break;
                        // The char literals are ids written as escapes: '\b' is 8, '\t' is 9, '\n'
                        // is 10 and '\f' is 12.
                        case '\b':
                            field8 = ActivityMapper.readLong(header, parcel);
                            break;
                        case '\t':
                            field9 = ActivityMapper.readString(header, parcel);
                            break;
                        case '\n':
                            scopes = ActivityMapper.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = ActivityMapper.readString(header, parcel);
                            break;
                        case '\f':
                            field12 = ActivityMapper.readString(header, parcel);
                            break;
                        default:
                            // Ids this case does not handle are skipped, so an unexpected field
                            // does not stop the remaining ones from being read.
                            ActivityMapper.skipField(header, parcel);
                            break;
                    }
                }
                // After the loop, checkEnd is given the end position taken from the header.
                ActivityMapper.checkEnd(end, parcel);
                // Values go to the constructor in id order 1 through 12, with the uri at id 6 and
                // the long at id 8.
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
            }
            case 1: {
                int end = ActivityMapper.readHeader(parcel);
                ArrayList extensions = null;
                ArrayList scopes = null;
                Account account = null;
                String field7 = null;
                String field8 = null;
                String field10 = null;
                // As in case 0, missing ids keep their defaults; the three booleans default to
                // false.
                int field1 = 0;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ActivityMapper.readInt(header, parcel);
                            break;
                        case 2:
                            scopes = ActivityMapper.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ActivityMapper.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            field4 = ActivityMapper.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = ActivityMapper.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = ActivityMapper.readBoolean(header, parcel);
                            break;
                        case 7:
                            field7 = ActivityMapper.readString(header, parcel);
                            break;
                        case '\b':
                            field8 = ActivityMapper.readString(header, parcel);
                            break;
                        case '\t':
                            // Id 9 is a typed list read with OptionsExtension.CREATOR, separate
                            // from the Scope list at id 2.
                            extensions = ActivityMapper.readTypedList(parcel, header, OptionsExtension.CREATOR);
                            break;
                        case '\n':
                            field10 = ActivityMapper.readString(header, parcel);
                            break;
                        default:
                            ActivityMapper.skipField(header, parcel);
                            break;
                    }
                }
                ActivityMapper.checkEnd(end, parcel);
                // The extensions list goes through GoogleSignInOptions.d before being passed,
                // between the id-8 string and the id-10 string.
                return new GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, GoogleSignInOptions.d(extensions), field10);
            }
            default: {
                int end = ActivityMapper.readHeader(parcel);
                // Here the two strings default to an empty string rather than null, so a parcel
                // missing id 4 or 8 still yields non-null text; the account stays null when id 7
                // is absent.
                String field8 = "";
                GoogleSignInAccount googleSignInAccount = null;
                String field4 = "";
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Nested checks route ids 4 and 8 to string readers and id 7 to a parcelable
                    // account; every other id is skipped.
                    if (field != 4) {
                        if (field != 7) {
                            if (field != '\b') {
                                ActivityMapper.skipField(header, parcel);
                            } else {
                                field8 = ActivityMapper.readString(header, parcel);
                            }
                        } else {
                            googleSignInAccount = (GoogleSignInAccount) ActivityMapper.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        }
                    } else {
                        field4 = ActivityMapper.readString(header, parcel);
                    }
                }
                ActivityMapper.checkEnd(end, parcel);
                // Arguments go in the order id 4, the id-7 account, then id 8.
                return new SignInAccount(field4, googleSignInAccount, field8);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new GoogleSignInAccount[size];
            case 1:
                return new GoogleSignInOptions[size];
            default:
                return new SignInAccount[size];
        }
    }
}
