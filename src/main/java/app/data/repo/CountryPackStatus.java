/*
 * Pairs a CountryPackSpec with whether it is downloaded and its size in bytes, with field-wise
 * equals, hashCode and toString.
 */
package app.data.repo;

import canvas.CanvasUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CountryPackStatus {
    public final CountryPackSpec spec;
    public final boolean isDownloaded;
    public final long sizeBytes;

    public CountryPackStatus(CountryPackSpec countryPackSpec, boolean z, long j) {
        this.spec = countryPackSpec;
        this.isDownloaded = z;
        this.sizeBytes = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryPackStatus)) {
            return false;
        }
        CountryPackStatus countryPackStatus = (CountryPackStatus) obj;
        // The spec is compared through CountryPackSpec.equals, so two statuses match only when all
        // seven spec fields, the flag and the byte count agree.
        return Intrinsics.areEqual(this.spec, countryPackStatus.spec) && this.isDownloaded == countryPackStatus.isDownloaded && this.sizeBytes == countryPackStatus.sizeBytes;
    }

    @Override
    public final int hashCode() {
        // A null spec throws here, because spec.hashCode is called directly.
        return Long.hashCode(this.sizeBytes) + CanvasUtils.hashBoolean(this.spec.hashCode() * 31, 31, this.isDownloaded);
    }

    @Override
    public final String toString() {
        return "OfflineCountryPackStatus(spec=" + this.spec + ", isDownloaded=" + this.isDownloaded + ", sizeBytes=" + this.sizeBytes + ")";
    }
}
