/*
 * An immutable bike record. It holds id, name, brand, model, type, the total kilometres, an
 * optional Strava gear id, an ignored flag, and created and updated timestamps kept as strings.
 * Two constructors feed it. The mask constructor, used by the generated serializer, requires the
 * first six elements and defaults the last four. The direct constructor rejects null for the five
 * leading strings. equals, hashCode and toString all cover the ten fields in the same order.
 */
package app.dto;

import app.callbacks.Serializable;
import app.canvas.CanvasUtils;
import app.log.ComposeLogs;
import app.serialization.PluginExceptionsKt;
import app.util.Intrinsics;
import com.cyvedex.data.api.dto.BikeDto$Companion;

@Serializable
public final class BikeDto {
    public static final BikeDto$Companion Companion = new BikeDto$Companion();
    public final String id;
    public final String name;
    public final String brand;
    public final String model;
    public final String type;
    public final double totalKm;
    public final String stravaGearId;
    public final boolean isIgnored;
    public final String createdAt;
    public final String updatedAt;

    // Used by the generated serializer; each bit of mask marks a field that was present.
    public BikeDto(int mask, String id, String name, String brand, String model, String type, double totalKm, String stravaGearId, boolean isIgnored, String createdAt, String updatedAt) {
        // 63 sets bits 0 to 5, covering id, name, brand, model, type and totalKm. For example, a
        // payload without totalKm yields mask 31, and since 31 & 63 = 31 != 63, it throws with the
        // descriptor from BikeDtoSerializer.
        if (63 != (mask & 63)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 63, BikeDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.brand = brand;
        this.model = model;
        this.type = type;
        this.totalKm = totalKm;
        // Bits 6 to 9 (64, 128, 256, 512) mark the four optional elements. stravaGearId, createdAt
        // and updatedAt fall back to null, and isIgnored falls back to false.
        if ((mask & 64) == 0) {
            this.stravaGearId = null;
        } else {
            this.stravaGearId = stravaGearId;
        }
        if ((mask & 128) == 0) {
            this.isIgnored = false;
        } else {
            this.isIgnored = isIgnored;
        }
        if ((mask & 256) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((mask & 512) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BikeDto)) {
            return false;
        }
        BikeDto bikeDto = (BikeDto) obj;
        if (!Intrinsics.areEqual(this.id, bikeDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, bikeDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, bikeDto.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, bikeDto.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, bikeDto.type)) {
            return false;
        }
        if (Double.compare(this.totalKm, bikeDto.totalKm) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stravaGearId, bikeDto.stravaGearId)) {
            return false;
        }
        if (this.isIgnored != bikeDto.isIgnored) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, bikeDto.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, bikeDto.updatedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, name, brand, model and type into the chain with multiplier 31. id is
        // dereferenced directly, so it must be non-null.
        int stringsHash = ComposeLogs.hashWithString(ComposeLogs.hashWithString(ComposeLogs.hashWithString(ComposeLogs.hashWithString(this.id.hashCode() * 31, 31, this.name), 31, this.brand), 31, this.model), 31, this.type);
        int totalKmHash = ComposeLogs.hashWithDouble(this.totalKm, stringsHash, 31);
        String stravaGearId = this.stravaGearId;
        // A null stravaGearId adds 0 before the multiply by 31. isIgnored is then mixed in through
        // hashWithBoolean.
        int ignoredHash = CanvasUtils.hashWithBoolean((totalKmHash + (stravaGearId == null ? 0 : stravaGearId.hashCode())) * 31, 31, this.isIgnored);
        String createdAt = this.createdAt;
        int createdAtHash = (ignoredHash + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        String updatedAt = this.updatedAt;
        // updatedAt is added last without a multiply, and it contributes 0 when null.
        return createdAtHash + (updatedAt != null ? updatedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // startBuilder seeds the text with the id and name labels and values, then the brand
        // label. appendStrings continues from the brand value through the type label.
        StringBuilder sb = CanvasUtils.startBuilder("BikeDto(id=", this.id, ", name=", this.name, ", brand=");
        CanvasUtils.appendStrings(sb, this.brand, ", model=", this.model, ", type=");
        sb.append(this.type);
        sb.append(", totalKm=");
        sb.append(this.totalKm);
        sb.append(", stravaGearId=");
        sb.append(this.stravaGearId);
        sb.append(", isIgnored=");
        sb.append(this.isIgnored);
        CanvasUtils.appendStrings(sb, ", createdAt=", this.createdAt, ", updatedAt=", this.updatedAt);
        return sb.append(")").toString();
    }

    /**
     * The direct constructor. The five leading strings are checked for null, while stravaGearId,
     * createdAt and updatedAt may be null. totalKm is stored without any range check.
     */
    public BikeDto(String id, String name, String brand, String model, String type, double totalKm, String stravaGearId, boolean isIgnored, String createdAt, String updatedAt) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.name = name;
        this.brand = brand;
        this.model = model;
        this.type = type;
        this.totalKm = totalKm;
        this.stravaGearId = stravaGearId;
        this.isIgnored = isIgnored;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }
}
