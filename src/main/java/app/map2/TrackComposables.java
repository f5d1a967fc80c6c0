/*
 * Holds two x0.a_2 wrappers for MapIconLambda kinds 3 and 4, both described as close icons.
 */
package app.map2;

public abstract class TrackComposables {
    public static final x0.a_2 trackA = new x0.a_2(-1044779490, MapIconLambda.moreIcon, false);
    public static final x0.a_2 trackB = new x0.a_2(-1679279476, MapIconLambda.closeMapButton, false);
}
