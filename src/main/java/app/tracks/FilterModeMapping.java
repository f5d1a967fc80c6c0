/*
 * Sets up, when the class loads, a switch table that maps each TrackFilter ordinal to a fixed case
 * number: ALL to 1, COMMUNITY to 2, FAVORITES to 3, OFFLINE to 4 and TRASH to 5.
 */
package app.tracks;

public abstract class FilterModeMapping {
    public static final int[] $SwitchMap$app$tracks$TrackFilter;

    static {
        // Indexed by ordinal, so a reordered enum still maps each constant to its case; unlisted
        // constants read as 0.
        int[] mapping = new int[TrackFilter.values().length];
        // The catch lets the table finish even if this constant is absent when the code runs.
        try {
            mapping[TrackFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[TrackFilter.COMMUNITY.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[TrackFilter.FAVORITES.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[TrackFilter.OFFLINE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[TrackFilter.TRASH.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$tracks$TrackFilter = mapping;
    }
}
