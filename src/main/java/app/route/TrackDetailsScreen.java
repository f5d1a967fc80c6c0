/*
 * Draws the outer card of the track details sheet as a two-arity composable. This class uses only
 * two of its fields itself. padding shapes the sheet modifier, and listState is updated through a
 * cached layout callback. Every other field is passed unchanged, in order, into a RouteSheet built
 * as the card's content. A new parameter for the sheet therefore has to be added to the field
 * list, the constructor and the RouteSheet call together.
 */
package app.route;

import app.dto.Track;
import app.forecast.viewmodel.ForecastViewModel;
import app.search.SetIntStateAction;
import app.theme.AppColors;

import android.content.Context;

import routing.geo.GradientAnalysis;

import java.util.List;

import l0.j9;

import r.k1_2;

public final class TrackDetailsScreen implements aa.e_2 {
    /**
     * Passed to the sheet modifier together with 0.0f and the flag 1. It does not reach
     * RouteSheet.
     */
    public final float padding;
    /**
     * The only p0.a1_2 field. It is written by the SetIntStateAction (kind 7) that runs on layout,
     * and it is not forwarded to RouteSheet.
     */
    public final p0.a1_2 listState;
    public final p0.v0_2 mapState;
    public final Track track;
    public final AiPlanDto callbacks;
    public final k1_2 navigator;
    public final aa.a_2 onBack;
    public final aa.a_2 onShare;
    public final aa.a_2 onExport;
    public final aa.a_2 onOpenPoi;
    public final Context context;
    public final aa.a_2 onStop;
    public final p0.v0_2 selectedPoi;
    public final p0.v0_2 selectedTab;
    public final p0.v0_2 scrollOffset;
    public final GradientAnalysis mapStyle;
    public final p0.v0_2 showDialog;
    public final aa.a_2 onToggleSave;
    public final aa.a_2 onShowPois;
    public final aa.a_2 onRename;
    public final p0.v0_2 trackName;
    public final List pois;
    public final List segments;
    public final ForecastViewModel elevationData;
    public final aa.a_2 onClose;
    public final p0.v0_2 zoomLevel;

    public TrackDetailsScreen(float padding, p0.a1_2 listState, p0.v0_2 mapState, Track track, AiPlanDto callbacks, k1_2 navigator, aa.a_2 onBack, aa.a_2 onShare, aa.a_2 onExport, aa.a_2 onOpenPoi, Context context, aa.a_2 onStop, p0.v0_2 selectedPoi, p0.v0_2 selectedTab, p0.v0_2 scrollOffset, GradientAnalysis mapStyle, p0.v0_2 showDialog, aa.a_2 onToggleSave, aa.a_2 onShowPois, aa.a_2 onRename, p0.v0_2 trackName, List pois, List segments, ForecastViewModel elevationData, aa.a_2 onClose, p0.v0_2 zoomLevel) {
        this.padding = padding;
        this.listState = listState;
        this.mapState = mapState;
        this.track = track;
        this.callbacks = callbacks;
        this.navigator = navigator;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onExport = onExport;
        this.onOpenPoi = onOpenPoi;
        this.context = context;
        this.onStop = onStop;
        this.selectedPoi = selectedPoi;
        this.selectedTab = selectedTab;
        this.scrollOffset = scrollOffset;
        this.mapStyle = mapStyle;
        this.showDialog = showDialog;
        this.onToggleSave = onToggleSave;
        this.onShowPois = onShowPois;
        this.onRename = onRename;
        this.trackName = trackName;
        this.pois = pois;
        this.segments = segments;
        this.elevationData = elevationData;
        this.onClose = onClose;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        // When the low two bits of the flags equal 2 and composer.D() returns true, composer.R()
        // is called and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            b1.l_2 modifier = b1.l_2.a;
            b1.g_2 alignment = b1.b_2.l;
            // Modifier chain: alignment b1.b_2.l within the parent, then full width, then the
            // padding.
            b1.o_2 sheetModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.a.a(modifier, alignment), 1.0f), 0.0f, this.padding, 1);
            composer.W(36927864);
            Object remembered = composer.M();
            // This cache is checked only against the sentinel p0.l_2.a, with no change check. The
            // first SetIntStateAction is kept for as long as this position stays in the
            // composition, even if listState is replaced.
            if (remembered == p0.l_2.a) {
                remembered = new SetIntStateAction(this.listState, 7);
                composer.g0(remembered);
            }
            aa.c_2 onLayout = (aa.c_2) remembered;
            composer.q(false);
            // The layout callback is attached before the animation wrapper, so it sees the sheet
            // as placed with its padding.
            b1.o_2 cardModifier = androidx.compose.animation.b_2.a(androidx.compose.ui.layout.a_2.d(sheetModifier, onLayout));
            float cornerRadius = 28;
            // Both arguments are 28, giving the same radius to the two corner values the shape
            // takes.
            c0.d_2 corner = c0.e_2.b(cornerRadius, cornerRadius);
            long containerColor = AppColors.cardContainer;
            i1.h0_2 borderBrush = AppColors.cardBorder;
            r.m_2 border = new r.m_2(1, borderBrush);
            float elevation = 0;
            // Elevation is 0, so only the 1-wide border sets the card apart from its background.
            // The content is keyed by -1266077247.
            j9.a(cardModifier, corner, containerColor, 0L, 0.0f, elevation, border,
                    x0.f_2.b(-1266077247,
                    new RouteSheet(this.mapState, this.track, this.callbacks, this.navigator, this.onBack, this.onShare, this.onExport, this.onOpenPoi, this.context, this.onStop, this.selectedPoi, this.selectedTab, this.scrollOffset, this.mapStyle, this.showDialog, this.onToggleSave, this.onShowPois, this.onRename, this.trackName, this.pois, this.segments, this.elevationData, this.onClose, this.zoomLevel), composer),
                    composer, 12779520, 24);
        }
        return n9.a0_2.a;
    }
}
