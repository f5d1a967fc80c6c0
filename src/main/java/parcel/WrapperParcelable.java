/*
 * Parcelable wrapper around one StringIntMapParcelable plus a version. writeToParcel writes the
 * version as field 1 and the nested payload as field 2, inside one object header. The second
 * constructor fixes the version at 1.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.AiPlanDto;
import app.ui.compose.TracksUiKt;

public final class WrapperParcelable extends i5.a_2 {
    public static final Parcelable.Creator<WrapperParcelable> CREATOR = new AiPlanDto(10);
    public final StringIntMapParcelable payload;
    public final int version;

    public WrapperParcelable(int i, StringIntMapParcelable stringIntMapParcelable) {
        this.version = i;
        this.payload = stringIntMapParcelable;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int iBeginObjectHeader = TracksUiKt.beginObjectHeader(20293, parcel);
        TracksUiKt.writeSizeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // The write flags received by writeToParcel are passed on unchanged to the nested payload.
        TracksUiKt.writeParcelableField(parcel, 2, this.payload, i, false);
        TracksUiKt.endObjectHeader(iBeginObjectHeader, parcel);
    }

    public WrapperParcelable(StringIntMapParcelable stringIntMapParcelable) {
        this.version = 1;
        this.payload = stringIntMapParcelable;
    }
}
