/*
 * Carries a routing request with kotlinx.serialization support: an ordered list of waypoints, a
 * profile string and an engine name that defaults to brukar. The two-argument constructor builds a
 * request in code with the default engine. The bit-mask constructor requires waypoints and profile
 * and applies the same default when engine is absent. $childSerializers supplies a list serializer
 * for element 0 and leaves the other two entries null.
 */
package app.dto;

import common.ComposeLogs;
import com.cyvedex.data.api.dto.RoutingRequestDto$Companion;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

@Serializable
public final class RoutingRequest {

    public static final RoutingRequestDto$Companion Companion;

    public final String engine;

    public final String profile;

    public final List<WaypointDto> waypoints;

    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(WaypointDtoSerializer.INSTANCE), null, null};

    static {
        RoutingRequestDto$Companion routingRequestDto$Companion = new RoutingRequestDto$Companion();
        Companion = routingRequestDto$Companion;
    }

    /**
     * The arguments come as profile then waypoints, the reverse of the field and mask order.
     */
    public RoutingRequest(String profile, List<WaypointDto> waypoints) {
        this.waypoints = waypoints;
        this.profile = profile;
        this.engine = "brukar";
    }

    /**
     * Bits: 1 waypoints, 2 profile, 4 engine. seen = 3 passes and sets engine to brukar. seen = 5
     * fails because profile is missing.
     */
    public RoutingRequest(int seen, List waypoints, String profile, String engine) {
        // waypoints and profile are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RoutingRequestDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.waypoints = waypoints;
        this.profile = profile;
        if ((seen & 4) == 0) {
            this.engine = "brukar";
        } else {
            this.engine = engine;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RoutingRequest) && Intrinsics.areEqual(this.waypoints, ((RoutingRequest) obj).waypoints) && Intrinsics.areEqual(this.profile, ((RoutingRequest) obj).profile) && Intrinsics.areEqual(this.engine, ((RoutingRequest) obj).engine);
    }

    public final int hashCode() {
        // waypoints, profile and engine are folded in that order, and all three must be non-null
        // here.
        return this.engine.hashCode() + ComposeLogs.combineStringHash(this.waypoints.hashCode() * 31, 31, this.profile);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("RoutingRequestDto(waypoints=");
        builder.append(this.waypoints);
        builder.append(", profile=");
        builder.append(this.profile);
        builder.append(", engine=");
        return ComposeLogs.appendAndBuild(builder, this.engine, ")");
    }
}
