/*
 * A one-argument callback that resets sheet drag state held in shared references, setting offset.a
 * to 0 and collapsed.a to false. Every kind does the same thing. The argument is only cast to
 * h1.c_2 and never read, so any other non-null type throws ClassCastException.
 */
package app.search;

public final class SheetStateReset implements aa.c_2 {
    public final ba.s_2 collapsed;
    public final int kind;
    public final ba.t_2 offset;

    public SheetStateReset(ba.t_2 offsetRef, ba.s_2 collapsedRef, int kind) {
        this.kind = kind;
        this.offset = offsetRef;
        this.collapsed = collapsedRef;
    }

    @Override
    public final Object invoke(Object obj) {
        h1.c_2 event = (h1.c_2) obj;
        switch (this.kind) {
            case 0:
                this.offset.a = 0.0f;
                this.collapsed.a = false;
                return n9.a0_2.a;
            case 1:
                this.offset.a = 0.0f;
                this.collapsed.a = false;
                return n9.a0_2.a;
            default:
                this.offset.a = 0.0f;
                this.collapsed.a = false;
                return n9.a0_2.a;
        }
    }
}
