/*
 * Builds three static x0.a_2 holders once, when the class loads. Each one pairs a fixed integer
 * key with a cancel, finish-here or back-to-start object from FollowComposables or FollowButtons,
 * and passes the flag false.
 */
package app.navigation;

public abstract class ComposableLambdas {
    public static final x0.a_2 lambda1;
    public static final x0.a_2 lambda2;
    public static final x0.a_2 lambda3;

    static {
        FollowComposables cancelButton = FollowComposables.cancelButton;

        lambda1 = new x0.a_2(-1169812629, cancelButton, false);
        FollowButtons finishHereButton = FollowButtons.finishHereButton;

        lambda2 = new x0.a_2(-2059292416, finishHereButton, false);

        FollowButtons backToStartButton = FollowButtons.backToStartButton;

        lambda3 = new x0.a_2(38876329, backToStartButton, false);
    }
}
