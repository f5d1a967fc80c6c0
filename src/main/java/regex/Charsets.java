/*
 * Holds a UTF-8 Charset for the regex package, looked up once when the class loads. The other five
 * lookups run only for their null checks and their results are dropped, so an unsupported name
 * would make class initialization fail.
 */
package regex;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8;

    static {
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
        UTF_8 = charset;
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16BE"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16LE"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("US-ASCII"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("ISO-8859-1"), "forName(...)");
    }
}
