/*
 * Draws one of two settings pieces with a composer, chosen by id. Case 0 draws an icon button
 * whose click handler is a SettingsLambda2 over the context and state. Any other id draws five
 * SettingsItem rows for about, privacy policy, terms of service, data deletion and support. Each
 * handler is taken from composer.M() and is replaced, and the new one passed to composer.g0, only
 * when composer.i(context) is true or the value equals p0.l_2.a. Both cases call R() instead of
 * drawing when the int's low two bits are 2 and D() returns true.
 */
package app.navigation;

import android.content.Context;

import com.cyvedex.app.R;

import app.build.screen.BuildProfileScreens;
import app.core.AppUtils;
import app.map3.BearingMath;
import app.map4.ToastOrLinkAction;
import app.offline.regions.BooleanToggleAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import l0.u6_2;

public final class SettingsContentLambda implements Function2 {
    public final /* synthetic */ Context context;

    /**
     * State holder given to SettingsLambda2 in case 0 and to BooleanToggleAction for the
     * data-deletion row.
     */
    public final /* synthetic */ p0.v0_2 state;
    public final /* synthetic */ int id;

    public /* synthetic */ SettingsContentLambda(Context context, p0.v0_2 state, int caseIndex) {
        // A caseIndex of 0 selects the button, and any other value selects the row list.
        this.id = caseIndex;
        this.context = context;

        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        b1.l_2 companion = b1.l_2.a;
        Context context = this.context;
        // The marker that each value from M() is compared against to decide whether a new handler
        // must be built.
        p0.p0_2 empty = p0.l_2.a;
        switch (this.id) {
            case 0:
                p0.p_2 composer = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.D()) {
                    // Each W call with a fixed key is matched by a q(false) right after its
                    // handler is picked, and both cases keep this pairing for every handler.
                    composer.W(1851296731);
                    boolean changed = composer.i(context);
                    Object rememberedValue = composer.M();
                    // When i(context) is true or M() gave the empty marker, a new SettingsLambda2
                    // over the current context and state is built and handed to g0. Otherwise, the
                    // object M() returned becomes the click handler.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SettingsLambda2(context, this.state, 0);
                        composer.g0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.q(false);
                    // The same value of 48 is passed twice to c_2.q, so the two sizes cannot drift
                    // apart when one of them is edited.
                    float minSize = 48;
                    b1.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.q(companion, minSize, minSize, 12);
                    w.k0_2 buttonDefault = l0.c0_2.a;
                    // The colors argument is built by l0.c0_2.g from the j value of the l0.q1_2
                    // that composer.l returns for l0.t1_2.a. ComposableSingletons.lambda10 is
                    // passed alongside the handler.
                    u6_2.k(onClick, buttonModifier, false, null, l0.c0_2.g(0L, ((l0.q1_2) composer.l(l0.t1_2.a)).j, composer, 13), null, ComposableSingletons.lambda10, composer, 805306416, 492);
                } else {
                    composer.R();
                }
                return unit;
            default:
                p0.p_2 composer2 = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.D()) {
                    // Rows are drawn in a fixed order, and each one except the last (support) is
                    // followed by a divider.
                    o1.f_2 aboutIcon = BearingMath.getItemTextStyle();

                    String aboutTitle = BuildProfileScreens.getStringRes(R.string.settings_about, composer2);

                    composer2.W(-1279732348);

                    boolean aboutChanged = composer2.i(context);
                    Object aboutAction = composer2.M();
                    if (aboutChanged || aboutAction == empty) {
                        // ToastOrLinkAction gets the context and a number: 2 here, then 3 for
                        // privacy, 4 for terms and 5 for support.
                        aboutAction = new ToastOrLinkAction(context, 2);
                        composer2.g0(aboutAction);
                    }
                    Function0 onAbout = (Function0) aboutAction;
                    composer2.q(false);
                    // Only the about row passes a non-null third argument and a flags value of 0.
                    // The privacy, terms and support rows pass null and 384.
                    BearingMath.SettingsItem(aboutIcon, aboutTitle, "v0.8.11 (44) · 2026-10-23", onAbout, composer2, 0);
                    float horizontalPadding = 16;
                    // The call b_2.j(companion, 16, 0.0f, 2) is written out again inline before
                    // each later divider instead of reusing this value.
                    b1.o_2 dividerModifier = androidx.compose.foundation.layout.b_2.j(companion, horizontalPadding, 0.0f, 2);

                    p0.k2_2 colorLocal = l0.t1_2.a;
                    // The divider color is the r value of the l0.q1_2 that composer.l(colorLocal)
                    // returns, and it is read again for each divider.
                    u6_2.f(dividerModifier, 0.0f, ((l0.q1_2) composer2.l(colorLocal)).r, composer2, 6, 2);

                    o1.f_2 privacyIcon = BearingMath.getItemTextStyle();

                    String privacyTitle = BuildProfileScreens.getStringRes(R.string.settings_privacy_policy, composer2);
                    composer2.W(-1279715710);
                    boolean privacyChanged = composer2.i(context);
                    Object privacyAction = composer2.M();
                    if (privacyChanged || privacyAction == empty) {
                        privacyAction = new ToastOrLinkAction(context, 3);
                        composer2.g0(privacyAction);
                    }
                    Function0 onPrivacy = (Function0) privacyAction;
                    composer2.q(false);
                    BearingMath.SettingsItem(privacyIcon, privacyTitle, null, onPrivacy, composer2, 384);
                    u6_2.f(androidx.compose.foundation.layout.b_2.j(companion, horizontalPadding, 0.0f, 2), 0.0f, ((l0.q1_2) composer2.l(colorLocal)).r, composer2, 6, 2);
                    o1.f_2 termsIcon = BearingMath.getItemTextStyle();

                    String termsTitle = BuildProfileScreens.getStringRes(R.string.settings_terms_of_service, composer2);
                    composer2.W(-1279699068);
                    boolean termsChanged = composer2.i(context);

                    Object termsAction = composer2.M();
                    if (termsChanged || termsAction == empty) {
                        termsAction = new ToastOrLinkAction(context, 4);
                        composer2.g0(termsAction);
                    }
                    Function0 onTerms = (Function0) termsAction;
                    composer2.q(false);
                    BearingMath.SettingsItem(termsIcon, termsTitle, null, onTerms, composer2, 384);
                    u6_2.f(androidx.compose.foundation.layout.b_2.j(companion, horizontalPadding, 0.0f, 2), 0.0f, ((l0.q1_2) composer2.l(colorLocal)).r, composer2, 6, 2);
                    o1.f_2 deleteIcon = AppUtils.getDeleteIcon();

                    String deletionTitle = BuildProfileScreens.getStringRes(R.string.settings_data_deletion, composer2);
                    composer2.W(-1279682411);

                    // Unlike the other rows, this handler has no context check and is rebuilt only
                    // when M() gives the empty marker. It is built from this.state and the number
                    // 4, with no context.
                    Object deletionAction = composer2.M();
                    if (deletionAction == empty) {
                        deletionAction = new BooleanToggleAction(this.state, 4);
                        composer2.g0(deletionAction);
                    }
                    Function0 onDeletion = (Function0) deletionAction;
                    composer2.q(false);
                    // This row uses AppUtils.getDeleteIcon rather than
                    // BearingMath.getItemTextStyle, and it passes 3456 where the other
                    // null-subtitle rows pass 384.
                    BearingMath.SettingsItem(deleteIcon, deletionTitle, null, onDeletion, composer2, 3456);
                    u6_2.f(androidx.compose.foundation.layout.b_2.j(companion, horizontalPadding, 0.0f, 2), 0.0f, ((l0.q1_2) composer2.l(colorLocal)).r, composer2, 6, 2);
                    o1.f_2 supportIcon = BearingMath.getItemTextStyle();

                    String supportTitle = BuildProfileScreens.getStringRes(R.string.settings_support, composer2);
                    composer2.W(-1279666469);
                    boolean supportChanged = composer2.i(context);
                    Object supportAction = composer2.M();
                    if (supportChanged || supportAction == empty) {
                        supportAction = new ToastOrLinkAction(context, 5);
                        composer2.g0(supportAction);
                    }
                    Function0 onSupport = (Function0) supportAction;
                    composer2.q(false);
                    BearingMath.SettingsItem(supportIcon, supportTitle, null, onSupport, composer2, 384);
                } else {
                    composer2.R();
                }
                return unit;
        }
    }
}
