/*
 * Immutable waypoint with longitude, latitude, an optional type and an optional routing mode, plus
 * a static copy and accessors for the coordinates. The direct constructor stores all four values.
 * The decode constructor demands the lng and lat bits and nulls absent optional fields. The
 * defaults constructor delegates to the direct one with routingMode always null. equals, hashCode
 * and toString take the fields in the order lng, lat, type, routingMode.
 */
package app.dto;

import com.cyvedex.data.api.dto.WaypointDto$Companion;

@ab.g_2
public final class WaypointDto {

    public final double lat;
    public final double lng;
    public final String routingMode;
    public final String type;

    public final static WaypointDto$Companion Companion = new WaypointDto$Companion();

    public static WaypointDto copy(WaypointDto waypointDto) {
        double lng = waypointDto.lng;
        double lat = waypointDto.lat;
        String type = waypointDto.type;
        String routingMode = waypointDto.routingMode;
        // Arguments go lng then lat, matching the direct constructor rather than the lat-first
        // field declaration.
        return new WaypointDto(lng, lat, type, routingMode);
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaypointDto)) {
            return false;
        }
        WaypointDto waypointDto = (WaypointDto) other;
        // Double.compare makes NaN equal NaN and makes 0.0 differ from -0.0, in line with the bit
        // hashes below.
        if (Double.compare(this.lng, waypointDto.lng) != 0 || Double.compare(this.lat, waypointDto.lat) != 0) {
            return false;
        }
        if (!ba.l_2.b(this.type, waypointDto.type)) {
            return false;
        }
        return ba.l_2.b(this.routingMode, waypointDto.routingMode);
    }

    @Override
    public final int hashCode() {
        int hash = Double.hashCode(this.lng) * 31;
        long latBits = Double.doubleToLongBits(this.lat);
        int latHash = (hash + ((int) (latBits ^ (latBits >>> 32)))) * 31;
        String type = this.type;
        // type and routingMode may be null, and in that case each adds 0 to the hash.
        int typeHash = (latHash + (type == null ? 0 : type.hashCode())) * 31;
        String routingMode = this.routingMode;
        return typeHash + (routingMode != null ? routingMode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WaypointDto(lng=");
        sb.append(this.lng);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", routingMode=");
        sb.append(this.routingMode);
        sb.append(")");
        return sb.toString();
    }

    /**
     * For example, defaultsMask 4 with type "via" gives type null, while defaultsMask 0 keeps
     * "via"; routingMode is null in both cases.
     */
    public WaypointDto(double lng, double lat, int defaultsMask, String type) {
        // bit 4 of the mask selects the default (null) type
        this(lng, lat, (defaultsMask & 4) != 0 ? null : type, (String) null);
    }

    public WaypointDto(double lng, double lat, String type, String routingMode) {
        this.lng = lng;
        this.lat = lat;
        this.type = type;
        this.routingMode = routingMode;
    }

    public WaypointDto(double lng, double lat, int seenMask, String type, String routingMode) {
        // longitude and latitude are required
        if (3 != (seenMask & 3)) {
            eb.a1_2.j(seenMask, 3, WaypointDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.lng = lng;
        this.lat = lat;
        // Bit 4 gates type and bit 8 gates routingMode. For example, seenMask 7 passes the check,
        // keeps type and sets routingMode null.
        if ((seenMask & 4) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        if ((seenMask & 8) == 0) {
            this.routingMode = null;
        } else {
            this.routingMode = routingMode;
        }
    }
}
