/*
 * Comparator whose kind, fixed at construction, selects one of ten numbered orderings or a default
 * over unrelated element types. The caller must pair each kind with the type that its branch casts
 * to. Most branches pass one extracted value to BearingMath.compare. Kinds 2 to 4 and the default
 * swap the operands to give descending order, and kind 9 compares line, then column, by hand.
 */
package app.offline;

import app.dto.MapContentOsmPoiItemDto;
import app.core.AppUtils;
import app.map3.BearingMath;
import routing.geo.Anchor;
import routing.geo.TrackDistance;
import app.util.ValuePair;
import app.text.TextPosition;

import com.google.android.gms.common.internal.Preconditions;

import java.io.File;
import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public final int kind;

    public OrderComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Orders POI items by the latitude at index 1, scaled by 1e7 and rounded to an
                // int, so values closer than about 1e-7 degree can compare equal; 45.12345678
                // becomes 451234568.
                return BearingMath.compare(Integer.valueOf(AppUtils.roundDoubleToInt(((Number) ((MapContentOsmPoiItemDto) obj).coordinates.get(1)).doubleValue() * 1.0E7d)), Integer.valueOf(AppUtils.roundDoubleToInt(((Number) ((MapContentOsmPoiItemDto) obj2).coordinates.get(1)).doubleValue() * 1.0E7d)));
            case 1:
                return BearingMath.compare((Comparable) ((ValuePair) obj).second, (Comparable) ((ValuePair) obj2).second);
            case 2:
                // Operands are swapped, so files with later lastModified times come first. Kinds 3
                // and 4 repeat this ordering.
                return BearingMath.compare(Long.valueOf(((File) obj2).lastModified()), Long.valueOf(((File) obj).lastModified()));
            case 3:
                return BearingMath.compare(Long.valueOf(((File) obj2).lastModified()), Long.valueOf(((File) obj).lastModified()));
            case 4:
                return BearingMath.compare(Long.valueOf(((File) obj2).lastModified()), Long.valueOf(((File) obj).lastModified()));
            case 5:
                return BearingMath.compare(Long.valueOf(((OfflineRegionSummary) ((ValuePair) obj).second).downloadedAt), Long.valueOf(((OfflineRegionSummary) ((ValuePair) obj2).second).downloadedAt));
            case 6:
                return BearingMath.compare(Double.valueOf(((Anchor) obj).bearing), Double.valueOf(((Anchor) obj2).bearing));
            case 7:
                return BearingMath.compare(Double.valueOf(((TrackDistance) obj).distance), Double.valueOf(((TrackDistance) obj2).distance));
            case 8:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 9:
                TextPosition textPosition = (TextPosition) obj;
                TextPosition textPosition2 = (TextPosition) obj2;
                // Throws on a null position rather than letting the field reads fail.
                Preconditions.checkNotNull(textPosition);
                Preconditions.checkNotNull(textPosition2);
                int i = textPosition.line;
                int i2 = textPosition2.line;
                if (i != i2) {
                    return i < i2 ? -1 : 1;
                }
                int i3 = textPosition.column;
                int i4 = textPosition2.column;
                if (i3 == i4) {
                    return 0;
                }
                return i3 < i4 ? -1 : 1;
            default:
                // Same as kind 1 but with the operands swapped, which gives descending order of
                // the pair's second value.
                return BearingMath.compare((Comparable) ((ValuePair) obj2).second, (Comparable) ((ValuePair) obj).second);
        }
    }
}
