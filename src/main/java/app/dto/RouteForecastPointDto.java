/*
 * Holds one point of a route forecast: longitude, latitude and an optional elevation. The
 * three-argument constructor stores the values directly. The mask constructor requires lng and lat
 * and sets elevationM to null when bit 4 is clear.
 */
package app.dto;

import app.callbacks.Serializable;
import ba.Intrinsics;
import com.cyvedex.data.api.dto.RouteForecastPointDto$Companion;

@Serializable
public final class RouteForecastPointDto {
    public static final RouteForecastPointDto$Companion Companion = new RouteForecastPointDto$Companion();

    /**
     * Boxed so that a missing elevation can be null, which is distinct from 0.0.
     */
    public final Double elevationM;
    public final double lat;
    public final double lng;

    /**
     * The parameter order is lng, lat, elevationM, the reverse of the field declarations, and
     * swapping lng and lat still compiles.
     */
    public RouteForecastPointDto(double lng, double lat, Double elevationM) {
        this.lng = lng;
        this.lat = lat;
        this.elevationM = elevationM;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteForecastPointDto)) {
            return false;
        }
        RouteForecastPointDto routeForecastPointDto = (RouteForecastPointDto) obj;
        // Double.compare makes NaN coordinates equal to each other and tells 0.0 apart from -0.0.
        return Double.compare(this.lng, routeForecastPointDto.lng) == 0 && Double.compare(this.lat, routeForecastPointDto.lat) == 0 && Intrinsics.b(this.elevationM, routeForecastPointDto.elevationM);
    }

    @Override
    public int hashCode() {
        int result = a3.a_2.b(this.lat, Double.hashCode(this.lng) * 31, 31);
        Double elevationM = this.elevationM;
        return result + (elevationM == null ? 0 : elevationM.hashCode());
    }

    @Override
    public String toString() {
        double lng = this.lng;
        double lat = this.lat;
        Double elevationM = this.elevationM;
        StringBuilder builder = a3.a_2.v("RouteForecastPointDto(lng=", lng, ", lat=");
        builder.append(lat);
        builder.append(", elevationM=");
        builder.append(elevationM);
        builder.append(")");
        return builder.toString();
    }

    public RouteForecastPointDto(int mask, double lng, double lat, Double elevationM) {
        // 3 covers bit 1 (lng) and bit 2 (lat). A mask of 1 fails before any field is set.
        if (3 != (mask & 3)) {
            eb.a1_2.j(mask, 3, RouteForecastPointDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.lng = lng;
        this.lat = lat;
        if ((mask & 4) == 0) {
            this.elevationM = null;
        } else {
            this.elevationM = elevationM;
        }
    }
}
