/*
 * Draws the panel for a recorded ride track as a two-arity composable whose kind field picks one
 * of two layers. Any kind other than 0 draws a bordered card and passes a fresh kind-0 copy of
 * this class, built from the same snapshot, scope, repository and panel state, as the card's
 * content. Kind 0 lays out a padded column holding a heading row and a ride actions bar. The row
 * shows the covered distance and an icon button that changes panelState. The bar's save callback
 * is tied to the coroutine scope, track repository and snapshot. So one class serves as both the
 * wrapper and its content, and the fields must stay in step between them.
 */
package app.route;

import com.cyvedex.app.R;
import com.cyvedex.app.follow.ActiveRideSnapshot$Companion;

import app.navigation.ActiveRideSnapshot;

import app.data.repo.TrackRepository;

import app.garage.GarageStateSetter;
import app.garage.RideComposables;
import app.garage.SaveAction;

import app.theme.AppColors;

import java.util.Arrays;

import l0.j9;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

public final class RecordedTrackContent implements aa.e_2 {
    /**
     * Layer selector: 0 draws the inner column, and any other value draws the card that wraps a
     * kind-0 instance.
     */
    public final int kind;
    public final ActiveRideSnapshot snapshot;
    public final ra.c_2 scope;
    public final TrackRepository trackRepository;
    /**
     * State handed to the icon button's GarageStateSetter, which is rebuilt whenever composer.g
     * reports that this state changed.
     */
    public final p0.v0_2 panelState;

    public RecordedTrackContent(ActiveRideSnapshot activeRideSnapshot, ra.c_2 scope, TrackRepository trackRepository, p0.v0_2 panelState, int kind) {
        this.kind = kind;
        this.snapshot = activeRideSnapshot;
        this.scope = scope;
        this.trackRepository = trackRepository;
        this.panelState = panelState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches return the same unit value, so callers can rely only on what was emitted,
        // never on the return value.
        int selector = this.kind;
        n9.a0_2 unit = n9.a0_2.a;
        b1.l_2 modifier = b1.l_2.a;
        switch (selector) {
            case 0: {
                p0.p_2 composer = (p0.p_2) obj;
                // When the low two bits of the flags equal 2 and composer.D() returns true,
                // composer.R() is called and no content is emitted on this pass.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Column modifier chain: background colour first, then full width (1.0f), then
                    // 12 of padding, so the padding falls inside the coloured area.
                    b1.o_2 columnModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.a_2.a(modifier,
                            AppColors.panelBackground, null, 6), 1.0f), 12);
                    w.q_2 columnPolicy = w.p_2.a(w.j_2.h(8), b1.b_2.q, composer, 6);
                    int columnKeyHash = composer.P;
                    p0.g1_2 columnLocals = composer.n();
                    b1.o_2 columnMaterialized = b1.a_2.c(columnModifier, composer);
                    // The column and the row below follow the same sequence: start the node, then
                    // write the measure policy, locals, key hash and modifier through the a2.k_2
                    // setters. The order matches the two node calls.
                    a2.l_2.g.getClass();
                    a2.j_2 nodeFactory = a2.k_2.b;
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    a2.i_2 setMeasurePolicy = a2.k_2.f;
                    p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
                    a2.i_2 setLocals = a2.k_2.e;
                    p0.d_2.W(setLocals, columnLocals, composer);
                    a2.i_2 setKeyHash = a2.k_2.g;
                    // The key hash is rewritten only when composer.O is set or when the value
                    // stored by composer.M() differs, which avoids redundant writes on later
                    // passes.
                    if (composer.O || !ba.l_2.b(composer.M(), columnKeyHash)) {
                        a3.a_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    a2.i_2 setModifier = a2.k_2.d;
                    p0.d_2.W(setModifier, columnMaterialized, composer);
                    b1.o_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f);
                    // The flag 54 and the alignment/arrangement pair are the values the row uses;
                    // the column used 6 with an 8 spacing.
                    w.p0_2 rowPolicy = w.o0_2.a(w.j_2.g, b1.b_2.o, composer, 54);
                    int rowKeyHash = composer.P;
                    p0.g1_2 rowLocals = composer.n();
                    b1.o_2 rowMaterialized = b1.a_2.c(rowModifier, composer);
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(setMeasurePolicy, rowPolicy, composer);
                    p0.d_2.W(setLocals, rowLocals, composer);
                    if (composer.O || !ba.l_2.b(composer.M(), rowKeyHash)) {
                        a3.a_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    p0.d_2.W(setModifier, rowMaterialized, composer);
                    Object[] formatArgs = new Object[1];
                    ActiveRideSnapshot activeRideSnapshot = this.snapshot;
                    formatArgs[0] = activeRideSnapshot.coveredKm;
                    // Formats with two decimals in the device's default locale, so a coveredKm of
                    // 12.345 becomes "Recorded track (12.35 km)", and a comma locale shows
                    // "12,35".
                    String format = String.format("Recorded track (%.2f km)", Arrays.copyOf(formatArgs, 1));
                    j2.n0_2 textStyle = ((wa_2) composer.l(ya_2.a)).i;
                    o2.t_2 fontWeight = o2.t_2.l;
                    x9_2.b(format, null, i1.y_2.c, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 196992, 0, 65498);
                    composer.W(-974822680);
                    p0.v0_2 state = this.panelState;
                    // Cache pattern: the object from composer.M() is reused unless the inputs
                    // changed or it equals the sentinel p0.l_2.a. In either of those cases a new
                    // object is built and stored with g0, so the click handler keeps its identity
                    // across passes.
                    boolean stateChanged = composer.g(state);
                    Object iconAction = composer.M();
                    p0.p0_2 empty = p0.l_2.a;
                    if (stateChanged || iconAction == empty) {
                        iconAction = new GarageStateSetter(state, 26);
                        composer.g0(iconAction);
                    }
                    aa.a_2 onIconClick = (aa.a_2) iconAction;
                    composer.q(false);
                    // The icon button is sized to 32 and takes its content from the shared
                    // RouteComposableSingletons.iconContent.
                    u6_2.g(onIconClick, androidx.compose.foundation.layout.c_2.n(modifier, 32), false, null, RouteComposableSingletons.iconContent, composer, 196656, 28);
                    composer.q(true);
                    String exportLabel = q5.a_2.u0(R.string.a11y_export_gpx, composer);
                    composer.W(943926910);
                    ra.c_2 coroutineScope = this.scope;
                    boolean scopeChanged = composer.i(coroutineScope);
                    TrackRepository repository = this.trackRepository;
                    // The three checks are combined with a non-short-circuit OR, so all of them
                    // run on every pass. The save action is rebuilt if any one of scope,
                    // repository or snapshot changed.
                    boolean changed = scopeChanged | composer.i(repository) | composer.i(activeRideSnapshot);
                    Object saveAction = composer.M();
                    if (changed || saveAction == empty) {
                        saveAction = new SaveAction(coroutineScope, repository, activeRideSnapshot);
                        composer.g0(saveAction);
                    }
                    aa.e_2 onSave = (aa.e_2) saveAction;
                    composer.q(false);
                    ActiveRideSnapshot$Companion companion = ActiveRideSnapshot.Companion;
                    // The second and fourth arguments are the fixed flags false and true. Only the
                    // label, snapshot and save callback vary here.
                    RideComposables.RideActionsBar(activeRideSnapshot, false, exportLabel, true, onSave, composer, 27704);
                    composer.q(true);
                }
                return unit;
            }
            default: {
                p0.p_2 composer = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Card layer: full width, corner shape 18, card colours and a 1-wide border.
                    // The content lambda is keyed by -560120782 and wraps the kind-0 instance.
                    b1.o_2 cardModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f);
                    c0.d_2 shape = c0.e_2.a(18);
                    long containerColor = AppColors.cardContainer;
                    r.m_2 border = new r.m_2(1, AppColors.cardBorder);
                    p0.v0_2 state = this.panelState;
                    j9.a(cardModifier, shape, containerColor, 0L, 0.0f, 0, border,
                            x0.f_2.b(-560120782, new RecordedTrackContent(this.snapshot, this.scope, this.trackRepository, state, 0), composer),
                            composer, 12779526, 24);
                }
                return unit;
            }
        }
    }
}
