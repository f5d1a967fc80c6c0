/*
 * Supplies the label content for garage buttons. One class serves every label: the index fixed by
 * the constructor picks which label invoke draws inside a button scope, and twenty shared
 * singletons cover indices 0 to 19. Each call casts its three arguments, passes the scope to
 * Checks.checkParameter under the name of its host button kind, then either skips the group or
 * draws one Text. Labels come either from string resources through
 * BuildProfileScreens.getStringRes or from fixed English literals. Three cases color their text
 * from the current ColorScheme, and GarageComposableLambdas wraps some of the singletons as
 * composable bodies.
 */
package app.garage;

import com.cyvedex.app.R;

import app.build.screen.BuildProfileScreens;
import app.lang.Unit;
import app.runtime.Composer;
import app.ui.layout.ButtonScope;
import app.ui.material.ColorScheme;
import app.ui.material.ColorSchemeLocal;
import app.ui.material.TextKt;
import app.util.Checks;
import functions.Function3;

public final class GarageButtonComposables implements Function3 {
    /**
     * Chosen at construction and never changed. Only values 0 to 18 reach a named case; every
     * other value, including 19 and any negative, runs the default Delete label.
     */
    public final int index;
    /**
     * Indices 0 and 15 draw the same retry label, and indices 2, 4, 6, 7 and 12 draw the same
     * cancel label. They are separate instances whose cases are written out separately, so editing
     * one case does not change its twins.
     */
    public static final GarageButtonComposables retryOutlinedButton = new GarageButtonComposables(0);
    public static final GarageButtonComposables okTextButton = new GarageButtonComposables(1);
    public static final GarageButtonComposables cancelTextButton = new GarageButtonComposables(2);
    public static final GarageButtonComposables addButton = new GarageButtonComposables(3);
    public static final GarageButtonComposables cancelTextButtonB = new GarageButtonComposables(4);
    public static final GarageButtonComposables addPartButton = new GarageButtonComposables(5);
    public static final GarageButtonComposables cancelTextButtonC = new GarageButtonComposables(6);
    public static final GarageButtonComposables cancelTextButtonD = new GarageButtonComposables(7);
    public static final GarageButtonComposables logServiceButton = new GarageButtonComposables(8);
    public static final GarageButtonComposables unmountOutlinedButton = new GarageButtonComposables(9);
    public static final GarageButtonComposables archiveOutlinedButton = new GarageButtonComposables(10);
    public static final GarageButtonComposables deleteButton = new GarageButtonComposables(11);
    public static final GarageButtonComposables cancelTextButtonE = new GarageButtonComposables(12);
    public static final GarageButtonComposables addBikeTextButton = new GarageButtonComposables(13);
    public static final GarageButtonComposables signinAgainButton = new GarageButtonComposables(14);
    public static final GarageButtonComposables retryOutlinedButtonB = new GarageButtonComposables(15);
    /**
     * addBikeButton (16) draws the literal Add bike in the default color on a filled Button, while
     * addBikeTextButton (13) draws the same literal in the accent color on a TextButton.
     */
    public static final GarageButtonComposables addBikeButton = new GarageButtonComposables(16);
    public static final GarageButtonComposables logRideOutlinedButton = new GarageButtonComposables(17);
    public static final GarageButtonComposables addPartTextButton = new GarageButtonComposables(18);
    /**
     * Index 19 has no case of its own and is served by the default branch.
     */
    public static final GarageButtonComposables deleteTextButton = new GarageButtonComposables(19);

    /**
     * The constructor is public, so any int is accepted. An index outside 0 to 18 draws the
     * default Delete label in the error color.
     */
    public GarageButtonComposables(int i) {
        this.index = i;
    }

    /**
     * The arguments arrive untyped: scopeArg must be a ButtonScope, composerArg a Composer and
     * changedArg a Number, or the casts throw ClassCastException. A null changedArg throws
     * NullPointerException at intValue.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Each case skips drawing when its inputs are unchanged and the composer allows skipping.
        switch (this.index) {
            // The skip test shared by every case, worked through: changed 16 gives 16 & 0x11 = 16,
            // so drawing is skipped when composer.getSkipping() is true. Changed 17 gives 17 and
            // changed 0 gives 0, so both draw.
            case 0:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // The scope is only handed to this check and is never used to place the label.
                    // The string names the host kind, here OutlinedButton.
                    Checks.checkParameter(buttonScope, "$this$OutlinedButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Resource labels are looked up by id through getStringRes, with the
                        // composer, on every pass that is not skipped.
                        TextKt.Text(BuildProfileScreens.getStringRes(R.string.action_retry, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same body as the cancel cases except for the resource id; among the
                        // resource-backed TextButton labels only the id differs.
                        TextKt.Text(BuildProfileScreens.getStringRes(R.string.action_ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // This is the cancel body that GarageComposableLambdas wraps as
                        // cancelLambda. Cases 4, 6, 7 and 12 repeat it exactly.
                        TextKt.Text(BuildProfileScreens.getStringRes(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Filled-button cases check under the Button name. The label below is a fixed
                    // English literal, not a resource, so it does not go through getStringRes.
                    Checks.checkParameter(buttonScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Literal labels pass 6 as the int after the composer, while resource
                        // labels pass 0. Keep that pairing when adding a case.
                        TextKt.Text("Add", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Identical to case 2; editing either one leaves the other cancel cases
                        // unchanged.
                        TextKt.Text(BuildProfileScreens.getStringRes(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same text as case 18, but drawn in the default color for a Button host,
                        // where case 18 uses the accent color under a TextButton.
                        TextKt.Text("Add part", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Another copy of the cancel body, held by its own singleton.
                        TextKt.Text(BuildProfileScreens.getStringRes(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Cases 6 and 7 share their output with case 2 and differ only in which
                        // singleton selects them.
                        TextKt.Text(BuildProfileScreens.getStringRes(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The slash is part of a single literal, so both wordings appear together
                        // as one label on one button.
                        TextKt.Text("Log service / Reset interval", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$OutlinedButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Unmount and Archive (cases 9 and 10) check under the outlined host name
                        // and draw literals in the default color.
                        TextKt.Text("Unmount", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$OutlinedButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TextKt.Text("Archive", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Case 11 shows Delete in the default color on a filled Button. Case 19
                        // and any unknown index show Delete in the error color on a TextButton.
                        TextKt.Text("Delete", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same as case 2; cancelTextButtonE is a distinct instance with identical
                        // output.
                        TextKt.Text(BuildProfileScreens.getStringRes(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Reads ColorSchemeLocal.LOCAL through composer.consume on each pass that
                        // is not skipped, and passes its accentColor as the third argument. Every
                        // case that passes a color there also passes 131066 rather than 131070 as
                        // the last argument.
                        TextKt.Text("Add bike", null, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The sign-in label is resource-backed, so it passes 0 after the composer,
                        // like the other getStringRes cases.
                        TextKt.Text(BuildProfileScreens.getStringRes(R.string.signin_again, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$OutlinedButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same body as case 0, but retryOutlinedButtonB is not the instance that
                        // GarageComposableLambdas wraps as retryLambda.
                        TextKt.Text(BuildProfileScreens.getStringRes(R.string.action_retry, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Plain-color counterpart of case 13, on a filled Button host.
                        TextKt.Text("Add bike", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$OutlinedButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Uses the same garage_log_ride resource that
                        // GarageComposables.logRideContent draws without a button scope.
                        TextKt.Text(BuildProfileScreens.getStringRes(R.string.garage_log_ride, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Accent-colored like case 13, with the same 131066 last argument.
                        TextKt.Text("Add part", null, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ButtonScope buttonScope = (ButtonScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Checks.checkParameter(buttonScope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Reached for index 19 and for any index not listed above. errorColor is
                        // read from the current ColorScheme on every pass that is not skipped.
                        TextKt.Text("Delete", null, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
