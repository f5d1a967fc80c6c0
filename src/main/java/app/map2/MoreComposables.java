/*
 * Holds one x0.a_2 that wraps MapIconLambda kind 5, the icon described as "Close".
 */
package app.map2;

public abstract class MoreComposables {
    public static final x0.a_2 moreA = new x0.a_2(445300906, MapIconLambda.closeTracksButton, false);
}
