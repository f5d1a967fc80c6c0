/*
 * Holds two shared x0.a_2 instances, built once at class load, that wrap FollowComposables.scrim
 * and FollowButtons.skipButton under fixed int keys.
 */
package app.navigation;

public abstract class FollowComposables2 {
    public static final x0.a_2 primaryLambda;
    public static final x0.a_2 secondaryLambda;

    static {
        int i = 1880014255;
        FollowComposables composables = FollowComposables.scrim;
        primaryLambda = new x0.a_2(i, composables, false);
        secondaryLambda = new x0.a_2(871117703, FollowButtons.skipButton, false);
    }
}
