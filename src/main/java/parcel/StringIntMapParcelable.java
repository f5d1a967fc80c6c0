/*
 * Two-way mapping between string keys and int values, built from a list of NamedIntParcelable
 * entries. keyToValue maps keys to values, and valueToKey maps values back to keys. writeToParcel
 * writes the version as field 1, then turns keyToValue back into a list of version-1 entries and
 * writes that list as field 2.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import app.auth.AiPlanDto;
import app.ui.compose.TracksUiKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class StringIntMapParcelable extends i5.a_2 {
    public static final Parcelable.Creator<StringIntMapParcelable> CREATOR = new AiPlanDto(11);
    public final HashMap<String, Integer> keyToValue;
    public final SparseArray<String> valueToKey;
    public final int version;

    public StringIntMapParcelable(int i, ArrayList<NamedIntParcelable> arrayList) {
        this.version = i;
        HashMap<String, Integer> map = new HashMap<>();
        this.keyToValue = map;
        this.valueToKey = new SparseArray<>();
        int size = arrayList.size();
        // Entries are applied in list order, so a repeated key keeps only its last value. For
        // example, [(a,1),(a,2)] gives keyToValue {a=2} and valueToKey {1=a, 2=a}. An empty list
        // leaves both maps empty.
        for (int i2 = 0; i2 < size; i2++) {
            NamedIntParcelable namedIntParcelable = arrayList.get(i2);
            String str = namedIntParcelable.key;
            int i3 = namedIntParcelable.value;
            map.put(str, Integer.valueOf(i3));
            // A value shared by two keys keeps only the later key here. For example, [(a,5),(b,5)]
            // leaves valueToKey {5=b}, while keyToValue holds both keys.
            this.valueToKey.put(i3, str);
        }
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int iBeginObjectHeader = TracksUiKt.beginObjectHeader(20293, parcel);
        TracksUiKt.writeSizeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ArrayList arrayList = new ArrayList();
        // Entries follow HashMap iteration order, so the written order need not match the list
        // this object was built from. Only keyToValue is written out, each entry with version 1,
        // whatever versions the input entries had.
        Iterator<String> it = this.keyToValue.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            arrayList.add(new NamedIntParcelable(next, this.keyToValue.get(next).intValue()));
        }
        TracksUiKt.writeParcelableListField(parcel, 2, arrayList, false);
        TracksUiKt.endObjectHeader(iBeginObjectHeader, parcel);
    }
}
