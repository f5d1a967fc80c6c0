/*
 * Carries the inputs for a route forecast: a list of points, a start time, a persona and three
 * optional values (locale, total distance in metres and a speed override in km/h).
 * RouteForecastRequestDtoSerializer builds instances through the mask-taking constructor, which
 * enforces the three required fields and nulls any optional field whose bit is unset. A second
 * constructor serves direct callers. equals, hashCode and toString all cover all six fields in
 * declaration order.
 */
package app.dto;

import com.cyvedex.data.api.dto.RouteForecastRequestDto$Companion;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.ArrayList;
import java.util.List;

@Serializable
public final class RouteForecastRequestDto {
    public static final RouteForecastRequestDto$Companion Companion = new RouteForecastRequestDto$Companion();

    public final List points;

    public final String startTime;

    public final String persona;

    public final String locale;

    /**
     * The two measurements are boxed Doubles so that null can stand for "not given"; the
     * serializer omits them when they are null.
     */
    public final Double totalDistanceM;

    public final Double speedOverrideKmh;

    // Used by the generated serializer; bits of seen mark the decoded fields.
    public RouteForecastRequestDto(int seen, List points, String startTime, String persona, String locale, Double totalDistanceM, Double speedOverrideKmh) {
        // The required bits are points 0x1, startTime 0x2 and persona 0x4. For example, seen 0x0B
        // gives 0x0B & 7 = 3, so the missing persona triggers the exception.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, RouteForecastRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.points = points;
        this.startTime = startTime;
        this.persona = persona;
        // For example, seen 0x17 keeps totalDistanceM and nulls both locale (0x8 unset) and
        // speedOverrideKmh (0x20 unset), whatever values were passed in.
        this.locale = (seen & 8) == 0 ? null : locale;
        this.totalDistanceM = (seen & 0x10) == 0 ? null : totalDistanceM;
        this.speedOverrideKmh = (seen & 0x20) == 0 ? null : speedOverrideKmh;
    }

    // Bit 0x20 of defaults leaves speedOverrideKmh at null; locale is always null here.
    public RouteForecastRequestDto(ArrayList points, String startTime, String persona, Double d, Double d2, int defaults) {
        super();
        Double speed = (defaults & 0x20) != 0 ? null : d2;
        this.points = points;
        this.startTime = startTime;
        this.persona = persona;
        this.locale = null;
        // totalDistanceM is stored exactly as passed, null included; no defaults bit affects it.
        this.totalDistanceM = d;
        this.speedOverrideKmh = speed;
    }

    public static final KSerializer[] childSerializers;

    static {
        // Slot 0 wraps RouteForecastPointDtoSerializer in eb.c_2 for the points list. The other
        // five slots are null, and the serializer reads only slot 0.
        childSerializers = new KSerializer[]
                        {
                                new eb.c_2(RouteForecastPointDtoSerializer.INSTANCE, 0),
                                null,
                                null,
                                null,
                                null,
                                null
                        };
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof RouteForecastRequestDto))
            return false;
        RouteForecastRequestDto dto = (RouteForecastRequestDto) obj;
        if (!Intrinsics.areEqual(this.points, dto.points))
            return false;
        if (!Intrinsics.areEqual(this.startTime, dto.startTime))
            return false;
        if (!Intrinsics.areEqual(this.persona, dto.persona))
            return false;
        if (!Intrinsics.areEqual(this.locale, dto.locale))
            return false;
        if (!Intrinsics.areEqual(this.totalDistanceM, dto.totalDistanceM))
            return false;
        return Intrinsics.areEqual(this.speedOverrideKmh, dto.speedOverrideKmh);
    }

    @Override
    public int hashCode() {
        // The hash follows equals order with multiplier 31, and each null optional field
        // contributes 0.
        int result = this.points.hashCode();
        result = 31 * result + this.startTime.hashCode();
        result = 31 * result + this.persona.hashCode();
        result = 31 * result + (this.locale == null ? 0 : this.locale.hashCode());
        result = 31 * result + (this.totalDistanceM == null ? 0 : this.totalDistanceM.hashCode());
        result = 31 * result + (this.speedOverrideKmh == null ? 0 : this.speedOverrideKmh.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RouteForecastRequestDto(points=" + this.points + ", startTime=" + this.startTime + ", persona=" + this.persona + ", locale=" + this.locale + ", totalDistanceM=" + this.totalDistanceM + ", speedOverrideKmh=" + this.speedOverrideKmh + ")";
    }
}
