/*
 * The success variant of LoadState, holding the loaded bike and component lists and compared by
 * value, so two instances built from equal lists are equal.
 */
package app.garage;

import app.util.Intrinsics;
import java.util.List;

public final class BikeLoadSuccess implements LoadState {
    public final List bikes;
    public final List components;

    public BikeLoadSuccess(List list, List list2) {
        Intrinsics.checkParam(list, "bikes");
        Intrinsics.checkParam(list2, "components");
        this.bikes = list;
        this.components = list2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BikeLoadSuccess)) {
            return false;
        }
        BikeLoadSuccess that = (BikeLoadSuccess) other;
        if (!Intrinsics.equal(this.bikes, that.bikes)) {
            return false;
        }
        if (!Intrinsics.equal(this.components, that.components)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two list hashes as 31 * bikes + components, consistent with the
        // field-by-field equals. For example, hashes 2 and 5 give 67.
        int result = this.bikes.hashCode() * 31;
        return this.components.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Success(bikes=" + this.bikes + ", components=" + this.components + ")";
    }
}
