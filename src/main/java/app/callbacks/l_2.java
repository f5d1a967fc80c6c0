/*
 * Builds four p_2 values once at class load, from i_2 kinds 0 and 1 and j_2 kinds 0 and 1. Each is
 * paired with a number picked by eb.l_2.a: 17 or 19 for the i_2 values, and 18 or 20 for the j_2
 * values. The p_2 constructor takes the function first for j_2 and second for i_2.
 */
package app.callbacks;

import app.lambda.p_2;

public abstract class l_2 {
    public static final p_2 a;
    public static final p_2 b;
    public static final p_2 c;
    public static final p_2 d;
    static {
        i_2 lookup = new i_2(0);
        a = eb.l_2.a == true ?
                new p_2(17, lookup) :
                new p_2(19, lookup);
        i_2 nullableLookup = new i_2(1);
        b = eb.l_2.a == true ?
                new p_2(17, nullableLookup) :
                new p_2(19, nullableLookup);
        j_2 typedLookup = new j_2(0);
        c = eb.l_2.a == true ?
                new p_2(typedLookup, 18) :
                new p_2(typedLookup, 20);
        j_2 nullableTypedLookup = new j_2(1);
        d = eb.l_2.a == true ?
                new p_2(nullableTypedLookup, 18) :
                new p_2(nullableTypedLookup, 20);
    }
}
