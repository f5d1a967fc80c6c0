/*
 * Orders points by their distance from a fixed origin, and the mode fixed at construction picks
 * the method. Mode 0 compares Poi objects by squared difference in degrees. Any other mode
 * compares geocoding features by haversine distance and sends features with too few or
 * out-of-range coordinates to the end. Each compare call recomputes both distances.
 */
package app.offline;

import app.dto.GeocodingFeatureDto;
import app.poi.Poi;
import app.map3.BearingMath;
import app.map3.RouteUtils;

import java.util.Comparator;
import java.util.List;

public final class DistanceComparator implements Comparator {
    public final int mode;
    public final double originX;
    public final double originY;

    public DistanceComparator(double d, double d2, int i) {
        this.mode = i;
        this.originX = d;
        this.originY = d2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Poi poi = (Poi) obj;
                // originX is paired with lat and originY with lng. Squaring skips the square root,
                // which does not change the order: origin (10, 20) and a Poi at (13, 24) give 9 +
                // 16 = 25.
                double d = poi.lat - this.originX;
                double d2 = poi.lng - this.originY;
                Double dValueOf = Double.valueOf((d2 * d2) + (d * d));
                Poi poi2 = (Poi) obj2;
                double d3 = poi2.lat - this.originX;
                double d4 = poi2.lng - this.originY;
                return BearingMath.compare(dValueOf, Double.valueOf((d4 * d4) + (d3 * d3)));
            default:
                // Coordinates are [lon, lat]; missing or out-of-range ones sort last.
                List list = ((GeocodingFeatureDto) obj).geometry.coordinates;
                // Starts at infinity so that only a valid second point overwrites it, whereas
                // distance1 is assigned on every branch.
                double distance2 = Double.POSITIVE_INFINITY;
                double distance1;
                if (list.size() >= 2) {
                    double lon = ((Number) list.get(0)).doubleValue();
                    double lat = ((Number) list.get(1)).doubleValue();
                    if (-90.0d <= lat && lat <= 90.0d && -180.0d <= lon && lon <= 180.0d) {
                        // The feature point is passed in lat-then-lon order, with originX as the
                        // origin latitude and originY as its longitude, as in mode 0.
                        distance1 = RouteUtils.haversineDistance(lat, lon, this.originX, this.originY);
                    } else {
                        distance1 = Double.POSITIVE_INFINITY;
                    }
                } else {
                    distance1 = Double.POSITIVE_INFINITY;
                }
                Double dValueOf2 = Double.valueOf(distance1);
                List list2 = ((GeocodingFeatureDto) obj2).geometry.coordinates;
                if (list2.size() >= 2) {
                    double lon2 = ((Number) list2.get(0)).doubleValue();
                    double lat2 = ((Number) list2.get(1)).doubleValue();
                    if (-90.0d <= lat2 && lat2 <= 90.0d && -180.0d <= lon2 && lon2 <= 180.0d) {
                        distance2 = RouteUtils.haversineDistance(lat2, lon2, this.originX, this.originY);
                    }
                }
                return BearingMath.compare(dValueOf2, Double.valueOf(distance2));
        }
    }
}
