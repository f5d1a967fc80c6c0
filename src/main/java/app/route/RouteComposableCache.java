package app.route;

/**
 * Holds the composable lambda that shows the back-navigation icon.
 */
public abstract class RouteComposableCache {
    /**
     * Wraps the shared index-0 instance, so it draws the nav_back icon.
     */
    public static final x0.a_2 lambda = new x0.a_2(-208649187, RouteComposableLambdas.navBackIcon, false);
}
