package app.map;

import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import adapters.ComparatorAdapter;
import adapters.PositionSource;
import animation.AnimatedFloat;
import animation.Animatables;
import animation.Easings;
import animation.TweenConfig;
import annotations.AnnotationStore;
import annotations.SymbolRef;
import annotations.SymbolSpec;
import app.background.MultiStepSuspendLambda;
import app.jobs.Launchers;
import app.jobs.ScopeHolder;
import app.lambda.ContentDrawScope;
import app.lambda.HitResults;
import app.lambda.InputRoot;
import app.map3.ResultUtils;
import app.poi.Poi;
import app.poi.PoiCategories;
import canvas.CanvasUtils;
import collections.CollectionUtils;
import colors.ColorValue;
import drawing.CanvasScope;
import drawing.DrawFunctions;
import events.PointerBatch;
import functions.Function0;
import geom.Offsets;
import geom.Sizes;
import graphics.TransformHelper;
import interaction.DragAbort;
import interaction.DragBegin;
import interaction.DragEnd;
import interaction.FocusGained;
import interaction.FocusLost;
import interaction.HoverEnd;
import interaction.HoverStart;
import interaction.UiInteraction;
import lambdas.Checks;
import lambdas.Lambda;
import nested.ConsumingScrollParent;
import nested.NestedScrollParent;
import pointer.HitNode;
import pointer.HitTracker;
import pointer.PointerChange;
import pointer.PointerChanges;
import ripple.InputEvent;
import ripple.StateAlphas;
import ripple.StateLayerDefaults;
import ripple.StateLayerFadeIn;
import sparse.LongMap;
import support.ContextBridge;
import values.Results;
import values.UnitValue;
import vectors.ObjectVector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.maplibre.android.geometry.LatLng;

/**
 * The fields are untyped and read as different types by each group of methods. The scroll methods
 * use target as a NestedScrollView and primary/secondary as parents. The state-layer methods use a
 * lambda, an animated float and a list. release/setPois use an AnnotationStore and a
 * LinkedHashMap. renderFrame/destroy use a TransformHelper, an InputRoot, a ContextBridge and
 * HitResults. Mixing the groups on one instance fails with ClassCastException.
 */
public final class NestedScrollDelegate {
    public Object cache;
    public boolean flag;
    public Object primary;
    public Object secondary;
    public Object target;

    /**
     * Builds the state-layer role. primary supplies StateAlphas, secondary is the overlay alpha
     * starting at 0, and target holds the active interactions.
     */
    public NestedScrollDelegate(boolean flag, Function0 function0) {
        this.flag = flag;
        this.primary = (Lambda) function0;
        this.secondary = Animatables.create(0.0f);
        this.target = new ArrayList<>();
    }

    /**
     * Only the type-0 parent is asked. A parent that lacks the framework method throws
     * AbstractMethodError, and that counts as not consuming the fling.
     */
    public boolean preFling(float velocityX, float velocityY) {
        if (this.flag) {
            ViewParent parentAt = this.getNestedParent(0);
            if (parentAt != null) {
                NestedScrollView nestedScrollView = (NestedScrollView) target;
                try {
                    return parentAt.onNestedPreFling(nestedScrollView, velocityX, velocityY);
                } catch (AbstractMethodError unused) {
                    Objects.toString(parentAt);
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Returns true only when the parent consumed some distance. A zero delta zeroes offsetInWindow
     * and returns false.
     */
    public boolean preScroll(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
        View nestedScrollView = (NestedScrollView) target;
        boolean enabled = this.flag;
        boolean result = false;
        if (enabled) {
            ViewParent parent = this.getNestedParent(type);
            if (parent != null) {
                if (dx == 0 && dy == 0) {
                    if (offsetInWindow != null) {
                        offsetInWindow[0] = 0;
                        offsetInWindow[1] = 0;
                        return false;
                    }
                } else {
                    int startX;
                    int startY;
                    if (offsetInWindow != null) {
                        nestedScrollView.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    } else {
                        startX = 0;
                        startY = 0;
                    }
                    if (consumed == null) {
                        // Without a caller array, one shared two-int array is reused, so its
                        // contents last only until the next call.
                        if ((int[]) this.cache == null) {
                            this.cache = new int[2];
                        }
                        consumed = (int[]) this.cache;
                    }
                    // Zeroed before the parent runs, so only this call's consumption is counted.
                    consumed[0] = 0;
                    consumed[1] = 0;
                    // Typed parents receive the type. Plain ViewParents are reached only for type
                    // 0 (touch), since their method takes no type.
                    if (parent instanceof NestedScrollParent) {
                        ((NestedScrollParent) parent).onPreScroll(dx, dy, consumed, type);
                    } else if (type == 0) {
                        try {
                            parent.onNestedPreScroll(nestedScrollView, dx, dy, consumed);
                        } catch (AbstractMethodError error) {
                            Objects.toString(parent);
                        }
                    }
                    // Report how far the view moved in the window during the parent's pre-scroll
                    if (offsetInWindow != null) {
                        nestedScrollView.getLocationInWindow(offsetInWindow);
                        // Example: the view sat at y=300 and is at y=260 after the pre-scroll, so
                        // the reported offset is -40.
                        offsetInWindow[0] -= startX;
                        offsetInWindow[1] -= startY;
                    }
                    if (consumed[0] != 0 || consumed[1] != 0) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns true whenever a parent exists and any delta is non-zero, whether or not the parent
     * consumed anything.
     */
    public boolean scroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        NestedScrollView nestedScrollView = (NestedScrollView) target;
        if (this.flag) {
            ViewParent parent = this.getNestedParent(type);
            if (parent != null) {
                if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                    int startX;
                    int startY;
                    if (offsetInWindow != null) {
                        nestedScrollView.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    } else {
                        startX = 0;
                        startY = 0;
                    }
                    int[] iArr;
                    if (consumed == null) {
                        if ((int[]) this.cache == null) {
                            this.cache = new int[2];
                        }
                        // Only the shared array is zeroed here. A caller-supplied consumed array
                        // is added to as is.
                        iArr = (int[]) this.cache;
                        iArr[0] = 0;
                        iArr[1] = 0;
                    } else {
                        iArr = consumed;
                    }
                    if (parent instanceof ConsumingScrollParent) {
                        ((ConsumingScrollParent) parent).onScrollConsuming(nestedScrollView, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, iArr);
                    } else {
                        // Parents without consumption reporting are assumed to take all unconsumed scroll
                        iArr[0] += dxUnconsumed;
                        iArr[1] += dyUnconsumed;
                        if (parent instanceof NestedScrollParent) {
                            ((NestedScrollParent) parent).onScroll(nestedScrollView, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                        } else if (type == 0) {
                            try {
                                parent.onNestedScroll(nestedScrollView, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                            } catch (AbstractMethodError unused) {
                                Objects.toString(parent);
                            }
                        }
                    }
                    if (offsetInWindow != null) {
                        nestedScrollView.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] -= startX;
                        offsetInWindow[1] -= startY;
                    }
                    return true;
                }
                // All deltas zero: the offset is zeroed and the call returns false.
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                    return false;
                }
            }
        }
        return false;
    }

    public void drawOverlay(ContentDrawScope contentDrawScope, float radius, long color) {
        CanvasScope canvasScope = contentDrawScope.canvasScope;
        // Nothing is drawn while the animated alpha is 0. flag chooses between clipped and
        // unclipped drawing.
        float alpha = ((Number) ((AnimatedFloat) this.secondary).currentValue()).floatValue();
        if (alpha > 0.0f) {
            long tinted = ColorValue.withAlpha(alpha, color);
            if (this.flag) {
                // Clip the overlay to the drawing bounds
                float width = Sizes.width(canvasScope.getSize());
                float height = Sizes.height(canvasScope.getSize());
                ContextBridge bridge = canvasScope.context;
                long savedSize = bridge.getSize();
                // The canvas is saved before clipping and restored in finally, so the clip does
                // not carry into later drawing even if drawCircle throws.
                bridge.getCanvas().save();
                try {
                    ((TransformHelper) bridge.transform).clipRect(0.0f, 0.0f, width, height, 1);
                    DrawFunctions.drawCircle(contentDrawScope, tinted, radius, 0L, 0, 124);
                } finally {
                    CanvasUtils.restore(bridge, savedSize);
                }
                return;
            }
            DrawFunctions.drawCircle(contentDrawScope, tinted, radius, 0L, 0, 124);
        }
    }

    /**
     * Type 0 maps to primary and type 1 to secondary. Any other type gives null, which turns the
     * scroll calls into no-ops.
     */
    public ViewParent getNestedParent(int type) {
        if (type != 0) {
            if (type != 1) {
                return null;
            }
            return (ViewParent) this.secondary;
        }
        return (ViewParent) this.primary;
    }

    /**
     * Start events are added and end or abort events remove their matching start. Any other
     * interaction returns without touching the animation. The last entry left decides the layer.
     */
    public void onSelectionEvent(UiInteraction interaction, ScopeHolder scope) {
        ArrayList interactions = (ArrayList) this.target;
        boolean isHover = interaction instanceof HoverStart;
        if (isHover) {
            interactions.add(interaction);
        } else if (interaction instanceof HoverEnd) {
            interactions.remove(((HoverEnd) interaction).start);
        } else if (interaction instanceof FocusGained) {
            interactions.add(interaction);
        } else if (interaction instanceof FocusLost) {
            interactions.remove(((FocusLost) interaction).start);
        } else if (interaction instanceof DragBegin) {
            interactions.add(interaction);
        } else if (interaction instanceof DragEnd) {
            interactions.remove(((DragEnd) interaction).start);
        } else {
            if (!(interaction instanceof DragAbort)) {
                return;
            }
            interactions.remove(((DragAbort) interaction).start);
        }
        UiInteraction current = (UiInteraction) CollectionUtils.lastOrNullOf(interactions);
        // An animation starts only when the topmost interaction changes. cache remembers the
        // previous topmost.
        if (!Checks.areEqual((UiInteraction) this.cache, current)) {
            if (current != null) {
                StateAlphas alphas = (StateAlphas) ((Function0) (Lambda) this.primary).invoke();
                float targetAlpha = isHover ? alphas.hoveredAlpha : interaction instanceof FocusGained ? alphas.focusedAlpha : interaction instanceof DragBegin ? alphas.draggedAlpha : 0.0f;
                TweenConfig spec = StateLayerDefaults.defaultSpec;
                if (!(current instanceof HoverStart)) {
                    if (current instanceof FocusGained) {
                        // Focus and drag fade in over 45. Hover keeps the default spec.
                        spec = new TweenConfig(45, Easings.standard, 2);
                    } else if (current instanceof DragBegin) {
                        spec = new TweenConfig(45, Easings.standard, 2);
                    }
                }
                Launchers.launch(scope, null, null, new StateLayerFadeIn(this, targetAlpha, spec, null), 3);
            } else {
                UiInteraction previous = (UiInteraction) this.cache;
                TweenConfig defaultSpec = StateLayerDefaults.defaultSpec;
                // Fading out takes 150 only when the layer was showing a drag. Otherwise the
                // default spec is used.
                TweenConfig spec = !(previous instanceof HoverStart) && !(previous instanceof FocusGained) && previous instanceof DragBegin
                        ? new TweenConfig(150, Easings.standard, 2) : defaultSpec;
                Launchers.launch(scope, null, null, new MultiStepSuspendLambda(this, spec, null, 28), 3);
            }
            this.cache = current;
        }
    }

    /**
     * One-shot: flag marks the instance released and later calls return at once. A failure from
     * deleteAll or destroy is captured, not rethrown, and the marker map is cleared anyway.
     */
    public void release() {
        AnnotationStore store = (AnnotationStore) this.primary;
        if (this.flag) {
            return;
        }
        this.flag = true;
        Object result;
        try {
            store.deleteAll();
            store.destroy();
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            result = ResultUtils.createFailure(th);
        }
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            error.getMessage();
        }
        ((LinkedHashMap) this.target).clear();
    }

    /**
     * Returns bit flags: 1 when dispatchChanges reports true, 2 when a moved pointer was consumed.
     * Both together give 3.
     */
    public int renderFrame(InputEvent event, PositionSource positions, boolean inBounds) {
        ContextBridge bridge = (ContextBridge) this.secondary;
        HitResults hits = (HitResults) this.cache;
        // Guard against re-entrant dispatch while a frame is processed
        if (this.flag) {
            return 0;
        }
        int dispatched;
        int movementConsumed;
        frame: {
            try {
                // flag is reset in the catch and after the frame, so an exception never leaves
                // dispatch blocked.
                this.flag = true;
                PointerBatch batch = ((TransformHelper) this.target).produceEvent(event, positions);
                LongMap changes = (LongMap) batch.changes;
                int count = changes.size();
                int index = 0;
                while (true) {
                    int noneDown;
                    if (index < count) {
                        PointerChange change = (PointerChange) changes.valueAt(index);
                        // The scan stops at the first pointer that is or was pressed. noneDown
                        // becomes 1 only when no pointer is pressed at all.
                        if (!change.pressed && !change.previousPressed) {
                            index++;
                            continue;
                        }
                        noneDown = 0;
                    } else {
                        noneDown = 1;
                    }
                    // Hit-test every pointer when none is down, otherwise only the new ones
                    int hitCount = changes.size();
                    for (int i = 0; i < hitCount; i++) {
                        PointerChange change = (PointerChange) changes.valueAt(i);
                        if (noneDown != 0 || PointerChanges.changedToDown(change)) {
                            boolean isTouch = change.type == 1;
                            ((InputRoot) this.primary).hitTest(change.position, (HitResults) this.cache, isTouch, true);
                            if (!hits.isEmpty()) {
                                bridge.dispatchHits(change.id, hits, PointerChanges.changedToDown(change));
                                hits.clear();
                            }
                        }
                    }
                    ((HitTracker) bridge.tracker).removeDetached();
                    dispatched = bridge.dispatchChanges(batch, inBounds) ? 1 : 0;
                    // With suppressMovement set, bit 2 is never returned.
                    if (!batch.suppressMovement) {
                        int checkCount = changes.size();
                        for (int i = 0; i < checkCount; i++) {
                            PointerChange change = (PointerChange) changes.valueAt(i);
                            if (!Offsets.equal(PointerChanges.positionChange(change, true), 0L) && change.isConsumed()) {
                                movementConsumed = 2;
                                break frame;
                            }
                        }
                    }
                    movementConsumed = 0;
                    break frame;
                }
            } catch (Throwable th) {
                this.flag = false;
                throw th;
            }
        }
        int result = dispatched | movementConsumed;
        this.flag = false;
        return result;
    }

    /**
     * Skipped while a frame is being processed. Otherwise it clears the pointer map, sends a
     * cancel to every tracked child, and then empties the children.
     */
    public void destroy() {
        if (!this.flag) {
            ((LongMap) ((TransformHelper) this.target).pointerMap).clear();
            ContextBridge bridge = (ContextBridge) this.secondary;
            ObjectVector children = ((HitTracker) bridge.tracker).children;
            int size = children.size;
            if (size > 0) {
                Object[] items = children.items;
                int i = 0;
                do {
                    ((HitNode) items[i]).dispatchCancel();
                } while (++i < size);
            }
            ((HitTracker) bridge.tracker).children.clear();
        }
    }

    public void refresh() {
        // Reapplies the last list given to setPois. Before any setPois call, cache holds no list.
        setPois((List) this.cache);
    }

    public void setPois(List pois) {
        LinkedHashMap markers = (LinkedHashMap) this.target;
        AnnotationStore store = (AnnotationStore) this.primary;
        Checks.checkParameter(pois, "pois");
        // Ignored after release. The list is stored before rebuilding so refresh can replay it. An
        // exception stops the rebuild and leaves the map partly filled.
        if (!this.flag) {
            this.cache = pois;
            Object result;
            try {
                store.deleteAll();
                markers.clear();
                Iterable iterable = (Iterable) pois;
                SortKeyComparator comparator = new SortKeyComparator(0);
                // Markers are created in the order given by sorting on the external flag.
                for (Poi poi : (List<Poi>) CollectionUtils.sortedWith(new ComparatorAdapter(comparator, 2), iterable)) {
                    boolean selected = Checks.areEqual(poi.id, null);
                    boolean external = PoiBadges.isExternal(poi);
                    String category = PoiCategories.normalizeCategory(poi.type);
                    // A normalized category outside the known set falls back to the category group
                    // id, so icon names use only a known category or a group id.
                    if (!PoiCategories.categoryNames.contains(category)) {
                        category = poi.getCategoryGroup().getId();
                    }
                    // Example: an external, unselected poi in category "food" gets
                    // "poi-track-badge-food".
                    String iconName = (external ? "poi-track-badge" : "poi-badge") + "-" + category + (selected ? "-selected" : "");
                    // Sizes run from 0.9 (plain) through 0.98 (external) and 1.05 (selected) to
                    // 1.08 (both). Only plain markers are dimmed to 0.88.
                    float iconSize = selected && external ? 1.08f : selected ? 1.05f : external ? 0.98f : 0.9f;
                    float iconOpacity = !selected && !external ? 0.88f : 1.0f;
                    SymbolSpec symbolSpec = new SymbolSpec();
                    symbolSpec.withLatLng(new LatLng(poi.lat, poi.lng));
                    symbolSpec.iconImage = iconName;
                    symbolSpec.iconSize = iconSize;
                    symbolSpec.iconOpacity = iconOpacity;
                    // Keyed by the created symbol's id, so a symbol can be mapped back to its poi.
                    markers.put(((SymbolRef) store.create(symbolSpec)).getId(), poi);
                }
                result = UnitValue.INSTANCE;
            } catch (Throwable th) {
                result = ResultUtils.createFailure(th);
            }
            Throwable error = Results.exceptionOrNull(result);
            if (error != null) {
                error.getMessage();
            }
        }
    }

    /**
     * Leaves every field null and flag false. A role's fields must be set before its methods are
     * used.
     */
    public NestedScrollDelegate() {
    }
}
