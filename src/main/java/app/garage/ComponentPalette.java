/*
 * Builds a fixed set of ComposableLambda wrappers once, when the class is initialized, around
 * GarageComposables and GarageButtonComposables instances, and exposes each one as a public static
 * final field. Callers read these fields directly, so every use shares one wrapper object instead
 * of creating a new one per call. Each wrapper pairs one content instance with an integer key and
 * the value false.
 */
package app.garage;

import app.ui.lambda.ComposableLambda;

// Shared composable lambda instances for the garage screens.
public abstract class ComponentPalette {
    /**
     * All 22 fields are assigned exactly once in the static block. Five of them wrap
     * GarageComposables instances: the first two, addBikeContentLambda, emptyContentLambda and
     * removeBikeWarningLambda. The other seventeen wrap GarageButtonComposables instances.
     */
    public static final ComposableLambda garageTitleLambda;
    public static final ComposableLambda navBackButtonLambda;
    public static final ComposableLambda addBikeTextButtonLambda;
    public static final ComposableLambda signinAgainButtonLambda;
    public static final ComposableLambda retryOutlinedButtonLambda;
    public static final ComposableLambda addBikeButtonLambda;
    public static final ComposableLambda logRideOutlinedButtonLambda;
    public static final ComposableLambda addPartTextButtonLambda;
    public static final ComposableLambda deleteTextButtonLambda;
    public static final ComposableLambda addButtonLambda;
    public static final ComposableLambda cancelTextButtonBLambda;
    public static final ComposableLambda addBikeContentLambda;
    public static final ComposableLambda addPartButtonLambda;
    public static final ComposableLambda cancelTextButtonCLambda;
    public static final ComposableLambda emptyContentLambda;
    public static final ComposableLambda cancelTextButtonDLambda;
    public static final ComposableLambda logServiceButtonLambda;
    public static final ComposableLambda unmountOutlinedButtonLambda;
    public static final ComposableLambda archiveOutlinedButtonLambda;
    public static final ComposableLambda deleteButtonLambda;
    public static final ComposableLambda cancelTextButtonELambda;
    public static final ComposableLambda removeBikeWarningLambda;

    static {
        GarageComposables garageTitleContent = GarageComposables.garageTitleContent;
        // Every key in this block differs from the others, and each one is copied into its wrapper
        // exactly as written.
        garageTitleLambda = new ComposableLambda(-2068201406, garageTitleContent, false);
        GarageComposables navBackButtonContent = GarageComposables.navBackButtonContent;
        navBackButtonLambda = new ComposableLambda(-1599090557, navBackButtonContent, false);
        GarageButtonComposables addBikeTextButton = GarageButtonComposables.addBikeTextButton;
        addBikeTextButtonLambda = new ComposableLambda(1507484212, addBikeTextButton, false);
        GarageButtonComposables signinAgainButton = GarageButtonComposables.signinAgainButton;
        signinAgainButtonLambda = new ComposableLambda(1317460843, signinAgainButton, false);
        // retryOutlinedButtonLambda wraps the instance named retryOutlinedButtonB, so search for
        // the source name when tracing it.
        GarageButtonComposables retryOutlinedButtonB = GarageButtonComposables.retryOutlinedButtonB;
        retryOutlinedButtonLambda = new ComposableLambda(432977014, retryOutlinedButtonB, false);
        GarageButtonComposables addBikeButton = GarageButtonComposables.addBikeButton;
        addBikeButtonLambda = new ComposableLambda(564515360, addBikeButton, false);
        GarageButtonComposables logRideOutlinedButton = GarageButtonComposables.logRideOutlinedButton;
        logRideOutlinedButtonLambda = new ComposableLambda(196369240, logRideOutlinedButton, false);
        GarageButtonComposables addPartTextButton = GarageButtonComposables.addPartTextButton;
        addPartTextButtonLambda = new ComposableLambda(1370463113, addPartTextButton, false);
        GarageButtonComposables deleteTextButton = GarageButtonComposables.deleteTextButton;
        deleteTextButtonLambda = new ComposableLambda(670380658, deleteTextButton, false);
        GarageButtonComposables addButton = GarageButtonComposables.addButton;
        addButtonLambda = new ComposableLambda(-1762974704, addButton, false);
        // The cancel-text wrappers B through E each wrap a separate GarageButtonComposables
        // instance, so changing the content behind one leaves the others unaffected.
        GarageButtonComposables cancelTextButtonB = GarageButtonComposables.cancelTextButtonB;
        cancelTextButtonBLambda = new ComposableLambda(-225379937, cancelTextButtonB, false);
        GarageComposables addBikeContent = GarageComposables.addBikeContent;
        addBikeContentLambda = new ComposableLambda(258392100, addBikeContent, false);
        GarageButtonComposables addPartButton = GarageButtonComposables.addPartButton;
        addPartButtonLambda = new ComposableLambda(1537403625, addPartButton, false);
        GarageButtonComposables cancelTextButtonC = GarageButtonComposables.cancelTextButtonC;
        cancelTextButtonCLambda = new ComposableLambda(-1486757384, cancelTextButtonC, false);
        // emptyContentLambda sits among the button wrappers but wraps a GarageComposables
        // instance, like the other non-button content.
        GarageComposables emptyContent = GarageComposables.emptyContent;
        emptyContentLambda = new ComposableLambda(-72693319, emptyContent, false);
        GarageButtonComposables cancelTextButtonD = GarageButtonComposables.cancelTextButtonD;
        cancelTextButtonDLambda = new ComposableLambda(796785784, cancelTextButtonD, false);
        GarageButtonComposables logServiceButton = GarageButtonComposables.logServiceButton;
        logServiceButtonLambda = new ComposableLambda(-853990940, logServiceButton, false);
        GarageButtonComposables unmountOutlinedButton = GarageButtonComposables.unmountOutlinedButton;
        unmountOutlinedButtonLambda = new ComposableLambda(-50410138, unmountOutlinedButton, false);
        GarageButtonComposables archiveOutlinedButton = GarageButtonComposables.archiveOutlinedButton;
        archiveOutlinedButtonLambda = new ComposableLambda(-1935176803, archiveOutlinedButton, false);
        GarageButtonComposables deleteButton = GarageButtonComposables.deleteButton;
        deleteButtonLambda = new ComposableLambda(-905750095, deleteButton, false);
        GarageButtonComposables cancelTextButtonE = GarageButtonComposables.cancelTextButtonE;
        cancelTextButtonELambda = new ComposableLambda(199920000, cancelTextButtonE, false);
        // removeBikeWarningLambda is the last one assigned. Once ComponentPalette has finished
        // initializing, every field holds its wrapper.
        GarageComposables removeBikeWarningContent = GarageComposables.removeBikeWarningContent;
        removeBikeWarningLambda = new ComposableLambda(241339526, removeBikeWarningContent, false);
    }
}
