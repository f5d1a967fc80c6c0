/*
 * Maps each PoiCategory to a fixed case number from 1 to 6 by its ordinal, so a switch can branch
 * on a stable number even if the enum's order changes; categories not set here keep 0.
 */
package app.map;

import app.poi.PoiCategory;

public abstract class PoiCategorySwitchMap {
    public static final int[] $SwitchMap$app$poi$PoiCategory;

    static {
        int[] is = new int[PoiCategory.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time
        // (NoSuchFieldError) leaves only its own slot at 0.
        try {
            is[PoiCategory.WATER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiCategory.FOOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiCategory.CAMP_REST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiCategory.SIGHTS_VIEWS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiCategory.HAZARDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiCategory.SERVICES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$poi$PoiCategory = is;
    }
}
