/*
 * Compose content for a share panel. It builds a column whose body depends on shouldShowSpinner
 * and shareLink. With the spinner flag set and no link, it shows an s6_2.c element and a
 * "Generating share link..." text. With a link, it shows the link in a g6_2.a field, a row of the
 * Telegram and email buttons, and, when showQrAction is set, a control bound to onCopy. With
 * neither, the column is empty. The share actions are kept in composer slots keyed on their
 * callback and the link, so a changed link yields fresh actions.
 */
package app.route;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import l0.g6_2;
import l0.q1_2;
import l0.s6_2;
import l0.t1_2;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import app.data.repo.JsonConfigBlock;

import app.map4.StringCallbackAction;

/**
 * Implements Function2 so the composer can call it with a composer and change bits. The fields are
 * set once and only read in invoke.
 */
public final class ShareLinkContent implements Function2 {
    /**
     * Matters only when shareLink is null, and it also disables the onCopy control when a link is
     * present.
     */
    public final boolean shouldShowSpinner;
    /**
     * Nullable. A non-null value selects the link view whatever shouldShowSpinner holds.
     */
    public final String shareLink;
    public final boolean showQrAction;
    public final Function0 onCopy;
    public final Function1 onShareTelegram;
    public final Function1 onShareEmail;

    /**
     * Only stores the arguments. Nothing is read until invoke runs.
     */
    public ShareLinkContent(boolean shouldShowSpinner, String shareLink, boolean showQrAction, Function0 onCopy, Function1 onShareTelegram, Function1 onShareEmail) {
        this.shouldShowSpinner = shouldShowSpinner;
        this.shareLink = shareLink;
        this.showQrAction = showQrAction;
        this.onCopy = onCopy;
        this.onShareTelegram = onShareTelegram;
        this.onShareEmail = onShareEmail;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
            // Only the low two bits of changedArg matter for skipping. With 2 in them (bit 1 set,
            // bit 0 clear) and D() true, this path runs. Values 0, 1 or 3 render the column.
            composer.R();
        } else {
            w.q_2 columnPolicy = w.p_2.a(w.j_2.h(12), b1.b_2.q, composer, 6);
            int compoundKeyHash = composer.P;
            p0.g1_2 localMap = composer.n();
            b1.l_2 modifierCompanion = b1.l_2.a;
            b1.o_2 columnModifier = b1.a_2.c(modifierCompanion, composer);
            a2.l_2.g.getClass();
            // constructor and the four setters captured here are reused for the nested row, so the
            // row is set up with the same calls as the column.
            a2.j_2 constructor = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
            a2.i_2 setLocalMap = a2.k_2.e;
            p0.d_2.W(setLocalMap, localMap, composer);
            a2.i_2 setCompositeKeyHash = a2.k_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.M(), compoundKeyHash)) {
                a3.a_2.y(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, columnModifier, composer);
            boolean spinner = shouldShowSpinner;
            String link = this.shareLink;
            // Three cases. Spinner with no link shows the waiting text. Any non-null link shows
            // the link view. No spinner and no link leaves the column empty.
            if (spinner && link == null) {
                composer.W(338386001);
                s6_2.c(0.0F, 0, 6, 30, 0L, 0L, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F), composer);
                j2.n0_2 textStyle = ((wa_2) composer.l(ya_2.a)).k;
                // The text color and style are read from composer locals on each call, so they
                // follow the current theme values.
                x9_2.b("Generating share link...", null, ((q1_2) composer.l(t1_2.a)).s, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, textStyle, composer, 6, 0, 65530);
                composer.q(false);
            } else if (link != null) {
                composer.W(338799045);
                b1.o_2 fieldModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
                composer.W(-404710604);
                Object valueChangeSlot = composer.M();
                p0.p0_2 empty = p0.l_2.a;
                // Checked only against the empty marker, with no change checks. The handler is
                // built from a constant alone, so one instance serves every later call.
                if (valueChangeSlot == empty) {
                    valueChangeSlot = new JsonConfigBlock(23);
                    composer.g0(valueChangeSlot);
                }
                Function1 onValueChange = (Function1) valueChangeSlot;
                composer.q(false);
                g6_2.a(link, onValueChange, fieldModifier, false, true, null, null, null, null, null, null, true, 0, 0, null, null, composer, 25008,
                        12582912, 8257512);
                b1.o_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
                w.p0_2 rowPolicy = w.o0_2.a(w.j_2.h(8), b1.b_2.n, composer, 6);
                int rowKeyHash = composer.P;
                p0.g1_2 rowLocalMap = composer.n();
                b1.o_2 rowMaterialized = b1.a_2.c(rowModifier, composer);
                composer.a0();
                if (composer.O) {
                    composer.m(constructor);
                } else {
                    composer.j0();
                }
                p0.d_2.W(setMeasurePolicy, rowPolicy, composer);
                p0.d_2.W(setLocalMap, rowLocalMap, composer);
                // The same compound-key-hash condition as the column, applied to the row's own
                // hash.
                if (composer.O || !Intrinsics.areEqual(composer.M(), rowKeyHash)) {
                    a3.a_2.y(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
                }
                p0.d_2.W(setModifier, rowMaterialized, composer);
                composer.W(-821176474);
                Function1 telegram = onShareTelegram;
                // Keyed on the callback and the link, so a new link rebuilds the action and the
                // callback receives the current link.
                boolean invalidTelegram = composer.g(telegram) | composer.g(link);
                Object telegramSlot = composer.M();
                if (invalidTelegram || telegramSlot == empty) {
                    // The leading 1 here and the 2 in the email action are the only argument
                    // differences between the two StringCallbackAction instances.
                    telegramSlot = new StringCallbackAction(1, link, telegram);
                    composer.g0(telegramSlot);
                }
                Function0 telegramClick = (Function0) telegramSlot;
                composer.q(false);
                w.r0_2 rowScope = w.r0_2.a;
                // Both buttons get the same rowScope.a(modifierCompanion, 1.0F) modifier, and they
                // differ in their click action and content.
                u6_2.b(telegramClick, rowScope.a(modifierCompanion, 1.0F), false, null, null, null, null, null,
                        ComposableSingletons$ShareTrackScreenKt.telegramButtonContent, composer, 805306368, 508);
                composer.W(-821168091);
                Function1 email = onShareEmail;
                boolean invalidEmail = composer.g(email) | composer.g(link);
                Object emailSlot = composer.M();
                if (invalidEmail || emailSlot == empty) {
                    emailSlot = new StringCallbackAction(2, link, email);
                    composer.g0(emailSlot);
                }
                Function0 emailClick = (Function0) emailSlot;
                composer.q(false);
                u6_2.i(emailClick, rowScope.a(modifierCompanion, 1.0F), false, null, null, null, null,
                        ComposableSingletons$ShareTrackScreenKt.emailButtonContent, composer, 805306368, 508);
                // Pairs with the row setup above. It comes before the showQrAction check, so the
                // onCopy control follows the row within the column.
                composer.q(true);
                // This flag gates the control wired to onCopy with copyButtonContent.
                if (showQrAction) {
                    w.k0_2 contentPadding = l0.c0_2.a;
                    l0.b0_2 colors = l0.c0_2.g(0L, ((q1_2) composer.l(t1_2.a)).w, composer, 13);
                    x0.a_2 copyContent = ComposableSingletons$ShareTrackScreenKt.copyButtonContent;
                    // Enabled is !shouldShowSpinner. For example, shareLink non-null with
                    // shouldShowSpinner true shows the control disabled.
                    u6_2.k(this.onCopy, null, !spinner, null, colors, null, copyContent, composer, 805306368, 490);
                }
                composer.q(false);
            } else {
                // Nothing is drawn in this case, only an empty keyed group, so this branch still
                // emits its own W and q pair.
                composer.W(340285712);
                composer.q(false);
            }
            // Pairs with the column setup and runs after whichever of the three branches ran.
            composer.q(true);
        }
        // Both the skip path and the render path return Unit.
        return Unit.INSTANCE;
    }
}
