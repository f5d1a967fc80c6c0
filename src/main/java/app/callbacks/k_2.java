/*
 * A supplier that returns c() of the first KType in list b, and kind 0 does the same as every
 * other kind. On a standard List, an empty b makes get(0) throw IndexOutOfBoundsException.
 */
package app.callbacks;

import functions.Function0;

import ha.KType;

import java.util.List;

public final class k_2 implements Function0 {
    public final int a;
    public final List b;

    public k_2(int kind, List list) {
        this.a = kind;
        this.b = list;
    }

    @Override 
    public final Object invoke() {
        switch(this.a) {
            case 0: {
                return ((KType)this.b.get(0)).c();
            }
            default: {
                return ((KType)this.b.get(0)).c();
            }
        }
    }
}
