/*
 * Draws one of five pieces of settings UI through a composer, chosen by kind, with first and
 * second carrying that piece's payload and flag picking a variant inside it. Kind 0 shows
 * DeepLinkScreen for an ActivitySyncService and a MainActivity. Kind 1 calls either u6_2.k or
 * u6_2.b. Kind 2 hands a Track and a Function0 to l0.w_2.b, but only when flag is false. Kind 3
 * lays out the account header, and any other kind lays out an icon with a label. The casts of
 * first and second must match the kind or invoke throws ClassCastException.
 */
package app.actions;

import app.callbacks.InitAction;
import app.coroutines.ActivitySyncService;
import app.dto.Track;
import app.map4.PoiCategoryKeys;
import app.navigation.ButtonSlotContent;
import app.route.RouteSheetContent;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.lifecycle.i0;

import com.cyvedex.app.MainActivity;
import com.cyvedex.app.R;

import i1.w0_2;

import j2.n0_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import l0.q1_2;
import l0.r4_2;
import l0.t1_2;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import o1.h0_2;

import app.runtime.d1_2;
import app.runtime.g1_2;
import app.runtime.k2_2;

import w.k0_2;
import w.o0_2;
import w.p0_2;

import y1.f0_2;

public final class AccountSettingsContent implements Function2 {
    /**
     * Selects the branch of invoke: 0 to 3 have their own cases, and every other value falls to
     * the icon-and-label default.
     */
    public final int kind;
    public final boolean flag;
    /**
     * Payload cast per kind, in order: ActivitySyncService, Function0, Track, display name String,
     * or o1.f_2 icon for the default.
     */
    public final Object first;
    /**
     * Second payload in the same kind order: MainActivity, Function0, Function0, account label
     * String, or label String.
     */
    public final Object second;

    /**
     * General constructor. Its argument order is kind, first, second, flag, unlike the two
     * shorthand constructors further down.
     */
    public AccountSettingsContent(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                p0.p_2 composer = (p0.p_2) obj;
                int changed = ((Number) obj2).intValue();
                MainActivity mainActivity = (MainActivity) second;
                // When the low two bits of obj2 equal 2 and composer.D() holds, only
                // composer.R() runs and nothing else is emitted. Every kind repeats this
                // same check.
                if ((changed & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    ActivitySyncService activitySyncService = (ActivitySyncService) first;
                    d1_2 screenState = mainActivity.screenState;
                    // The W call with a fixed key and the q(false) after it bracket the remember
                    // step. The other branches wrap each flag-dependent part in such a pair with
                    // its own key.
                    composer.W(2122729767);
                    // The InitAction is rebuilt and stored with g0 only when
                    // composer.g(mainActivity) is true or M() returns the sentinel p0.l_2.a.
                    // Otherwise the value read back from M() is passed on, so DeepLinkScreen keeps
                    // receiving the same callback object.
                    boolean activityChanged = composer.g(mainActivity);
                    Object remembered = composer.M();
                    if (activityChanged || remembered == p0.l_2.a) {
                        remembered = new InitAction(mainActivity, 1);
                        composer.g0(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.q(false);
                    DeepLinkScreenKt.DeepLinkScreen(activitySyncService, this.flag, screenState, function0, composer, 0);
                }
                return unit;
            }
            case 1: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else if (flag) {
                    composer.W(1060147134);
                    u6_2.k((Function0) first, null, false, null, null, null, PoiCategoryKeys.stateKey6, composer,
                            805306368, 510);
                    composer.q(false);
                } else {
                    composer.W(1060302289);
                    Function0 function0 = (Function0) second;
                    k0_2 paddingValues = l0.c0_2.a;
                    // The colour argument comes from field j of the q1_2 read through
                    // composer.l(t1_2.a), the same lookup kind 3 uses for its avatar icon tint.
                    u6_2.b(function0, null, false, null,
                            l0.c0_2.a(((q1_2) composer.l(t1_2.a)).j, 0L, 0L, 0L, composer, 14), null, null, null,
                            PoiCategoryKeys.stateKey7, composer, 805306368, 494);
                    composer.q(false);
                }
                return unit;
            }
            case 2: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else if (!flag) {
                    // Both slots are built through x0.f_2.b with fixed keys. One wraps
                    // RouteSheetContent variant 0 for the Track, and the other wraps
                    // ButtonSlotContent variant 11 for the Function0.
                    l0.w_2.b(x0.f_2.b(-1987995138, new RouteSheetContent((Track) first, 0), composer), null,
                            x0.f_2.b(1642979840, new ButtonSlotContent((Function0) second, 11), composer), null, 0.0F,
                            null, null, composer, 390, 250);
                }
                return unit;
            }
            case 3: {
                // Account header: avatar, title and subtitle in a row
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    b1.l_2 modifier = b1.l_2.a;
                    b1.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                    float padding = 16;
                    b1.o_2 rowModifier = androidx.compose.foundation.layout.b_2.i(fillWidth, padding, 10);
                    b1.f_2 alignment = b1.b_2.o;
                    String displayName = (String) first;
                    String accountLabel = (String) second;
                    p0_2 rowPolicy = o0_2.a(w.j_2.a, alignment, composer, 48);
                    // Emit sequence used for every node here. First capture composer.P, the locals
                    // from n() and the materialized modifier. Then call a0, followed by
                    // m(nodeFactory) when composer.O is true or j0 otherwise. Then write policy,
                    // locals and modifier through the a2.k_2 setters. The hash setter runs only
                    // when O is true or M() no longer equals the captured hash.
                    int rowHash = composer.P;
                    g1_2 rowLocals = composer.n();
                    b1.o_2 rowMaterialized = b1.a_2.c(rowModifier, composer);
                    a2.l_2.g.getClass();
                    a2.j_2 nodeFactory = a2.k_2.b;
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    a2.i_2 setPolicy = a2.k_2.f;
                    p0.d_2.W(setPolicy, rowPolicy, composer);
                    a2.i_2 setLocals = a2.k_2.e;
                    p0.d_2.W(setLocals, rowLocals, composer);
                    a2.i_2 setHash = a2.k_2.g;
                    if (composer.O || !Intrinsics.areEqual(composer.M(), rowHash)) {
                        a3.a_2.y(rowHash, composer, rowHash, setHash);
                    }
                    a2.i_2 setModifier = a2.k_2.d;
                    p0.d_2.W(setModifier, rowMaterialized, composer);
                    // The avatar box is 40 units, built by passing q1_2 field r and c0.e_2.a to
                    // androidx.compose.foundation.a_2.b. The icon drawn inside it is 26 units,
                    // aligned by b1.b_2.e.
                    b1.o_2 avatarSize = androidx.compose.foundation.layout.c_2.n(modifier, 40);
                    k2_2 colorSchemeLocal = t1_2.a;
                    b1.o_2 avatarModifier = androidx.compose.foundation.a_2.b(avatarSize,
                            ((q1_2) composer.l(colorSchemeLocal)).r, c0.e_2.a);
                    f0_2 boxPolicy = w.n_2.e(b1.b_2.e, false);
                    int boxHash = composer.P;
                    g1_2 boxLocals = composer.n();
                    b1.o_2 boxMaterialized = b1.a_2.c(avatarModifier, composer);
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(setPolicy, boxPolicy, composer);
                    p0.d_2.W(setLocals, boxLocals, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.M(), boxHash)) {
                        a3.a_2.y(boxHash, composer, boxHash, setHash);
                    }
                    p0.d_2.W(setModifier, boxMaterialized, composer);
                    // The vector is built only while the static q5.a_2.e is null and is stored
                    // there afterwards, so later calls skip straight to drawing the cached icon.
                    o1.f_2 icon = q5.a_2.e;
                    if (icon == null) {
                        // 24 by 24 sizes, with the path data below in three segments each ended by
                        // path.g(), filled with i1.y_2.b.
                        o1.e_2 builder = new o1.e_2("Filled.AccountCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                96);
                        int fillType = h0_2.a;
                        w0_2 fill = new w0_2(i1.y_2.b);
                        i0 path = new i0(15);
                        path.s(12.0F, 2.0F);
                        path.h(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.v(4.48F, 10.0F, 10.0F, 10.0F);
                        path.v(10.0F, -4.48F, 10.0F, -10.0F);
                        path.u(17.52F, 2.0F, 12.0F, 2.0F);
                        path.g();
                        path.s(12.0F, 6.0F);
                        path.j(1.93F, 0.0F, 3.5F, 1.57F, 3.5F, 3.5F);
                        path.u(13.93F, 13.0F, 12.0F, 13.0F);
                        path.v(-3.5F, -1.57F, -3.5F, -3.5F);
                        path.u(10.07F, 6.0F, 12.0F, 6.0F);
                        path.g();
                        path.s(12.0F, 20.0F);
                        path.j(-2.03F, 0.0F, -4.43F, -0.82F, -6.14F, -2.88F);
                        path.h(7.55F, 15.8F, 9.68F, 15.0F, 12.0F, 15.0F);
                        path.v(4.45F, 0.8F, 6.14F, 2.12F);
                        path.h(16.43F, 19.18F, 14.03F, 20.0F, 12.0F, 20.0F);
                        path.g();
                        o1.e_2.a(builder, (ArrayList) path.a, fill);
                        icon = builder.b();
                        q5.a_2.e = icon;
                    }
                    long iconTint = ((q1_2) composer.l(colorSchemeLocal)).j;
                    r4_2.b(icon, null, androidx.compose.foundation.layout.c_2.n(modifier, 26), iconTint, composer, 432,
                            0);
                    // Closes the avatar box. The two q(true) calls at the end close the text
                    // column and then the row, matching the three a0 calls in reverse order.
                    composer.q(true);
                    // With the constant weight 1.0 this test passes and the clamp below leaves
                    // 1.0, so the column gets weight 1.0 plus the 16-unit padding argument.
                    if (!(1.0F > 0.0)) {
                        String message = a3.a_2.m("invalid weight ", 1.0F, "; must be greater than zero");
                        throw new IllegalArgumentException(message.toString());
                    }
                    b1.o_2 columnModifier = androidx.compose.foundation.layout.b_2.l(new LayoutWeightElement(!(1.0F
                            > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true), padding, 0.0F, 0.0F, 0.0F, 14);
                    w.q_2 columnPolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
                    int columnHash = composer.P;
                    g1_2 columnLocals = composer.n();
                    b1.o_2 columnMaterialized = b1.a_2.c(columnModifier, composer);
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(setPolicy, columnPolicy, composer);
                    p0.d_2.W(setLocals, columnLocals, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.M(), columnHash)) {
                        a3.a_2.y(columnHash, composer, columnHash, setHash);
                    }
                    p0.d_2.W(setModifier, columnMaterialized, composer);
                    String title;
                    // The title falls back from displayName to accountLabel, and then to the
                    // settings_account_section string when both are null.
                    if (displayName == null) {
                        title = accountLabel;
                    } else {
                        title = displayName;
                    }
                    composer.W(-1787392997);
                    String stringRes = title == null ? q5.a_2.u0(R.string.settings_account_section, composer) : title;
                    composer.q(false);
                    k2_2 typographyLocal = ya_2.a;
                    n0_2 titleStyle = ((wa_2) composer.l(typographyLocal)).h;
                    // The title uses typography field h and colour field q. The subtitle below
                    // uses typography l and colour s.
                    x9_2.b(stringRes, null, ((q1_2) composer.l(colorSchemeLocal)).q, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, titleStyle, composer, 0, 0, 65530);
                    // Subtitle rule: flag forces settings_dev_account, and accountLabel is shown
                    // as is only when both names are non-null. Otherwise settings_google_account
                    // replaces it. Trace: displayName null, accountLabel "x" and flag false give
                    // title "x" and the Google-account string as subtitle, so "x" is not shown
                    // twice.
                    if (flag) {
                        composer.W(425702315);
                        accountLabel = q5.a_2.u0(R.string.settings_dev_account, composer);
                        composer.q(false);
                    } else if (accountLabel != null && displayName != null) {
                        // This empty W/q pair still gives the no-change branch its own key, even
                        // though it draws nothing.
                        composer.W(425848883);
                        composer.q(false);
                    } else {
                        composer.W(425916680);
                        accountLabel = q5.a_2.u0(R.string.settings_google_account, composer);
                        composer.q(false);
                    }
                    n0_2 subtitleStyle = ((wa_2) composer.l(typographyLocal)).l;
                    x9_2.b(accountLabel, null, ((q1_2) composer.l(colorSchemeLocal)).s, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, subtitleStyle, composer, 0, 0, 65530);
                    composer.q(true);
                    composer.q(true);
                }
                return unit;
            }
            default: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // The spacing of 8 feeds both the row modifier and the label's first padding
                    // argument. The icon is 18 units.
                    float spacing = 8;
                    b1.l_2 modifier = b1.l_2.a;
                    b1.o_2 rowModifier = androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, spacing, 1);
                    w.e_2 arrangement = w.j_2.e;
                    b1.f_2 alignment = b1.b_2.o;
                    o1.f_2 icon = (o1.f_2) first;
                    String label = (String) second;
                    p0_2 rowPolicy = o0_2.a(arrangement, alignment, composer, 54);
                    int rowHash = composer.P;
                    g1_2 rowLocals = composer.n();
                    b1.o_2 rowMaterialized = b1.a_2.c(rowModifier, composer);
                    a2.l_2.g.getClass();
                    a2.j_2 nodeFactory = a2.k_2.b;
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(a2.k_2.f, rowPolicy, composer);
                    p0.d_2.W(a2.k_2.e, rowLocals, composer);
                    a2.i_2 setHash = a2.k_2.g;
                    if (composer.O || !Intrinsics.areEqual(composer.M(), rowHash)) {
                        a3.a_2.y(rowHash, composer, rowHash, setHash);
                    }
                    p0.d_2.W(a2.k_2.d, rowMaterialized, composer);
                    long iconTint;
                    // flag picks colour field b for both the icon tint and the label colour, and
                    // field s otherwise. Each read sits in its own keyed W/q pair.
                    if (flag) {
                        composer.W(1646872315);
                        iconTint = ((q1_2) composer.l(t1_2.a)).b;
                        composer.q(false);
                    } else {
                        composer.W(1646960820);
                        iconTint = ((q1_2) composer.l(t1_2.a)).s;
                        composer.q(false);
                    }
                    r4_2.b(icon, null, androidx.compose.foundation.layout.c_2.n(modifier, 18), iconTint, composer, 432,
                            0);
                    n0_2 labelStyle = ((wa_2) composer.l(ya_2.a)).m;
                    long labelColor;
                    if (flag) {
                        composer.W(1647280027);
                        labelColor = ((q1_2) composer.l(t1_2.a)).b;
                        composer.q(false);
                    } else {
                        composer.W(1647368532);
                        labelColor = ((q1_2) composer.l(t1_2.a)).s;
                        composer.q(false);
                    }
                    x9_2.b(label, androidx.compose.foundation.layout.b_2.l(modifier, spacing, 0.0F, 0.0F, 0.0F, 14),
                            labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 65528);
                    composer.q(true);
                }
                return unit;
            }
        }
    }

    /**
     * Shorthand for kind 0. first holds the service and second the activity that case 0 casts
     * back.
     */
    public AccountSettingsContent(ActivitySyncService service, boolean flag, MainActivity activity) {
        kind = 0;
        this.first = service;
        this.flag = flag;
        this.second = activity;
    }

    /**
     * Shorthand for kind 3. Either name may be null, and case 3 resolves that through its
     * fallbacks.
     */
    public AccountSettingsContent(String displayName, String accountLabel, boolean flag) {
        kind = 3;
        this.first = displayName;
        this.second = accountLabel;
        this.flag = flag;
    }
}
