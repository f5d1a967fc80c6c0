/*
 * Holds one bike component record as an immutable value that kotlinx.serialization reads and
 * writes. It carries identity, price and label fields, assignment fields (status, bikeId), and
 * paired limit and counter fields for lifespan and service, in kilometres and in hours. Decoded
 * input goes through the bitmask constructor, which rejects input that lacks a required field and
 * fills absent optional ones with null or an empty list. The plain constructor builds instances
 * directly, and copyAsInventory derives a new instance from an existing one. equals, hashCode and
 * toString each walk all 28 fields in declaration order.
 */
package app.dto;

import app.logging.ComposeLogs;
import app.util.CanvasUtils;
import com.cyvedex.data.api.dto.ComponentDto$Companion;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Field declaration order is also the element order used elsewhere in this class. Field n owns bit
 * 1 << n in the seen mask and slot n of childSerializers, so reordering or inserting a field
 * shifts every bit and slot after it.
 */
@Serializable
public final class ComponentDto {
    public static final ComponentDto$Companion Companion = new ComponentDto$Companion();
    /**
     * Holds one slot per field, 28 in all, with the same positions as the field declarations.
     */
    public static final KSerializer[] childSerializers;
    public final String id;
    public final String userId;
    public final String name;
    public final String brand;
    public final String model;
    /**
     * price, wearPercent and serviceDue are boxed so they can be null. The eleven lifespan,
     * service and distance doubles are primitive, so they always hold a number and cannot mark
     * absence.
     */
    public final Double price;
    public final String category;
    public final String status;
    public final String bikeId;
    /**
     * Both lists become EmptyList.INSTANCE rather than null when they are missing from decoded
     * input. The plain constructor stores whatever reference it is given.
     */
    public final List<String> compatibleBikeIds;
    public final List<String> tags;
    public final String lastServiceDate;
    public final double maxLifespanKm;
    public final double currentLifespanKm;
    public final double maxLifespanHours;
    public final double currentLifespanHours;
    public final double serviceIntervalKm;
    public final double currentServiceKm;
    public final double serviceIntervalHours;
    public final double currentServiceHours;
    public final String createdAt;
    public final String updatedAt;
    public final String type;
    public final double maxKm;
    public final double currentKm;
    public final double kmSinceLastService;
    /**
     * wearPercent and serviceDue stay null when missing from decoded input, so readers must handle
     * null apart from 0.0 or false.
     */
    public final Double wearPercent;
    public final Boolean serviceDue;

    static {
        // StringSerializer.INSTANCE is captured in this local on its first use and passed again
        // for the second list, so slots 9 and 10 wrap the same element serializer.
        StringSerializer stringSerializer;
        // Only the two list fields (compatibleBikeIds, tags) need explicit serializers.
        childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null,
                new eb.c_2(stringSerializer = StringSerializer.INSTANCE, 0), new eb.c_2(stringSerializer, 0), null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    }

    // Returns a copy moved back to the inventory: status "INVENTORY" and no assigned bike.
    public static ComponentDto copyAsInventory(ComponentDto component) {
        // Every field except status and bikeId is read into a local and passed through unchanged.
        // This includes createdAt and updatedAt, so the copy keeps the source's timestamps.
        String id = component.id;
        String userId = component.userId;
        String name = component.name;
        String brand = component.brand;
        String model = component.model;
        Double price = component.price;
        String category = component.category;
        List<String> compatibleBikeIds = component.compatibleBikeIds;
        List<String> tags = component.tags;
        String lastServiceDate = component.lastServiceDate;
        double maxLifespanKm = component.maxLifespanKm;
        double currentLifespanKm = component.currentLifespanKm;
        double maxLifespanHours = component.maxLifespanHours;
        double currentLifespanHours = component.currentLifespanHours;
        double serviceIntervalKm = component.serviceIntervalKm;
        double currentServiceKm = component.currentServiceKm;
        double serviceIntervalHours = component.serviceIntervalHours;
        double currentServiceHours = component.currentServiceHours;
        String createdAt = component.createdAt;
        String updatedAt = component.updatedAt;
        String type = component.type;
        double maxKm = component.maxKm;
        double currentKm = component.currentKm;
        double kmSinceLastService = component.kmSinceLastService;
        Double wearPercent = component.wearPercent;
        Boolean serviceDue = component.serviceDue;
        // Only these nine reference values are checked, and a null in any of them makes the method
        // throw before an instance is built. brand, model, price, lastServiceDate, wearPercent and
        // serviceDue may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(compatibleBikeIds, "compatibleBikeIds");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(type, "type");
        // status and bikeId are the only arguments not taken from the source. The two list
        // references are handed on as they are, so the source and the copy share the same list
        // objects.
        return new ComponentDto(id, userId, name, brand, model, price, category, "INVENTORY", null, compatibleBikeIds, tags, lastServiceDate, maxLifespanKm, currentLifespanKm, maxLifespanHours, currentLifespanHours, serviceIntervalKm, currentServiceKm, serviceIntervalHours, currentServiceHours, createdAt, updatedAt, type, maxKm, currentKm, kmSinceLastService, wearPercent, serviceDue);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComponentDto)) {
            return false;
        }
        ComponentDto componentDto = (ComponentDto) other;
        if (!Intrinsics.areEqual(this.id, componentDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, componentDto.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, componentDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, componentDto.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, componentDto.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, componentDto.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, componentDto.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, componentDto.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bikeId, componentDto.bikeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.compatibleBikeIds, componentDto.compatibleBikeIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, componentDto.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastServiceDate, componentDto.lastServiceDate)) {
            return false;
        }
        // Primitive doubles are compared with Double.compare rather than ==. Two NaN values
        // therefore count as equal, and 0.0 differs from -0.0.
        if (Double.compare(this.maxLifespanKm, componentDto.maxLifespanKm) != 0) {
            return false;
        }
        if (Double.compare(this.currentLifespanKm, componentDto.currentLifespanKm) != 0) {
            return false;
        }
        if (Double.compare(this.maxLifespanHours, componentDto.maxLifespanHours) != 0) {
            return false;
        }
        if (Double.compare(this.currentLifespanHours, componentDto.currentLifespanHours) != 0) {
            return false;
        }
        if (Double.compare(this.serviceIntervalKm, componentDto.serviceIntervalKm) != 0) {
            return false;
        }
        if (Double.compare(this.currentServiceKm, componentDto.currentServiceKm) != 0) {
            return false;
        }
        if (Double.compare(this.serviceIntervalHours, componentDto.serviceIntervalHours) != 0) {
            return false;
        }
        if (Double.compare(this.currentServiceHours, componentDto.currentServiceHours) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, componentDto.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, componentDto.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, componentDto.type)) {
            return false;
        }
        if (Double.compare(this.maxKm, componentDto.maxKm) != 0) {
            return false;
        }
        if (Double.compare(this.currentKm, componentDto.currentKm) != 0) {
            return false;
        }
        if (Double.compare(this.kmSinceLastService, componentDto.kmSinceLastService) != 0) {
            return false;
        }
        // Boxed values go through Intrinsics.areEqual, which is null-safe and defers to
        // Double.equals and Boolean.equals. The NaN and signed-zero rules are the same as for the
        // primitive comparisons above.
        if (!Intrinsics.areEqual(this.wearPercent, componentDto.wearPercent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceDue, componentDto.serviceDue)) {
            return false;
        }
        return true;
    }

    /**
     * Folds every field into one running int in declaration order, using a factor of 31.
     * ComposeLogs helpers fold the strings, lists and primitive doubles, while the nullable fields
     * are written inline so that a null contributes 0.
     */
    @Override
    public final int hashCode() {
        // this.id.hashCode() is called directly, so a null id, which the plain constructor allows,
        // throws here instead of counting as 0.
        int combined = ComposeLogs.combineString(ComposeLogs.combineString(this.id.hashCode() * 31, 31, this.userId), 31, this.name);
        int i = 0;
        String brand = this.brand;
        // Nullable fields follow the pattern (h + hash-or-0) * 31. For example, with combined = 5
        // and brand null, brandHash = (5 + 0) * 31 = 155.
        int brandHash = (combined + (brand == null ? 0 : brand.hashCode())) * 31;
        String model = this.model;
        int modelHash = (brandHash + (model == null ? 0 : model.hashCode())) * 31;
        Double price = this.price;
        int statusHash = ComposeLogs.combineString(ComposeLogs.combineString((modelHash + (price == null ? 0 : price.hashCode())) * 31, 31, this.category), 31, this.status);
        String bikeId = this.bikeId;
        int bikeIdHash = (statusHash + (bikeId == null ? 0 : bikeId.hashCode())) * 31;
        // The helpers take their arguments in different orders: combineString takes (hash, 31,
        // value), while combineList and combineDouble take (value, hash, 31).
        int compatibleHash = ComposeLogs.combineList(this.compatibleBikeIds, bikeIdHash, 31);
        int tagsHash = ComposeLogs.combineList(this.tags, compatibleHash, 31);
        String lastServiceDate = this.lastServiceDate;
        int lastServiceHash = (tagsHash + (lastServiceDate == null ? 0 : lastServiceDate.hashCode())) * 31;
        int maxLifespanKmHash = ComposeLogs.combineDouble(this.maxLifespanKm, lastServiceHash, 31);
        int currentLifespanKmHash = ComposeLogs.combineDouble(this.currentLifespanKm, maxLifespanKmHash, 31);
        int maxLifespanHoursHash = ComposeLogs.combineDouble(this.maxLifespanHours, currentLifespanKmHash, 31);
        int currentLifespanHoursHash = ComposeLogs.combineDouble(this.currentLifespanHours, maxLifespanHoursHash, 31);
        int serviceIntervalKmHash = ComposeLogs.combineDouble(this.serviceIntervalKm, currentLifespanHoursHash, 31);
        int currentServiceKmHash = ComposeLogs.combineDouble(this.currentServiceKm, serviceIntervalKmHash, 31);
        int serviceIntervalHoursHash = ComposeLogs.combineDouble(this.serviceIntervalHours, currentServiceKmHash, 31);
        // Four folds are nested in this one expression: currentServiceHours first, then createdAt,
        // updatedAt and type, matching their declaration order.
        int typeHash = ComposeLogs.combineString(ComposeLogs.combineString(ComposeLogs.combineString(ComposeLogs.combineDouble(this.currentServiceHours, serviceIntervalHoursHash, 31), 31, this.createdAt), 31, this.updatedAt), 31, this.type);
        int maxKmHash = ComposeLogs.combineDouble(this.maxKm, typeHash, 31);
        int currentKmHash = ComposeLogs.combineDouble(this.currentKm, maxKmHash, 31);
        int kmSinceLastServiceHash = ComposeLogs.combineDouble(this.kmSinceLastService, currentKmHash, 31);
        Double wearPercent = this.wearPercent;
        int wearPercentHash = (kmSinceLastServiceHash + (wearPercent == null ? 0 : wearPercent.hashCode())) * 31;
        Boolean serviceDue = this.serviceDue;
        // The last field is added without a trailing * 31. With wearPercentHash = 155 and
        // serviceDue null, the result is 155 + i = 155 + 0 = 155.
        if (serviceDue != null) {
            i = serviceDue.hashCode();
        }
        return wearPercentHash + i;
    }

    /**
     * Produces "ComponentDto(id=..., userId=..., ...)" listing all 28 fields in declaration order.
     * Values written with sb.append print a null as "null".
     */
    @Override
    public final String toString() {
        // The CanvasUtils helpers take labels and values in turn, and each call ends on the label
        // of the following field. The next sb.append or helper call supplies that field's value,
        // so these calls must stay in this order.
        StringBuilder sb = CanvasUtils.newLabelledBuilder("ComponentDto(id=", this.id, ", userId=", this.userId, ", name=");
        CanvasUtils.appendLabelledPair(sb, this.name, ", brand=", this.brand, ", model=");
        sb.append(this.model);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", category=");
        CanvasUtils.appendLabelledPair(sb, this.category, ", status=", this.status, ", bikeId=");
        sb.append(this.bikeId);
        sb.append(", compatibleBikeIds=");
        sb.append(this.compatibleBikeIds);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", lastServiceDate=");
        sb.append(this.lastServiceDate);
        sb.append(", maxLifespanKm=");
        sb.append(this.maxLifespanKm);
        // appendDoubleField writes a label, a double and the next field's label. The plain
        // sb.append line after each such call fills in that next value.
        ComposeLogs.appendDoubleField(sb, ", currentLifespanKm=", this.currentLifespanKm, ", maxLifespanHours=");
        sb.append(this.maxLifespanHours);
        ComposeLogs.appendDoubleField(sb, ", currentLifespanHours=", this.currentLifespanHours, ", serviceIntervalKm=");
        sb.append(this.serviceIntervalKm);
        ComposeLogs.appendDoubleField(sb, ", currentServiceKm=", this.currentServiceKm, ", serviceIntervalHours=");
        sb.append(this.serviceIntervalHours);
        ComposeLogs.appendDoubleField(sb, ", currentServiceHours=", this.currentServiceHours, ", createdAt=");
        CanvasUtils.appendLabelledPair(sb, this.createdAt, ", updatedAt=", this.updatedAt, ", type=");
        sb.append(this.type);
        sb.append(", maxKm=");
        sb.append(this.maxKm);
        ComposeLogs.appendDoubleField(sb, ", currentKm=", this.currentKm, ", kmSinceLastService=");
        sb.append(this.kmSinceLastService);
        sb.append(", wearPercent=");
        sb.append(this.wearPercent);
        sb.append(", serviceDue=");
        sb.append(this.serviceDue);
        sb.append(")");
        return sb.toString();
    }

    // Used by the generated serializer; each bit of seen marks a field that was present in the input.
    public ComponentDto(int seen, String id, String userId, String name, String brand, String model, Double price, String category, String status, String bikeId, List compatibleBikeIds, List tags, String lastServiceDate, double maxLifespanKm, double currentLifespanKm, double maxLifespanHours, double currentLifespanHours, double serviceIntervalKm, double currentServiceKm, double serviceIntervalHours, double currentServiceHours, String createdAt, String updatedAt, String type, double maxKm, double currentKm, double kmSinceLastService, Double wearPercent, Boolean serviceDue) {
        // 67104967 has a bit set for exactly the fields assigned below without a presence test:
        // all of them except brand, model, price, bikeId, the two lists, lastServiceDate,
        // wearPercent and serviceDue. If any of those bits is clear in seen, construction fails
        // with a missing-field error.
        if (67104967 != (seen & 67104967)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 67104967, ComponentDtoSerializer.INSTANCE.d());
            // throwMissingFieldException always throws, so throw null is never reached. It marks
            // the branch as ending, which keeps the final fields below assigned only on the
            // success path.
            throw null;
        }
        this.id = id;
        this.userId = userId;
        this.name = name;
        // An optional field keeps its argument only when its bit is set. With seen = 67104967 | 8,
        // brand keeps its argument, while model (bit 16 clear) is forced to null even if a
        // non-null model was passed.
        if ((seen & 8) == 0) {
            this.brand = null;
        } else {
            this.brand = brand;
        }
        if ((seen & 16) == 0) {
            this.model = null;
        } else {
            this.model = model;
        }
        if ((seen & 32) == 0) {
            this.price = null;
        } else {
            this.price = price;
        }
        this.category = category;
        this.status = status;
        if ((seen & 256) == 0) {
            this.bikeId = null;
        } else {
            this.bikeId = bikeId;
        }
        if ((seen & 512) == 0) {
            // An absent list becomes the shared EmptyList.INSTANCE, never null, so
            // compatibleBikeIds and tags can be read without a null check after decoding.
            this.compatibleBikeIds = EmptyList.INSTANCE;
        } else {
            this.compatibleBikeIds = compatibleBikeIds;
        }
        if ((seen & 1024) == 0) {
            this.tags = EmptyList.INSTANCE;
        } else {
            this.tags = tags;
        }
        if ((seen & 2048) == 0) {
            this.lastServiceDate = null;
        } else {
            this.lastServiceDate = lastServiceDate;
        }
        this.maxLifespanKm = maxLifespanKm;
        this.currentLifespanKm = currentLifespanKm;
        this.maxLifespanHours = maxLifespanHours;
        this.currentLifespanHours = currentLifespanHours;
        this.serviceIntervalKm = serviceIntervalKm;
        this.currentServiceKm = currentServiceKm;
        this.serviceIntervalHours = serviceIntervalHours;
        this.currentServiceHours = currentServiceHours;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.type = type;
        this.maxKm = maxKm;
        this.currentKm = currentKm;
        this.kmSinceLastService = kmSinceLastService;
        // Bits 26 and 27 lie above the required mask, so wearPercent and serviceDue may be missing
        // from input, and they then stay null.
        if ((seen & 67108864) == 0) {
            this.wearPercent = null;
        } else {
            this.wearPercent = wearPercent;
        }
        if ((seen & 134217728) == 0) {
            this.serviceDue = null;
        } else {
            this.serviceDue = serviceDue;
        }
    }

    /**
     * Assigns every argument exactly as given, with no null checks and no defaults, so callers
     * supply the lists and required strings themselves. copyAsInventory checks its nine reference
     * values before calling this.
     */
    public ComponentDto(String id, String userId, String name, String brand, String model, Double price, String category, String status, String bikeId, List<String> compatibleBikeIds, List<String> tags, String lastServiceDate, double maxLifespanKm, double currentLifespanKm, double maxLifespanHours, double currentLifespanHours, double serviceIntervalKm, double currentServiceKm, double serviceIntervalHours, double currentServiceHours, String createdAt, String updatedAt, String type, double maxKm, double currentKm, double kmSinceLastService, Double wearPercent, Boolean serviceDue) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.brand = brand;
        this.model = model;
        this.price = price;
        this.category = category;
        this.status = status;
        this.bikeId = bikeId;
        this.compatibleBikeIds = compatibleBikeIds;
        this.tags = tags;
        this.lastServiceDate = lastServiceDate;
        this.maxLifespanKm = maxLifespanKm;
        this.currentLifespanKm = currentLifespanKm;
        this.maxLifespanHours = maxLifespanHours;
        this.currentLifespanHours = currentLifespanHours;
        this.serviceIntervalKm = serviceIntervalKm;
        this.currentServiceKm = currentServiceKm;
        this.serviceIntervalHours = serviceIntervalHours;
        this.currentServiceHours = currentServiceHours;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.type = type;
        this.maxKm = maxKm;
        this.currentKm = currentKm;
        this.kmSinceLastService = kmSinceLastService;
        this.wearPercent = wearPercent;
        this.serviceDue = serviceDue;
    }
}
