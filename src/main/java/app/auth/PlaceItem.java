/*
 * Parcelable item with a title, subtitle, two flags and a Uri; writeToParcel writes the two
 * strings, then both flags.
 */
package app.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class PlaceItem extends i5.a_2 {
    /**
     * The creator is AiPlanDto with argument 1; TwitterAuthCredential uses the same class with 0.
     */
    public static final Parcelable.Creator<PlaceItem> CREATOR = new AiPlanDto(1);
    public String title;
    public String subtitle;
    public boolean selected;
    public boolean visible;
    public Uri uri;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = a.a_2.a0(20293, parcel);
        a.a_2.W(parcel, 2, this.title, false);
        a.a_2.W(parcel, 3, this.subtitle, false);
        boolean isSelected = this.selected;
        // Each boolean is written as an int, 1 for true and 0 for false, after an e0 call given 4
        // or 5.
        a.a_2.e0(parcel, 4, 4);
        parcel.writeInt(isSelected ? 1 : 0);
        boolean isVisible = this.visible;
        a.a_2.e0(parcel, 5, 4);
        parcel.writeInt(isVisible ? 1 : 0);
        a.a_2.d0(beginObjectHeader, parcel);
    }
}
