/*
 * Parcelable pair of a string key and an int value, plus a version. writeToParcel writes the
 * version as field 1, the key as field 2 and the value as field 3, all inside one object header.
 * CREATOR comes from AiPlanDto(12).
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.AiPlanDto;
import app.ui.compose.TracksUiKt;

public final class NamedIntParcelable extends i5.a_2 {
    public static final Parcelable.Creator<NamedIntParcelable> CREATOR = new AiPlanDto(12);
    public final String key;
    public final int value;
    public final int version;

    public NamedIntParcelable(int i, String str, int i2) {
        this.version = i;
        this.key = str;
        this.value = i2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int iBeginObjectHeader = TracksUiKt.beginObjectHeader(20293, parcel);
        // Each int field is preceded by a header giving its field number and a size of 4 bytes,
        // which matches the single writeInt that follows.
        TracksUiKt.writeSizeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        TracksUiKt.writeStringField(parcel, 2, this.key, false);
        TracksUiKt.writeSizeHeader(parcel, 3, 4);
        parcel.writeInt(this.value);
        TracksUiKt.endObjectHeader(iBeginObjectHeader, parcel);
    }

    /**
     * Convenience constructor that fixes the version at 1.
     */
    public NamedIntParcelable(String str, int i2) {
        this.version = 1;
        this.key = str;
        this.value = i2;
    }
}
