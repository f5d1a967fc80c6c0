/*
 * Immutable result of a leg computation: the coordinate list, two distance totals, a matched flag,
 * the start and end connector lengths in meters, and optional entry and exit coordinates. equals,
 * hashCode and toString walk the eight fields in declaration order, so equal legs hash alike.
 */
package app.data.repo;

import canvas.CanvasUtils;
import compose.ComposeLogs;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LegCalculation {
    public final ArrayList coords;
    public final double upM;
    public final double downM;
    public final boolean matched;
    public final double startConnectorMeters;
    public final double endConnectorMeters;
    /**
     * entryCoord and exitCoord may be null, and both equals and hashCode handle that case.
     */
    public final List entryCoord;
    public final List exitCoord;

    public LegCalculation(ArrayList arrayList, double d, double d2, boolean z, double d3, double d4, List list, List list2) {
        this.coords = arrayList;
        this.upM = d;
        this.downM = d2;
        this.matched = z;
        this.startConnectorMeters = d3;
        this.endConnectorMeters = d4;
        this.entryCoord = list;
        this.exitCoord = list2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LegCalculation)) {
                return false;
            }
            LegCalculation legCalculation = (LegCalculation) obj;
            // coords is compared with equals directly, so it must not be null on this side, while
            // the two optional lists go through Intrinsics.areEqual. Doubles use Double.compare,
            // so 0.0 and -0.0 count as different.
            if (!this.coords.equals(legCalculation.coords) || Double.compare(this.upM, legCalculation.upM) != 0 || Double.compare(this.downM, legCalculation.downM) != 0 || this.matched != legCalculation.matched || Double.compare(this.startConnectorMeters, legCalculation.startConnectorMeters) != 0 || Double.compare(this.endConnectorMeters, legCalculation.endConnectorMeters) != 0 || !Intrinsics.areEqual(this.entryCoord, legCalculation.entryCoord) || !Intrinsics.areEqual(this.exitCoord, legCalculation.exitCoord)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // coords.hashCode depends on every element, so changing the ArrayList after the leg is
        // used as a key changes its hash.
        int hashCoords = this.coords.hashCode() * 31;
        int hashUp = ComposeLogs.hashDouble(this.upM, hashCoords, 31);
        // matched is folded in after downM, keeping the order equals uses.
        int hashMatched = CanvasUtils.hashBoolean(ComposeLogs.hashDouble(this.downM, hashUp, 31), 31, this.matched);
        int hashStart = ComposeLogs.hashDouble(this.startConnectorMeters, hashMatched, 31);
        int hashDouble = ComposeLogs.hashDouble(this.endConnectorMeters, hashStart, 31);
        List list = this.entryCoord;
        // A null list adds 0. With both lists null, the result is the double chain times 31.
        int hashCode = (hashDouble + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.exitCoord;
        return hashCode + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LegCalculation(coords=");
        sb.append(this.coords);
        sb.append(", upM=");
        sb.append(this.upM);
        sb.append(", downM=");
        sb.append(this.downM);
        sb.append(", matched=");
        sb.append(this.matched);
        sb.append(", startConnectorMeters=");
        sb.append(this.startConnectorMeters);
        sb.append(", endConnectorMeters=");
        sb.append(this.endConnectorMeters);
        sb.append(", entryCoord=");
        sb.append(this.entryCoord);
        sb.append(", exitCoord=");
        sb.append(this.exitCoord);
        sb.append(")");
        return sb.toString();
    }
}
