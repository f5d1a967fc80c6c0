/*
 * Supplies the content for seventeen button variants, selected by the int variant fixed at
 * construction; each public static instance carries one value from 0 to 16. The single method c
 * casts its first two arguments to a w.q0_2 receiver and a p0.p_2 $composer, reads flags from the
 * third, then runs exactly one switch branch. Most branches look up a string resource through
 * BuildProfileScreens.getStringRes and hand it to x9_2.b, some after an r4_2.b icon call and a
 * w.c_2.a call. Every path returns the same n9.a0_2.a value.
 */
package app.navigation;

import com.cyvedex.app.R;

import app.build.screen.BuildProfileScreens;
import app.theme.AppColors;

import i1.y_2;

import java.util.ArrayList;

import l0.r4_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

public final class FollowButtons implements aa.f_2 {
    /**
     * Variants 0 to 15 each have a matching case in c; startFollowFabButton (16) has none and is
     * handled by the default branch.
     */
    public static final FollowButtons skipButton = new FollowButtons(0);
    public static final FollowButtons retryButton = new FollowButtons(1);
    public static final FollowButtons openSettingsButton = new FollowButtons(2);
    public static final FollowButtons cancelButton = new FollowButtons(3);
    public static final FollowButtons startFollowButton = new FollowButtons(4);
    public static final FollowButtons reverseButton = new FollowButtons(5);
    public static final FollowButtons stopButton = new FollowButtons(6);
    public static final FollowButtons rerouteButton = new FollowButtons(7);
    public static final FollowButtons continueButton = new FollowButtons(8);
    public static final FollowButtons resumeButton = new FollowButtons(9);
    public static final FollowButtons dismissButton = new FollowButtons(10);
    public static final FollowButtons finishHereButton = new FollowButtons(11);
    public static final FollowButtons backToStartButton = new FollowButtons(12);
    public static final FollowButtons stopFollowButton = new FollowButtons(13);
    public static final FollowButtons recenterButton = new FollowButtons(14);
    public static final FollowButtons stopFollowFabButton = new FollowButtons(15);
    public static final FollowButtons startFollowFabButton = new FollowButtons(16);
    /**
     * Picks the switch branch in c; any value outside 0 to 15 falls to the default branch, so a
     * new variant needs its own case to show anything but the default follow_start content.
     */
    public final int variant;

    /**
     * The value is stored unchecked and the constructor is public, so further instances can be
     * created beside the static ones.
     */
    public FollowButtons(int i) {
        this.variant = i;
    }

    /**
     * The third argument must be a Number, narrowed to int; each branch then casts obj and obj2
     * straight away, so a wrong type throws ClassCastException before anything is drawn.
     */
    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        int $changed = ((Number) obj3).intValue();
        n9.a0_2 unit = n9.a0_2.a;
        b1.l_2 companion = b1.l_2.a;
        // Each branch skips recomposition when nothing changed and the composer allows skipping
        switch (this.variant) {
            // skipButton: text only, the approach_action_skip string, passed with o2.t_2.f and the
            // i field of the wa_2 read from $composer.l(ya_2.a).
            case 0:
                w.q0_2 OutlinedButton = (w.q0_2) obj;
                p0.p_2 $composer = (p0.p_2) obj2;
                ba.l_2.g(OutlinedButton, "$this$OutlinedButton");
                // Only bits 1 and 16 of $changed matter: output is skipped only when bit 16 is
                // set, bit 1 is clear and $composer.D() returns true. For example, 16 or 48 may
                // skip, while 17 or 0 always draws.
                if (($changed & 17) != 16 || !$composer.D()) {
                    String skipText = BuildProfileScreens.getStringRes(R.string.approach_action_skip, $composer);
                    j2.n0_2 typography = ((wa_2) $composer.l(ya_2.a)).i;
                    x9_2.b(skipText, null, 0L, 0L, o2.t_2.f, 0L, null, 0L, 0, false, 0, 0, typography, $composer, 196608, 0, 65502);
                    break;
                } else {
                    // On this path only $composer.R() runs and no r4_2.b or x9_2.b call is made;
                    // each other case repeats this else arm.
                    $composer.R();
                    break;
                }
            // retryButton: the action_retry string alone, with null and zero in every styling slot
            // and 131070 as the last argument, unlike the styled calls that end in 65502.
            case 1:
                w.q0_2 OutlinedButton2 = (w.q0_2) obj;
                p0.p_2 $composer2 = (p0.p_2) obj2;
                ba.l_2.g(OutlinedButton2, "$this$OutlinedButton");
                if (($changed & 17) != 16 || !$composer2.D()) {
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.action_retry, $composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 0, 0, 131070);
                    break;
                } else {
                    $composer2.R();
                    break;
                }
            // openSettingsButton: the follow_open_settings string, with the same unstyled argument
            // pattern as case 1.
            case 2:
                w.q0_2 TextButton = (w.q0_2) obj;
                p0.p_2 $composer3 = (p0.p_2) obj2;
                ba.l_2.g(TextButton, "$this$TextButton");
                if (($changed & 17) != 16 || !$composer3.D()) {
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.follow_open_settings, $composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer3, 0, 0, 131070);
                    break;
                } else {
                    $composer3.R();
                    break;
                }
            // cancelButton: the action_cancel string, unstyled; case 10 passes the same resource.
            case 3:
                w.q0_2 TextButton2 = (w.q0_2) obj;
                p0.p_2 $composer4 = (p0.p_2) obj2;
                ba.l_2.g(TextButton2, "$this$TextButton");
                if (($changed & 17) != 16 || !$composer4.D()) {
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.action_cancel, $composer4), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer4, 0, 0, 131070);
                    break;
                } else {
                    $composer4.R();
                    break;
                }
            // startFollowButton: the icon from j0.c_2.z() at size 24 from companion, then
            // c_2.r(10) passed to w.c_2.a, then follow_start with o2.t_2.m and the h field. The
            // icon call passes 0L and a final 8, where the calls given AppColors.accent pass 0.
            case 4:
                w.q0_2 Button = (w.q0_2) obj;
                p0.p_2 $composer5 = (p0.p_2) obj2;
                ba.l_2.g(Button, "$this$Button");
                if (($changed & 17) != 16 || !$composer5.D()) {
                    r4_2.b(j0.c_2.z(), null, androidx.compose.foundation.layout.c_2.n(companion, 24), 0L, $composer5, 432, 8);
                    w.c_2.a(androidx.compose.foundation.layout.c_2.r(10), $composer5);
                    String startText = BuildProfileScreens.getStringRes(R.string.follow_start, $composer5);
                    j2.n0_2 typography2 = ((wa_2) $composer5.l(ya_2.a)).h;
                    x9_2.b(startText, null, 0L, 0L, o2.t_2.m, 0L, null, 0L, 0, false, 0, 0, typography2, $composer5, 196608, 0, 65502);
                    break;
                } else {
                    $composer5.R();
                    break;
                }
            // reverseButton: icon j0.b_2.e0() at 16 with AppColors.accent, c_2.r(4) to w.c_2.a,
            // then the build_reverse string with o2.t_2.k and the n field.
            case 5:
                w.q0_2 OutlinedButton3 = (w.q0_2) obj;
                p0.p_2 $composer6 = (p0.p_2) obj2;
                ba.l_2.g(OutlinedButton3, "$this$OutlinedButton");
                if (($changed & 17) != 16 || !$composer6.D()) {
                    r4_2.b(j0.b_2.e0(), null, androidx.compose.foundation.layout.c_2.n(companion, 16), AppColors.accent, $composer6, 432, 0);
                    w.c_2.a(androidx.compose.foundation.layout.c_2.r(4), $composer6);
                    String reverseText = BuildProfileScreens.getStringRes(R.string.build_reverse, $composer6);
                    j2.n0_2 typography3 = ((wa_2) $composer6.l(ya_2.a)).n;
                    x9_2.b(reverseText, null, 0L, 0L, o2.t_2.k, 0L, null, 0L, 0, false, 0, 0, typography3, $composer6, 196608, 0, 65502);
                    break;
                } else {
                    $composer6.R();
                    break;
                }
            // stopButton: the follow_stop string, unstyled; cases 13 and 15 show the same resource
            // next to an icon.
            case 6:
                w.q0_2 TextButton3 = (w.q0_2) obj;
                p0.p_2 $composer7 = (p0.p_2) obj2;
                ba.l_2.g(TextButton3, "$this$TextButton");
                if (($changed & 17) != 16 || !$composer7.D()) {
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.follow_stop, $composer7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer7, 0, 0, 131070);
                    break;
                } else {
                    $composer7.R();
                    break;
                }
            // rerouteButton: text only, with no icon call; follow_action_reroute is passed with
            // o2.t_2.l and the o field.
            case 7:
                w.q0_2 Button2 = (w.q0_2) obj;
                p0.p_2 $composer8 = (p0.p_2) obj2;
                ba.l_2.g(Button2, "$this$Button");
                if (($changed & 17) != 16 || !$composer8.D()) {
                    String rerouteText = BuildProfileScreens.getStringRes(R.string.follow_action_reroute, $composer8);
                    j2.n0_2 typography4 = ((wa_2) $composer8.l(ya_2.a)).o;
                    x9_2.b(rerouteText, null, 0L, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, typography4, $composer8, 196608, 0, 65502);
                    break;
                } else {
                    $composer8.R();
                    break;
                }
            // continueButton: the action_continue string, unstyled.
            case 8:
                w.q0_2 TextButton4 = (w.q0_2) obj;
                p0.p_2 $composer9 = (p0.p_2) obj2;
                ba.l_2.g(TextButton4, "$this$TextButton");
                if (($changed & 17) != 16 || !$composer9.D()) {
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.action_continue, $composer9), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer9, 0, 0, 131070);
                    break;
                } else {
                    $composer9.R();
                    break;
                }
            // resumeButton: passes the same action_continue resource and arguments as case 8.
            case 9:
                w.q0_2 TextButton5 = (w.q0_2) obj;
                p0.p_2 $composer10 = (p0.p_2) obj2;
                ba.l_2.g(TextButton5, "$this$TextButton");
                if (($changed & 17) != 16 || !$composer10.D()) {
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.action_continue, $composer10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer10, 0, 0, 131070);
                    break;
                } else {
                    $composer10.R();
                    break;
                }
            // dismissButton: the action_cancel resource, with the same call as case 3.
            case 10:
                w.q0_2 TextButton6 = (w.q0_2) obj;
                p0.p_2 $composer11 = (p0.p_2) obj2;
                ba.l_2.g(TextButton6, "$this$TextButton");
                if (($changed & 17) != 16 || !$composer11.D()) {
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.action_cancel, $composer11), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer11, 0, 0, 131070);
                    break;
                } else {
                    $composer11.R();
                    break;
                }
            // finishHereButton: icon from BuildProfileScreens.finishIcon() at 16 with
            // AppColors.accent, then c_2.r(6), then a literal string rather than a resource, with
            // 2 and 1 in the two int slots before the m field style.
            case 11:
                w.q0_2 OutlinedButton4 = (w.q0_2) obj;
                p0.p_2 $composer12 = (p0.p_2) obj2;
                ba.l_2.g(OutlinedButton4, "$this$OutlinedButton");
                if (($changed & 17) != 16 || !$composer12.D()) {
                    r4_2.b(BuildProfileScreens.finishIcon(), null, androidx.compose.foundation.layout.c_2.n(companion, 16), AppColors.accent, $composer12, 432, 0);
                    w.c_2.a(androidx.compose.foundation.layout.c_2.r(6), $composer12);
                    x9_2.b("Finish here", null, 0L, 0L, o2.t_2.k, 0L, null, 0L, 2, false, 1, 0, ((wa_2) $composer12.l(ya_2.a)).m, $composer12, 196614, 3120, 55262);
                    break;
                } else {
                    $composer12.R();
                    break;
                }
            // backToStartButton: the icon comes from the static j0.d_2.c, which is built on first
            // use only; the text call repeats case 11's arguments with a different literal.
            case 12:
                w.q0_2 OutlinedButton5 = (w.q0_2) obj;
                p0.p_2 $composer13 = (p0.p_2) obj2;
                ba.l_2.g(OutlinedButton5, "$this$OutlinedButton");
                if (($changed & 17) != 16 || !$composer13.D()) {
                    o1.f_2 replayIcon = j0.d_2.c;
                    // Build the icon once and cache it
                    if (replayIcon == null) {
                        o1.e_2 replayBuilder = new o1.e_2("Filled.Replay", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int replayFillType = o1.h0_2.a;
                        i1.w0_2 replayFill = new i1.w0_2(y_2.b);
                        androidx.lifecycle.i0 replayPath = new androidx.lifecycle.i0(15);
                        replayPath.s(12.0F, 5.0F);
                        replayPath.z(1.0F);
                        replayPath.q(7.0F, 6.0F);
                        replayPath.r(5.0F, 5.0F);
                        replayPath.z(7.0F);
                        replayPath.j(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                        replayPath.v(-2.69F, 6.0F, -6.0F, 6.0F);
                        replayPath.v(-6.0F, -2.69F, -6.0F, -6.0F);
                        replayPath.o(4.0F);
                        replayPath.j(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                        replayPath.v(8.0F, -3.58F, 8.0F, -8.0F);
                        replayPath.v(-3.58F, -8.0F, -8.0F, -8.0F);
                        replayPath.g();
                        // The coordinate calls on replayPath are collected in its a field; that
                        // list, cast to ArrayList, is the only path passed to o1.e_2.a, together
                        // with replayFill.
                        o1.e_2.a(replayBuilder, (ArrayList) replayPath.a, replayFill);
                        replayIcon = replayBuilder.b();
                        // Storing the result makes every later pass through this branch skip the
                        // builder; the field is static, so any other reader of j0.d_2.c sees the
                        // same instance.
                        j0.d_2.c = replayIcon;
                    }
                    // This icon gets y_2.c with flags 3504, where the icons given AppColors.accent
                    // use 432.
                    r4_2.b(replayIcon, null, androidx.compose.foundation.layout.c_2.n(companion, 16), y_2.c, $composer13, 3504, 0);
                    w.c_2.a(androidx.compose.foundation.layout.c_2.r(6), $composer13);
                    x9_2.b("Back to start", null, 0L, 0L, o2.t_2.k, 0L, null, 0L, 2, false, 1, 0, ((wa_2) $composer13.l(ya_2.a)).m, $composer13, 196614, 3120, 55262);
                    break;
                } else {
                    $composer13.R();
                    break;
                }
            // stopFollowButton: icon mb.b_2.q0() at 16, with 0L and a final 8 as in case 4, then
            // c_2.r(6), then follow_stop with o2.t_2.l and the m field.
            case 13:
                w.q0_2 Button3 = (w.q0_2) obj;
                p0.p_2 $composer14 = (p0.p_2) obj2;
                ba.l_2.g(Button3, "$this$Button");
                if (($changed & 17) != 16 || !$composer14.D()) {
                    r4_2.b(mb.b_2.q0(), null, androidx.compose.foundation.layout.c_2.n(companion, 16), 0L, $composer14, 432, 8);
                    w.c_2.a(androidx.compose.foundation.layout.c_2.r(6), $composer14);
                    String stopText = BuildProfileScreens.getStringRes(R.string.follow_stop, $composer14);
                    j2.n0_2 typography5 = ((wa_2) $composer14.l(ya_2.a)).m;
                    x9_2.b(stopText, null, 0L, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, typography5, $composer14, 196608, 0, 65502);
                    break;
                } else {
                    $composer14.R();
                    break;
                }
            // recenterButton: icon j0.e_2.A() at 18 with AppColors.accent, then c_2.r(8), then
            // nav_recenter. Its text call also takes y_2.c in the third slot, with flags 196992
            // and 65498 last.
            case 14:
                w.q0_2 Button4 = (w.q0_2) obj;
                p0.p_2 $composer15 = (p0.p_2) obj2;
                ba.l_2.g(Button4, "$this$Button");
                if (($changed & 17) != 16 || !$composer15.D()) {
                    r4_2.b(j0.e_2.A(), null, androidx.compose.foundation.layout.c_2.n(companion, 18), AppColors.accent, $composer15, 432, 0);
                    w.c_2.a(androidx.compose.foundation.layout.c_2.r(8), $composer15);
                    String recenterText = BuildProfileScreens.getStringRes(R.string.nav_recenter, $composer15);
                    j2.n0_2 typography6 = ((wa_2) $composer15.l(ya_2.a)).m;
                    x9_2.b(recenterText, null, y_2.c, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, typography6, $composer15, 196992, 0, 65498);
                    break;
                } else {
                    $composer15.R();
                    break;
                }
            // stopFollowFabButton: a cached stop icon with a content description, then the
            // follow_stop text, both given ScreenHelpers.stopColor.
            case 15:
                w.q0_2 OutlinedButton6 = (w.q0_2) obj;
                p0.p_2 $composer16 = (p0.p_2) obj2;
                ba.l_2.g(OutlinedButton6, "$this$OutlinedButton");
                if (($changed & 17) != 16 || !$composer16.D()) {
                    o1.f_2 stopIcon = j0.a_2.e;
                    // Build the icon once and cache it
                    if (stopIcon == null) {
                        o1.e_2 stopBuilder = new o1.e_2("Filled.Stop", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int stopFillType = o1.h0_2.a;
                        i1.w0_2 stopFill = new i1.w0_2(y_2.b);
                        // The stop path is a plain ArrayList with initial capacity 32 holding five
                        // o1 nodes; the last is the shared o1.j_2.c instance.
                        ArrayList stopPath = new ArrayList<>(32);
                        stopPath.add(new o1.n_2(6.0F, 6.0F));
                        stopPath.add(new o1.t_2(12.0F));
                        stopPath.add(new o1.z_2(12.0F));
                        stopPath.add(new o1.l_2(6.0F));
                        stopPath.add(o1.j_2.c);
                        o1.e_2.a(stopBuilder, stopPath, stopFill);
                        stopIcon = stopBuilder.b();
                        // Like j0.d_2.c in case 12, j0.a_2.e keeps the built icon for every later
                        // call.
                        j0.a_2.e = stopIcon;
                    }
                    // Only this branch gives r4_2.b a non-null second argument, the
                    // a11y_stop_follow string; the other icon calls pass null.
                    String stopDescription = BuildProfileScreens.getStringRes(R.string.a11y_stop_follow, $composer16);
                    // Reading stopColor once and giving it to both the icon and the text keeps
                    // them on the same value; the text also gets u3.c_2.o(18).
                    long stopColor = ScreenHelpers.stopColor;
                    r4_2.b(stopIcon, stopDescription, androidx.compose.foundation.layout.c_2.n(companion, 24), stopColor, $composer16, 3456, 0);
                    w.c_2.a(androidx.compose.foundation.layout.c_2.r(8), $composer16);
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.follow_stop, $composer16), null, stopColor, u3.c_2.o(18), o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, null, $composer16, 200064, 0, 131026);
                    break;
                } else {
                    $composer16.R();
                    break;
                }
            // Reached by startFollowFabButton (16) and by any variant below 0 or above 15; it
            // shows the same j0.c_2.z() icon as case 4, here at 24.
            default:
                w.q0_2 Button5 = (w.q0_2) obj;
                p0.p_2 $composer17 = (p0.p_2) obj2;
                ba.l_2.g(Button5, "$this$Button");
                if (($changed & 17) != 16 || !$composer17.D()) {
                    o1.f_2 playIcon = j0.c_2.z();
                    // startColor is passed to both the r4_2.b and x9_2.b calls, as stopColor is in
                    // case 15.
                    long startColor = ScreenHelpers.startColor;
                    r4_2.b(playIcon, null, androidx.compose.foundation.layout.c_2.n(companion, 24), startColor, $composer17, 3504, 0);
                    w.c_2.a(androidx.compose.foundation.layout.c_2.r(8), $composer17);
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.follow_start, $composer17), null, startColor, u3.c_2.o(18), o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, null, $composer17, 200064, 0, 131026);
                    break;
                } else {
                    $composer17.R();
                    break;
                }
        }
        // Every branch breaks out to this return, whether it drew or skipped.
        return unit;
    }
}
