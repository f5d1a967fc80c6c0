/*
 * Holds one track entry: id, name, profile, start coordinate, distance, optional elevation up and
 * down, optional color, a favorite flag and two timestamps. Instances come from decoding through
 * the seenMask constructor, which enforces the required elements and defaults the optional ones.
 * They also come from the direct constructor, which withFavorite uses to copy an item with a new
 * favorite flag. equals compares every field, and hashCode folds them in declaration order with 31
 * as the factor.
 */
package app.dto;

import com.cyvedex.data.api.dto.TrackMapItemDto$Companion;

import java.util.List;

import support.CanvasUtils;
import util.DateHelper;

@ab.g_2
public final class TrackMapItemDto {
    public static final TrackMapItemDto$Companion Companion = new TrackMapItemDto$Companion();
    /**
     * Positions follow element indices 0 to 10; only index 3, startCoordinate, has an entry.
     */
    public static final ab.a_2[] childSerializers = {null, null, null, new eb.c_2(eb.t_2.a, 0), null, null, null, null, null, null, null};
    public final String colorHex;
    public final String createdAt;
    public final double distanceKm;
    public final Double elevationDownM;
    public final Double elevationUpM;
    public final String id;
    public final boolean isFavorite;
    public final String name;
    public final String profile;
    public final List<Double> startCoordinate;
    public final String updatedAt;

    /**
     * Bits run from 1 for id through 1024 for updatedAt, in parameter order. Example: a body
     * without colorHex and isFavorite gives 1567 | 32 | 64 = 1663, which passes, and the two
     * missing fields become null and false. A body missing createdAt lacks bit 512, so the masked
     * value is 1055 and construction does not complete.
     */
    public TrackMapItemDto(int seenMask, String id, String name, String profile, List startCoordinate, double distanceKm, Double elevationUpM, Double elevationDownM, String colorHex, boolean isFavorite, String createdAt, String updatedAt) {
        // Elements 0-4, 9 and 10 are required
        if (1567 != (seenMask & 1567)) {
            eb.a1_2.j(seenMask, 1567, TrackMapItemDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.profile = profile;
        this.startCoordinate = startCoordinate;
        // distanceKm, element 4, is required, so it is stored without its own bit test; elements 5
        // to 8 are the optional ones tested below.
        this.distanceKm = distanceKm;
        if ((seenMask & 32) == 0) {
            this.elevationUpM = null;
        } else {
            this.elevationUpM = elevationUpM;
        }
        if ((seenMask & 64) == 0) {
            this.elevationDownM = null;
        } else {
            this.elevationDownM = elevationDownM;
        }
        if ((seenMask & 128) == 0) {
            this.colorHex = null;
        } else {
            this.colorHex = colorHex;
        }
        if ((seenMask & 256) == 0) {
            this.isFavorite = false;
        } else {
            this.isFavorite = isFavorite;
        }
        // createdAt and updatedAt are covered by the mask check above, so they are stored
        // directly.
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * id, name, profile, createdAt and updatedAt each pass through ba.l_2.g before assignment;
     * startCoordinate does not here, though withFavorite passes it through the same call.
     */
    public TrackMapItemDto(String id, String name, String profile, List<Double> startCoordinate, double distanceKm, Double elevationUpM, Double elevationDownM, String colorHex, boolean isFavorite, String createdAt, String updatedAt) {
        ba.l_2.g(id, "id");
        ba.l_2.g(name, "name");
        ba.l_2.g(profile, "profile");
        ba.l_2.g(createdAt, "createdAt");
        ba.l_2.g(updatedAt, "updatedAt");
        this.id = id;
        this.name = name;
        this.profile = profile;
        this.startCoordinate = startCoordinate;
        this.distanceKm = distanceKm;
        this.elevationUpM = elevationUpM;
        this.elevationDownM = elevationDownM;
        this.colorHex = colorHex;
        this.isFavorite = isFavorite;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Copies every field of item except isFavorite, which takes favorite; the startCoordinate list
     * reference is passed on, so the copy shares it.
     */
    public static TrackMapItemDto withFavorite(TrackMapItemDto item, boolean favorite) {
        String id = item.id;
        String name = item.name;
        String profile = item.profile;
        List<Double> startCoordinate = item.startCoordinate;
        double distanceKm = item.distanceKm;
        Double elevationUpM = item.elevationUpM;
        Double elevationDownM = item.elevationDownM;
        String colorHex = item.colorHex;
        String createdAt = item.createdAt;
        String updatedAt = item.updatedAt;
        ba.l_2.g(id, "id");
        ba.l_2.g(name, "name");
        ba.l_2.g(profile, "profile");
        ba.l_2.g(startCoordinate, "startCoordinate");
        ba.l_2.g(createdAt, "createdAt");
        ba.l_2.g(updatedAt, "updatedAt");
        return new TrackMapItemDto(id, name, profile, startCoordinate, distanceKm, elevationUpM, elevationDownM, colorHex, favorite, createdAt, updatedAt);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackMapItemDto)) {
            return false;
        }
        TrackMapItemDto other = (TrackMapItemDto) obj;
        // distanceKm goes through Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // unlike with ==.
        return ba.l_2.b(this.id, other.id) && ba.l_2.b(this.name, other.name) && ba.l_2.b(this.profile, other.profile) && ba.l_2.b(this.startCoordinate, other.startCoordinate) && Double.compare(this.distanceKm, other.distanceKm) == 0 && ba.l_2.b(this.elevationUpM, other.elevationUpM) && ba.l_2.b(this.elevationDownM, other.elevationDownM) && ba.l_2.b(this.colorHex, other.colorHex) && this.isFavorite == other.isFavorite && ba.l_2.b(this.createdAt, other.createdAt) && ba.l_2.b(this.updatedAt, other.updatedAt);
    }

    public int hashCode() {
        // The hash starts from id times 31, then folds in name, profile, startCoordinate and
        // distanceKm through DateHelper, with 31 passed as the factor each time.
        int combineDouble = DateHelper.combineDouble(this.distanceKm, DateHelper.combineList(this.startCoordinate, DateHelper.combineString(DateHelper.combineString(this.id.hashCode() * 31, 31, this.name), 31, this.profile), 31), 31);
        Double elevationUpM = this.elevationUpM;
        // colorHexHash stays 0 for a null colorHex, just as null elevations add 0 above.
        int colorHexHash = 0;
        int hashCode = (combineDouble + (elevationUpM == null ? 0 : elevationUpM.hashCode())) * 31;
        Double elevationDownM = this.elevationDownM;
        int hashCode2 = (hashCode + (elevationDownM == null ? 0 : elevationDownM.hashCode())) * 31;
        String colorHex = this.colorHex;
        if (colorHex != null) {
            colorHexHash = colorHex.hashCode();
        }
        // updatedAt is added last, without a further multiply, after isFavorite and createdAt are
        // folded in.
        return this.updatedAt.hashCode() + DateHelper.combineString(CanvasUtils.combineBoolean((hashCode2 + colorHexHash) * 31, 31, this.isFavorite), 31, this.createdAt);
    }

    public String toString() {
        String id = this.id;
        String name = this.name;
        String profile = this.profile;
        List<Double> startCoordinate = this.startCoordinate;
        double distanceKm = this.distanceKm;
        Double elevationUpM = this.elevationUpM;
        Double elevationDownM = this.elevationDownM;
        String colorHex = this.colorHex;
        boolean isFavorite = this.isFavorite;
        String createdAt = this.createdAt;
        String updatedAt = this.updatedAt;
        // startBuilder receives the first five pieces; the remaining fields are appended in
        // declaration order.
        StringBuilder sb = CanvasUtils.startBuilder("TrackMapItemDto(id=", id, ", name=", name, ", profile=");
        sb.append(profile);
        sb.append(", startCoordinate=");
        sb.append(startCoordinate);
        sb.append(", distanceKm=");
        sb.append(distanceKm);
        sb.append(", elevationUpM=");
        sb.append(elevationUpM);
        sb.append(", elevationDownM=");
        sb.append(elevationDownM);
        sb.append(", colorHex=");
        sb.append(colorHex);
        sb.append(", isFavorite=");
        sb.append(isFavorite);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", updatedAt=");
        sb.append(updatedAt);
        sb.append(")");
        return sb.toString();
    }
}
