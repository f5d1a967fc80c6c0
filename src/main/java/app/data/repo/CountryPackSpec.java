/*
 * Immutable value for one country pack: an id, display text and a bounding box given as longitude
 * and latitude extremes. equals, hashCode and toString all cover the same seven fields, so two
 * specs with equal fields can stand in for each other as map keys or set members.
 */
package app.data.repo;

import compose.ComposeLogs;
import kotlin.jvm.internal.Intrinsics;

public final class CountryPackSpec {
    public final String id;
    public final String name;
    public final String subtitle;
    public final double minLng;
    public final double minLat;
    public final double maxLng;
    public final double maxLat;

    /**
     * Argument order is minLng, minLat, maxLng, maxLat, with longitude before latitude. Swapping
     * them still compiles but gives a different box.
     */
    public CountryPackSpec(String str, String str2, String str3, double d, double d2, double d3, double d4) {
        this.id = str;
        this.name = str2;
        this.subtitle = str3;
        this.minLng = d;
        this.minLat = d2;
        this.maxLng = d3;
        this.maxLat = d4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryPackSpec)) {
            return false;
        }
        CountryPackSpec countryPackSpec = (CountryPackSpec) obj;
        // Coordinates are compared with Double.compare, so 0.0 and -0.0 count as different while
        // NaN equals NaN. This matches the Double.hashCode used in hashCode.
        return Intrinsics.areEqual(this.id, countryPackSpec.id) && Intrinsics.areEqual(this.name, countryPackSpec.name) && Intrinsics.areEqual(this.subtitle, countryPackSpec.subtitle) && Double.compare(this.minLng, countryPackSpec.minLng) == 0 && Double.compare(this.minLat, countryPackSpec.minLat) == 0 && Double.compare(this.maxLng, countryPackSpec.maxLng) == 0 && Double.compare(this.maxLat, countryPackSpec.maxLat) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals compares them, passing 31 to each ComposeLogs
        // helper. maxLat's Double.hashCode is added last.
        int hashNames = ComposeLogs.hashString(ComposeLogs.hashString(this.id.hashCode() * 31, 31, this.name), 31, this.subtitle);
        int hashMinLng = ComposeLogs.hashDouble(this.minLng, hashNames, 31);
        int hashMinLat = ComposeLogs.hashDouble(this.minLat, hashMinLng, 31);
        int hashMaxLng = ComposeLogs.hashDouble(this.maxLng, hashMinLat, 31);
        return Double.hashCode(this.maxLat) + hashMaxLng;
    }

    @Override
    public final String toString() {
        // The text label reads OfflineCountryPackSpec rather than the class name.
        StringBuilder sb = new StringBuilder("OfflineCountryPackSpec(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", minLng=");
        sb.append(this.minLng);
        sb.append(", minLat=");
        sb.append(this.minLat);
        sb.append(", maxLng=");
        sb.append(this.maxLng);
        sb.append(", maxLat=");
        sb.append(this.maxLat);
        sb.append(")");
        return sb.toString();
    }
}
