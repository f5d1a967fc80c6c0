/*
 * Holds fifteen ComposableLambda constants created once in the static initializer, each wrapping a
 * content object under a fixed integer key. Lambdas 1 to 6 and 8 to 11 wrap BuildActionContent
 * objects, and lambdas 7 and 12 to 15 wrap ButtonContent objects. The fields are final and static,
 * so every caller reuses the same wrapper instances instead of creating new ones per use.
 */
package app.search;

import lambdas.ComposableLambda;

public abstract class SearchComposables2 {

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

    public static final ComposableLambda lambda12;

    public static final ComposableLambda lambda13;

    public static final ComposableLambda lambda14;

    public static final ComposableLambda lambda15;

    static {
        // Content objects come from the search2 fields of BuildActionContent and ButtonContent,
        // which are distinct from the searchLambda fields that SearchComposables wraps.
        BuildActionContent content1 = BuildActionContent.search2Lambda1;
        // The keys in this block all differ from one another, and every wrapper gets false as its
        // third argument.
        lambda1 = new ComposableLambda(-1409175638, content1, false);
        BuildActionContent content2 = BuildActionContent.search2Lambda2;
        lambda2 = new ComposableLambda(-676462765, content2, false);
        BuildActionContent content3 = BuildActionContent.search2Lambda3;
        lambda3 = new ComposableLambda(-542875854, content3, false);
        BuildActionContent content4 = BuildActionContent.search2Lambda4;
        lambda4 = new ComposableLambda(-1573808795, content4, false);
        BuildActionContent content5 = BuildActionContent.search2Lambda5;
        lambda5 = new ComposableLambda(-757150923, content5, false);
        BuildActionContent content6 = BuildActionContent.search2Lambda6;
        lambda6 = new ComposableLambda(-120210734, content6, false);
        ButtonContent content7 = ButtonContent.search2Lambda7;
        // lambda7 is the first wrapper in this class built around a ButtonContent object; lambdas
        // 8 to 11 go back to BuildActionContent.
        lambda7 = new ComposableLambda(-1283954332, content7, false);
        BuildActionContent content8 = BuildActionContent.search2Lambda8;
        lambda8 = new ComposableLambda(-135305337, content8, false);
        BuildActionContent content9 = BuildActionContent.search2Lambda9;
        lambda9 = new ComposableLambda(-703659220, content9, false);
        BuildActionContent content10 = BuildActionContent.search2Lambda10;
        lambda10 = new ComposableLambda(243828478, content10, false);
        BuildActionContent content11 = BuildActionContent.search2Lambda11;
        lambda11 = new ComposableLambda(1463968218, content11, false);
        ButtonContent content12 = ButtonContent.search2Lambda12;
        lambda12 = new ComposableLambda(561762931, content12, false);
        ButtonContent content13 = ButtonContent.search2Lambda13;
        lambda13 = new ComposableLambda(-379782761, content13, false);
        ButtonContent content14 = ButtonContent.search2Lambda14;
        lambda14 = new ComposableLambda(1092612898, content14, false);
        ButtonContent content15 = ButtonContent.search2Lambda15;
        // lambda15 is assigned last, so all fifteen fields are set once static initialization of
        // the class completes.
        lambda15 = new ComposableLambda(-993466498, content15, false);
    }
}
