/*
 * Composable body of a screen that takes scaffold padding, a composer and change flags, and emits
 * a full-size box whose child depends on the ActionState held in uiState. LoadingState shows a
 * centered circular progress indicator, and ErrorState shows the resolved error text with a retry
 * button. NavigatingState shows either a summary or a route map, and the map carries either a
 * control overlay or a preview. Each callback handed down is stored in the composer's slot and
 * rebuilt only when the states, lambdas or controller it is keyed on are reported changed. Every
 * startReplaceGroup and node start is paired with an end in reverse order, including before the
 * throw for an unhandled state.
 */
package app.navigation;

import android.content.Context;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.c_2;
import app.actions.ActionDispatcher;
import app.actions.ActionHandlers;
import app.build.screen.BuildProfileScreens;
import app.core.Pair;
import app.core.Unit;
import app.dto.NextManeuver;
import app.dto.TrackDto;
import app.errors.NoBranchException;
import app.helpers.ComposeLogs;
import app.input.lambda.AlignmentCompanion;
import app.input.lambda.Modifier2;
import app.input.lambda.ModifierCompanion;
import app.input.lambda.ModifierKt;
import app.input.lambda.VerticalAlignment;
import app.intrinsics.Intrinsics;
import app.lambda.ComposeNodeCompanion;
import app.lambda.ComposeNodeFactories;
import app.lambda.NodeInitializer;
import app.lambda.NodeSetter;
import app.layout.Arrangement;
import app.layout.ColumnScope;
import app.layout.MeasurePolicy;
import app.layout.PaddingValuesHolder;
import app.layout.PaddingValuesImpl;
import app.layout.RowKt;
import app.map.MapStyle;
import app.map.RouteOverlay;
import app.material.ButtonDefaults;
import app.material.ButtonLayout;
import app.material.ColorScheme;
import app.material.ColorSchemeLocal;
import app.material.LocalTypography;
import app.material.ProgressIndicator;
import app.material.TextKt;
import app.material.Typography;
import app.measure.ColumnMeasurePolicy;
import app.resources.ActivityMapper;
import app.routing2.TravelMode;
import app.runtime.ComposeLocal;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.CounterState;
import app.runtime.FlowState;
import app.runtime.MutableState;
import app.runtime.SlotTable;
import app.runtime.SnapshotPolicy;
import app.text.TextStyle;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;
import java.util.List;

/**
 * Function3 over padding, composer and change flags that carries every state, lambda and context
 * the screen body reads, all captured at construction.
 */
public final class ScreenContent implements Function3 {
    /**
     * When false, a NavigatingState also drops the scaffold padding; when true, only refreshing
     * does.
     */
    public final boolean isCompact;
    /**
     * Read several times per pass. True zeroes the padding and picks the control overlay over the
     * preview. The state object is also a remember key for both ThresholdValueAction callbacks.
     */
    public final MutableState isRefreshing;
    /**
     * Supplies the ActionState that picks the branch: LoadingState, ErrorState or NavigatingState.
     * Any other value throws NoBranchException.
     */
    public final MutableState uiState;
    /**
     * Receiver of most callbacks. When changedInstance reports a different controller, every
     * callback keyed on it is rebuilt.
     */
    public final FollowController viewModel;
    public final Function0 onRetry;
    public final Function1 onItemClick;
    /**
     * Sole remember key for the ActionHandlers callback given to RouteOverlay.
     */
    public final String query;
    public final MutableState isSelected;
    public final MutableState isExpanded;
    public final MutableState isMenuOpen;
    public final MutableState showDialog;
    public final Context context;
    public final String userName;
    /**
     * Holds the current MapStyle. It supplies the styleId for RouteOverlay and, when the style is
     * not STANDARD, the customStyle flag for the controls.
     */
    public final MutableState displayMode;
    /**
     * Its int value goes to RouteOverlay. It is also captured by the toggle, dismiss and exit
     * callbacks, but it is never a remember key, so those keep the instance they first captured.
     */
    public final CounterState listState;
    /**
     * Captured by the SettingsValueSetter and ActionHandlers callbacks given to RouteOverlay, but
     * not a key for either.
     */
    public final MutableState isEditing;
    public final MutableState isOffline;
    /**
     * Captured by a FollowControlAction (variant 12) that is remembered without keys, so a later
     * state object here is never seen by it.
     */
    public final MutableState onDismiss;
    /**
     * Captured by a keyless FollowControlAction (variant 15), so only the first state object is
     * ever used.
     */
    public final MutableState onSearch;

    /**
     * Stores every argument as given; nothing is read until invoke runs.
     */
    public ScreenContent(boolean isCompact, MutableState isRefreshing, MutableState uiState, FollowController viewModel, Function0 onRetry, Function1 onItemClick, String query, MutableState isSelected, MutableState isExpanded, MutableState isMenuOpen, MutableState showDialog, Context context, String userName, MutableState displayMode, CounterState listState, MutableState isEditing, MutableState isOffline, MutableState onDismiss, MutableState onSearch) {
        this.isCompact = isCompact;
        this.isRefreshing = isRefreshing;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.query = query;
        this.isSelected = isSelected;
        this.isExpanded = isExpanded;
        this.isMenuOpen = isMenuOpen;
        this.showDialog = showDialog;
        this.context = context;
        this.userName = userName;
        this.displayMode = displayMode;
        this.listState = listState;
        this.isEditing = isEditing;
        this.isOffline = isOffline;
        this.onDismiss = onDismiss;
        this.onSearch = onSearch;
    }

    /**
     * Runs the screen body once per composition pass. The arguments must be a non-null
     * PaddingValuesHolder, a Composer and a Number, or the casts or the null check fail. All UI is
     * emitted through the composer, and the return value is Unit.
     */
    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValuesHolder padding = (PaddingValuesHolder) obj;
        Composer $composer = (Composer) obj2;
        int changedFlags = ((Number) obj3).intValue();
        VerticalAlignment verticalAlignmentCenterVertically = AlignmentCompanion.centerVertically;
        Intrinsics.checkNotNullParameter(padding, "padding");
        // The padding bits are filled from composer.changed only when the caller left them unset
        // (changedFlags & 6 is 0): 4 if padding changed, 2 if not. The body is skipped only when
        // the masked value equals 18 and the composer allows skipping. Example: flags 16 with
        // unchanged padding give 18, so it skips; with changed padding they give 20, masked to 16,
        // so the box is recomposed.
        if ((((changedFlags & 6) == 0 ? changedFlags | ($composer.changed(padding) ? 4 : 2) : changedFlags) & 19) == 18 && $composer.getSkipping()) {
            // Keeps the previous output of this group; no node or callback is touched.
            $composer.skipToGroupEnd();
        } else {
            FillElement fillMaxSize = c_2.c;
            // This value is used only for the padding choice; the later branches read isRefreshing
            // again instead of reusing it.
            boolean refreshing = ((Boolean) this.isRefreshing.getValue()).booleanValue();
            FlowState flowState = this.uiState;
            PaddingValuesHolder contentPadding = padding;
            // Drops the scaffold padding while refreshing, or on a non-compact screen showing a
            // NavigatingState. Example: isCompact true, not refreshing and navigating keeps the
            // scaffold padding.
            if (refreshing || (!this.isCompact && (flowState.getValue() instanceof NavigatingState))) {
                float f = 0;
                contentPadding = new PaddingValuesImpl(f, f, f, f);
            }
            Modifier2 paddedModifier = b_2.g(fillMaxSize, contentPadding);
            // Top-start box policy for the outer node; the children are placed by the row policies
            // or by the composables called below.
            ColumnMeasurePolicy boxPolicy = ColumnScope.boxMeasurePolicy(AlignmentCompanion.topStart, false);
            // Captured before the node starts, so the same hash can be compared with the
            // remembered slot value below.
            int keyHash = $composer.compoundKeyHash;
            SlotTable localMap = $composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierKt.materializeModifier(paddedModifier, $composer);
            ComposeNodeCompanion.instance.getClass();
            NodeInitializer node = ComposeNodeFactories.constructor;
            // Node emission starts a reusable node, creating it on first insertion or reusing the
            // existing one. It then applies the measure policy, local map, key hash and modifier
            // in that order. This node stays open until end(true) at the close of the else branch.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(node);
            } else {
                $composer.useNode();
            }
            NodeSetter set = ComposeNodeFactories.setMeasurePolicy;
            ComposeRuntime.set(set, boxPolicy, $composer);
            NodeSetter set2 = ComposeNodeFactories.setLocalMap;
            ComposeRuntime.set(set2, localMap, $composer);
            NodeSetter set3 = ComposeNodeFactories.setCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs from
            // keyHash, so an unchanged hash is not set again on recomposition.
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(keyHash))) {
                ComposeLogs.setCompositeKeyHash(keyHash, $composer, keyHash, set3);
            }
            NodeSetter set4 = ComposeNodeFactories.setModifier;
            ComposeRuntime.set(set4, materialized, $composer);
            // A single read of uiState decides the branch; every later check uses this actionState
            // rather than reading the state again.
            ActionState actionState = (ActionState) flowState.getValue();
            // Loading emits a second node filling the box, laid out as a centered row that holds
            // only the progress indicator.
            if (actionState instanceof LoadingState) {
                $composer.startReplaceGroup(-1795808505);
                MeasurePolicy rowPolicy = RowKt.measurePolicy(Arrangement.center, verticalAlignmentCenterVertically, $composer, 54);
                int keyHash2 = $composer.compoundKeyHash;
                SlotTable localMap2 = $composer.currentCompositionLocalMap();
                // Same emission steps as the outer node, but with the row policy and the unpadded
                // fill modifier.
                Modifier2 materialized2 = ModifierKt.materializeModifier(fillMaxSize, $composer);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(node);
                } else {
                    $composer.useNode();
                }
                ComposeRuntime.set(set, rowPolicy, $composer);
                ComposeRuntime.set(set2, localMap2, $composer);
                if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(keyHash2))) {
                    ComposeLogs.setCompositeKeyHash(keyHash2, $composer, keyHash2, set3);
                }
                ComposeRuntime.set(set4, materialized2, $composer);
                ProgressIndicator.circular(0.0f, 0, 0, 31, 0L, 0L, null, $composer);
                // end(true) closes the row node and end(false) closes the replace group opened for
                // this branch; the order mirrors how they were opened.
                $composer.end(true);
                $composer.end(false);
            } else {
                boolean isError = actionState instanceof ErrorState;
                // Sentinel that rememberedValue returns while the slot holds nothing yet. Each
                // remember block below builds its value on this sentinel or when one of its keys
                // changed.
                SnapshotPolicy snapshotPolicy = ComposerEmpty.EMPTY;
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                FollowController followController = this.viewModel;
                if (isError) {
                    $composer.startReplaceGroup(-1795390687);
                    // The error row applies an inset of 24 to the fill modifier and centers its
                    // content in both directions.
                    Modifier2 errorModifier = b_2.h(fillMaxSize, 24);
                    Arrangement arrangementCenter = Arrangement.center;
                    MeasurePolicy errorPolicy = RowKt.measurePolicy(arrangementCenter, verticalAlignmentCenterVertically, $composer, 54);
                    int keyHash3 = $composer.compoundKeyHash;
                    SlotTable localMap3 = $composer.currentCompositionLocalMap();
                    Modifier2 materialized3 = ModifierKt.materializeModifier(errorModifier, $composer);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(node);
                    } else {
                        $composer.useNode();
                    }
                    NodeSetter nodeSetter = ComposeNodeFactories.setMeasurePolicy;
                    ComposeRuntime.set(nodeSetter, errorPolicy, $composer);
                    NodeSetter nodeSetter2 = ComposeNodeFactories.setLocalMap;
                    ComposeRuntime.set(nodeSetter2, localMap3, $composer);
                    NodeSetter nodeSetter3 = ComposeNodeFactories.setCompositeKeyHash;
                    if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(keyHash3))) {
                        ComposeLogs.setCompositeKeyHash(keyHash3, $composer, keyHash3, nodeSetter3);
                    }
                    NodeSetter nodeSetter4 = ComposeNodeFactories.setModifier;
                    ComposeRuntime.set(nodeSetter4, materialized3, $composer);
                    // The error object is turned into display text through ActivityMapper with
                    // this composer. It is then drawn in the body style from LocalTypography and
                    // the scheme's text color.
                    String message = ActivityMapper.resolveText(((ErrorState) actionState).error, $composer);
                    TextStyle textStyle = ((Typography) $composer.consume(LocalTypography.key)).bodyStyle;
                    ComposeLocal composeLocal = ColorSchemeLocal.key;
                    TextKt.text(message, null, ((ColorScheme) $composer.consume(composeLocal)).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, $composer, 0, 0, 65530);
                    // The retry callback is a NavRunnable with variant 2 on the controller,
                    // rebuilt only when changedInstance reports a different controller.
                    $composer.startReplaceGroup(603600985);
                    boolean changed = $composer.changedInstance(followController);
                    Object remembered = $composer.rememberedValue();
                    if (changed || remembered == snapshotPolicy) {
                        remembered = new NavRunnable(followController, 2);
                        $composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    $composer.end(false);
                    Modifier2 buttonModifier = c_2.q(b_2.l(modifierCompanion, 0.0f, 16, 0.0f, 0.0f, 13), 48, 48, 12);
                    PaddingValuesImpl buttonPadding = ButtonDefaults.contentPadding;
                    // The button takes the scheme's accent color and ErrorLambdas.retryContent as
                    // its content; a click runs the remembered retry callback.
                    ButtonLayout.button(function0, buttonModifier, false, null, ButtonDefaults.colors(0L, ((ColorScheme) $composer.consume(composeLocal)).accentColor, 0L, 0L, $composer, 13), null, null, ErrorLambdas.retryContent, $composer, 805306416, 492);
                    $composer.end(true);
                    $composer.end(false);
                } else {
                    // Only three ActionState types are handled. Anything else opens and closes an
                    // empty group, so the group stack stays balanced, and then throws
                    // NoBranchException.
                    if (!(actionState instanceof NavigatingState)) {
                        $composer.startReplaceGroup(1743191503);
                        $composer.end(false);
                        throw new NoBranchException();
                    }
                    $composer.startReplaceGroup(-1793855071);
                    NavigatingState navigatingState = (NavigatingState) actionState;
                    // Summary mode draws no map; it calls FollowScreenKt.summary with two
                    // remembered callbacks.
                    if (navigatingState.isSummary) {
                        $composer.startReplaceGroup(-1793985953);
                        boolean refreshing2 = ((Boolean) this.isRefreshing.getValue()).booleanValue();
                        // NavRunnable variant 4, keyed only on the controller.
                        $composer.startReplaceGroup(1743250143);
                        boolean changed2 = $composer.changedInstance(followController);
                        Object remembered2 = $composer.rememberedValue();
                        if (changed2 || remembered2 == snapshotPolicy) {
                            remembered2 = new NavRunnable(followController, 4);
                            $composer.updateRememberedValue(remembered2);
                        }
                        Function0 function02 = (Function0) remembered2;
                        $composer.end(false);
                        $composer.startReplaceGroup(1743254860);
                        // Keyed on the controller, the isRefreshing state object and onItemClick;
                        // a change in any of them builds a new ThresholdValueAction with variant
                        // 0.
                        boolean changed3 = $composer.changedInstance(followController) | $composer.changed(this.isRefreshing) | $composer.changed(this.onItemClick);
                        Object remembered3 = $composer.rememberedValue();
                        if (changed3 || remembered3 == snapshotPolicy) {
                            remembered3 = new ThresholdValueAction(followController, this.onItemClick, this.isRefreshing, 0);
                            $composer.updateRememberedValue(remembered3);
                        }
                        $composer.end(false);
                        // Receives the refreshing value read just above, and onRetry passed
                        // directly without remembering it.
                        FollowScreenKt.summary(navigatingState, refreshing2, function02, this.onRetry, (Function0) remembered3, null, $composer, 8);
                        $composer.end(false);
                    } else {
                        // Map mode gathers route data from navigatingState and the screen state,
                        // draws RouteOverlay, and then adds either the control overlay or a
                        // preview.
                        $composer.startReplaceGroup(-1793189656);
                        TrackDto trackDto = navigatingState.track;
                        FlowState flowState2 = this.displayMode;
                        String styleId = ((MapStyle) flowState2.getValue()).styleId();
                        Pair trackDisplay = navigatingState.coordinates();
                        Float aliveBracket = navigatingState.heading;
                        boolean following = navigatingState.followEnabled;
                        TravelMode mode = navigatingState.travelMode;
                        boolean refreshing3 = ((Boolean) this.isRefreshing.getValue()).booleanValue();
                        MutableState mutableState = this.isExpanded;
                        boolean expanded = ((Boolean) mutableState.getValue()).booleanValue();
                        List otherContent = navigatingState.otherContent;
                        List list = navigatingState.segments;
                        Integer num = navigatingState.selectedIndex;
                        double distance = navigatingState.distance;
                        NextManeuver nextManeuver = navigatingState.nextManeuver;
                        // RouteOverlay receives null here when navigatingState has no next
                        // maneuver.
                        List list2 = nextManeuver != null ? nextManeuver.points : null;
                        CounterState listState = this.listState;
                        // The current int of listState is passed to RouteOverlay as a plain value.
                        int counterController = listState.getIntValue();
                        // SettingsValueSetter variant 1 on isEditing has no keys: it is built on
                        // the first pass and reused for the life of this slot.
                        $composer.startReplaceGroup(1743284704);
                        Object screen = $composer.rememberedValue();
                        MutableState flowState3 = this.isEditing;
                        if (screen == snapshotPolicy) {
                            screen = new SettingsValueSetter(flowState3, 1);
                            $composer.updateRememberedValue(screen);
                        }
                        Function1 function1 = (Function1) screen;
                        $composer.end(false);
                        // ActionHandlers is keyed on query only. isEditing is captured, but a
                        // different state object would not rebuild it.
                        $composer.startReplaceGroup(1743287630);
                        String str = this.query;
                        boolean changedQuery = $composer.changed(str);
                        Object angle = $composer.rememberedValue();
                        if (changedQuery || angle == snapshotPolicy) {
                            angle = new ActionHandlers(str, flowState3);
                            $composer.updateRememberedValue(angle);
                        }
                        Function2 function2 = (Function2) angle;
                        $composer.end(false);
                        // SettingsValueSetter variant 2 on isSelected, rebuilt when isSelected is
                        // reported changed.
                        $composer.startReplaceGroup(1743314042);
                        MutableState mutableState2 = this.isSelected;
                        boolean changedSelected = $composer.changed(mutableState2);
                        Object statId = $composer.rememberedValue();
                        if (changedSelected || statId == snapshotPolicy) {
                            statId = new SettingsValueSetter(mutableState2, 2);
                            $composer.updateRememberedValue(statId);
                        }
                        $composer.end(false);
                        // The map gets the fill modifier inside the box padded by contentPadding.
                        // The three remembered lambdas go in as function1, function2 and the
                        // isSelected setter, together with the current listState value.
                        RouteOverlay.show(trackDto, styleId, trackDisplay, fillMaxSize, aliveBracket, following, refreshing3, expanded, mode, list, num, distance, list2, otherContent, function1, function2, (Function1) statId, counterController, $composer, 3072);
                        // A fresh read of isRefreshing: true shows the control overlay, false
                        // shows the preview with an exit handler.
                        if (((Boolean) this.isRefreshing.getValue()).booleanValue()) {
                            $composer.startReplaceGroup(-1791522724);
                            // True only when the item is selected and not expanded. Example:
                            // isSelected true and isExpanded true give false; isSelected true and
                            // isExpanded false give true.
                            boolean selectedCollapsed = ((Boolean) mutableState2.getValue()).booleanValue() && !((Boolean) mutableState.getValue()).booleanValue();
                            boolean expanded2 = ((Boolean) mutableState.getValue()).booleanValue();
                            boolean offline = ((Boolean) this.isOffline.getValue()).booleanValue();
                            // Any MapStyle other than STANDARD counts as custom.
                            boolean customStyle = ((MapStyle) flowState2.getValue()) != MapStyle.STANDARD;
                            // The FollowControlAction on onDismiss (variant 12) has no keys, so it
                            // is created once.
                            $composer.startReplaceGroup(1743335399);
                            Object remembered4 = $composer.rememberedValue();
                            if (remembered4 == snapshotPolicy) {
                                remembered4 = new FollowControlAction(this.onDismiss, 12);
                                $composer.updateRememberedValue(remembered4);
                            }
                            Function0 function03 = (Function0) remembered4;
                            $composer.end(false);
                            // ToggleDismissAction variant 0, rebuilt when isExpanded or isSelected
                            // changes; listState is captured but is not a key.
                            $composer.startReplaceGroup(1743338596);
                            boolean changed6 = $composer.changed(mutableState) | $composer.changed(mutableState2);
                            Object closed = $composer.rememberedValue();
                            if (changed6 || closed == snapshotPolicy) {
                                closed = new ToggleDismissAction(mutableState, mutableState2, listState, 0);
                                $composer.updateRememberedValue(closed);
                            }
                            Function0 function04 = (Function0) closed;
                            $composer.end(false);
                            // DismissRouteAction uses the same keys as the toggle above plus the
                            // controller.
                            $composer.startReplaceGroup(1743350576);
                            boolean changed7 = $composer.changed(mutableState) | $composer.changed(mutableState2) | $composer.changedInstance(followController);
                            Object nextBracket = $composer.rememberedValue();
                            if (changed7 || nextBracket == snapshotPolicy) {
                                nextBracket = new DismissRouteAction(followController, mutableState, mutableState2, listState, 1);
                                $composer.updateRememberedValue(nextBracket);
                            }
                            Function0 function05 = (Function0) nextBracket;
                            $composer.end(false);
                            // isMenuOpen and showDialog each get a FollowControlAction, variants
                            // 14 and 13, keyed on their own state.
                            $composer.startReplaceGroup(1743360797);
                            MutableState mutableState3 = this.isMenuOpen;
                            boolean changed8 = $composer.changed(mutableState3);
                            Object cameraScreen = $composer.rememberedValue();
                            if (changed8 || cameraScreen == snapshotPolicy) {
                                cameraScreen = new FollowControlAction(mutableState3, 14);
                                $composer.updateRememberedValue(cameraScreen);
                            }
                            $composer.end(false);
                            $composer.startReplaceGroup(1743363356);
                            MutableState mutableState4 = this.showDialog;
                            boolean changed9 = $composer.changed(mutableState4);
                            Object angleParamInfo = $composer.rememberedValue();
                            if (changed9 || angleParamInfo == snapshotPolicy) {
                                angleParamInfo = new FollowControlAction(mutableState4, 13);
                                $composer.updateRememberedValue(angleParamInfo);
                            }
                            $composer.end(false);
                            // Two controller callbacks, NavRunnable variants 6 and 7, are each
                            // keyed on the controller only.
                            $composer.startReplaceGroup(1743365886);
                            boolean changed10 = $composer.changedInstance(followController);
                            Object obj4 = $composer.rememberedValue();
                            if (changed10 || obj4 == snapshotPolicy) {
                                obj4 = new NavRunnable(followController, 6);
                                $composer.updateRememberedValue(obj4);
                            }
                            $composer.end(false);
                            $composer.startReplaceGroup(1743368577);
                            boolean changed11 = $composer.changedInstance(followController);
                            Object obj5 = $composer.rememberedValue();
                            if (changed11 || obj5 == snapshotPolicy) {
                                obj5 = new NavRunnable(followController, 7);
                                $composer.updateRememberedValue(obj5);
                            }
                            $composer.end(false);
                            $composer.startReplaceGroup(1743371769);
                            // ActionDispatcher captures navigatingState, so a new state instance
                            // from uiState yields a new callback.
                            boolean changed12 = $composer.changedInstance(followController) | $composer.changedInstance(navigatingState);
                            Object currentSegment = $composer.rememberedValue();
                            if (changed12 || currentSegment == snapshotPolicy) {
                                currentSegment = new ActionDispatcher(2, followController, navigatingState);
                                $composer.updateRememberedValue(currentSegment);
                            }
                            Function0 function06 = (Function0) currentSegment;
                            // closes the previous group, opens the next one and returns its remembered value
                            Object progressSuffixRes = ComposeLogs.nextGroupRemembered(1743387010, $composer, false);
                            // The FollowControlAction on onSearch (variant 15) is created once
                            // with no keys, like the one for onDismiss.
                            if (progressSuffixRes == snapshotPolicy) {
                                progressSuffixRes = new FollowControlAction(this.onSearch, 15);
                                $composer.updateRememberedValue(progressSuffixRes);
                            }
                            $composer.end(false);
                            $composer.startReplaceGroup(1743389745);
                            // ToggleDismissAction variant 1, with the same keys as variant 0
                            // above.
                            boolean changed13 = $composer.changed(mutableState) | $composer.changed(mutableState2);
                            Object iconLeftRes = $composer.rememberedValue();
                            if (changed13 || iconLeftRes == snapshotPolicy) {
                                iconLeftRes = new ToggleDismissAction(mutableState, mutableState2, listState, 1);
                                $composer.updateRememberedValue(iconLeftRes);
                            }
                            $composer.end(false);
                            // NavRunnable variant 8, keyed on the controller.
                            $composer.startReplaceGroup(1743397855);
                            boolean changed14 = $composer.changedInstance(followController);
                            Object obj7 = $composer.rememberedValue();
                            if (changed14 || obj7 == snapshotPolicy) {
                                obj7 = new NavRunnable(followController, 8);
                                $composer.updateRememberedValue(obj7);
                            }
                            $composer.end(false);
                            $composer.startReplaceGroup(1743400812);
                            // Same keys as the summary's ThresholdValueAction, but built with
                            // variant 1.
                            boolean changed15 = $composer.changedInstance(followController) | $composer.changed(this.isRefreshing) | $composer.changed(this.onItemClick);
                            Object zoomForSpeed = $composer.rememberedValue();
                            if (changed15 || zoomForSpeed == snapshotPolicy) {
                                zoomForSpeed = new ThresholdValueAction(followController, this.onItemClick, this.isRefreshing, 1);
                                $composer.updateRememberedValue(zoomForSpeed);
                            }
                            $composer.end(false);
                            $composer.startReplaceGroup(1743416027);
                            Context context = this.context;
                            // ContextActionLambda captures the context, the controller and
                            // userName; a change in any of the three rebuilds it.
                            boolean changed16 = $composer.changedInstance(context) | $composer.changedInstance(followController);
                            String str2 = this.userName;
                            boolean changed17 = changed16 | $composer.changed(str2);
                            Object obj8 = $composer.rememberedValue();
                            if (changed17 || obj8 == snapshotPolicy) {
                                obj8 = new ContextActionLambda(context, followController, str2, 1);
                                $composer.updateRememberedValue(obj8);
                            }
                            $composer.end(false);
                            // The controls receive the computed flags and the thirteen callbacks,
                            // in the order they were built above.
                            BuildProfileScreens.controls(navigatingState, selectedCollapsed, expanded2, offline, customStyle, function03, function04, function05, (Function0) cameraScreen, (Function0) angleParamInfo, (Function0) obj4, (Function0) obj5, function06, (Function0) progressSuffixRes, (Function0) iconLeftRes, (Function0) obj7, (Function0) zoomForSpeed, (Function0) obj8, null, $composer, 196616);
                            $composer.end(false);
                        } else {
                            // When not refreshing, a preview and an exit handler are shown instead
                            // of the controls.
                            $composer.startReplaceGroup(-1788447803);
                            // NavRunnable variants 3 and 5, each keyed on the controller.
                            $composer.startReplaceGroup(1743427327);
                            boolean changed18 = $composer.changedInstance(followController);
                            Object previousEmulatedSegment = $composer.rememberedValue();
                            if (changed18 || previousEmulatedSegment == snapshotPolicy) {
                                previousEmulatedSegment = new NavRunnable(followController, 3);
                                $composer.updateRememberedValue(previousEmulatedSegment);
                            }
                            $composer.end(false);
                            $composer.startReplaceGroup(1743429931);
                            boolean changed19 = $composer.changedInstance(followController);
                            Object iconRightRes = $composer.rememberedValue();
                            if (changed19 || iconRightRes == snapshotPolicy) {
                                iconRightRes = new NavRunnable(followController, 5);
                                $composer.updateRememberedValue(iconRightRes);
                            }
                            $composer.end(false);
                            // The preview is padded by the original scaffold padding, not by
                            // contentPadding, so it keeps the padding even when the box dropped
                            // it.
                            BuildProfileScreens.preview(navigatingState, (Function0) previousEmulatedSegment, (Function0) iconRightRes, b_2.g(modifierCompanion, padding), $composer, 8);
                            $composer.startReplaceGroup(1743436322);
                            // ActionLambda variant 0 is keyed on isSelected and onRetry; listState
                            // is captured but is not a key.
                            boolean changed20 = $composer.changed(this.isSelected) | $composer.changed(this.onRetry);
                            Object diff = $composer.rememberedValue();
                            if (changed20 || diff == snapshotPolicy) {
                                diff = new ActionLambda(this.onRetry, this.isSelected, this.listState, 0);
                                $composer.updateRememberedValue(diff);
                            }
                            $composer.end(false);
                            // exitHandler receives the remembered ActionLambda as its callback.
                            BuildProfileScreens.exitHandler((Function0) diff, $composer, 0);
                            $composer.end(false);
                        }
                        // Closes the map-mode group opened before the route data was read.
                        $composer.end(false);
                    }
                    // Closes the navigating group shared by summary and map modes.
                    $composer.end(false);
                }
            }
            // Closes the outer box node started at the top of the else branch.
            $composer.end(true);
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
