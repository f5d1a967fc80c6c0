/*
 * A supplier whose branch is chosen by the kind a. Kind 0 returns c() of the first KType in b. Any
 * other kind returns b with empty leading and trailing char sequences trimmed away.
 */
package app.callbacks;

import functions.Function0;

import ha.KType;

import java.util.ArrayList;

public final class m_2 implements Function0 {
    public final int a;
    public final ArrayList b;
    public m_2(int kind, ArrayList arrayList) {
        this.a = kind;
        this.b = arrayList;
    }

    @Override 
    public final Object invoke() {
        switch(this.a) {
            case 0: {
                return ((KType)this.b.get(0)).c();
            }
            default: {
                ArrayList arrayList = this.b;
                // An empty list returns o9.t_2.a and never reaches subList.
                if(arrayList.isEmpty() == true) {
                    return o9.t_2.a;
                }
                // Drops an empty leading segment (unless it is the only one) and an empty trailing segment.
                return arrayList.subList(((CharSequence)o9.l_2.q0(arrayList)).length() == 0 &&
                        arrayList.size() > 1 ?
                        1 :
                        0, ((CharSequence)o9.l_2.y0(arrayList)).length() == 0 ?
                        o9.m_2.a0(arrayList) :
                        1 + o9.m_2.a0(arrayList));
            }
        }
    }
}
