/*
 * Builds one of five composable bodies, chosen by index, from a composer and an int flag argument.
 * Four of the variants keep a ToggleAction tied to content and state, then pass it, a color taken
 * from the theme and a fixed lambda to u6_2.k. The variant at index 1 keeps a StateAction instead
 * and hands it, with content, to GarageScreens.ActionButtons. Every variant returns n9.a0_2.a, and
 * each one only calls composer.R() when its skip test holds.
 */
package app.search;

import app.garage.GarageScreens;
import app.offline.regions.ComposableSingletons;
import app.route.ComposableLambdas;

import l0.q1_2;
import l0.t1_2;
import l0.u6_2;

public final class ScreenContent2 implements aa.e_2 {
    /**
     * Selects the branch in invoke. Values 0 to 3 pick their own case, and any other value falls
     * to the default branch, which builds its action with the fixed code 4.
     */
    public final int index;
    /**
     * Passed to each ToggleAction and to ActionButtons. In the ToggleAction branches, a change in
     * it, as reported by composer.g, forces a new action to be built.
     */
    public final aa.a_2 content;
    public final p0.v0_2 state;

    /**
     * Arguments arrive as content, state, index, which is not the order of the fields, so callers
     * must keep this order.
     */
    public ScreenContent2(aa.a_2 content, p0.v0_2 state, int index) {
        this.index = index;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                p0.p_2 composer = (p0.p_2) obj;
                // The body is skipped only when the low two bits of the flag equal 2 and
                // composer.D() returns true. For example, flag 6 (binary 110) has low bits 2,
                // while flag 7 has 3 and always builds.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    composer.W(841984518);
                    boolean changed = composer.g(content);
                    Object rememberedValue = composer.M();
                    Object obj3 = p0.l_2.a;
                    // The action is rebuilt when content changed or when the value from M() is the
                    // marker p0.l_2.a, which is what the first pass sees. Otherwise the earlier
                    // ToggleAction is reused.
                    if (changed || rememberedValue == obj3) {
                        // The third argument, 0, matches this case's index. The other ToggleAction
                        // branches pass 2, 3 and 4.
                        rememberedValue = new ToggleAction(this.content, this.state, 0);
                        composer.g0(rememberedValue);
                    }
                    aa.a_2 function0 = (aa.a_2) rememberedValue;
                    // In every branch, q(false) follows W(...), so the pair encloses the
                    // stored-value lookup. Keep them paired when editing.
                    composer.q(false);
                    // The button color comes from the w field of the theme object read through
                    // t1_2.a, while branches 3 and default read field j. Branches 0, 2, 3 and
                    // default differ only in the action code, that field and the trailing lambda.
                    u6_2.k(function0, null, false, null, l0.c0_2.g(0L, ((q1_2) composer.l(t1_2.a)).w, composer, 13), null, SearchComposables.lambda7, composer, 805306368, 494);
                }
                return n9.a0_2.a;
            case 1:
                p0.p_2 composer2 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.D()) {
                    composer2.R();
                } else {
                    composer2.W(2069762514);
                    Object rememberedValue2 = composer2.M();
                    // Unlike the other branches, this lookup ignores content, so the StateAction
                    // built on the first pass is reused even when content changes.
                    if (rememberedValue2 == p0.l_2.a) {
                        // 29 is the code handed to StateAction, which captures only state and not
                        // content.
                        rememberedValue2 = new StateAction(this.state, 29);
                        composer2.g0(rememberedValue2);
                    }
                    aa.a_2 function02 = (aa.a_2) rememberedValue2;
                    composer2.q(false);
                    GarageScreens.ActionButtons(this.content, function02, composer2, 48);
                }
                return n9.a0_2.a;
            case 2:
                p0.p_2 composer3 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.D()) {
                    composer3.R();
                } else {
                    composer3.W(756768144);
                    boolean changed3 = composer3.g(content);
                    Object rememberedValue3 = composer3.M();
                    Object obj5 = p0.l_2.a;
                    if (changed3 || rememberedValue3 == obj5) {
                        rememberedValue3 = new ToggleAction(this.content, this.state, 2);
                        composer3.g0(rememberedValue3);
                    }
                    aa.a_2 function03 = (aa.a_2) rememberedValue3;
                    composer3.q(false);
                    u6_2.k(function03, null, false, null, l0.c0_2.g(0L, ((q1_2) composer3.l(t1_2.a)).w, composer3, 13), null, ComposableLambdas.lambda14, composer3, 805306368, 494);
                }
                return n9.a0_2.a;
            case 3:
                p0.p_2 composer4 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.D()) {
                    composer4.R();
                } else {
                    composer4.W(37863003);
                    boolean changed4 = composer4.g(content);
                    Object rememberedValue4 = composer4.M();
                    Object obj6 = p0.l_2.a;
                    if (changed4 || rememberedValue4 == obj6) {
                        rememberedValue4 = new ToggleAction(this.content, this.state, 3);
                        composer4.g0(rememberedValue4);
                    }
                    aa.a_2 function04 = (aa.a_2) rememberedValue4;
                    composer4.q(false);
                    u6_2.k(function04, null, false, null, l0.c0_2.g(0L, ((q1_2) composer4.l(t1_2.a)).j, composer4, 13), null, ComposableLambdas.lambda9, composer4, 805306368, 494);
                }
                return n9.a0_2.a;
            default:
                p0.p_2 composer5 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.D()) {
                    composer5.R();
                } else {
                    composer5.W(1918504295);
                    boolean changed2 = composer5.g(content);
                    Object rememberedValue5 = composer5.M();
                    Object obj4 = p0.l_2.a;
                    if (changed2 || rememberedValue5 == obj4) {
                        // Code 4 is used for every index outside 0 to 3; for example, index 7 also
                        // lands here and gets 4.
                        rememberedValue5 = new ToggleAction(this.content, this.state, 4);
                        composer5.g0(rememberedValue5);
                    }
                    aa.a_2 function05 = (aa.a_2) rememberedValue5;
                    composer5.q(false);
                    // Same call shape as the other ToggleAction branches, with theme field j and
                    // the lambda from ComposableSingletons.
                    u6_2.k(function05, null, false, null, l0.c0_2.g(0L, ((q1_2) composer5.l(t1_2.a)).j, composer5, 13), null, ComposableSingletons.lambda20, composer5, 805306368, 494);
                }
                return n9.a0_2.a;
        }
    }
}
