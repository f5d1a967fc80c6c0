/*
 * Creates each x0.a_2 wrapper once at class load, pairing a fixed integer key with one content
 * singleton and false, so every use shares the same instance.
 */
package app.forecast.viewmodel;

/**
 * Cached composable lambdas for the close action and the text-button labels.
 */
public abstract class ComposableSingletons {

    public static final x0.a_2 closeAction = new x0.a_2(-692577648, CloseActionContent.closeAction, false);

    public static final x0.a_2 turnOffButtonText = new x0.a_2(427682051, TextButtonLabelContent.turnOffButtonText, false);
    /**
     * ok and confirm both render action_ok, and cancel and dismiss both render action_cancel; only
     * their keys differ.
     */
    public static final x0.a_2 okButtonText = new x0.a_2(-1045312276, TextButtonLabelContent.okButtonText, false);
    public static final x0.a_2 cancelButtonText = new x0.a_2(1283668266, TextButtonLabelContent.cancelButtonText, false);
    public static final x0.a_2 confirmButtonText = new x0.a_2(1367160393, TextButtonLabelContent.confirmButtonText, false);
    public static final x0.a_2 dismissButtonText = new x0.a_2(1386701515, TextButtonLabelContent.dismissButtonText, false);
}
