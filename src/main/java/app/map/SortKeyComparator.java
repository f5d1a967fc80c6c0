package app.map;

import app.dto.RouteForecastSampleDto;
import app.map3.RouteAnimation;
import app.poi.Poi;

import java.util.Comparator;

/**
 * Two orderings picked by kind. Kind 0 orders Poi by their external flag. Every other kind orders
 * RouteForecastSampleDto by distanceM. Passing the other type fails the cast.
 */
public final class SortKeyComparator implements Comparator {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Poi poi = (Poi) obj;
                Poi poi2 = (Poi) obj2;
                return RouteAnimation.compareValues(PoiBadges.isExternal(poi), PoiBadges.isExternal(poi2));
            default:
                RouteForecastSampleDto routeForecastSampleDto = (RouteForecastSampleDto) obj;
                RouteForecastSampleDto routeForecastSampleDto2 = (RouteForecastSampleDto) obj2;
                return RouteAnimation.compareValues(routeForecastSampleDto.distanceM, routeForecastSampleDto2.distanceM);
        }
    }
}
