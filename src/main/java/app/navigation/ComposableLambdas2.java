/*
 * Holds two shared x0.a_2 wrappers, built once at class load, each pairing an integer key with a
 * ContentLambdas instance and false.
 */
package app.navigation;

public abstract class ComposableLambdas2 {
    public static final x0.a_2 firstLambda;
    public static final x0.a_2 secondLambda;

    static {
        ContentLambdas firstContent = ContentLambdas.firstContent;
        firstLambda = new x0.a_2(1015326513, firstContent, false);
        ContentLambdas secondContent = ContentLambdas.secondContent;
        secondLambda = new x0.a_2(918506890, secondContent, false);
    }
}
