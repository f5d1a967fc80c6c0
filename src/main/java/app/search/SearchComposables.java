/*
 * Builds eleven ComposableLambda constants once, during class initialization. Each one pairs a
 * fixed integer key with a shared content object taken from BuildActionContent or ButtonContent.
 * Callers read the fields directly; SearchScreenContent, for one, uses lambda11 as the content of
 * its close button.
 */
package app.search;

import lambdas.ComposableLambda;

public abstract class SearchComposables {

    public static final ComposableLambda lambda1;

    public static final ComposableLambda lambda2;

    public static final ComposableLambda lambda3;

    public static final ComposableLambda lambda4;

    public static final ComposableLambda lambda5;

    public static final ComposableLambda lambda6;

    public static final ComposableLambda lambda7;

    public static final ComposableLambda lambda8;

    public static final ComposableLambda lambda9;

    public static final ComposableLambda lambda10;

    public static final ComposableLambda lambda11;

    static {
        // Each content object is read from a static field of BuildActionContent or ButtonContent,
        // so that class is initialized before the matching wrapper is built.
        BuildActionContent content1 = BuildActionContent.searchLambda1;
        // Every wrapper here gets false as its third argument and a key that differs from every
        // other key in this class.
        lambda1 = new ComposableLambda(-545140978, content1, false);
        ButtonContent content2 = ButtonContent.searchLambda2;
        lambda2 = new ComposableLambda(213848417, content2, false);
        ButtonContent content3 = ButtonContent.searchLambda3;
        lambda3 = new ComposableLambda(-1992353220, content3, false);
        BuildActionContent content4 = BuildActionContent.searchLambda4;
        lambda4 = new ComposableLambda(1918383941, content4, false);
        BuildActionContent content5 = BuildActionContent.searchLambda5;
        lambda5 = new ComposableLambda(1575845372, content5, false);
        BuildActionContent content6 = BuildActionContent.searchLambda6;
        lambda6 = new ComposableLambda(-1281069059, content6, false);
        ButtonContent content7 = ButtonContent.searchLambda7;
        lambda7 = new ComposableLambda(2044909401, content7, false);
        ButtonContent content8 = ButtonContent.searchLambda8;
        lambda8 = new ComposableLambda(1737363291, content8, false);
        BuildActionContent content9 = BuildActionContent.searchLambda9;
        lambda9 = new ComposableLambda(1940883424, content9, false);
        BuildActionContent content10 = BuildActionContent.searchLambda10;
        lambda10 = new ComposableLambda(1787110369, content10, false);
        BuildActionContent content11 = BuildActionContent.searchLambda11;
        // lambda11 is the close-button content that SearchScreenContent passes to IconButton.
        lambda11 = new ComposableLambda(845776869, content11, false);
    }
}
