/*
 * Holds ten preallocated composable lambdas for the tracks screen. Each wraps a shared
 * SearchBarContent or OutlinedButtonContent instance under a fixed integer key. All are built once
 * in the static initializer, so callers reuse the same objects instead of creating wrappers during
 * composition.
 */
package app.tracks;

import app.runtime.internal.ComposableLambda;

public abstract class TrackScreenComposables {
    public static final ComposableLambda searchHintLambda;
    public static final ComposableLambda emptyIconLambda;
    public static final ComposableLambda signInAgainLambda;
    public static final ComposableLambda retryLambda;
    public static final ComposableLambda buildCtaLambda;
    public static final ComposableLambda importGpxLambda;
    public static final ComposableLambda openSearchLambda;
    public static final ComposableLambda restoreLambda;
    public static final ComposableLambda buildCtaButtonLambda;
    public static final ComposableLambda importGpxButtonLambda;

    static {
        // Every wrapper here passes false as its last argument, while the per-call wrappers in
        // LazyTrackList pass true.
        searchHintLambda = new ComposableLambda(-1193686454, SearchBarContent.searchHint, false);
        emptyIconLambda = new ComposableLambda(897843083, SearchBarContent.searchIcon, false);
        signInAgainLambda = new ComposableLambda(569657066, OutlinedButtonContent.signInAgain, false);
        retryLambda = new ComposableLambda(92364595, OutlinedButtonContent.retry, false);
        buildCtaLambda = new ComposableLambda(-1820926641, SearchBarContent.buildCta, false);
        importGpxLambda = new ComposableLambda(436869638, SearchBarContent.importGpx, false);
        openSearchLambda = new ComposableLambda(1138804231, SearchBarContent.openSearch, false);
        restoreLambda = new ComposableLambda(-99951568, OutlinedButtonContent.restore, false);
        buildCtaButtonLambda = new ComposableLambda(811456454, OutlinedButtonContent.buildCta, false);
        importGpxButtonLambda = new ComposableLambda(-1941482296, OutlinedButtonContent.importGpx, false);
    }
}
