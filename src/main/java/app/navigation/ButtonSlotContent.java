/*
 * Picks one of eighteen bodies by caseId each time it is invoked with a composer and a
 * changed-flags number. Most bodies pass the stored onClick and a content lambda from a shared
 * holder class to u6_2.g, u6_2.k or u6_2.b. Case 2 instead passes a nested instance with caseId 1
 * to l0.w_2.b, so one instance can compose another. Each branch first applies the same skip test
 * and then returns the shared n9.a0_2.a value, and several branches look up colors through
 * composer.l before the call.
 */
package app.navigation;

import app.garage.ComponentPalette;
import app.garage.GarageComposableLambdas;

import l0.u6_2;

import app.map4.PoiCategoryKeys;

import track.ComposableLambdas;
import app.route.RouteComposableCache;

/**
 * Instances hold no mutable state, so the two final fields set at construction decide everything
 * invoke does, and one class serves many call sites.
 */
public final class ButtonSlotContent implements aa.e_2 {
    /**
     * Chooses the branch in invoke: 0 through 16 each have their own case, and any other value,
     * negative or above 16, falls to the default branch.
     */
    public final int caseId;
    /**
     * Passed unchanged to every branch, including the nested instance built in case 2, so every
     * button composed from one instance shares this callback.
     */
    public final aa.a_2 onClick;

    /**
     * Arguments come as onClick then caseId, the reverse of the field order; case 2 relies on this
     * order when it builds new ButtonSlotContent(this.onClick, 1).
     */
    public ButtonSlotContent(aa.a_2 onClick, int caseId) {
        this.caseId = caseId;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.caseId;
        // The single value returned from every branch; invoke never returns anything else.
        n9.a0_2 unit = n9.a0_2.a;
        // Each case renders one button; every case skips when the composer can reuse the previous result
        switch (caseId) {
            case 0:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    // obj2 must be a Number, and only its low two bits are tested. For 6, 6 & 3 is
                    // 2, so composer.D() decides whether composer.R() replaces the body. For 7, 7
                    // & 3 is 3, so the body always runs. Every other case opens with the same
                    // test.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        float size = 44;
                        // Only case 0 passes a non-null modifier. It is built from b1.l_2.a with
                        // 44 as both of the first two numbers and 12 last. The other u6_2 calls
                        // pass null in that position.
                        b1.o_2 modifier = androidx.compose.foundation.layout.c_2.q(b1.l_2.a, size, size, 12);
                        x0.a_2 content = ComposableSingletons.lambda17;
                        // Cases 1, 9, 11 and 16 call u6_2.g with a null modifier and the trailing
                        // pair 196608, 30. This call passes the modifier and uses 196656, 28
                        // instead.
                        u6_2.g(this.onClick, modifier, false, null, content, composer, 196656, 28);
                    }
                    return unit;
                }
            case 1:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        x0.a_2 content = GarageComposableLambdas.iconContent;
                        u6_2.g(this.onClick, null, false, null, content, composer, 196608, 30);
                    }
                    return unit;
                }
            case 2:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Wraps a second ButtonSlotContent with caseId 1 and the same onClick
                        // through x0.f_2.b under the fixed key 2027910220. Case 2 therefore
                        // composes titleContent together with the case 1 body, which uses
                        // iconContent.
                        l0.w_2.b(GarageComposableLambdas.titleContent, null,
                                x0.f_2.b(2027910220, new ButtonSlotContent(this.onClick, 1), composer), null, 0.0F,
                                null, null, composer, 390, 250);
                    }
                    return unit;
                }
            case 3:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        w.k0_2 contentPadding = l0.c0_2.a;
                        // Colors come from field j of the object composer.l returns for l0.t1_2.a,
                        // passed as the second argument to l0.c0_2.g. Cases 12 to 15 repeat this
                        // exact lookup with different content.
                        l0.b0_2 colors = l0.c0_2.g(0L, ((l0.q1_2) composer.l(l0.t1_2.a)).j, composer, 13);
                        x0.a_2 content = GarageComposableLambdas.buttonContent;
                        // u6_2.k gets these colors in its fifth position with the trailing pair
                        // 805306368, 494. Cases 4, 5, 6, 8, 10 and the default pass null there
                        // with 805306368, 510.
                        u6_2.k(this.onClick, null, false, null, colors, null, content, composer, 805306368, 494);
                    }
                    return unit;
                }
            case 4:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Content sources vary by case: ComponentPalette tokens,
                        // GarageComposableLambdas, PoiCategoryKeys, RouteComposableCache and
                        // ComposableLambdas fields, each read as an x0.a_2 value when the branch
                        // runs.
                        x0.a_2 content = ComponentPalette.tokenK;
                        u6_2.k(this.onClick, null, false, null, null, null, content, composer, 805306368, 510);
                    }
                    return unit;
                }
            case 5:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        x0.a_2 content = ComponentPalette.tokenN;
                        u6_2.k(this.onClick, null, false, null, null, null, content, composer, 805306368, 510);
                    }
                    return unit;
                }
            case 6:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        x0.a_2 content = ComponentPalette.tokenP;
                        u6_2.k(this.onClick, null, false, null, null, null, content, composer, 805306368, 510);
                    }
                    return unit;
                }
            case 7:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        w.k0_2 contentPadding = l0.c0_2.a;
                        // Case 7 alone reads field w instead of j and passes it first to l0.c0_2.a
                        // rather than to l0.c0_2.g. It then calls u6_2.b, which takes three extra
                        // null arguments before the content.
                        l0.b0_2 colors = l0.c0_2.a(((l0.q1_2) composer.l(l0.t1_2.a)).w, 0L, 0L, 0L, composer, 14);
                        x0.a_2 content = ComponentPalette.tokenT;
                        u6_2.b(this.onClick, null, false, null, colors, null, null, null, content, composer, 805306368, 494);
                    }
                    return unit;
                }
            case 8:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        x0.a_2 content = ComponentPalette.tokenU;
                        u6_2.k(this.onClick, null, false, null, null, null, content, composer, 805306368, 510);
                    }
                    return unit;
                }
            case 9:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        x0.a_2 content = ComponentPalette.tokenB;
                        u6_2.g(this.onClick, null, false, null, content, composer, 196608, 30);
                    }
                    return unit;
                }
            case 10:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        x0.a_2 content = PoiCategoryKeys.stateKey5;
                        u6_2.k(this.onClick, null, false, null, null, null, content, composer, 805306368, 510);
                    }
                    return unit;
                }
            case 11:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        x0.a_2 content = RouteComposableCache.lambda;
                        u6_2.g(this.onClick, null, false, null, content, composer, 196608, 30);
                    }
                    return unit;
                }
            case 12:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        w.k0_2 contentPadding = l0.c0_2.a;
                        l0.b0_2 colors = l0.c0_2.g(0L, ((l0.q1_2) composer.l(l0.t1_2.a)).j, composer, 13);
                        x0.a_2 content = ComposableLambdas.dialogContent11;
                        u6_2.k(this.onClick, null, false, null, colors, null, content, composer, 805306368, 494);
                    }
                    return unit;
                }
            case 13:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        w.k0_2 contentPadding = l0.c0_2.a;
                        l0.b0_2 colors = l0.c0_2.g(0L, ((l0.q1_2) composer.l(l0.t1_2.a)).j, composer, 13);
                        x0.a_2 content = ComposableLambdas.dialogContent12;
                        u6_2.k(this.onClick, null, false, null, colors, null, content, composer, 805306368, 494);
                    }
                    return unit;
                }
            case 14:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        w.k0_2 contentPadding = l0.c0_2.a;
                        l0.b0_2 colors = l0.c0_2.g(0L, ((l0.q1_2) composer.l(l0.t1_2.a)).j, composer, 13);
                        x0.a_2 content = ComposableLambdas.dialogContent13;
                        u6_2.k(this.onClick, null, false, null, colors, null, content, composer, 805306368, 494);
                    }
                    return unit;
                }
            case 15:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        w.k0_2 contentPadding = l0.c0_2.a;
                        l0.b0_2 colors = l0.c0_2.g(0L, ((l0.q1_2) composer.l(l0.t1_2.a)).j, composer, 13);
                        x0.a_2 content = ComposableLambdas.dialogContent14;
                        u6_2.k(this.onClick, null, false, null, colors, null, content, composer, 805306368, 494);
                    }
                    return unit;
                }
            case 16:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        x0.a_2 content = ComposableLambdas.dialogContent1;
                        u6_2.g(this.onClick, null, false, null, content, composer, 196608, 30);
                    }
                    return unit;
                }
            default:
                {
                    // Reached for any caseId not matched above, so an out-of-range id still
                    // composes a button with dialogContent15 and does not fail.
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        x0.a_2 content = ComposableLambdas.dialogContent15;
                        u6_2.k(this.onClick, null, false, null, null, null, content, composer, 805306368, 510);
                    }
                    return unit;
                }
        }
    }
}
