/*
 * Holds one immutable point of interest: its identity, name and type, coordinates, an optional
 * binding to a route with position along and distance off the track, and metadata such as tags,
 * photos, author and verification. The full constructor rejects nulls for the required references,
 * while the bit-mask constructor fills unset parameters with defaults before delegating to it.
 * copy$default builds a new instance that swaps only selected route-related and descriptive fields
 * and keeps the rest. getCategoryGroup maps the normalized type onto a PoiGroup. equals, hashCode
 * and toString each cover all seventeen fields.
 */
package app.poi;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import o9.t_2;
import o9.u_2;

import common.ComposeLogs;

import text.CanvasUtils;

/**
 * Bod zájmu nebo varování. Může být vázán na konkrétní trasu
 * (routeId + kmAlongTrack), nebo na žádnou (routeId = null).
 */
public final class Poi {

    /**
     * Required; the constructor rejects null here, as it does for name, type, scope, visibility,
     * source, osmTags and photos.
     */
    public final String id;

    public final String name;

    public final String type;

    public final double lat;

    public final double lng;

    public final String description;

    /**
     * May be null, as may description, subcategory and authorLabel; equals and hashCode treat null
     * as an ordinary value.
     */
    public final String routeId;

    /** Výchozí hodnota "track". */
    public final String scope;

    /** Výchozí hodnota "private". */
    public final String visibility;

    /**
     * Boxed so that an absent position (null) stays distinct from 0.0 at the start of the track.
     */
    public final Double kmAlongTrack;

    public final Double distanceOffTrackM;

    public final String subcategory;

    /** Výchozí hodnota "user". */
    public final String source;

    /**
     * Stored by reference as passed, so equality and hash follow the map's current contents.
     */
    public final Map osmTags;

    public final List photos;

    public final String authorLabel;

    public final boolean communityVerified;

    /**
     * Eight reference parameters are null-checked before any field is assigned, so a failed check
     * leaves no partly built instance.
     */
    public Poi(String id, String name, String type, double lat, double lng, String description, String routeId, String scope, String visibility, Double kmAlongTrack, Double distanceOffTrackM, String subcategory, String source, Map osmTags, List photos, String authorLabel, boolean communityVerified) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(osmTags, "osmTags");
        Intrinsics.checkNotNullParameter(photos, "photos");
        this.id = id;
        this.name = name;
        this.type = type;
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.routeId = routeId;
        this.scope = scope;
        this.visibility = visibility;
        this.kmAlongTrack = kmAlongTrack;
        this.distanceOffTrackM = distanceOffTrackM;
        this.subcategory = subcategory;
        this.source = source;
        this.osmTags = osmTags;
        this.photos = photos;
        this.authorLabel = authorLabel;
        this.communityVerified = communityVerified;
    }

    /** Bits in {@code i} select default values for the corresponding parameters. */
    public Poi(String str, String str2, String str3, double d, double d2, String str4, String str5, String str6, String str7, Double d3, String str8, String str9, Map map, List list, String str10, boolean z, int i) {
        // Bit k of i stands for parameter k counted from zero: the low five bits (id to lng) are
        // never read, so those values are always used as passed. For example, i = 32 | 128 = 160
        // yields description null and scope "track", and everything else comes from the arguments.
        // Bit 1024 is never tested because this constructor has no distanceOffTrackM parameter and
        // always passes null. Unset osmTags and photos become u_2.a and t_2.a.
        this(str, str2, str3, d, d2, (i & 32) != 0 ? null : str4, (i & 64) != 0 ? null : str5, (i & 128) != 0 ? "track" : str6, (i & 256) != 0 ? "private" : str7, (i & 512) != 0 ? null : d3, null, (i & 2048) != 0 ? null : str8, (i & 4096) != 0 ? "user" : str9, (i & 8192) != 0 ? u_2.a : map, (i & 16384) != 0 ? t_2.a : list, (32768 & i) != 0 ? null : str10, (i & 65536) != 0 ? false : z);
    }

    /** Copies {@code poi}; bits set in {@code i} keep the original value instead of the given one. */
    public static Poi copy$default(Poi poi, String description, String routeId, Double kmAlongTrack, Double distanceOffTrackM, String subcategory, Map osmTags, List photos, int i) {
        // Only description, routeId, kmAlongTrack, distanceOffTrackM, subcategory, osmTags and
        // photos can change; every other field always comes from poi.
        String id = poi.id;
        String name = poi.name;
        String type = poi.type;
        double lat = poi.lat;
        double lng = poi.lng;
        // A set bit keeps the old value. With the bit clear, the argument wins even when it is
        // null, so a null argument with bit 32 clear erases the description.
        String newDescription = (i & 32) != 0 ? poi.description : description;
        String newRouteId = (i & 64) != 0 ? poi.routeId : routeId;
        String scope = poi.scope;
        String visibility = poi.visibility;
        Double newKmAlongTrack = (i & 512) != 0 ? poi.kmAlongTrack : kmAlongTrack;
        Double newDistanceOffTrackM = (i & 1024) != 0 ? poi.distanceOffTrackM : distanceOffTrackM;
        String newSubcategory = (i & 2048) != 0 ? poi.subcategory : subcategory;
        String source = poi.source;
        Map newOsmTags = (i & 8192) != 0 ? poi.osmTags : osmTags;
        List newPhotos = (i & 16384) != 0 ? poi.photos : photos;
        String authorLabel = poi.authorLabel;
        boolean communityVerified = poi.communityVerified;
        // Only osmTags and photos can fail here: with their bit clear and a null argument passed,
        // the copy is rejected before construction.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(newOsmTags, "osmTags");
        Intrinsics.checkNotNullParameter(newPhotos, "photos");
        return new Poi(id, name, type, lat, lng, newDescription, newRouteId, scope, visibility, newKmAlongTrack, newDistanceOffTrackM, newSubcategory, source, newOsmTags, newPhotos, authorLabel, communityVerified);
    }

    /**
     * Sémantické seskupení typu bodu zájmu podle kanonického `type`.
     */
    public final PoiGroup getCategoryGroup() {
        // Matching is exact and case-sensitive on the normalized string. Any value not listed, for
        // example "bridge", falls through to SERVICES.
        switch (PoiCategories.normalizeCategory(this.type)) {
            case "rest":
            case "camping":
            case "shelter":
            case "toilets":
            case "hotel":
                return PoiGroup.CAMP_REST;
            case "water":
            case "ford":
            case "drinkingWater":
            case "beach":
                return PoiGroup.WATER;
            case "cafe":
            case "food":
            case "shop":
                return PoiGroup.FOOD;
            case "viewpoint":
            case "summit":
            case "ruins":
            case "castle":
            case "explore":
            case "sight":
                return PoiGroup.SIGHTS_VIEWS;
            // Both spellings lead to one group, so either form of the type sorts as a hazard.
            case "danger":
            case "hazard":
                return PoiGroup.HAZARDS;
            // These cases give the same result as the fallback below. Listing them keeps the
            // service types explicit if the default ever changes.
            case "general":
            case "repair":
            case "fuel":
            case "busStop":
            case "railway":
                return PoiGroup.SERVICES;
        }
        return PoiGroup.SERVICES;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Poi)) {
            return false;
        }
        Poi poi = (Poi) other;
        // Double.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, which matches
        // Double.hashCode. The boxed doubles go through areEqual, which accepts nulls on either
        // side.
        if (!Intrinsics.areEqual(this.id, poi.id) || !Intrinsics.areEqual(this.name, poi.name) || !Intrinsics.areEqual(this.type, poi.type) || Double.compare(this.lat, poi.lat) != 0 || Double.compare(this.lng, poi.lng) != 0 || !Intrinsics.areEqual(this.description, poi.description) || !Intrinsics.areEqual(this.routeId, poi.routeId) || !Intrinsics.areEqual(this.scope, poi.scope) || !Intrinsics.areEqual(this.visibility, poi.visibility) || !Intrinsics.areEqual(this.kmAlongTrack, poi.kmAlongTrack) || !Intrinsics.areEqual(this.distanceOffTrackM, poi.distanceOffTrackM) || !Intrinsics.areEqual(this.subcategory, poi.subcategory) || !Intrinsics.areEqual(this.source, poi.source) || !Intrinsics.areEqual(this.osmTags, poi.osmTags) || !Intrinsics.areEqual(this.photos, poi.photos) || !Intrinsics.areEqual(this.authorLabel, poi.authorLabel) || this.communityVerified != poi.communityVerified) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order with the multiplier 31. Integer overflow wraps
        // silently and is harmless. Any field added to equals must be folded here too, or equal
        // instances could hash differently.
        int iHashCode = ((((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.type.hashCode()) * 31) + Double.hashCode(this.lat)) * 31) + Double.hashCode(this.lng)) * 31;
        String str = this.description;
        // A null nullable field contributes 0, so a missing description and an empty one hash
        // differently, because "".hashCode() is also 0 but the next multiply keeps the positions
        // aligned.
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.routeId;
        int iHashCode3 = (((((iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31) + this.scope.hashCode()) * 31) + this.visibility.hashCode()) * 31;
        Double d = this.kmAlongTrack;
        int iHashCode4 = (iHashCode3 + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.distanceOffTrackM;
        int iHashCode5 = (iHashCode4 + (d2 == null ? 0 : d2.hashCode())) * 31;
        String str3 = this.subcategory;
        int iHashCode6 = (((((((iHashCode5 + (str3 == null ? 0 : str3.hashCode())) * 31) + this.source.hashCode()) * 31) + this.osmTags.hashCode()) * 31) + this.photos.hashCode()) * 31;
        String str4 = this.authorLabel;
        return ((iHashCode6 + (str4 != null ? str4.hashCode() : 0)) * 31) + Boolean.hashCode(this.communityVerified);
    }

    @Override
    public String toString() {
        String str = this.id;
        String str2 = this.name;
        String str3 = this.type;
        double d = this.lat;
        double d2 = this.lng;
        String str4 = this.description;
        String str5 = this.routeId;
        String str6 = this.scope;
        String str7 = this.visibility;
        Double d3 = this.kmAlongTrack;
        Double d4 = this.distanceOffTrackM;
        String str8 = this.subcategory;
        String str9 = this.source;
        Map map = this.osmTags;
        List list = this.photos;
        String str10 = this.authorLabel;
        boolean z = this.communityVerified;
        // The label arguments across the helper calls chain into the "Poi(id=…, name=…, …)"
        // layout. Each label must come right before the value it names, so reordering fields means
        // moving labels and values together.
        StringBuilder sbStartBuilder = CanvasUtils.startBuilder("Poi(id=", str, ", name=", str2, ", type=");
        sbStartBuilder.append(str3);
        sbStartBuilder.append(", lat=");
        sbStartBuilder.append(d);
        ComposeLogs.appendDouble(sbStartBuilder, ", lng=", d2, ", description=");
        CanvasUtils.appendField(sbStartBuilder, str4, ", routeId=", str5, ", scope=");
        CanvasUtils.appendField(sbStartBuilder, str6, ", visibility=", str7, ", kmAlongTrack=");
        sbStartBuilder.append(d3);
        sbStartBuilder.append(", distanceOffTrackM=");
        sbStartBuilder.append(d4);
        sbStartBuilder.append(", subcategory=");
        CanvasUtils.appendField(sbStartBuilder, str8, ", source=", str9, ", osmTags=");
        sbStartBuilder.append(map);
        sbStartBuilder.append(", photos=");
        sbStartBuilder.append(list);
        sbStartBuilder.append(", authorLabel=");
        sbStartBuilder.append(str10);
        sbStartBuilder.append(", communityVerified=");
        sbStartBuilder.append(z);
        // Closes the parenthesis opened by "Poi(" in the first helper call.
        sbStartBuilder.append(")");
        return sbStartBuilder.toString();
    }
}
