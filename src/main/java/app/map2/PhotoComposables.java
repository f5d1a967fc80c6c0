/*
 * Holds three x0.a_2 wrappers around MapIconLambda kinds 0, 1 and 2, each built with its own int
 * and false.
 */
package app.map2;

public abstract class PhotoComposables {
    public static final x0.a_2 photoSheetA = new x0.a_2(77545310, MapIconLambda.linkIcon, false);
    public static final x0.a_2 photoSheetB = new x0.a_2(738193369, MapIconLambda.tracksIcon, false);
    public static final x0.a_2 photoSheetC = new x0.a_2(-420794110, MapIconLambda.mapIcon, false);
}
