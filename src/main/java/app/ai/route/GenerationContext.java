/*
 * Immutable value describing where route generation should happen: an optional start and finish
 * point, the map centre, and an integer preview seed. It provides value equality, a hash code and
 * a readable text form.
 */
package app.ai.route;

import routing.geo.GeoPoint;

public final class GenerationContext {
    public final GeoPoint finishPoint;
    public final GeoPoint mapCenter;
    public final int previewSeed;
    public final GeoPoint startPoint;

    /**
     * startPoint and finishPoint may be null. mapCenter is dereferenced in hashCode, so a null map
     * centre makes hashCode throw NullPointerException.
     */
    public GenerationContext(GeoPoint startPoint, GeoPoint finishPoint, GeoPoint mapCenter, int previewSeed) {
        this.startPoint = startPoint;
        this.finishPoint = finishPoint;
        this.mapCenter = mapCenter;
        this.previewSeed = previewSeed;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenerationContext)) {
            return false;
        }
        GenerationContext generationContext = (GenerationContext) other;
        // Two contexts with the same points but different seeds are unequal, so changing only the
        // seed yields a distinct value.
        return ba.l_2.b(this.startPoint, generationContext.startPoint) && ba.l_2.b(this.finishPoint, generationContext.finishPoint) && ba.l_2.b(this.mapCenter, generationContext.mapCenter) && this.previewSeed == generationContext.previewSeed;
    }

    public final int hashCode() {
        // A null start or finish contributes 0. With both null, the result is (0 * 31 + mapCenter
        // hash) * 31 + seed. For example, a map centre hash of 5 and a seed of 2 give 5 * 31 + 2 =
        // 157.
        int iHashCode = (this.startPoint == null ? 0 : this.startPoint.hashCode()) * 31;
        GeoPoint geoPoint = this.finishPoint;
        return ((((iHashCode + (geoPoint != null ? geoPoint.hashCode() : 0)) * 31) + this.mapCenter.hashCode()) * 31) + Integer.hashCode(this.previewSeed);
    }

    public final String toString() {
        return "GenerationContext(startPoint=" + this.startPoint + ", finishPoint=" + this.finishPoint + ", mapCenter=" + this.mapCenter + ", previewSeed=" + this.previewSeed + ")";
    }
}
