/*
 * Holds every argument for one track card and, when invoked with a Composer, renders the card by
 * passing those arguments unchanged to TracksUiKt.trackCard. The second invoke argument is
 * ignored.
 */
package app.tracks;

import app.dto.TrackMapItemDto;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.ui.compose.TracksUiKt;

import functions.Function0;
import functions.Function2;

import lang.Unit;

public final class FilterBarContent implements Function2 {
    public final TrackMapItemDto track;
    public final boolean showHeader;
    public final boolean showActions;
    public final boolean showDivider;
    public final Double threshold;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;

    public FilterBarContent(TrackMapItemDto track, boolean showHeader, boolean showActions, boolean showDivider, Double threshold, Function0 onEdit, Function0 onDelete, Function0 onShare, int i) {
        this.track = track;
        this.showHeader = showHeader;
        this.showActions = showActions;
        this.showDivider = showDivider;
        this.threshold = threshold;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from the constant 1 rather than from the caller's second argument, so
        // every invocation gives trackCard the same flag value.
        int changedFlags = ComposeRuntime.updateChangedFlags(1);
        TracksUiKt.trackCard(track, showHeader, this.showActions, showDivider, threshold, onEdit, onDelete, onShare, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
