/*
 * Compose content for the route map screen, called with padding, a composer and change bits. It
 * lays out a column and renders one of three views, chosen by the RouteResult held in
 * routeResultState. RouteLoading shows a skeleton, and LoadError shows an error screen whose retry
 * action goes through the view model. RouteSuccess feeds the track, POIs, map style, download
 * state and many callbacks into MapScreen. Each callback is kept in a composer slot and rebuilt
 * only when one of the inputs it captures reports a change. readOnly, poiRepository and activeRide
 * decide which of those callbacks are null.
 */
package app.route;

import app.actions.ActionDispatcher;
import app.actions.EventCallback;

import android.content.Context;

import callbacks.PoiCallback;

import app.dto.TrackDto;

import app.forecast.viewmodel.ForecastViewModel;

import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import l0.x8;

import mapcontrol.MapController;

import app.navigation.ActionLambda;
import app.navigation.ActionLambda2;
import app.navigation.ActiveRideSnapshot;
import navigation.StateUpdateLambda;

import app.runtime.j2_2;

import references.ViewModelFunctionReference;

import app.data.repo.DataSource;
import app.data.repo.FailureCause;
import app.data.repo.PoiRepository;
import app.data.repo.TrackRepository;

import app.map.MapStyle;

import app.route.TrackScreenKt;

import ui.TextSizeHolder;

/**
 * Implements Function3 so the composer can call it as content taking padding, composer and change
 * bits. Every field is set once in the constructor and only read in invoke.
 */
public final class MapContent implements Function3 {
    /**
     * When true, the incoming padding is replaced with four zero values before it reaches the
     * column modifier.
     */
    public final boolean fullScreen;
    public final RouteViewModel routeViewModel;
    public final String routeId;
    public final Function0 onBack;
    /**
     * Only tested for null here. When null, category toggling and both POI callbacks are passed as
     * null.
     */
    public final PoiRepository poiRepository;
    /**
     * Nullable. When present it is bound to the current RouteSuccess and passed to MapScreen as
     * the success click.
     */
    public final Function1 onSuccessAction;
    /**
     * Nullable. The ride panel is built only when this is present and showRidePanel holds true.
     */
    public final ActiveRideSnapshot activeRide;
    /**
     * Selects between two callback groups. When false, the edit and success view-model actions
     * (and the POI callbacks if poiRepository exists) are built. When true, only the import action
     * is built.
     */
    public final boolean readOnly;
    public final Function0 onEdit;
    public final Function1 onImport;
    public final MapController mapController;
    public final Context context;
    public final a2.p_2 platformService;
    public final Function1 onExport;
    public final Function0 onClose;
    /**
     * Captured by the locate action, and its identity is one of that action's change checks.
     */
    public final p0.v0_2 locatingState;
    public final ForecastViewModel forecastViewModel;
    /**
     * Its Boolean value goes to MapScreen as expanded, and the state object itself backs the
     * expanded-change callback.
     */
    public final p0.v0_2 sheetExpanded;
    public final x8 snackbarHostState;
    /**
     * Holds a RouteResult. Each call of invoke reads it and branches on its runtime type.
     */
    public final p0.v0_2 routeResultState;
    public final j2_2 osmPoisState;
    public final j2_2 mapStyleState;
    public final j2_2 selectedCategoriesState;
    /**
     * Its value gates the ride panel, and the state object itself is handed to ActiveRideContent.
     */
    public final p0.v0_2 showRidePanel;
    public final TrackRepository trackRepository;
    /**
     * Read as an AiPlanDto, the interface that BudgetExceeded, Downloading and ErrorMessage
     * implement, and passed to MapScreen unchanged.
     */
    public final j2_2 downloadState;

    /**
     * Only stores the arguments. No state is read until invoke runs.
     */
    public MapContent(boolean fullScreen, RouteViewModel routeViewModel, String routeId, Function0 onBack,
            PoiRepository poiRepository, Function1 onSuccessAction, ActiveRideSnapshot activeRide, boolean readOnly,
            Function0 onEdit, Function1 onImport, MapController mapController, Context context,
            a2.p_2 platformService, Function1 onExport, Function0 onClose, p0.v0_2 locatingState,
            ForecastViewModel forecastViewModel, p0.v0_2 sheetExpanded, x8 snackbarHostState,
            p0.v0_2 routeResultState, p0.v0_2 osmPoisState, p0.v0_2 mapStyleState,
            p0.v0_2 selectedCategoriesState, p0.v0_2 showRidePanel, TrackRepository trackRepository,
            p0.v0_2 downloadState) {
        this.fullScreen = fullScreen;
        this.routeViewModel = routeViewModel;
        this.routeId = routeId;
        this.onBack = onBack;
        this.poiRepository = poiRepository;
        this.onSuccessAction = onSuccessAction;
        this.activeRide = activeRide;
        this.readOnly = readOnly;
        this.onEdit = onEdit;
        this.onImport = onImport;
        this.mapController = mapController;
        this.context = context;
        this.platformService = platformService;
        this.onExport = onExport;
        this.onClose = onClose;
        this.locatingState = locatingState;
        this.forecastViewModel = forecastViewModel;
        this.sheetExpanded = sheetExpanded;
        this.snackbarHostState = snackbarHostState;
        this.routeResultState = routeResultState;
        this.osmPoisState = osmPoisState;
        this.mapStyleState = mapStyleState;
        this.selectedCategoriesState = selectedCategoriesState;
        this.showRidePanel = showRidePanel;
        this.trackRepository = trackRepository;
        this.downloadState = downloadState;
    }

    /**
     * Returns Unit on both the skip path and the render path.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        w.j0_2 padding = (w.j0_2) paddingArg;
        p0.p_2 composer = (p0.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Padding must be non-null even when the call goes on to skip.
        Intrinsics.checkNotNullParameter(padding, "padding");
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((changed & 6) == 0 ? changed | (composer.g(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.D()) {
            // Worked example of the check above: changed = 16, with padding reporting no change,
            // gives 16 | 2 = 18, and 18 & 0x13 = 18, so the call skips if D() is true. If padding
            // reports a change, the value is 16 | 4 = 20, masked to 16, and the body runs.
            composer.R();
        } else {
            if (fullScreen) {
                float zero = 0;
                // The original padding value is discarded here, so nothing after this line sees it
                // in full-screen mode.
                padding = new w.k0_2(zero, zero, zero, zero);
            }
            // The column modifier is built from the possibly zeroed padding, so the fullScreen
            // check must stay before this line.
            b1.o_2 modifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.c, padding);
            w.q_2 measurePolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
            int compoundKeyHash = composer.P;
            p0.g1_2 localMap = composer.n();
            b1.o_2 materialized = b1.a_2.c(modifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 constructor = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.j0();
            }
            // The same order appears in ShareLinkContent's column and row: measure policy, local
            // map, the conditional compound-key-hash write, then the materialized modifier.
            p0.d_2.W(a2.k_2.f, measurePolicy, composer);
            p0.d_2.W(a2.k_2.e, localMap, composer);
            a2.i_2 setCompositeKeyHash = a2.k_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.M(), compoundKeyHash)) {
                a3.a_2.y(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            p0.d_2.W(a2.k_2.d, materialized, composer);
            // The result is read once per call, and all three branches work from this one value.
            RouteResult value = (RouteResult) routeResultState.getValue();
            if (value instanceof RouteLoading) {
                // Every composer.W(key) in this method is followed by a matching
                // composer.q(false), including the one in the branch that throws.
                composer.W(-1599641030);
                TrackScreenKt.SkeletonLoader(null, composer, 0);
                composer.q(false);
            } else {
                boolean isError = value instanceof LoadError;
                p0.p0_2 empty = p0.l_2.a;
                RouteViewModel viewModel = routeViewModel;
                String id = routeId;
                Function0 back = onBack;
                if (isError) {
                    composer.W(-1599532158);
                    TextSizeHolder error = ((LoadError) value).error;
                    composer.W(-467236122);
                    boolean invalidRetry = composer.i(viewModel) | composer.g(id);
                    Object retrySlot = composer.M();
                    // Rebuilt only when viewModel or id reports a change, or when the slot still
                    // holds the empty marker. Otherwise the cached retry action is reused.
                    if (invalidRetry || retrySlot == empty) {
                        retrySlot = new ActionDispatcher(20, viewModel, id);
                        composer.g0(retrySlot);
                    }
                    Function0 onRetry = (Function0) retrySlot;
                    composer.q(false);
                    // The error, the cached retry action and onBack are passed as they are.
                    MapScreenKt.LoadErrorScreen(error, onRetry, back, composer, 0);
                    composer.q(false);
                } else {
                    // Any RouteResult other than RouteLoading, LoadError or RouteSuccess lands
                    // here and throws, so a new RouteResult type needs its own branch above.
                    if (!(value instanceof RouteSuccess)) {
                        composer.W(-467236551);
                        composer.q(false);
                        throw new NoWhenBranchMatchedException();
                    }
                    composer.W(-1598983799);
                    // value and success are the same object. The change checks below test value,
                    // while the callbacks capture success.
                    RouteSuccess success = (RouteSuccess) value;
                    TrackDto track = success.track;
                    DataSource source = success.source;
                    FailureCause failureCause = success.failureCause;
                    List pois = success.pois;
                    // osmPois and mapStyle come from their own state holders, not from the
                    // RouteSuccess.
                    List osmPois = (List) osmPoisState.getValue();
                    MapStyle mapStyle = (MapStyle) this.mapStyleState.getValue();
                    composer.W(-467219165);
                    boolean changedViewModel = composer.i(viewModel);
                    Object selectBasemapSlot = composer.M();
                    // Depends only on viewModel, so a new route id does not rebuild this
                    // reference.
                    if (changedViewModel || selectBasemapSlot == empty) {
                        // A function reference to RouteViewModel.selectBasemap bound to viewModel.
                        // It is later cast to Function1 and handed to MapScreen as the basemap
                        // selector.
                        ViewModelFunctionReference reference = new ViewModelFunctionReference(1, viewModel,
                                RouteViewModel.class, "selectBasemap",
                                "selectBasemap(Lcom/example/map/BasemapStyle;)V", 0, 0, 18);
                        composer.g0(reference);
                        selectBasemapSlot = reference;
                    }
                    ba.j_2 selectBasemap = (ba.j_2) selectBasemapSlot;
                    composer.q(false);
                    Set selectedCategories = (Set) selectedCategoriesState.getValue();
                    composer.W(-467214676);
                    PoiRepository repository = poiRepository;
                    ba.j_2 toggleCategory;
                    // Without a repository no reference is made and null is passed. Casting null
                    // to Function1 below is allowed.
                    if (repository != null) {
                        composer.W(-467213849);
                        boolean changedToggle = composer.i(viewModel);
                        Object toggleSlot = composer.M();
                        if (changedToggle || toggleSlot == empty) {
                            ViewModelFunctionReference reference = new ViewModelFunctionReference(1, viewModel,
                                    RouteViewModel.class, "toggleOsmCategory",
                                    "toggleOsmCategory(Ljava/lang/String;)V", 0, 0, 19);
                            composer.g0(reference);
                            toggleSlot = reference;
                        }
                        toggleCategory = (ba.j_2) toggleSlot;
                        composer.q(false);
                    } else {
                        toggleCategory = null;
                    }
                    // Closes the group opened before the null check, on both the repository and
                    // the no-repository path.
                    composer.q(false);
                    composer.W(-467189908);
                    Function1 successAction = this.onSuccessAction;
                    Function0 onSuccessClick;
                    if (successAction != null) {
                        composer.W(-467188183);
                        // Keyed on the callback and the result, so a new RouteSuccess yields an
                        // action bound to the new success.
                        boolean invalid = composer.g(successAction) | composer.i(value);
                        Object slot = composer.M();
                        if (invalid || slot == empty) {
                            slot = new ActionDispatcher(21, successAction, success);
                            composer.g0(slot);
                        }
                        onSuccessClick = (Function0) slot;
                        composer.q(false);
                    } else {
                        onSuccessClick = null;
                    }
                    composer.q(false);
                    composer.W(-467175760);
                    p0.v0_2 ridePanelState = showRidePanel;
                    // Unboxes the state value, so the state must hold a non-null Boolean.
                    boolean ridePanelVisible = (Boolean) ridePanelState.getValue();
                    MapController controller = this.mapController;
                    ActiveRideSnapshot ride;
                    x0.a_2 ridePanel;
                    // Both conditions must hold. If the panel flag is true but activeRide is null,
                    // ridePanel stays null.
                    if (ridePanelVisible && (ride = activeRide) != null) {
                        ridePanel = x0.f_2.b(1133044311,
                                new ActiveRideContent(ride, controller, trackRepository, ridePanelState, 1), composer);
                    } else {
                        ridePanel = null;
                    }
                    composer.q(false);
                    composer.W(-467043243);
                    boolean isReadOnly = this.readOnly;
                    Function0 editAction;
                    if (!isReadOnly) {
                        composer.W(-467042541);
                        boolean invalid = composer.i(viewModel) | composer.g(id);
                        Function0 edit = this.onEdit;
                        // The edit action is rebuilt when viewModel, id or onEdit reports a
                        // change.
                        boolean invalidEdit = invalid | composer.g(edit);
                        Object slot = composer.M();
                        if (invalidEdit || slot == empty) {
                            slot = new ActionLambda(viewModel, id, edit, 18);
                            composer.g0(slot);
                        }
                        editAction = (Function0) slot;
                        composer.q(false);
                    } else {
                        editAction = null;
                    }
                    composer.q(false);
                    composer.W(-467038441);
                    Function0 successViewModelAction;
                    if (!isReadOnly) {
                        composer.W(-467036809);
                        // Keyed on viewModel and value, like the success click, but it captures
                        // viewModel instead of onSuccessAction.
                        boolean invalid = composer.i(viewModel) | composer.i(value);
                        Object slot = composer.M();
                        if (invalid || slot == empty) {
                            slot = new ActionDispatcher(22, viewModel, success);
                            composer.g0(slot);
                        }
                        successViewModelAction = (Function0) slot;
                        composer.q(false);
                    } else {
                        successViewModelAction = null;
                    }
                    composer.q(false);
                    // Read here on each call and passed to MapScreen without inspection.
                    AiPlanDto download = (AiPlanDto) downloadState.getValue();
                    composer.W(-467022803);
                    aa.h poiCallback;
                    // poiCallback and eventCallback use the same condition and the same change
                    // checks. Both need a repository and an editable route, otherwise both are
                    // null.
                    if (repository != null && !isReadOnly) {
                        composer.W(-467020396);
                        boolean invalid = composer.i(viewModel) | composer.g(id);
                        Object slot = composer.M();
                        if (invalid || slot == empty) {
                            slot = new PoiCallback(1, viewModel, id);
                            composer.g0(slot);
                        }
                        poiCallback = (aa.h) slot;
                        composer.q(false);
                    } else {
                        poiCallback = null;
                    }
                    composer.q(false);
                    composer.W(-467009420);
                    Function1 eventCallback;
                    if (repository != null && !isReadOnly) {
                        composer.W(-467007013);
                        boolean invalid = composer.i(viewModel) | composer.g(id);
                        Object slot = composer.M();
                        if (invalid || slot == empty) {
                            slot = new EventCallback(19, viewModel, id);
                            composer.g0(slot);
                        }
                        eventCallback = (Function1) slot;
                        composer.q(false);
                    } else {
                        eventCallback = null;
                    }
                    composer.q(false);
                    composer.W(-466983719);
                    x8 snackbar = this.snackbarHostState;
                    Function0 importAction;
                    // Import is the only action built in read-only mode. It is the mirror image of
                    // the edit and POI callbacks.
                    if (isReadOnly) {
                        composer.W(-466982118);
                        boolean changedVm = composer.i(viewModel);
                        Function1 importCallback = this.onImport;
                        boolean invalid = changedVm | composer.g(importCallback) | composer.i(controller);
                        Object slot = composer.M();
                        if (invalid || slot == empty) {
                            ActionLambda2 lambda = new ActionLambda2(viewModel, importCallback, controller, snackbar, 7);
                            composer.g0(lambda);
                            slot = lambda;
                        }
                        importAction = (Function0) slot;
                        composer.q(false);
                    } else {
                        importAction = null;
                    }
                    composer.q(false);
                    p0.v0_2 expandedState = this.sheetExpanded;
                    Boolean expanded = (Boolean) expandedState.getValue();
                    // getClass() on a null Boolean throws a NullPointerException here, before the
                    // value reaches MapScreen.
                    expanded.getClass();
                    composer.W(-467206397);
                    a2.p_2 service = platformService;
                    boolean changedService = composer.i(service);
                    boolean invalidShare = composer.i(value) | changedService;
                    Function1 export = this.onExport;
                    // The export action is rebuilt when value, platformService, onExport or id
                    // reports a change. It is built in every mode, unlike the edit and import
                    // actions.
                    boolean invalidExport = invalidShare | composer.g(export) | composer.g(id);
                    Object exportSlot = composer.M();
                    if (invalidExport || exportSlot == empty) {
                        ActionLambda2 lambda = new ActionLambda2(service, success, export, id, 6, false);
                        composer.g0(lambda);
                        exportSlot = lambda;
                    }
                    Function0 exportAction = (Function0) exportSlot;
                    composer.q(false);
                    composer.W(-467030487);
                    boolean changedFirst = composer.i(viewModel);
                    Object firstSlot = composer.M();
                    if (changedFirst || firstSlot == empty) {
                        // The second argument is the only difference between this
                        // RouteViewModelAction and the later one, and each has its own slot.
                        firstSlot = new RouteViewModelAction(viewModel, 0);
                        composer.g0(firstSlot);
                    }
                    Function0 firstViewModelAction = (Function0) firstSlot;
                    composer.q(false);
                    Function1 onSelectBasemap = (Function1) selectBasemap;
                    // toggleCategory may be null, in which case MapScreen receives a null
                    // Function1.
                    Function1 onToggleCategory = (Function1) toggleCategory;
                    composer.W(-467000314);
                    p0.v0_2 locating = this.locatingState;
                    // The locate action is rebuilt when locatingState, viewModel or mapController
                    // reports a change.
                    boolean invalidLocate = composer.g(locating) | composer.i(viewModel) | composer.i(controller);
                    Object locateSlot = composer.M();
                    if (invalidLocate || locateSlot == empty) {
                        locateSlot = new MapLambda(viewModel, locating, controller, snackbar);
                        composer.g0(locateSlot);
                    }
                    Function0 locateAction = (Function0) locateSlot;
                    composer.q(false);
                    composer.W(-467200058);
                    // Keyed on viewModel and mapController only, although the action also captures
                    // the snackbar host.
                    boolean invalidCenter = composer.i(viewModel) | composer.i(controller);
                    Object centerSlot = composer.M();
                    if (invalidCenter || centerSlot == empty) {
                        centerSlot = new ActionLambda(viewModel, controller, snackbar, 17);
                        composer.g0(centerSlot);
                    }
                    Function0 centerAction = (Function0) centerSlot;
                    composer.q(false);
                    composer.W(-467026384);
                    boolean changedSecond = composer.i(viewModel);
                    Object secondSlot = composer.M();
                    if (changedSecond || secondSlot == empty) {
                        secondSlot = new RouteViewModelAction(viewModel, 1);
                        composer.g0(secondSlot);
                    }
                    Function0 secondViewModelAction = (Function0) secondSlot;
                    composer.q(false);
                    composer.W(-466959677);
                    // Captures only expandedState, so it is rebuilt only when that state object
                    // reports a change.
                    boolean changedExpanded = composer.g(expandedState);
                    Object expandSlot = composer.M();
                    if (changedExpanded || expandSlot == empty) {
                        expandSlot = new StateUpdateLambda(expandedState, 28);
                        composer.g0(expandSlot);
                    }
                    Function1 onExpandedChange = (Function1) expandSlot;
                    composer.q(false);
                    // Arguments are positional: thirty values, then the composer and three integer
                    // constants. Reordering any value needs the same change in MapScreen's
                    // parameter list. null fills the slot just before expanded.
                    MapScreenKt.MapScreen(track, context, exportAction, onClose, ridePanel, editAction,
                            successViewModelAction, firstViewModelAction, source, failureCause, pois, osmPois, mapStyle,
                            onSelectBasemap, selectedCategories, onToggleCategory, poiCallback, eventCallback,
                            locateAction, importAction, centerAction, onSuccessClick, download,
                            secondViewModelAction, forecastViewModel, null, expanded, onExpandedChange, snackbar, back,
                            composer, 0, 805568512, 67108864);
                    composer.q(false);
                }
            }
            // Pairs with the column setup above and runs after whichever branch rendered,
            // including after the loading and error branches.
            composer.q(true);
        }
        // Both the skip path and the render path end here.
        return Unit.INSTANCE;
    }
}
