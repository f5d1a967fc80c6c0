/*
 * Adapts a one-argument callback over a list, chosen by kind. Kinds 0 to 3 look up the entry at
 * the Number argument's index and return null; every other kind passes the argument to each list
 * element, cast to aa.c_2, and returns n9.a0_2.a.
 */
package app.search;

import java.util.List;

public final class CallbackDispatcher extends ba.m_2 implements aa.c_2 {
    public final int kind;
    public final List entry;

    public CallbackDispatcher(int i, List list) {
        super(1);
        this.kind = i;
        this.entry = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                this.entry.get(((Number) obj).intValue());
                return null;
            default:
                // Forwards the argument to every callback in the list
                List entry = this.entry;
                // The size is read once, so elements added during the loop are not called.
                int size = entry.size();
                for (int i = 0; i < size; i++) {
                    ((aa.c_2) entry.get(i)).invoke(obj);
                }
                return n9.a0_2.a;
        }
    }
}
