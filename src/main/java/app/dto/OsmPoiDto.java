/*
 * Immutable point of interest with an id, coordinates, an optional name, a category, a tag map and
 * an optional distance along a track. The bitmask constructor is used by the deserializer: it
 * requires id, lng, lat and category and fills defaults for the rest. The four-argument
 * constructor builds a POI in code with category "ai_suggested", the default tags and no track
 * distance. equals, hashCode and toString cover all seven fields.
 */
package app.dto;

import ba.l_2;
import com.cyvedex.data.api.dto.OsmPoiDto$Companion;
import eb.e0_2;
import eb.n1_2;
import o9.u_2;

import java.util.Map;

@ab.g_2
public final class OsmPoiDto {

    public static final OsmPoiDto$Companion Companion = new OsmPoiDto$Companion();
    /**
     * Only slot 5, the tags map, has its own serializer, built from n1_2.a for both keys and
     * values.
     */
    public static final ab.a_2[] childSerializers = {null, null, null, null, null, new e0_2(n1_2.a, n1_2.a, 1), null};
    public final String category;
    public final String id;
    public final Double kmAlongTrack;
    public final double lat;
    public final double lng;
    public final String name;
    public final Map tags;

    public OsmPoiDto(int seenMask, String id, double lng, double lat, String name, String category, Map tags, Double kmAlongTrack) {
        // 23 is 1+2+4+16, so id, lng, lat and category (field indices 0, 1, 2 and 4) must all be
        // present; name (8), tags (32) and kmAlongTrack (64) are optional.
        if (23 != (seenMask & 23)) {
            eb.a1_2.j(seenMask, 23, OsmPoiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.lng = lng;
        this.lat = lat;
        if ((seenMask & 8) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        this.category = category;
        if ((seenMask & 32) == 0) {
            // Missing tags take u_2.a, the same value the four-argument constructor uses; hashCode
            // calls tags.hashCode() without a null check.
            this.tags = u_2.a;
        } else {
            this.tags = tags;
        }
        if ((seenMask & 64) == 0) {
            this.kmAlongTrack = null;
        } else {
            this.kmAlongTrack = kmAlongTrack;
        }
    }

    public final String getId() {
        return this.id;
    }

    public final Double getKmAlongTrack() {
        return this.kmAlongTrack;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OsmPoiDto)) {
            return false;
        }
        OsmPoiDto osmPoiDto = (OsmPoiDto) obj;
        if (!l_2.b(this.id, osmPoiDto.id)) {
            return false;
        }
        // Coordinates are compared with Double.compare, so two NaN values count as equal while 0.0
        // and -0.0 do not.
        if (Double.compare(this.lng, osmPoiDto.lng) != 0) {
            return false;
        }
        if (Double.compare(this.lat, osmPoiDto.lat) != 0) {
            return false;
        }
        if (!l_2.b(this.name, osmPoiDto.name)) {
            return false;
        }
        if (!l_2.b(this.category, osmPoiDto.category)) {
            return false;
        }
        if (!l_2.b(this.tags, osmPoiDto.tags)) {
            return false;
        }
        if (!l_2.b(this.kmAlongTrack, osmPoiDto.kmAlongTrack)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes with a multiply-by-31 chain in field order id, lng, lat, name, category, tags,
        // kmAlongTrack; a null name or kmAlongTrack adds 0, and id and tags are dereferenced
        // directly.
        int coordinatesHash = a3.a_2.b(this.lat, a3.a_2.b(this.lng, this.id.hashCode() * 31, 31), 31);
        String name = this.name;
        int categoryHash = a3.a_2.g((coordinatesHash + (name == null ? 0 : name.hashCode())) * 31, 31, this.category);
        int hashCode = (this.tags.hashCode() + categoryHash) * 31;
        Double kmAlongTrack = this.kmAlongTrack;
        return hashCode + (kmAlongTrack != null ? kmAlongTrack.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OsmPoiDto(id=");
        sb.append(this.id);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", kmAlongTrack=");
        sb.append(this.kmAlongTrack);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Builds a POI in code rather than from input: only id is passed to l_2.g before it is stored,
     * and name is kept even when null.
     */
    public OsmPoiDto(double lng, double lat, String id, String name) {
        l_2.g(id, "id");
        this.id = id;
        this.lng = lng;
        this.lat = lat;
        this.name = name;
        this.category = "ai_suggested";
        this.tags = u_2.a;
        this.kmAlongTrack = null;
    }
}
