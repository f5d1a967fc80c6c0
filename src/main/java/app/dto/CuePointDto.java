/*
 * Immutable value holding an id, longitude and latitude, a text and symbol, a distance in km and
 * an optional orphaned flag. The mask-taking constructor builds instances from decoded fields and
 * the other from direct values. equals, hashCode and toString cover all seven fields in
 * declaration order.
 */
package app.dto;

import com.cyvedex.data.api.dto.CuePointDto$Companion;

@ab.g_2
public final class CuePointDto {
    public static final CuePointDto$Companion Companion = new CuePointDto$Companion();
    public final double distanceKm;
    public final String id;
    public final double lat;
    public final double lng;
    public final Boolean orphaned;
    public final String symbol;
    public final String text;

    public CuePointDto(int seen, String id, double lng, double lat, String text, String symbol, double distanceKm, Boolean orphaned) {
        // all fields except orphaned are required
        if (63 != (seen & 63)) {
            eb.a1_2.j(seen, 63, CuePointDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.id = id;
        this.lng = lng;
        this.lat = lat;
        this.text = text;
        this.symbol = symbol;
        this.distanceKm = distanceKm;
        // Bit 64 marks orphaned, so an absent flag stays null, which is distinct from false.
        if ((seen & 64) == 0) {
            this.orphaned = null;
        } else {
            this.orphaned = orphaned;
        }
    }

    public CuePointDto(String id, double lng, double lat, String text, String symbol, double distanceKm, Boolean orphaned) {
        // id, text and symbol go through ba.l_2.g; orphaned is the one reference left unchecked
        // and may be null.
        ba.l_2.g(id, "id");
        ba.l_2.g(text, "text");
        ba.l_2.g(symbol, "symbol");
        this.id = id;
        this.lng = lng;
        this.lat = lat;
        this.text = text;
        this.symbol = symbol;
        this.distanceKm = distanceKm;
        this.orphaned = orphaned;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CuePointDto)) {
            return false;
        }
        CuePointDto cuePointDto = (CuePointDto) other;
        // The doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from
        // -0.0, unlike ==.
        return ba.l_2.b(this.id, cuePointDto.id) && Double.compare(this.lng, cuePointDto.lng) == 0 && Double.compare(this.lat, cuePointDto.lat) == 0 && ba.l_2.b(this.text, cuePointDto.text) && ba.l_2.b(this.symbol, cuePointDto.symbol) && Double.compare(this.distanceKm, cuePointDto.distanceKm) == 0 && ba.l_2.b(this.orphaned, cuePointDto.orphaned);
    }

    public int hashCode() {
        int hash = a3.a_2.b(this.lng, this.id.hashCode() * 31, 31);
        int hash2 = a3.a_2.g(a3.a_2.g(a3.a_2.b(this.lat, hash, 31), 31, this.text), 31, this.symbol);
        int hash3 = a3.a_2.b(this.distanceKm, hash2, 31);
        Boolean bool = this.orphaned;
        // A null orphaned adds 0. Every other field enters the chain through a3.a_2 helpers with
        // factor 31.
        return hash3 + (bool == null ? 0 : bool.hashCode());
    }

    public String toString() {
        String id = this.id;
        double lng = this.lng;
        double lat = this.lat;
        String text = this.text;
        String symbol = this.symbol;
        double distanceKm = this.distanceKm;
        Boolean orphaned = this.orphaned;
        StringBuilder builder = new StringBuilder("CuePointDto(id=");
        builder.append(id);
        builder.append(", lng=");
        builder.append(lng);
        a3.a_2.A(builder, ", lat=", lat, ", text=");
        p.z0_2.s(builder, text, ", symbol=", symbol, ", distanceKm=");
        builder.append(distanceKm);
        builder.append(", orphaned=");
        builder.append(orphaned);
        builder.append(")");
        return builder.toString();
    }
}
