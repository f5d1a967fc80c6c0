/*
 * Zero-argument function singleton whose invoke always returns null; LocalLifecycleOwner uses it
 * as its default.
 */
package lifecycle;

import ba.m_2;

public final class NullFunction0 extends m_2 implements aa.a_2 {
    public static final NullFunction0 INSTANCE = new NullFunction0(0);

    public NullFunction0(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
