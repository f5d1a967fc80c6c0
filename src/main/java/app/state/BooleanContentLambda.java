/*
 * Runs one of three two-argument bodies chosen by kind, and each one returns a0_2.a. Kind 0 passes
 * flag, content and the first argument to da.a_2.e. Kind 1 draws with the first argument. Every
 * other kind loops over the qa_2.j entries and makes one qa_2.m call per index. The type of
 * content changes with kind, so each branch's cast relies on the constructor that set kind.
 */
package app.state;

import app.ui.w_2;

import l0.d8_2;
import l0.qa_2;
import l0.y7_2;

import n9.a0_2;

public final class BooleanContentLambda extends ba.m_2 implements aa.e_2 {
    /**
     * Chooses the branch in invoke; every value other than 0 and 1 takes the default loop.
     */
    public final int kind;
    public final Object content;
    public final boolean flag;

    public BooleanContentLambda(int i, Object obj, boolean z) {
        super(2);
        this.kind = i;
        this.content = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                p0.p_2 composer = (p0.p_2) obj;
                ((Number) obj2).intValue();
                da.a_2.e(this.flag, (aa.e_2) this.content, composer, 1);
                return a0_2.a;
            case 1:
                k1.d_2 drawScope = (k1.d_2) obj;
                long packedValue = ((h1.c_2) obj2).a;
                d8_2 instance = d8_2.a;
                // The colour argument is content.a(flag, true), the radius is half of
                // drawScope.B(d8_2.b), and the centre is the packed value read from the second
                // argument.
                k1.d_2.s0(drawScope, ((y7_2) this.content).a(this.flag, true), drawScope.B(d8_2.b) / 2.0f, packedValue, 0, 120);
                return a0_2.a;
            default:
                p0.p_2 composer2 = (p0.p_2) obj;
                int changed = ((Number) obj2).intValue();
                // When the low two bits of the second argument equal 2 (for example 6, since 6 & 3
                // == 2) and D() is true, R() is called and the loop is skipped.
                if ((changed & 3) == 2 && composer2.D()) {
                    composer2.R();
                } else {
                    int count = qa_2.j.b;
                    l0.o_2 options = (l0.o_2) this.content;
                    for (int i2 = 0; i2 < count; i2++) {
                        int value = qa_2.j.c(i2);
                        boolean indexChanged = composer2.e(i2);
                        Object remembered = composer2.M();
                        // The object returned by M() is reused unless e(i2) reports a change or it
                        // is the p0.l_2.a marker; in that case a fresh w_2 for this index is built
                        // and stored through g0.
                        if (indexChanged || remembered == p0.l_2.a) {
                            remembered = new w_2(i2, 6);
                            composer2.g0(remembered);
                        }
                        qa_2.m(h2.m_2.b(b1.l_2.a, false, (aa.c_2) remembered), options, value, this.flag, composer2, 0);
                    }
                }
                return a0_2.a;
        }
    }

    /**
     * Builds the kind-0 variant directly from a flag and its content.
     */
    public BooleanContentLambda(boolean z, aa.e_2 content, int i) {
        super(2);
        this.kind = 0;
        this.flag = z;
        this.content = content;
    }
}
