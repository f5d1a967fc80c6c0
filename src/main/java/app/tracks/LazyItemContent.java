/*
 * Renders one row of a lazy track list. f takes the item scope, the row index, the composer and a
 * change mask, and looks up the track at that index. It then passes the track to
 * TracksUiKt.trackStatsRow with three callbacks. Each callback is rebuilt only when the values it
 * captures compare changed or nothing is stored yet; otherwise the stored object is reused.
 */
package app.tracks;

import app.data.repo.DataSource;

import app.dto.TrackMapItemDto;

import app.map2.BitmapUpdateAction;

import app.ui.compose.TracksUiKt;

import java.util.List;
import java.util.Map;

import app.runtime.p0_2;

public final class LazyItemContent extends ba.m_2 implements aa.g_2 {
    public final List items;
    public final RouteUiState state;
    public final boolean compact;
    public final aa.c_2 onItemClick;
    public final AiPlanDto actions;

    /**
     * The 4 passed to super matches the four arguments f takes.
     */
    public LazyItemContent(List list, RouteUiState routeUiState, boolean z, aa.c_2 function1, AiPlanDto aiPlanDto) {
        super(4);
        this.items = list;
        this.state = routeUiState;
        this.compact = z;
        this.onItemClick = function1;
        this.actions = aiPlanDto;
    }

    @Override
    public final Object f(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        p0.p_2 composer = (p0.p_2) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        // Bits 2 and 4 record the composer.g check on the scope, and bits 16 and 32 the composer.e
        // check on the index. A pair is filled in only when the caller left it clear; for example,
        // a mask of 0 with both checks false becomes 2|16 = 18.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.g(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.e(intValue) ? 32 : 16;
        }
        // Skip the item when its inputs are unchanged
        if ((intValue2 & 147) == 146) {
            // The test needs bits 2, 16 and 128 set and bit 1 clear (147 = 1+2+16+128, 146 =
            // 2+16+128), so 18 alone fails. Even when it passes, composer.D() must also agree
            // before the row is skipped.
            if (composer.D()) {
                composer.R();
                return n9.a0_2.a;
            }
        }
        // items.get throws IndexOutOfBoundsException for an index outside the list, so the list
        // must cover every index f receives.
        TrackMapItemDto trackMapItemDto = (TrackMapItemDto) this.items.get(intValue);
        composer.W(1399592610);
        // True for every source except DEMO.
        boolean z = this.state.source != DataSource.DEMO;
        String id = trackMapItemDto.id;
        boolean startsWith = ja.v_2.b0(id, "discover:", false);
        Map distancesKm = this.state.distancesKm;
        // Map.get gives null for an id with no entry, and that null is passed on as the distance.
        Double distance = (Double) distancesKm.get(id);
        composer.W(460814883);
        aa.c_2 onItemClick = this.onItemClick;
        // The bitwise | runs both checks on every pass rather than stopping at the first true one.
        boolean clickChanged = composer.g(onItemClick) | composer.i(trackMapItemDto);
        Object onClick = composer.M();
        p0_2 emptyMarker = p0.l_2.a;
        if (clickChanged || onClick == emptyMarker) {
            onClick = new BitmapUpdateAction(1, onItemClick, trackMapItemDto);
            composer.g0(onClick);
        }
        aa.a_2 onClickAction = (aa.a_2) onClick;
        composer.q(false);
        composer.W(460817868);
        AiPlanDto actions = this.actions;
        // Both TrackActions callbacks capture the same actions and item and differ only in their
        // last argument, 0 or 1.
        boolean firstChanged = composer.i(actions) | composer.i(trackMapItemDto);
        Object firstTrackAction = composer.M();
        if (firstChanged || firstTrackAction == emptyMarker) {
            firstTrackAction = new TrackActions(actions, trackMapItemDto, 0);
            composer.g0(firstTrackAction);
        }
        aa.a_2 onFirstAction = (aa.a_2) firstTrackAction;
        composer.q(false);
        composer.W(460821098);
        boolean secondChanged = composer.i(actions) | composer.i(trackMapItemDto);
        Object secondTrackAction = composer.M();
        if (secondChanged || secondTrackAction == emptyMarker) {
            secondTrackAction = new TrackActions(actions, trackMapItemDto, 1);
            composer.g0(secondTrackAction);
        }
        aa.a_2 onSecondAction = (aa.a_2) secondTrackAction;
        composer.q(false);
        TracksUiKt.trackStatsRow(
                trackMapItemDto,
                z,
                this.compact,
                startsWith,
                distance,
                onClickAction,
                onFirstAction,
                onSecondAction,
                composer,
                0
                );
        composer.q(false);
        return n9.a0_2.a;
    }
}
