/*
 * Builds at class load a table from TrackFilter ordinals to the numbers 1 to 5, in the order ALL,
 * COMMUNITY, FAVORITES, OFFLINE, TRASH, so a switch can branch on a filter through this array.
 */
package app.tracks;

public abstract class FilterModeLookup {
    public static final int[] $SwitchMap$app$tracks$TrackFilter;

    static {
        // Sized by the run-time enum, so indexing by any ordinal stays in bounds; a constant left
        // unlisted keeps the default 0.
        int[] mapping = new int[TrackFilter.values().length];
        // Each constant gets its own try so that one missing at run time (NoSuchFieldError) leaves
        // that slot 0 and still fills the others.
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
