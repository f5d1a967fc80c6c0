/*
 * Supplies the inner content for a set of buttons as one callable that takes a button scope, a
 * composer and a flags number, and chooses what to draw from kind. Each case checks that the scope
 * is not null, then either draws its content or skips the group when the flags and the composer
 * allow it. Every path returns Unit.instance. Ten shared instances with kinds 0 to 9 are created
 * once. Most cases draw a single label from a string resource or a fixed English string, while
 * kind 7, kind 8 and the default branch also draw an icon and a spacer.
 */
package app.map4;

import com.cyvedex.app.R;

import app.build.screen.BuildProfileScreens;
import app.core.AppUtils;
import app.input.lambda.Modifier2;
import app.input.lambda.ModifierCompanion;
import app.map3.ResultUtils;
import app.runtime.Composer;
import functions.Function3;
import graphics.ColorValue;
import intrinsics.Intrinsics;
import lang.Unit;
import layout.ButtonScope;
import layout.Spacer;
import mapping.ActivityMapper;
import material.IconKt;
import material.TextKt;
import text.FontWeight;
import theme.AppColors;
import vector.TextStyleHolder;

public final class ActionButtonContent implements Function3 {
    /**
     * Instances hold no state apart from kind, so these shared constants can be reused wherever
     * the matching content is needed. cancelTextButton and cancelTextButtonAlt (kinds 2 and 3)
     * draw the same cancel label with the same arguments.
     */
    public static final ActionButtonContent continueTextButton = new ActionButtonContent(0);
    public static final ActionButtonContent cancelOutlinedButton = new ActionButtonContent(1);
    public static final ActionButtonContent cancelTextButton = new ActionButtonContent(2);
    public static final ActionButtonContent cancelTextButtonAlt = new ActionButtonContent(3);
    public static final ActionButtonContent okTextButton = new ActionButtonContent(4);
    public static final ActionButtonContent routeButton = new ActionButtonContent(5);
    public static final ActionButtonContent saveOutlinedButton = new ActionButtonContent(6);
    public static final ActionButtonContent buildButton = new ActionButtonContent(7);
    public static final ActionButtonContent followButton = new ActionButtonContent(8);
    /**
     * Any kind not matched by cases 0 to 8, including this constant's 9, reaches the default
     * branch in invoke. A new constant therefore needs its own case placed before default, or it
     * will draw the details content.
     */
    public static final ActionButtonContent detailsButton = new ActionButtonContent(9);
    // Selects which button content this instance draws.
    public final int kind;

    /**
     * The value is not range-checked, so anything outside 0 to 8 selects the default branch.
     */
    public ActionButtonContent(int i) {
        this.kind = i;
    }

    /**
     * Casts the three arguments to a button scope, a composer and a Number. An argument of the
     * wrong type throws ClassCastException, and a null scope fails the not-null check before
     * anything is drawn.
     */
    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // Draws unless the flags masked with 17 equal exactly 16 and the composer is
                // skipping. For example, flags 16 give 16 & 17 = 16, so a skipping composer jumps
                // to the group end. Flags 17 give 17, so the label is drawn even while the
                // composer is skipping.
                if ((changedFlags & 17) != 16 || !composer.getSkipping()) {
                    TextKt.text(BuildProfileScreens.getStringRes(R.string.action_continue, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    // Skipping to the group end leaves the content already recorded in the group
                    // in place instead of emitting it again.
                    composer.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 1: {
                ButtonScope buttonScope2 = (ButtonScope) obj;
                Composer composer2 = (Composer) obj2;
                int changedFlags2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$OutlinedButton");
                if ((changedFlags2 & 17) != 16 || !composer2.getSkipping()) {
                    // Unlike the plain text-button cases, this label passes ColorValue.contentTint
                    // as its colour and uses different trailing numeric arguments from the
                    // untinted cases.
                    TextKt.text(BuildProfileScreens.getStringRes(R.string.action_cancel, composer2), null, ColorValue.contentTint, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 131066);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 2: {
                ButtonScope buttonScope3 = (ButtonScope) obj;
                Composer composer3 = (Composer) obj2;
                int changedFlags3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope3, "$this$TextButton");
                if ((changedFlags3 & 17) != 16 || !composer3.getSkipping()) {
                    // Shows the same cancel label as case 1 but passes 0L in place of a tint.
                    TextKt.text(BuildProfileScreens.getStringRes(R.string.action_cancel, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 3: {
                ButtonScope buttonScope4 = (ButtonScope) obj;
                Composer composer4 = (Composer) obj2;
                int changedFlags4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope4, "$this$TextButton");
                if ((changedFlags4 & 17) != 16 || !composer4.getSkipping()) {
                    // Draws exactly as case 2 does, with the same string and arguments.
                    TextKt.text(BuildProfileScreens.getStringRes(R.string.action_cancel, composer4), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 4: {
                ButtonScope buttonScope5 = (ButtonScope) obj;
                Composer composer5 = (Composer) obj2;
                int changedFlags5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope5, "$this$TextButton");
                if ((changedFlags5 & 17) != 16 || !composer5.getSkipping()) {
                    TextKt.text(BuildProfileScreens.getStringRes(R.string.action_ok, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 5: {
                ButtonScope buttonScope6 = (ButtonScope) obj;
                Composer composer6 = (Composer) obj2;
                int changedFlags6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope6, "$this$Button");
                if ((changedFlags6 & 17) != 16 || !composer6.getSkipping()) {
                    // Uses a fixed English string that is not looked up through getStringRes,
                    // unlike the resource-based labels.
                    TextKt.text("Route here", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 6: {
                ButtonScope buttonScope7 = (ButtonScope) obj;
                Composer composer7 = (Composer) obj2;
                int changedFlags7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope7, "$this$OutlinedButton");
                if ((changedFlags7 & 17) != 16 || !composer7.getSkipping()) {
                    // Like case 5, this label is a literal string rather than a string resource.
                    TextKt.text("Save to My Places", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 7: {
                ButtonScope buttonScope8 = (ButtonScope) obj;
                Composer composer8 = (Composer) obj2;
                int changedFlags8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope8, "$this$OutlinedButton");
                if ((changedFlags8 & 17) != 16 || !composer8.getSkipping()) {
                    // Draws the icon, a spacer of 6 and then the label in that order, so the icon
                    // comes before the text. Icon and text share one tint, and the text uses
                    // FontWeight.labelWeight.
                    TextStyleHolder buildIcon = ResultUtils.getBuildIcon();
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    Modifier2 iconSize = androidx.compose.foundation.layout.SizeKt.n(modifierCompanion, 18);
                    long tint = ColorValue.contentTint;
                    IconKt.icon(buildIcon, null, iconSize, tint, composer8, 3504, 0);
                    Spacer.render(androidx.compose.foundation.layout.SizeKt.n(modifierCompanion, 6), composer8);
                    TextKt.text(BuildProfileScreens.getStringRes(R.string.map_action_build, composer8), null, tint, 0L, FontWeight.labelWeight, 0L, null, 0L, 0, false, 0, 0, null, composer8, 196992, 0, 131034);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 8: {
                ButtonScope buttonScope9 = (ButtonScope) obj;
                Composer composer9 = (Composer) obj2;
                int changedFlags9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope9, "$this$Button");
                if ((changedFlags9 & 17) != 16 || !composer9.getSkipping()) {
                    // The icon here uses AppColors.followIconTint rather than the content tint,
                    // and the spacer gets 8 instead of 6. The label uses FontWeight.strongWeight
                    // and passes no colour.
                    IconKt.icon(AppUtils.getDirectionsBikeIcon(), null, androidx.compose.foundation.layout.SizeKt.n(ModifierCompanion.instance, 18), AppColors.followIconTint, composer9, 432, 0);
                    Spacer.render(androidx.compose.foundation.layout.SizeKt.n(ModifierCompanion.instance, 8), composer9);
                    TextKt.text(BuildProfileScreens.getStringRes(R.string.map_action_follow, composer9), null, 0L, 0L, FontWeight.strongWeight, 0L, null, 0L, 0, false, 0, 0, null, composer9, 196608, 0, 131038);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.instance;
            }
            default: {
                ButtonScope buttonScope10 = (ButtonScope) obj;
                Composer composer10 = (Composer) obj2;
                int changedFlags10 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope10, "$this$OutlinedButton");
                if ((changedFlags10 & 17) != 16 || !composer10.getSkipping()) {
                    // Handles kind 9 and any unmatched kind. The order is reversed from case 7:
                    // label first, then a spacer of 8, then the details icon, so the icon trails
                    // the text. Label and icon share ColorValue.contentTint.
                    String stringRes = BuildProfileScreens.getStringRes(R.string.map_action_details, composer10);
                    FontWeight fontWeight = FontWeight.labelWeight;
                    long tint = ColorValue.contentTint;
                    TextKt.text(stringRes, null, tint, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer10, 196992, 0, 131034);
                    ModifierCompanion modifierCompanion5 = ModifierCompanion.instance;
                    Spacer.render(androidx.compose.foundation.layout.SizeKt.n(modifierCompanion5, 8), composer10);
                    IconKt.icon(ActivityMapper.getDetailsIcon(), null, androidx.compose.foundation.layout.SizeKt.n(modifierCompanion5, 18), tint, composer10, 3504, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.instance;
            }
        }
    }
}
