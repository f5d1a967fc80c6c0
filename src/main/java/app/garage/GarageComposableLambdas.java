/*
 * Builds six ComposableLambda wrappers once, at class load, around shared singleton bodies from
 * GarageComposables and GarageButtonComposables, and exposes them as static fields for use as
 * composable content.
 */
package app.garage;

import app.runtime.lambda.ComposableLambda;

public abstract class GarageComposableLambdas {
    public static final ComposableLambda logRideLambda;
    public static final ComposableLambda navBackLambda;
    public static final ComposableLambda retryLambda;
    public static final ComposableLambda rideDistanceLambda;
    public static final ComposableLambda okLambda;
    public static final ComposableLambda cancelLambda;

    static {
        // Reading each singleton field here forces its class to initialize first, so none of the
        // wrapped bodies is null. Each wrapper gets its own integer, all six different, and false.
        GarageComposables logRideContent = GarageComposables.logRideContent;
        logRideLambda = new ComposableLambda(-2031783538, logRideContent, false);
        GarageComposables navBackContent = GarageComposables.navBackContent;
        navBackLambda = new ComposableLambda(-831812081, navBackContent, false);
        GarageButtonComposables retryOutlinedButton = GarageButtonComposables.retryOutlinedButton;
        retryLambda = new ComposableLambda(1651034047, retryOutlinedButton, false);
        GarageComposables rideDistanceContent = GarageComposables.rideDistanceContent;
        rideDistanceLambda = new ComposableLambda(1912304526, rideDistanceContent, false);
        GarageButtonComposables okTextButton = GarageButtonComposables.okTextButton;
        okLambda = new ComposableLambda(-1835162489, okTextButton, false);
        GarageButtonComposables cancelTextButton = GarageButtonComposables.cancelTextButton;
        cancelLambda = new ComposableLambda(-1424552123, cancelTextButton, false);
    }
}
