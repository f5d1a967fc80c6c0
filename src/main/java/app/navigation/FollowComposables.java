/*
 * Provides fourteen shared two-argument callbacks, one for each kind from 0 to 13, and each draws
 * one fixed piece of follow and navigation UI. The branches make one call to l0.a0_2.a.a, draw
 * text from string resources or literal strings, or draw an icon with a string label. invoke
 * dispatches on kind, casts its arguments, resolves any localized text through
 * BuildProfileScreens.getStringRes with the passed composer, and hands the result to x9_2.b or
 * r4_2.b. The instances hold no state besides kind, so one instance can be reused wherever its
 * content is needed.
 */
package app.navigation;

import com.cyvedex.app.R;

import app.build.screen.BuildProfileScreens;
import app.map3.BearingMath;
import app.map3.MapScreens;
import app.route.ui.TaggedDecoder;
import app.ui.compose.TracksUiKt;

import functions.Function2;

import i1.y_2;

import kotlin.Unit;

import l0.r4_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

public final class FollowComposables implements Function2 {

    /**
     * Selects the switch branch in invoke; values from 13 upward, and negative values, all reach
     * the default branch.
     */
    public final int kind;

    /**
     * Instances are indexed by kind, so each field's number must stay in step with the case label
     * that draws its content.
     */
    public static final FollowComposables scrim = new FollowComposables(0);
    public static final FollowComposables followPermissionTitle = new FollowComposables(1);
    public static final FollowComposables followPermissionBody = new FollowComposables(2);
    public static final FollowComposables followTitle = new FollowComposables(3);
    public static final FollowComposables navBackButton = new FollowComposables(4);
    public static final FollowComposables mapStyleTitle = new FollowComposables(5);
    public static final FollowComposables placesButton = new FollowComposables(6);
    public static final FollowComposables finishNavigationDialog = new FollowComposables(7);
    public static final FollowComposables stopRecordingDialog = new FollowComposables(8);
    public static final FollowComposables followDisclosureTitle = new FollowComposables(9);
    public static final FollowComposables followDisclosureBody = new FollowComposables(10);
    public static final FollowComposables cancelButton = new FollowComposables(11);
    public static final FollowComposables navBackRow = new FollowComposables(12);
    public static final FollowComposables navBackRowDefault = new FollowComposables(13);

    /**
     * Accepts any int; a kind not matched by a case label falls through to the default branch,
     * which draws the back-row icon.
     */
    public FollowComposables(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts the first argument to p0.p_2 and the second to Number, so other types
        // throw ClassCastException. When the low two bits of the second argument equal 2 and D()
        // on the composer returns true, the branch calls R() on the composer and draws nothing.
        // For example, 6 & 3 is 2, but 7 & 3 is 3, which always draws. Every branch returns
        // Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // The only branch that draws neither text nor an icon; all its arguments are
                    // fixed apart from the composer and the y_2.b(0.35f, y_2.c) value.
                    l0.a0_2.a.a(null, 0.0f, 0.0f, null, y_2.b(0.35f, y_2.c), composer, 221184, 15);
                }
                return Unit.INSTANCE;
            case 1:
                p0.p_2 composer2 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.D()) {
                    composer2.R();
                } else {
                    // The string is looked up with the composer on each drawing pass; kinds 2, 9
                    // and 10 repeat this call with other resource ids.
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.follow_permission_title, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                p0.p_2 composer3 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.D()) {
                    composer3.R();
                } else {
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.follow_permission_body, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                p0.p_2 composer4 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.D()) {
                    composer4.R();
                } else {
                    String stringRes = BuildProfileScreens.getStringRes(R.string.follow_title, composer4);
                    // The title reads its style from the composer through ya_2.a and uses its h
                    // field, unlike the other text kinds, which pass null for the style.
                    j2.n0_2 textStyle = ((wa_2) composer4.l(ya_2.a)).h;
                    // Because this call gives more arguments than the other text calls, its
                    // trailing integers 196608, 3120 and 55262 differ from the 0, 0 and 131070
                    // that the other text kinds use.
                    x9_2.b(stringRes, null, 0L, 0L, o2.t_2.l, 0L, null, 0L, 2, false, 1, 0, textStyle, composer4, 196608, 3120, 55262);
                }
                return Unit.INSTANCE;
            case 4:
                p0.p_2 composer5 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.D()) {
                    composer5.R();
                } else {
                    // Icon kinds 4, 5, 6, 11, 12 and 13 pass an icon from a shared getter and a
                    // localized string; here the last two integers are 0 and 12, the same as for
                    // kinds 5 and 6.
                    r4_2.b(TracksUiKt.getArrowBackIcon(), BuildProfileScreens.getStringRes(R.string.nav_back, composer5), null, 0L, composer5, 0, 12);
                }
                return Unit.INSTANCE;
            case 5:
                p0.p_2 composer6 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.D()) {
                    composer6.R();
                } else {
                    r4_2.b(MapScreens.createLayersIcon(), BuildProfileScreens.getStringRes(R.string.map_style_dialog_title, composer6), null, 0L, composer6, 0, 12);
                }
                return Unit.INSTANCE;
            case 6:
                p0.p_2 composer7 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.D()) {
                    composer7.R();
                } else {
                    r4_2.b(BearingMath.getPlacesIcon(), BuildProfileScreens.getStringRes(R.string.map_places_button_a11y, composer7), null, 0L, composer7, 0, 12);
                }
                return Unit.INSTANCE;
            case 7:
                p0.p_2 composer8 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.D()) {
                    composer8.R();
                } else {
                    // Kinds 7 and 8 pass fixed English text instead of a resource, so that text is
                    // not localized, and they pass 6 where the resource-based kinds pass 0 as the
                    // first trailing integer.
                    x9_2.b("Finish navigation?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                p0.p_2 composer9 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.D()) {
                    composer9.R();
                } else {
                    x9_2.b("Stop recording and finish your current route, or continue navigating?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 9:
                p0.p_2 composer10 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.D()) {
                    composer10.R();
                } else {
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.follow_disclosure_title, composer10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 10:
                p0.p_2 composer11 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.D()) {
                    composer11.R();
                } else {
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.follow_disclosure_body, composer11), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 11:
                p0.p_2 composer12 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.D()) {
                    composer12.R();
                } else {
                    // Cancel passes StopViews.accentColor in the slot where kinds 4 to 6 pass 0L,
                    // with trailing integers 3072 and 4 instead of 0 and 12.
                    r4_2.b(TaggedDecoder.getCloseIcon(), BuildProfileScreens.getStringRes(R.string.action_cancel, composer12), null, StopViews.accentColor, composer12, 3072, 4);
                }
                return Unit.INSTANCE;
            case 12:
                p0.p_2 composer13 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.D()) {
                    composer13.R();
                } else {
                    // Kind 12 passes c_2.n(b1.l_2.a, 20) and y_2.c where kinds 4 to 6 pass null
                    // and 0L, with trailing integers 3456 and 0.
                    r4_2.b(TracksUiKt.getArrowBackIcon(), BuildProfileScreens.getStringRes(R.string.nav_back, composer13), androidx.compose.foundation.layout.c_2.n(b1.l_2.a, 20), y_2.c, composer13, 3456, 0);
                }
                return Unit.INSTANCE;
            // Reached by kind 13 and by any kind outside 0 to 12; its body repeats kind 12
            // exactly, so both instances draw the same back row.
            default:
                p0.p_2 composer14 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.D()) {
                    composer14.R();
                } else {
                    r4_2.b(TracksUiKt.getArrowBackIcon(), BuildProfileScreens.getStringRes(R.string.nav_back, composer14), androidx.compose.foundation.layout.c_2.n(b1.l_2.a, 20), y_2.c, composer14, 3456, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
