/*
 * Exposes MatchResultImpl.next as one shared one-argument function, so a caller can step from one
 * match to the next by invoking it; it returns null once no further match exists.
 */
package regex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NextMatchFunction extends ba.j_2 implements Function1 {
    public static final NextMatchFunction INSTANCE;

    @Override
    public final Object invoke(Object match) {
        // The cast throws if the argument is not a MatchResultImpl.
        return this.invoke((MatchResultImpl) match);
    }

    public final MatchResultImpl invoke(MatchResultImpl match) {
        // Throws on a null match before next() is called.
        Intrinsics.checkNotNullParameter(match, "p0");
        return match.next();
    }

    static {
        // Created once when the class loads, with arity 1 and the name and signature of the method
        // it forwards to.
        NextMatchFunction instance = new NextMatchFunction(1, MatchResultImpl.class, "next", "next()Lkotlin/text/MatchResult;", 0);
        INSTANCE = instance;
    }

    public NextMatchFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
