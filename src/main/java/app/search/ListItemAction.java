package app.search;

import app.dto.GeocodingFeatureDto;
import java.util.List;

/** Passes the second and first coordinate and the feature's name to the callback. */
public final class ListItemAction implements aa.a_2 {
    public final aa.f_2 items;
    public final List entry;
    public final GeocodingFeatureDto action;

    public ListItemAction(aa.f_2 function3, List list, GeocodingFeatureDto geocodingFeatureDto) {
        this.items = function3;
        this.entry = list;
        this.action = geocodingFeatureDto;
    }

    @Override
    public final Object invoke() {
        // The entry must hold at least two elements, or get throws. Index 1 goes first, then index
        // 0. The name is forwarded even when it is null.
        this.items.c(this.entry.get(1), this.entry.get(0), this.action.properties.name);
        return n9.a0_2.a;
    }
}
