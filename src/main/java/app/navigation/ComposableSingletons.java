/*
 * Creates twenty static x0.a_2 holders while the class loads. Each one wraps one entry of
 * FollowButtons or FollowComposables, with its own fixed integer key and the flag false. Callers
 * read them by field name, as SettingsContentLambda does when it passes lambda10 to u6_2.k, so one
 * holder per field is shared by every caller.
 */
package app.navigation;

public abstract class ComposableSingletons {
    public static final x0.a_2 lambda1;
    public static final x0.a_2 lambda10;
    public static final x0.a_2 lambda11;
    public static final x0.a_2 lambda12;
    public static final x0.a_2 lambda13;
    public static final x0.a_2 lambda14;
    public static final x0.a_2 lambda15;
    public static final x0.a_2 lambda16;
    public static final x0.a_2 lambda17;
    public static final x0.a_2 lambda18;
    public static final x0.a_2 lambda19;
    public static final x0.a_2 lambda2;
    public static final x0.a_2 lambda20;
    public static final x0.a_2 lambda3;
    public static final x0.a_2 lambda4;
    public static final x0.a_2 lambda5;
    public static final x0.a_2 lambda6;
    public static final x0.a_2 lambda7;
    public static final x0.a_2 lambda8;
    public static final x0.a_2 lambda9;

    static {
        // Two reusable locals: each assignment below picks the object for the very next field, and
        // nothing carries over from one pair to the next.
        FollowButtons button;
        FollowComposables composables;

        // Fields are assigned in numeric order, lambda1 through lambda20, while they are declared
        // in string order (lambda1, lambda10, lambda11 and so on), so the declaration list does
        // not show build order.
        button = FollowButtons.retryButton;
        lambda1 = new x0.a_2(1334998027, button, false);

        button = FollowButtons.stopButton;
        lambda2 = new x0.a_2(-1657834187, button, false);

        button = FollowButtons.continueButton;
        lambda3 = new x0.a_2(-1373848649, button, false);

        composables = FollowComposables.finishNavigationDialog;
        lambda4 = new x0.a_2(146143356, composables, false);

        composables = FollowComposables.stopRecordingDialog;
        lambda5 = new x0.a_2(-1859347523, composables, false);

        button = FollowButtons.resumeButton;
        lambda6 = new x0.a_2(-541014306, button, false);

        button = FollowButtons.dismissButton;
        lambda7 = new x0.a_2(1786148064, button, false);

        // The disclosure title and body sit in adjacent holders, lambda8 and lambda9, just as the
        // permission title and body below sit in lambda12 and lambda13.
        composables = FollowComposables.followDisclosureTitle;
        lambda8 = new x0.a_2(-2085383067, composables, false);
        composables = FollowComposables.followDisclosureBody;
        lambda9 = new x0.a_2(-921801882, composables, false);

        button = FollowButtons.openSettingsButton;
        lambda10 = new x0.a_2(-1225244611, button, false);
        // lambda11 wraps FollowButtons.cancelButton, while ComposableLambdas.lambda1 wraps
        // FollowComposables.cancelButton, a like-named member of a different class.
        button = FollowButtons.cancelButton;
        lambda11 = new x0.a_2(1101917759, button, false);

        composables = FollowComposables.followPermissionTitle;
        lambda12 = new x0.a_2(1525353924, composables, false);
        composables = FollowComposables.followPermissionBody;
        lambda13 = new x0.a_2(-1606032187, composables, false);

        button = FollowButtons.startFollowButton;
        lambda14 = new x0.a_2(886727263, button, false);
        button = FollowButtons.reverseButton;
        lambda15 = new x0.a_2(-645561408, button, false);

        composables = FollowComposables.followTitle;
        lambda16 = new x0.a_2(-1350394281, composables, false);
        composables = FollowComposables.navBackButton;
        lambda17 = new x0.a_2(-1608645898, composables, false);
        composables = FollowComposables.mapStyleTitle;
        lambda18 = new x0.a_2(503895741, composables, false);
        composables = FollowComposables.placesButton;
        lambda19 = new x0.a_2(492483686, composables, false);

        button = FollowButtons.rerouteButton;
        lambda20 = new x0.a_2(561643704, button, false);
    }
}
