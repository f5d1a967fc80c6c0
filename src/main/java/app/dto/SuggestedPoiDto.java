/*
 * Holds a named point with longitude and latitude. It is built from decoded input plus a presence
 * mask that must show all three properties. equals compares the name and both coordinates,
 * hashCode mixes the same three values, and toString prints them in field order.
 */
package app.dto;

import a3.ComposeLogs;
import app.callbacks.Serializable;
import ba.Intrinsics;
import com.cyvedex.data.api.dto.SuggestedPoiDto$Companion;
import eb.a1_2;

@Serializable
public final class SuggestedPoiDto {
    public static final SuggestedPoiDto$Companion Companion = new SuggestedPoiDto$Companion();

    public final String name;

    public final double lng;

    public final double lat;

    /**
     * The first double becomes lng and the second lat; the mask comes third and name last.
     */
    public SuggestedPoiDto(double d, double d2, int i, String str) {
        // i is the bit mask of the properties read from the input; all three are required
        if (7 != (i & 7)) {
            a1_2.throwMissingFieldException(i, 7, SuggestedPoiDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.name = str;
        this.lng = d;
        this.lat = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestedPoiDto)) {
            return false;
        }
        SuggestedPoiDto suggestedPoiDto = (SuggestedPoiDto) obj;
        if (!Intrinsics.areEqual(this.name, suggestedPoiDto.name)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches how
        // Double.hashCode treats lat below.
        if (Double.compare(this.lng, suggestedPoiDto.lng) != 0) {
            return false;
        }
        if (Double.compare(this.lat, suggestedPoiDto.lat) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name.hashCode is called directly, so a null name would throw.
        return Double.hashCode(this.lat) + ComposeLogs.hashDouble(this.lng, this.name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "SuggestedPoiDto(name=" + this.name + ", lng=" + this.lng + ", lat=" + this.lat + ")";
    }
}
