/*
 * Describes a component to create, with name, brand, model, category, status, an optional bike id
 * and lifespan and service distances in kilometres. The six-argument constructor builds a request
 * in code: it leaves model unset, sets status to MOUNTED and starts both current counters at zero.
 * The bit-mask constructor is the one the serializer uses. It requires name and category and fills
 * every other absent element with the same defaults the serializer skips when encoding.
 */
package app.dto;

import common.ComposeLogs;
import com.cyvedex.data.api.dto.CreateComponentRequestDto$Companion;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import text.CanvasUtils;

@Serializable
public final class CreateComponentRequest {

    public static final CreateComponentRequestDto$Companion Companion;

    public final String bikeId;

    public final String brand;

    public final String category;

    public final double currentLifespanKm;

    public final double currentServiceKm;

    public final double maxLifespanKm;

    public final String model;

    public final String name;

    public final double serviceIntervalKm;

    public final String status;

    static {
        CreateComponentRequestDto$Companion createComponentRequestDto$Companion = new CreateComponentRequestDto$Companion();
        Companion = createComponentRequestDto$Companion;
    }

    /**
     * maxLifespanKm and serviceIntervalKm come from the caller here, not from the 3000 and 500
     * defaults used by the bit-mask constructor.
     */
    public CreateComponentRequest(String name, String brand, String category, String bikeId, double maxLifespanKm, double serviceIntervalKm) {
        this.name = name;
        this.brand = brand;
        this.model = null;
        this.category = category;
        this.status = "MOUNTED";
        this.bikeId = bikeId;
        this.maxLifespanKm = maxLifespanKm;
        this.currentLifespanKm = 0.0d;
        this.serviceIntervalKm = serviceIntervalKm;
        this.currentServiceKm = 0.0d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CreateComponentRequest) {
            CreateComponentRequest other = (CreateComponentRequest) obj;
            // Doubles are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0
            // differ, which keeps equals consistent with Double-based hashing.
            if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.brand, other.brand) && Intrinsics.areEqual(this.model, other.model) && Intrinsics.areEqual(this.category, other.category) && Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.bikeId, other.bikeId) && Double.compare(this.maxLifespanKm, other.maxLifespanKm) == 0 && Double.compare(this.currentLifespanKm, other.currentLifespanKm) == 0 && Double.compare(this.serviceIntervalKm, other.serviceIntervalKm) == 0 && Double.compare(this.currentServiceKm, other.currentServiceKm) == 0) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int nameHash = this.name.hashCode() * 31;
        String brandValue = this.brand;
        int brandHash = (nameHash + (brandValue == null ? 0 : brandValue.hashCode())) * 31;
        String modelValue = this.model;
        // The string fields are folded in declaration order through ComposeLogs helpers, each
        // given 31. brand, model and bikeId count as 0 when null, while name must be non-null
        // because its hashCode is called directly.
        int statusHash = ComposeLogs.combineStringHash(ComposeLogs.combineStringHash((brandHash + (modelValue == null ? 0 : modelValue.hashCode())) * 31, 31, this.category), 31, this.status);
        String bikeIdValue = this.bikeId;
        // The four distances are folded last, in the order maxLifespanKm, currentLifespanKm,
        // serviceIntervalKm, currentServiceKm, matching the order used in equals.
        return Double.hashCode(this.currentServiceKm) + ComposeLogs.combineDoubleHash(this.serviceIntervalKm, ComposeLogs.combineDoubleHash(this.currentLifespanKm, ComposeLogs.combineDoubleHash(this.maxLifespanKm, (statusHash + (bikeIdValue != null ? bikeIdValue.hashCode() : 0)) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder builder = CanvasUtils.startBuilder("CreateComponentRequestDto(name=", this.name, ", brand=", this.brand, ", model=");
        CanvasUtils.appendFields(builder, this.model, ", category=", this.category, ", status=");
        CanvasUtils.appendFields(builder, this.status, ", bikeId=", this.bikeId, ", maxLifespanKm=");
        builder.append(this.maxLifespanKm);
        ComposeLogs.appendDoubleField(builder, ", currentLifespanKm=", this.currentLifespanKm, ", serviceIntervalKm=");
        builder.append(this.serviceIntervalKm);
        builder.append(", currentServiceKm=");
        builder.append(this.currentServiceKm);
        builder.append(")");
        return builder.toString();
    }

    /**
     * seen carries one bit per element in descriptor order: 1 name, 2 brand, 4 model, 8 category,
     * 16 status, 32 bikeId, 64 maxLifespanKm, 128 currentLifespanKm, 256 serviceIntervalKm, 512
     * currentServiceKm.
     */
    public CreateComponentRequest(int seen, String name, String brand, String model, String category, String status, String bikeId, double maxLifespanKm, double currentLifespanKm, double serviceIntervalKm, double currentServiceKm) {
        // name and category are required, the rest fall back to defaults
        if (9 != (seen & 9)) {
            // The required mask 9 is bits 1 and 8. Input carrying only name gives 1 & 9 = 1, so
            // this throws and reports category as missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 9, CreateComponentRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        // A clear bit means the element was absent. The default is then used and the placeholder
        // value the serializer passed is ignored.
        if ((seen & 2) == 0) {
            this.brand = null;
        } else {
            this.brand = brand;
        }
        if ((seen & 4) == 0) {
            this.model = null;
        } else {
            this.model = model;
        }
        this.category = category;
        if ((seen & 16) == 0) {
            this.status = "MOUNTED";
        } else {
            this.status = status;
        }
        if ((seen & 32) == 0) {
            this.bikeId = null;
        } else {
            this.bikeId = bikeId;
        }
        // Example: input with name, category and maxLifespanKm 5000 sets bits 1, 8 and 64, giving
        // seen = 73. maxLifespanKm is then 5000, while serviceIntervalKm falls back to 500.
        if ((seen & 64) == 0) {
            this.maxLifespanKm = 3000.0d;
        } else {
            this.maxLifespanKm = maxLifespanKm;
        }
        if ((seen & 128) == 0) {
            this.currentLifespanKm = 0.0d;
        } else {
            this.currentLifespanKm = currentLifespanKm;
        }
        if ((seen & 256) == 0) {
            this.serviceIntervalKm = 500.0d;
        } else {
            this.serviceIntervalKm = serviceIntervalKm;
        }
        if ((seen & 512) == 0) {
            this.currentServiceKm = 0.0d;
        } else {
            this.currentServiceKm = currentServiceKm;
        }
    }
}
