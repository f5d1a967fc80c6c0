/*
 * Fills a LazyColumn with one row per track. When showEmpty is false it also adds one trailing
 * item that offers a retry action. Row keys and content types come from helper objects built over
 * the same list. TrackItemContent draws each row with the shared state, the click handler and the
 * view model.
 */
package app.tracks;

import app.data.repo.JsonConfigBlock;
import app.input.lambda.DispatchLambda;
import app.navigation.FollowContentLambda;
import app.runtime.internal.ComposableLambda;
import app.search.CallbackDispatcher;

import functions.Function0;
import functions.Function1;

import java.util.List;

import jvm.Intrinsics;

import lang.Unit;

import lazy.LazyListScope;

public final class LazyTrackList implements Function1 {
    public final List tracks;
    public final boolean showEmpty;
    public final SuccessState state;
    public final Function1 onTrackClick;
    public final TracksViewModel viewModel;
    public final Function0 onRetry;

    public LazyTrackList(List tracks, boolean showEmpty, SuccessState state, Function1 onTrackClick, TracksViewModel viewModel, Function0 onRetry) {
        this.tracks = tracks;
        this.showEmpty = showEmpty;
        this.state = state;
        this.onTrackClick = onTrackClick;
        this.viewModel = viewModel;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        JsonConfigBlock jsonBlock = new JsonConfigBlock(14);
        List list = tracks;
        // The size is read once and the key and content-type providers hold the same list object,
        // so the list must not change between here and the items call, or keys and row count can
        // disagree.
        int size = list.size();
        DispatchLambda keyProvider = new DispatchLambda(18, jsonBlock, list);
        CallbackDispatcher contentTypeProvider = new CallbackDispatcher(3, list);
        boolean showEmpty = this.showEmpty;
        TrackItemContent contentLambda = new TrackItemContent(list, state, showEmpty, onTrackClick, viewModel);
        LazyColumn.items(size, keyProvider, contentTypeProvider, new ComposableLambda(-632812321, contentLambda, true));
        // With showEmpty true the column holds only the track rows; the retry item is added only
        // when it is false.
        if (!showEmpty) {
            FollowContentLambda retryContent = new FollowContentLambda(onRetry, 2);

            LazyListScope.item$default(LazyColumn, new ComposableLambda(-1799245972, retryContent, true));
        }
        return Unit.INSTANCE;
    }

}
