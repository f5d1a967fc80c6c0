/*
 * Draws the body of a pull-to-refresh box from the TracksState in stateHolder, read once per call
 * to c. A LoadingState shows the loading screen. An ErrorState shows the error text and one
 * button, wired to onRetry for a RetryableError and to an InitAction over the actions otherwise. A
 * RouteUiState shows an optional source banner, then a loading screen, an empty state or the track
 * list. Lambdas, the list flag and the list content are stored in the composer and rebuilt only
 * when their captured inputs compare changed, and any other state type ends in a thrown exception.
 */
package app.tracks;

import androidx.compose.foundation.layout.FillElement;

import app.build.screen.BuildProfileScreens;

import app.callbacks.InitAction;

import app.actions.MapTaskLambda;

import app.data.repo.DataSource;
import app.data.repo.FailureCause;
import app.data.repo.JsonConfigBlock;

import app.errors.RetryableError;
import app.errors.TextSizeHolder;

import app.text.ActivityMapper;

import app.ui.compose.TracksUiKt;

import j2.n0_2;

import java.util.List;

import l0.c0_2;
import l0.q1_2;
import l0.t1_2;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import app.runtime.g1_2;
import app.runtime.j2_2;
import app.runtime.k2_2;
import app.runtime.p0_2;
import app.runtime.v0_2;

import w.k0_2;

/**
 * stateHolder is read on every call and titleState only when the route list is empty. onRetry
 * serves both the retryable-error button and the source banner.
 */
public final class RefreshBoxContent implements aa.f_2 {
    public final j2_2 stateHolder;
    public final aa.a_2 onRetry;
    public final AiPlanDto actions;
    public final aa.a_2 onSelect;
    public final c.l_2 onSearch;
    public final aa.c_2 onAction;
    public final v0_2 titleState;

    public RefreshBoxContent(j2_2 flowState, aa.a_2 function0, AiPlanDto aiPlanDto, aa.a_2 function02, c.l_2 searchLauncher, aa.c_2 function1, v0_2 mutableState) {
        this.stateHolder = flowState;
        this.onRetry = function0;
        this.actions = aiPlanDto;
        this.onSelect = function02;
        this.onSearch = searchLauncher;
        this.onAction = function1;
        this.titleState = mutableState;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.a_2 boxScope = (androidx.compose.foundation.layout.a_2) scopeArg;
        p0.p_2 composer = (p0.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        ba.l_2.g(boxScope, "$this$PullToRefreshBox");
        // Only bits 1 and 16 of the mask are tested, so the skip path is tried for 16 or 18 but
        // not for 17. Nothing is added to the mask here, so the decision rests on the caller's
        // bits and composer.D().
        if ((intValue & 17) == 16) {
            if (composer.D()) {
                composer.R();
                return n9.a0_2.a;
            }
        }
        // The state is read once into a final local, so every branch below works on the same
        // snapshot even if the holder changes during the call.
        final TracksState tracksState = (TracksState) this.stateHolder.getValue();
        if ((tracksState instanceof LoadingState)) {
            composer.W(1634759085);
            BuildProfileScreens.loadingScreen(null, composer, 0);
            composer.q(false);
        } else {
            boolean isError = tracksState instanceof ErrorState;
            AiPlanDto actions = this.actions;
            b1.l_2 baseModifier = b1.l_2.a;
            p0_2 emptyMarker = p0.l_2.a;
            if (isError) {
                composer.W(1634943008);
                b1.o_2 modifierH = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c, 24);
                composer.W(1161125079);
                Object semanticsBlock = composer.M();
                // The semantics block captures no inputs, so it is created only when nothing is
                // stored and is never rebuilt afterwards.
                if (semanticsBlock == emptyMarker) {
                    semanticsBlock = new JsonConfigBlock(13);
                    composer.g0(semanticsBlock);
                }
                aa.c_2 semanticsProperties = (aa.c_2) semanticsBlock;
                composer.q(false);
                b1.o_2 modifierB = h2.m_2.b(modifierH, false, semanticsProperties);
                b1.e_2 alignment = b1.b_2.r;
                w.q_2 measurePolicy = w.p_2.a(w.j_2.e, alignment, composer, 54);
                int compositeKey = composer.P;
                g1_2 localMap = composer.n();
                b1.o_2 modifierC = b1.a_2.c(modifierB, composer);
                a2.l_2.g.getClass();
                a2.j_2 nodeConstructor = a2.k_2.b;
                composer.a0();
                // Insert a new node while inserting, otherwise reuse the existing one
                if (composer.O) {
                    composer.m(nodeConstructor);
                } else {
                    composer.j0();
                }
                p0.d_2.W(a2.k_2.f, measurePolicy, composer);
                p0.d_2.W(a2.k_2.e, localMap, composer);
                a2.i_2 keySetter = a2.k_2.g;
                // The composite key is written when a node is being inserted or when the stored
                // value differs from compositeKey; an unchanged key costs only the comparison.
                if (composer.O || !ba.l_2.b(composer.M(), Integer.valueOf(compositeKey))) {
                    a3.a_2.y(compositeKey, composer, compositeKey, keySetter);
                }
                p0.d_2.W(a2.k_2.d, modifierC, composer);
                // The cast holds because this branch is entered only when isError is true.
                final TextSizeHolder error = ((ErrorState) tracksState).error;
                String message = ActivityMapper.errorText(error, composer);
                n0_2 textStyle = ((wa_2) composer.l(ya_2.a)).j;
                k2_2 colorSchemeLocal = t1_2.a;
                x9_2.b(message, null, ((q1_2) composer.l(colorSchemeLocal)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
                // A RetryableError gets a button that calls onRetry directly with
                // retryButtonContent. Every other error gets a button that calls the stored
                // InitAction with errorActionContent.
                if ((error instanceof RetryableError)) {
                    composer.W(1159796828);
                    b1.o_2 buttonModifier = androidx.compose.foundation.layout.b_2.l(baseModifier, 0.0F, 16, 0.0F, 0.0F, 13);
                    k0_2 defaultContentPadding = c0_2.a;
                    l0.b0_2 buttonColors = c0_2.f(0L, ((q1_2) composer.l(colorSchemeLocal)).j, 0L, 0L, composer, 13);
                    x0.a_2 buttonContent = ComposableSingletons.retryButtonContent;
                    u6_2.i(this.onRetry, buttonModifier, false, null, buttonColors, null, null, buttonContent, composer, 805306416, 492);
                    composer.q(false);
                } else {
                    composer.W(1160430778);
                    composer.W(1284361697);
                    boolean actionsChanged = composer.i(actions);
                    Object errorAction = composer.M();
                    // The error action is rebuilt only when actions compares changed or nothing is
                    // stored yet.
                    if (actionsChanged || errorAction == emptyMarker) {
                        errorAction = new InitAction(actions, 9);
                        composer.g0(errorAction);
                    }
                    aa.a_2 onErrorAction = (aa.a_2) errorAction;
                    composer.q(false);
                    b1.o_2 buttonModifier = androidx.compose.foundation.layout.b_2.l(baseModifier, 0.0F, 16, 0.0F, 0.0F, 13);
                    k0_2 defaultContentPadding = c0_2.a;
                    u6_2.i(onErrorAction, buttonModifier, false, null, c0_2.f(0L, ((q1_2) composer.l(colorSchemeLocal)).j, 0L, 0L, composer, 13), null, null,
                            ComposableSingletons.errorActionContent, composer, 805306416, 492);
                    composer.q(false);
                }
                composer.q(true);
                composer.q(false);
            } else {
                if ((tracksState instanceof RouteUiState)) {
                    composer.W(1637230374);
                    RouteUiState data = (RouteUiState) tracksState;
                    List items = data.items;
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                    w.q_2 measurePolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
                    int compositeKey = composer.P;
                    g1_2 localMap = composer.n();
                    b1.o_2 modifierC = b1.a_2.c(fillMaxSize, composer);
                    a2.l_2.g.getClass();
                    a2.j_2 nodeConstructor = a2.k_2.b;
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(a2.k_2.f, measurePolicy, composer);
                    p0.d_2.W(a2.k_2.e, localMap, composer);
                    a2.i_2 keySetter = a2.k_2.g;
                    if (composer.O || !ba.l_2.b(composer.M(), Integer.valueOf(compositeKey))) {
                        a3.a_2.y(compositeKey, composer, compositeKey, keySetter);
                    }
                    p0.d_2.W(a2.k_2.d, modifierC, composer);
                    composer.W(1284392222);
                    DataSource source = data.source;
                    // Banner about the data source, not shown for network data
                    if (source != DataSource.NETWORK) {
                        FailureCause failureCause = data.failureCause;
                        b1.o_2 bannerModifier = androidx.compose.foundation.layout.b_2.j(baseModifier, 0.0F, 8, 1);
                        // onRetry is passed to the banner too, so the banner and the
                        // retryable-error button trigger the same callback.
                        TracksUiKt.sourceBanner(source, failureCause, this.onRetry, bannerModifier, composer, 3072, 0);
                    }
                    composer.q(false);
                    // A loading screen replaces the list only while the list is empty and loading
                    // is true. An empty list with loading false shows the empty state, and a
                    // non-empty list is shown even while loading.
                    if (items.isEmpty() && data.loading) {
                        composer.W(1162201622);
                        BuildProfileScreens.loadingScreen(null, composer, 0);
                        composer.q(false);
                    } else {
                        boolean empty = items.isEmpty();
                        aa.a_2 onSelect = this.onSelect;
                        if (empty) {
                            composer.W(1162370479);
                            // The title is read only for the empty state. The cast fails with
                            // ClassCastException if titleState holds something other than a
                            // String.
                            final String title = (String) this.titleState.getValue();
                            TrackFilter filter = data.filter;
                            boolean nearMe = data.nearMe;
                            composer.W(1284433890);
                            c.l_2 searchLauncher = this.onSearch;
                            boolean launcherChanged = composer.i(searchLauncher);
                            Object pickAction = composer.M();
                            // The GPX picker callback is rebuilt only when the search launcher
                            // compares changed.
                            if (launcherChanged || pickAction == emptyMarker) {
                                pickAction = new OpenGpxPicker(searchLauncher, 1);
                                composer.g0(pickAction);
                            }
                            aa.a_2 onPick = (aa.a_2) pickAction;
                            composer.q(false);
                            TracksUiKt.emptyState(title, filter, nearMe, onSelect, onPick, composer, 0);
                            composer.q(false);
                        } else {
                            composer.W(1163217895);
                            x.t_2 listState = x.w_2.a(0, 3, composer);
                            composer.W(1284450953);
                            Object derivedState = composer.M();
                            if (derivedState == emptyMarker) {
                                // The derived flag is built once from an InitAction over listState
                                // and then reused. No change check guards it, so it keeps the
                                // listState captured when it was first created.
                                derivedState = p0.d_2.F(new InitAction(listState, 10));
                                composer.g0(derivedState);
                            }
                            j2_2 listFlag = (j2_2) derivedState;
                            composer.q(false);
                            Boolean flagValue = (Boolean) listFlag.getValue();
                            // getClass() throws NullPointerException if the flag holds null, so a
                            // null value fails here before the effect is keyed on it.
                            flagValue.getClass();
                            composer.W(1284467013);
                            boolean actionsChanged = composer.i(actions);
                            Object effectBlock = composer.M();
                            if (actionsChanged || effectBlock == emptyMarker) {
                                // The effect block captures actions and listFlag and is rebuilt
                                // only when actions changes. listFlag is the same stored object on
                                // each pass, so it needs no check of its own.
                                effectBlock = new MapTaskLambda(actions, listFlag, null, 23);
                                composer.g0(effectBlock);
                            }
                            aa.e_2 effect = (aa.e_2) effectBlock;
                            composer.q(false);
                            // Re-run the effect whenever the flag changes
                            p0.d_2.f(effect, flagValue, composer);
                            boolean trash;
                            // trash is true only for the TRASH filter, and it is one of the inputs
                            // that cause the list content to be rebuilt.
                            if (data.filter == TrackFilter.TRASH) {
                                trash = true;
                            } else {
                                trash = false;
                            }
                            k0_2 contentPadding = androidx.compose.foundation.layout.b_2.c(0.0F, 6, 0.0F, 16, 5);
                            w.g_2 arrangement = w.j_2.h(12);
                            composer.W(1284492141);
                            boolean itemsChanged = composer.i(items);
                            // Every comparison uses |, so all of them run on each pass. The
                            // content is rebuilt if the state, items, trash flag, onAction,
                            // actions or onSelect changed, or if nothing is stored yet.
                            boolean stateChanged = composer.i(tracksState) | itemsChanged | composer.h(trash);
                            aa.c_2 onAction = this.onAction;
                            boolean contentChanged = stateChanged | composer.g(onAction) | composer.i(actions) | composer.g(onSelect);
                            Object listContent = composer.M();
                            if (contentChanged || listContent == emptyMarker) {
                                // TrackListContent receives data as well as items, so the rows
                                // built inside it see the same state snapshot as this call.
                                TrackListContent trackListContent = new TrackListContent(items, trash, data, onAction, actions, onSelect);
                                composer.g0(trackListContent);
                                listContent = trackListContent;
                            }
                            aa.c_2 content = (aa.c_2) listContent;
                            composer.q(false);
                            u3.c_2.c(null, listState, contentPadding, arrangement, null, null, false, content, composer, 24960, 233);
                            composer.q(false);
                        }
                    }
                    composer.q(true);
                    composer.q(false);
                } else {
                    // Reached for any TracksState that is not a LoadingState, ErrorState or
                    // RouteUiState. The group is opened and closed before f2.e_2 is thrown.
                    composer.W(1161117755);
                    composer.q(false);
                    throw new f2.e_2();
                }
            }
        }
        // Every branch that does not throw returns the same value as the early skip path.
        return n9.a0_2.a;
    }
}
