/*
 * Two-argument callback wrapping a composable lambda, with a kind set at construction that picks
 * one of four bodies. Kinds 0 and 2 call a0(), then either m(factory) or j0(), write a measure
 * policy, locals, key hash and modifier through p0.d_2.W, invoke the wrapped content and finish
 * with q(true). Kind 1 and any other kind just invoke the content. Every kind first tests the
 * flags in the second argument and calls R() instead when the test allows.
 */
package app.navigation;

import o7.AppColors;

public final class FollowLayoutLambda implements aa.e_2 {
    public final int kind;
    public final x0.a_2 content;

    public FollowLayoutLambda(x0.a_2 composableLambda, int kind) {
        this.kind = kind;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        x0.a_2 composableLambda = this.content;
        switch (kind) {
            case 0:
                p0.p_2 _this = (p0.p_2) obj;
                // The body runs unless the flags masked with 3 equal 2 and D() returns true, in
                // which case R() is called; for example, flags 2 with D() true go to R(), while
                // flags 3 or 0 always run the body.
                if ((((Number) obj2).intValue() & 3) != 2 || !_this.D()) {
                    // In case 0 the modifier starts from b1.l_2.a with AppColors.backgroundBrush
                    // applied.
                    b1.o_2 background = androidx.compose.foundation.a_2.a(b1.l_2.a, AppColors.backgroundBrush, null, 6);
                    y1.f0_2 measurePolicy = w.n_2.e(b1.b_2.a, false);
                    // keyHash and locals are read from the composer before a0() is called, so they
                    // reflect its state at entry.
                    int keyHash = _this.P;
                    p0.g1_2 locals = _this.n();
                    b1.o_2 modifier = b1.a_2.c(background, _this);
                    a2.l_2.g.getClass();
                    a2.j_2 factory = a2.k_2.b;
                    _this.a0();
                    // When O is set, m(factory) is called; otherwise j0() is. The property writes
                    // that follow run on both paths.
                    if (_this.O) {
                        _this.m(factory);
                    } else {
                        _this.j0();
                    }
                    p0.d_2.W(a2.k_2.f, measurePolicy, _this);
                    p0.d_2.W(a2.k_2.e, locals, _this);
                    a2.i_2 setter = a2.k_2.g;
                    // The key hash setter runs only when O is set or M() no longer equals keyHash,
                    // so passes that see the same hash skip it.
                    if (_this.O || !ba.l_2.b(_this.M(), Integer.valueOf(keyHash))) {
                        a3.a_2.y(keyHash, _this, keyHash, setter);
                    }
                    p0.d_2.W(a2.k_2.d, modifier, _this);
                    // The content is invoked after all four writes and before q(true); case 0
                    // passes 6 as its second argument.
                    composableLambda.invoke(_this, 6);
                    _this.q(true);
                } else {
                    _this.R();
                }
                return n9.a0_2.a;
            case 1:
                p0.p_2 _this2 = (p0.p_2) obj;
                // Kind 1 does no setup of its own: after the flag check it invokes the content
                // with 6.
                if ((((Number) obj2).intValue() & 3) != 2 || !_this2.D()) {
                    composableLambda.invoke(_this2, 6);
                } else {
                    _this2.R();
                }
                return n9.a0_2.a;
            case 2:
                p0.p_2 _this3 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !_this3.D()) {
                    // Case 2 repeats case 0's sequence, but with a measure policy from w.p_2.a, a
                    // modifier without the background brush, and 0 instead of 6 for the content's
                    // argument.
                    w.q_2 measurePolicy2 = w.p_2.a(w.j_2.c, b1.b_2.q, _this3, 0);
                    int keyHash2 = _this3.P;
                    p0.g1_2 locals2 = _this3.n();
                    b1.o_2 modifier2 = b1.a_2.c(b1.l_2.a, _this3);
                    a2.l_2.g.getClass();
                    a2.j_2 factory2 = a2.k_2.b;
                    _this3.a0();
                    if (_this3.O) {
                        _this3.m(factory2);
                    } else {
                        _this3.j0();
                    }
                    p0.d_2.W(a2.k_2.f, measurePolicy2, _this3);
                    p0.d_2.W(a2.k_2.e, locals2, _this3);
                    a2.i_2 setter2 = a2.k_2.g;
                    if (_this3.O || !ba.l_2.b(_this3.M(), Integer.valueOf(keyHash2))) {
                        a3.a_2.y(keyHash2, _this3, keyHash2, setter2);
                    }
                    p0.d_2.W(a2.k_2.d, modifier2, _this3);
                    // Unlike case 0, the content here receives 0 as its second argument.
                    composableLambda.invoke(_this3, 0);
                    _this3.q(true);
                } else {
                    _this3.R();
                }
                return n9.a0_2.a;
            default:
                p0.p_2 _this4 = (p0.p_2) obj;
                // The default kind behaves exactly like kind 1.
                if ((((Number) obj2).intValue() & 3) != 2 || !_this4.D()) {
                    composableLambda.invoke(_this4, 6);
                } else {
                    _this4.R();
                }
                return n9.a0_2.a;
        }
    }
}
