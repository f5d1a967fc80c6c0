/*
 * Three-argument composable content callback with two modes, chosen by which constructor ran. Mode
 * 0 takes a BikeListState and picks what to emit by its type: BikeListLoading, an ErrorState
 * passed to SyncStatusRow, an empty BikeLoadSuccess, or a non-empty one whose list content is a
 * remembered NavigationStartLambda. Mode 1 takes a TracksViewModel and state holders. Inside the
 * given padding it lays out a header, a search field shown only while search is open, a filter row
 * for a SuccessState, and a refresh container with RefreshBoxContent. Callbacks are cached through
 * composer.M and composer.g0 and rebuilt only when their key checks report a change.
 */
package app.garage;

import androidx.compose.foundation.layout.FillElement;

import com.cyvedex.app.R;

import java.util.List;

import app.actions.ActionDispatcher;
import app.actions.EventCallback;
import app.callbacks2.ActionAdapter;
import app.navigation.ActionLambda;
import app.navigation.NavigationStartLambda;
import app.refs.MethodReferenceCallback;
import app.tracks.OpenGpxPicker;
import app.tracks.RefreshBoxContent;
import app.tracks.SuccessState;
import app.tracks.TrackFilter;
import app.tracks.TrackScreenComposables;
import app.tracks.TracksState;
import app.tracks.TracksViewModel;
import app.ui.CallbackAdapter;
import l0.o9_2;
import l0.t1_2;
import l0.t9_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;
import app.runtime.j2_2;
import app.runtime.k2_2;

public final class LibraryScreenContent implements aa.f_2 {
    /**
     * Always 0 or 1, set by the constructor; c() takes the mode 0 branch for 0 and the default
     * branch otherwise.
     */
    public final int mode;
    /**
     * The shared fields are typed Object because the modes store different things in them. state
     * holds a BikeListState in mode 0 and a TracksViewModel in mode 1. In mode 1, onEmpty holds
     * the c.l_2 launcher, and onModeChange, onRemove, onSearch and onScope hold p0.v0_2 holders
     * read as the search-open flag, query, tracks state and refreshing flag. c() casts by mode, so
     * each field has to hold what the matching constructor put there.
     */
    public final Object state;
    public final aa.a_2 onRefresh;
    public final aa.a_2 onTap;
    public final aa.c_2 onSelect;
    public final Object onEmpty;
    public final Object onModeChange;
    public final Object onRemove;
    public final Object onSearch;
    public final Object onScope;

    public LibraryScreenContent(BikeListState state, aa.a_2 onRefresh, aa.a_2 onTap, aa.a_2 onEmpty, aa.c_2 onSelect, aa.c_2 onModeChange, aa.c_2 onRemove, aa.c_2 onSearch, aa.c_2 onScope) {
        mode = 0;
        this.state = state;
        this.onRefresh = onRefresh;
        this.onTap = onTap;
        this.onEmpty = onEmpty;
        this.onSelect = onSelect;
        this.onModeChange = onModeChange;
        this.onRemove = onRemove;
        this.onSearch = onSearch;
        this.onScope = onScope;
    }

    /**
     * The parameter order differs from the mode 0 constructor, with onTap and onSelect last, so
     * match arguments by position with care.
     */
    public LibraryScreenContent(TracksViewModel state, aa.a_2 onRefresh, c.l_2 onEmpty, p0.v0_2 onModeChange, p0.v0_2 onRemove, p0.v0_2 onSearch, p0.v0_2 onScope, aa.a_2 onTap, aa.c_2 onSelect) {
        mode = 1;
        this.state = state;
        this.onRefresh = onRefresh;
        this.onEmpty = onEmpty;
        this.onModeChange = onModeChange;
        this.onRemove = onRemove;
        this.onSearch = onSearch;
        this.onScope = onScope;
        this.onTap = onTap;
        this.onSelect = onSelect;
    }

    // mode 0: pull-to-refresh list content, mode 1: screen content inside the scaffold padding
    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        // snapshotPolicy (p0.l_2.a) is the value that each cached-callback check compares
        // composer.M() against; a match means nothing is stored yet, and a new callback is built.
        Object invoke;
        int mode = this.mode;
        n9.a0_2 unit = n9.a0_2.a;
        Object onEmpty = this.onEmpty;
        p0.p0_2 snapshotPolicy = p0.l_2.a;
        Object onScope = this.onScope;
        Object onSearch = this.onSearch;
        Object onRemove = this.onRemove;
        Object onModeChange = this.onModeChange;
        Object state = this.state;
        switch (mode) {
            case 0:
                androidx.compose.foundation.layout.a_2 scope = (androidx.compose.foundation.layout.a_2) obj;
                p0.p_2 composer = (p0.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                BikeListState listState = (BikeListState) state;
                ba.l_2.g(scope, "$this$PullToRefreshBox");
                // Worked check: flags 16 give 16 & 17 = 16, so if composer.D() is also true, only
                // composer.R() runs and nothing is emitted; flags 0 or 17 never take this
                // shortcut.
                if ((intValue & 17) == 16 && composer.D()) {
                    composer.R();
                    return unit;
                }
                // Each branch closes its composer.W with exactly one composer.q(false) before
                // leaving, the throwing branch included; keep this pairing when adding a case.
                if (listState instanceof BikeListLoading) {
                    composer.W(-376188275);
                    q5.a_2.w(null, composer, 0);
                    composer.q(false);
                    return unit;
                }
                if (listState instanceof ErrorState) {
                    composer.W(-376186164);
                    GarageScreens.SyncStatusRow(((ErrorState) listState).error, onRefresh, onTap, composer, 0);
                    composer.q(false);
                    return unit;
                }
                // Any other type, including null because instanceof is false for null, throws
                // f2.e_2, so a new BikeListState subtype needs its own branch here.
                if (!(listState instanceof BikeLoadSuccess)) {
                    composer.W(-376189033);
                    composer.q(false);
                    throw new f2.e_2();
                }
                composer.W(1223254775);
                // Empty bikes lists go to EmptyGarageState with onEmpty cast to aa.a_2, which only
                // the mode 0 constructor guarantees.
                if (((BikeLoadSuccess) listState).bikes.isEmpty()) {
                    composer.W(1223277994);
                    GarageScreens.EmptyGarageState((aa.a_2) onEmpty, composer, 0);
                    composer.q(false);
                } else {
                    composer.W(1223400289);
                    w.k0_2 contentPadding = androidx.compose.foundation.layout.b_2.a(0.0f, 8, 1);
                    composer.W(-376174827);
                    // The single | evaluates every composer.i and composer.g call instead of
                    // stopping at the first true one. A new NavigationStartLambda (selector 1,
                    // over the state, onSelect and the four callbacks) is built when any check is
                    // true or composer.M() returned snapshotPolicy; otherwise the cached one goes
                    // to u3.c_2.c.
                    boolean changed = composer.i(listState) | composer.g(onSelect) | composer.g((aa.c_2) onModeChange) | composer.g((aa.c_2) onRemove) | composer.g((aa.c_2) onSearch) | composer.g((aa.c_2) onScope);
                    BikeListState currentState = (BikeListState) state;
                    aa.c_2 modeChangeCallback = (aa.c_2) onModeChange;
                    aa.c_2 removeCallback = (aa.c_2) onRemove;
                    aa.c_2 searchCallback = (aa.c_2) onSearch;
                    aa.c_2 scopeCallback = (aa.c_2) onScope;
                    Object rememberedValue = composer.M();
                    if (changed || rememberedValue == snapshotPolicy) {
                        rememberedValue = new NavigationStartLambda(currentState, onSelect, modeChangeCallback, removeCallback, searchCallback, scopeCallback, 1);
                        composer.g0(rememberedValue);
                    }
                    invoke = rememberedValue;
                    composer.q(false);
                    u3.c_2.c(null, null, contentPadding, null, null, null, false, (aa.c_2) invoke, composer, 384, 251);
                    composer.q(false);
                }
                composer.q(false);
                return unit;
            default:
                w.j0_2 paddingValuesHolder = (w.j0_2) obj;
                p0.p_2 composer2 = (p0.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                ba.l_2.g(paddingValuesHolder, "padding");
                // Worked flags: incoming 0 with composer2.g false becomes 2, and 2 & 19 = 2, so
                // content is emitted. Incoming 16 with false becomes 18, and 18 & 19 = 18, so
                // composer2.D() decides whether to skip. Incoming 16 with true becomes 20, and 20
                // & 19 = 16, so content is emitted.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.g(paddingValuesHolder) ? 4 : 2;
                }
                if ((intValue2 & 19) != 18 || !composer2.D()) {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    // The modifier is derived from fillElement, the incoming padding and the value
                    // 20; fillElement itself is reused for the refresh container below.
                    b1.o_2 modifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.b_2.g(fillElement, paddingValuesHolder), 20, 0.0f, 2);
                    // These casts follow the mode 1 field layout, so an instance built by the mode
                    // 0 constructor throws ClassCastException here.
                    TracksViewModel tracksViewModel = (TracksViewModel) state;
                    c.l_2 launcher = (c.l_2) onEmpty;
                    j2_2 searchOpen = (p0.v0_2) onModeChange;
                    p0.v0_2 query = (p0.v0_2) onRemove;
                    j2_2 uiState = (j2_2) onSearch;
                    p0.v0_2 refreshing = (p0.v0_2) onScope;
                    w.q_2 measurePolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer2, 0);
                    int keyHash = composer2.P;
                    p0.g1_2 slotTable = composer2.n();
                    b1.o_2 materializedModifier = b1.a_2.c(modifier, composer2);
                    a2.l_2.g.getClass();
                    a2.j_2 nodeInitializer = a2.k_2.b;
                    composer2.a0();
                    // composer2.m gets the node initializer when composer2.O is true, otherwise
                    // composer2.j0 runs. Measure policy, slot table, key hash and modifier are
                    // then written in that order.
                    if (composer2.O) {
                        composer2.m(nodeInitializer);
                    } else {
                        composer2.j0();
                    }
                    p0.d_2.W(a2.k_2.f, measurePolicy, composer2);
                    p0.d_2.W(a2.k_2.e, slotTable, composer2);
                    a2.i_2 nodeSetter = a2.k_2.g;
                    // a3.a_2.y runs when composer2.O is true or when the stored value differs from
                    // the boxed keyHash, for example a stored 5 against a keyHash of 7.
                    if (composer2.O || !ba.l_2.b(composer2.M(), Integer.valueOf(keyHash))) {
                        a3.a_2.y(keyHash, composer2, keyHash, nodeSetter);
                    }
                    p0.d_2.W(a2.k_2.d, materializedModifier, composer2);
                    boolean booleanValue = ((Boolean) searchOpen.getValue()).booleanValue();
                    composer2.W(-531121461);
                    boolean changed2 = composer2.i(tracksViewModel);
                    Object rememberedValue2 = composer2.M();
                    // This ActionLambda (selector 8) captures searchOpen and query but is keyed
                    // only on tracksViewModel, so replacing just those holders keeps the earlier
                    // lambda.
                    if (changed2 || rememberedValue2 == snapshotPolicy) {
                        rememberedValue2 = new ActionLambda(tracksViewModel, searchOpen, query, 8);
                        composer2.g0(rememberedValue2);
                    }
                    aa.a_2 searchToggle = (aa.a_2) rememberedValue2;
                    composer2.q(false);
                    composer2.W(-531111836);
                    boolean launcherChanged = composer2.i(launcher);
                    Object rememberedValue3 = composer2.M();
                    // OpenGpxPicker is keyed only on the launcher, so a different c.l_2 yields a
                    // new picker callback.
                    if (launcherChanged || rememberedValue3 == snapshotPolicy) {
                        rememberedValue3 = new OpenGpxPicker(launcher, 0);
                        composer2.g0(rememberedValue3);
                    }
                    aa.a_2 openPicker = (aa.a_2) rememberedValue3;
                    composer2.q(false);
                    aa.a_2 refresh = onRefresh;
                    a.a_2.m(booleanValue, searchToggle, refresh, openPicker, composer2, 0);
                    composer2.W(-531103987);
                    // searchOpen is read a second time here; the search field and the scope note
                    // under it appear only while it is true, and the query callback is
                    // EventCallback selector 11 over the view model and query holder.
                    if (((Boolean) searchOpen.getValue()).booleanValue()) {
                        String queryText = (String) query.getValue();
                        composer2.W(-531101188);
                        boolean changed3 = composer2.i(tracksViewModel);
                        Object rememberedValue4 = composer2.M();
                        if (changed3 || rememberedValue4 == snapshotPolicy) {
                            rememberedValue4 = new EventCallback(11, tracksViewModel, query);
                            composer2.g0(rememberedValue4);
                        }
                        aa.c_2 onQueryChange = (aa.c_2) rememberedValue4;
                        composer2.q(false);
                        b1.l_2 modifierCompanion = b1.l_2.a;
                        b1.o_2 fieldModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 0.0f, 8, 1);
                        x0.a_2 searchHint = TrackScreenComposables.searchHintLambda;
                        x0.a_2 emptyIcon = TrackScreenComposables.emptyIconLambda;
                        o9_2 fieldDefaults = o9_2.a;
                        k2_2 colorLocal = t1_2.a;
                        t9_2.a(queryText, onQueryChange, fieldModifier, false, null, searchHint, emptyIcon, null, null, null, null, true, 0, 0, null, o9_2.c(0L, 0L, 0L, 0L, ((l0.q1_2) composer2.l(colorLocal)).j, 0L, 0L, composer2, 2147483391), composer2, 113246592, 12582912, 4062840);
                        String stringRes = q5.a_2.u0(R.string.tracks_search_scope_note, composer2);
                        j2.n0_2 textStyle = ((wa_2) composer2.l(ya_2.a)).o;
                        long noteColor = ((l0.q1_2) composer2.l(colorLocal)).s;
                        b1.o_2 noteModifier = androidx.compose.foundation.layout.b_2.l(modifierCompanion, 0.0f, 0.0f, 0.0f, 4, 7);
                        x9_2.b(stringRes, noteModifier, noteColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 48, 0, 65528);
                    }
                    composer2.q(false);
                    TracksState current = (TracksState) uiState.getValue();
                    // Any tracks state other than SuccessState, null included, leaves successState
                    // null and skips the filter row, though its composer2.W and q(false) pair
                    // still runs.
                    SuccessState successState = current instanceof SuccessState ? (SuccessState) current : null;
                    composer2.W(-531060358);
                    if (successState != null) {
                        TrackFilter trackFilter = successState.filterMode;
                        composer2.W(-531055670);
                        boolean changed4 = composer2.i(tracksViewModel);
                        Object rememberedValue5 = composer2.M();
                        if (changed4 || rememberedValue5 == snapshotPolicy) {
                            // All three filter-row callbacks are keyed only on tracksViewModel and
                            // carry the names selectFilterMode, toggleNearMe and selectProfile
                            // with their descriptors.
                            rememberedValue5 = new MethodReferenceCallback(1, tracksViewModel, TracksViewModel.class, "selectFilterMode", "selectFilterMode(Lcom/cyvedex/app/ui/library/LibraryFilterMode;Z)V", 0, 1);
                            composer2.g0(rememberedValue5);
                        }
                        aa.c_2 onFilterSelect = (aa.c_2) rememberedValue5;
                        composer2.q(false);
                        boolean nearMeOnly = successState.nearMeOnly;
                        composer2.W(-531051706);
                        boolean changed5 = composer2.i(tracksViewModel);
                        Object rememberedValue6 = composer2.M();
                        if (changed5 || rememberedValue6 == snapshotPolicy) {
                            rememberedValue6 = new ActionAdapter(0, tracksViewModel, TracksViewModel.class, "toggleNearMe", "toggleNearMe()V", 0, 0, 21);
                            composer2.g0(rememberedValue6);
                        }
                        aa.a_2 onToggleNearMe = (aa.a_2) ((ba.j_2) rememberedValue6);
                        composer2.q(false);
                        List profiles = successState.profiles;
                        String selectedProfile = successState.selectedProfile;
                        composer2.W(-531045945);
                        boolean changed6 = composer2.i(tracksViewModel);
                        Object rememberedValue7 = composer2.M();
                        if (changed6 || rememberedValue7 == snapshotPolicy) {
                            rememberedValue7 = new CallbackAdapter(1, tracksViewModel, TracksViewModel.class, "selectProfile", "selectProfile(Ljava/lang/String;)V", 0, 0, 14);
                            composer2.g0(rememberedValue7);
                        }
                        ba.j_2 onProfileSelect = (ba.j_2) rememberedValue7;
                        composer2.q(false);
                        // Every value passed here comes from the one SuccessState returned by the
                        // single uiState read above.
                        a.a_2.i(trackFilter, onFilterSelect, nearMeOnly, onToggleNearMe, profiles, selectedProfile, (aa.c_2) onProfileSelect, composer2, 0);
                    }
                    composer2.q(false);
                    // The refresh request callback is ActionDispatcher selector 14 over the view
                    // model and the refreshing holder.
                    boolean booleanValue2 = ((Boolean) refreshing.getValue()).booleanValue();
                    composer2.W(-531040666);
                    boolean changed7 = composer2.i(tracksViewModel);
                    Object rememberedValue8 = composer2.M();
                    if (changed7 || rememberedValue8 == snapshotPolicy) {
                        rememberedValue8 = new ActionDispatcher(tracksViewModel, refreshing, 14);
                        composer2.g0(rememberedValue8);
                    }
                    aa.a_2 onRefreshRequest = (aa.a_2) rememberedValue8;
                    composer2.q(false);
                    // RefreshBoxContent is created on every pass, unlike the cached callbacks
                    // above, and captures the tracks state holder, onTap, view model, onRefresh,
                    // launcher, onSelect and query holder.
                    n0.h.a(booleanValue2, onRefreshRequest, fillElement, null, null, null, x0.f_2.b(-481334138, new RefreshBoxContent(uiState, onTap, tracksViewModel, refresh, launcher, onSelect, query), composer2), composer2, 1573248);
                    composer2.q(true);
                    return unit;
                }
                // Reached only when the flag check gave 18 and composer2.D() was true; nothing
                // else is emitted.
                composer2.R();
                return unit;
        }
    }
}
