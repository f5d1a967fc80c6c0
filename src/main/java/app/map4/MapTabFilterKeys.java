/*
 * Holds three static x0.a_2 values, each built once at class load from a numeric constant, a
 * button content and false.
 */
package app.map4;

import x0.a_2;

public abstract class MapTabFilterKeys {
    public static final a_2 filterKey1 = new a_2(818321609, SheetButtonContent.closeDetailsButton, false);
    public static final a_2 filterKey2 = new a_2(888515395, ActionButtonContent.followButton, false);
    public static final a_2 filterKey3 = new a_2(1507608833, ActionButtonContent.detailsButton, false);
}
