/*
 * Routes single-argument callbacks to one receiver object, with the integer stored at construction
 * picking which branch of invoke runs. Each branch casts the receiver and the argument to the
 * types it expects, so pairing a selector with the wrong receiver fails with ClassCastException.
 * The branches cover focus search and focus entry or exit for embedded views, hardware key input
 * with dead-key composition, waypoint removal and loop generation in the route planner, text and
 * form updates for several view models, and building an OkHttpClient from a shared prototype. Most
 * branches return Unit; a few return a Boolean, a FocusResult or a client.
 */
package app.ui;

import actions.ActionSet;
import assistant.AiRouteViewModel;
import bounds.RectDp;
import builders.MutableMapBuilder;
import collections.EmptyMap;
import collections.IterableSizes;
import collections.Iterables;
import collections.Lists;
import collections.Maps;
import collections.MutableCollections;
import collections.Sets;
import coroutines.Continuation;
import app.dto.WaypointDto;
import edit.EditAction;
import httpclient.BlockHolder;
import engine.HttpClientHolder;
import field.TextFieldState;
import field.TextLayoutScope;
import flow.StateCell;
import focus.FocusDirection;
import focus.FocusOwner;
import focus.FocusResult;
import focus.FocusUtils;
import ai.route.AiRouteFormState;
import ai.route.RouteTextParserKt;
import functions.Function0;
import functions.Function1;
import app.garage.RideViewModel;
import routing.geo.GeoPoint;
import app.map3.BearingMath;
import app.map3.RouteUtils;
import graphics.TileMode;
import app.track2.CounterHolder;
import input.CursorOverlay;
import input.InputSession;
import input.KeyMapping;
import interop.FocusNode;
import interop.FocusNodeUtils;
import app.jobs.JobNode;
import key.ActivityMapper;
import key.KeyEventHolder;
import lang.Pair;
import lang.Unit;
import logging.LogSink;
import app.map.MapDefaults;
import app.map.MapStyle;
import node.HostLookup;
import app.search.BuildUiState;
import planner.RoutePlannerViewModel;
import app.search.RoutingProfileStore;
import range.TextRangeUtils;
import app.route.RouteViewModel;
import runtime.BooleanRef;
import runtime.FunctionReferenceBase;
import runtime.Intrinsics;
import regex.StringSearch;
import text.AnnotatedText;
import app.forecast.state.LayoutNode;
import timeout.ClientConfig;
import timeout.TimeoutSupport;
import app.tracks.SuccessState;
import app.tracks.TracksViewModel;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

public final class CallbackAdapter extends FunctionReferenceBase implements Function1 {
    /**
     * Selector that picks the branch in invoke; the arity passed to the superclass is a separate
     * value.
     */
    public final int $arity;

    public CallbackAdapter(int functionArity, Object receiver, Class owner, String name, String signature, int flags, int variant, int id) {
        super(functionArity, receiver, owner, name, signature, flags, variant);
        this.$arity = id;
    }

    /**
     * With id 4 the reference is reported as generateLoop, and with any other id as
     * removeWaypointAt; the id is kept as the selector, so 3 reaches the removal branch and 4
     * reaches the loop branch.
     */
    public CallbackAdapter(RoutePlannerViewModel routePlannerViewModel, int id) {
        super(1, routePlannerViewModel, RoutePlannerViewModel.class, id == 4 ? "generateLoop" : "removeWaypointAt", id == 4 ? "generateLoop(D)V" : "removeWaypointAt(I)V", 0, 0);
        this.$arity = id;
    }

    /**
     * Fixes the selector at 16, the branch that forwards a string to RoutingProfileStore.set.
     */
    public CallbackAdapter(RoutingProfileStore routingProfileStore) {
        super(1, routingProfileStore, RoutingProfileStore.class, "set", "set(Ljava/lang/String;)V", 0, 0);
        this.$arity = 16;
    }

    /**
     * Fixes the selector at 7, the free-text branch that may also switch the form's mode.
     */
    public CallbackAdapter(AiRouteViewModel aiRouteViewModel) {
        super(1, aiRouteViewModel, AiRouteViewModel.class, "setFreeText", "setFreeText(Ljava/lang/String;)V", 0, 0);
        this.$arity = 7;
    }

    @Override
    public final Object invoke(Object p0) {
        switch ($arity) {
            case 0:
                // Queues the action only if it is absent, so posting the same function twice
                // leaves one pending entry.
                Function0 action = (Function0) p0;
                ActionSet pendingActions = ((HostView) this.receiver).pendingActions;
                if (!pendingActions.contains(action)) {
                    pendingActions.add(action);
                }
                return Unit.INSTANCE;
            case 1:
                int focusDirection = ((FocusDirection) p0).value;
                HostView hostView = (HostView) this.receiver;
                hostView.getClass();
                // These two direction values are rejected before conversion and reported as not
                // handled; any other value with no view mapping is treated as a programming error.
                if (focusDirection == 7 || focusDirection == 8) {
                    return Boolean.FALSE;
                }
                Integer viewDirection = FocusUtils.toViewDirection(focusDirection);
                if (viewDirection == null) {
                    throw new IllegalStateException("Invalid focus direction".toString());
                }
                final int direction = viewDirection.intValue();
                RectDp focusBounds = hostView.getFocusBounds();
                final Rect focusRect = focusBounds != null ? TileMode.toAndroidRect(focusBounds) : null;
                final FocusFinder focusFinder = FocusFinder.getInstance();
                // With known focus bounds the search starts from that rectangle; otherwise it
                // starts from whichever view currently holds focus inside the host.
                final View nextFocus = focusRect == null ? focusFinder.findNextFocus(hostView, hostView.findFocus(), direction) : focusFinder.findNextFocusFromRect(hostView, focusRect, direction);
                return Boolean.valueOf(nextFocus != null ? FocusUtils.requestFocus(nextFocus, direction, focusRect) : false);
            case 2:
                KeyEvent keyEvent = ((KeyEventHolder) p0).event;
                InputSession inputSession = (InputSession) this.receiver;
                TextFieldState textFieldState = inputSession.textState;
                boolean singleLine = inputSession.singleLine;
                AnnotatedText typedText = null;
                // Only key events with action 0 and a non-control character can produce typed
                // text; control keys fall through to the key-mapping path below.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    CounterHolder counterHolder = inputSession.deadKeyState;
                    counterHolder.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    if ((unicodeChar & Integer.MIN_VALUE) != 0) {
                        // a dead key: keep its accent for the next key press
                        counterHolder.deadChar = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                        codePoint = null;
                    } else {
                        // A pending accent is consumed by the next key press whether or not it
                        // composes. If getDeadChar returns 0, the plain character is used, so the
                        // accent is dropped and the key is typed unchanged.
                        Integer pendingDeadChar = counterHolder.deadChar;
                        if (pendingDeadChar != null) {
                            counterHolder.deadChar = null;
                            int composed = KeyCharacterMap.getDeadChar(pendingDeadChar.intValue(), unicodeChar);
                            if (composed != 0) {
                                codePoint = Integer.valueOf(composed);
                            } else {
                                codePoint = null;
                            }
                            if (codePoint == null) {
                                codePoint = Integer.valueOf(unicodeChar);
                            }
                        } else {
                            codePoint = Integer.valueOf(unicodeChar);
                        }
                    }
                    if (codePoint != null) {
                        typedText = new AnnotatedText(new StringBuilder().appendCodePoint(codePoint.intValue()).toString(), 1);
                    }
                }
                // Typed text is only emitted when singleLine is set; otherwise the event is
                // reported as unhandled and nothing is emitted.
                if (typedText != null) {
                    if (!singleLine) {
                        return Boolean.FALSE;
                    }
                    inputSession.emit(RouteUtils.singletonListOf(typedText));
                    // Clears the cached position after emitting so it is not reused for the
                    // changed text.
                    textFieldState.cachedPosition = null;
                    return Boolean.TRUE;
                }
                if (ActivityMapper.classify(keyEvent) != 2) {
                    return Boolean.FALSE;
                }
                // The mapped command runs only if it is disabled or the session is single-line. It
                // runs against a TextLayoutScope built from the current layout node, density,
                // style and field state.
                KeyMapping keyMapping = inputSession.keyMapping.map(keyEvent);
                if (keyMapping != null && (!keyMapping.isEnabled() || singleLine)) {
                    final BooleanRef handled = new BooleanRef();
                    handled.element = true;
                    EditAction editAction = new EditAction(keyMapping, inputSession, handled, 5);
                    LayoutNode layoutNode = inputSession.layoutNode;
                    TextLayoutScope textLayoutScope = new TextLayoutScope(layoutNode, inputSession.density, inputSession.textStyleProvider.currentStyle(), textFieldState);
                    editAction.invoke(textLayoutScope);
                    // onValueChange fires only when the selection or composition actually moved,
                    // so commands that change nothing do not produce a redundant update.
                    boolean changed = !TextRangeUtils.isSameRange(textLayoutScope.selection, layoutNode.selection) || !Intrinsics.areEqual(textLayoutScope.composition, layoutNode.composition);
                    if (changed) {
                        inputSession.onValueChange.invoke(LayoutNode.copyWith(layoutNode, textLayoutScope.composition, textLayoutScope.selection, 4));
                    }
                    CursorOverlay cursorOverlay = inputSession.cursorOverlay;
                    if (cursorOverlay != null) {
                        // Marks the cursor overlay dirty after every executed command, even when
                        // the value did not change.
                        cursorOverlay.dirty = true;
                    }
                    // The edit action receives the BooleanRef and can clear it, so the result
                    // reflects whether the command reported itself handled.
                    return Boolean.valueOf(handled.element);
                }
                return Boolean.FALSE;
            case 3:
                int removedIndex = ((Number) p0).intValue();
                RoutePlannerViewModel routePlannerViewModel = (RoutePlannerViewModel) this.receiver;
                BuildUiState buildUiState = (BuildUiState) routePlannerViewModel.uiState.getValue();
                // An out-of-range index returns before pushHistory, so an invalid removal leaves
                // neither history nor state changed.
                if (removedIndex < 0 || removedIndex >= ((Collection) buildUiState.waypoints).size()) {
                    return Unit.INSTANCE;
                }
                routePlannerViewModel.pushHistory(buildUiState);
                // names after the removed waypoint move down by one index
                MutableMapBuilder shiftedNames = Maps.createMapBuilder();
                // Example: names {0: Home, 2: Cafe, 3: End} with index 1 removed become {0: Home,
                // 1: Cafe, 2: End}; a name stored at the removed index itself is dropped because
                // neither branch matches it.
                for (Map.Entry entry : (Set<Map.Entry>) buildUiState.waypointNames.entrySet()) {
                    int waypointIndex = ((Number) entry.getKey()).intValue();
                    String waypointName = (String) entry.getValue();
                    if (waypointIndex < removedIndex) {
                        shiftedNames.put(waypointIndex, waypointName);
                        continue;
                    }
                    if (waypointIndex > removedIndex) {
                        waypointIndex--;
                        shiftedNames.put(waypointIndex, waypointName);
                    }
                }
                MutableMapBuilder remainingNames = Maps.build(shiftedNames);
                ArrayList remainingWaypoints = new ArrayList<>();
                int index = 0;
                for (Object waypoint : (Iterable) buildUiState.waypoints) {
                    int nextIndex = index + 1;
                    // The index only goes negative after int overflow, which the list helper
                    // reports before any waypoint is skipped incorrectly.
                    if (index < 0) {
                        Lists.throwIndexOverflow();
                        throw null;
                    }
                    // Keeps every waypoint except the one at the removed index, e.g. [A, B, C, D]
                    // minus index 1 gives [A, C, D], which is rerouted with the shifted names.
                    if (index != removedIndex) {
                        remainingWaypoints.add(waypoint);
                    }
                    index = nextIndex;
                }
                RoutePlannerViewModel.reroute(routePlannerViewModel, remainingWaypoints, remainingNames);
                return Unit.INSTANCE;
            case 4:
                double loopDistance = ((Number) p0).doubleValue();
                RoutePlannerViewModel loopViewModel = (RoutePlannerViewModel) this.receiver;
                Integer firstIndex = 0;
                BuildUiState loopState = (BuildUiState) loopViewModel.uiState.getValue();
                WaypointDto start = (WaypointDto) Iterables.firstOrNull(loopState.waypoints);
                // Loop generation needs a start point; with no waypoints it returns without
                // recording history.
                if (start == null) {
                    return Unit.INSTANCE;
                }
                loopViewModel.pushHistory(loopState);
                // The circle is generated around the first waypoint using the requested distance
                // and the zoom level reported by zoomProvider at call time.
                ArrayList circle = BearingMath.generateCircle(new GeoPoint(start.lng, start.lat), loopDistance, ((Number) loopViewModel.zoomProvider.invoke()).intValue());
                Collection startList = (Collection) RouteUtils.singletonListOf(start);
                ArrayList circleWaypoints = new ArrayList<>(IterableSizes.collectionSizeOrDefault(circle, 10));
                int circleSize = circle.size();
                int circleIndex = 0;
                while (circleIndex < circleSize) {
                    Object item = circle.get(circleIndex);
                    circleIndex++;
                    GeoPoint point = (GeoPoint) item;
                    // Each generated point becomes a new waypoint carrying 12 and a null fourth
                    // argument; the circle's own order is preserved.
                    circleWaypoints.add(new WaypointDto(point.lng, point.lat, 12, null));
                }
                // the loop starts and ends at the first waypoint
                ArrayList loop = Iterables.plus(Iterables.plus(startList, circleWaypoints), (Iterable) RouteUtils.singletonListOf(start));
                String startName = (String) loopState.waypointNames.get(firstIndex);
                Map loopNames;
                // Only the first waypoint's name survives, copied to both ends of the loop; with
                // no such name the loop is rerouted with an empty name map.
                if (startName != null) {
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair(firstIndex, startName);
                    Integer lastIndex = Lists.lastIndex(loop);
                    pairs[1] = new Pair(lastIndex, startName);
                    loopNames = Maps.mapOf(pairs);
                } else {
                    loopNames = EmptyMap.INSTANCE;
                }
                RoutePlannerViewModel.reroute(loopViewModel, loop, loopNames);
                return Unit.INSTANCE;
            case 5:
                // Selectors 5, 16 and 17 behave the same, each passing the string to
                // RoutingProfileStore.set after a null check.
                Intrinsics.checkNotNullParameter((String) p0, "p0");
                ((RoutingProfileStore) this.receiver).set((String) p0);
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((String) p0, "p0");
                ((AiRouteViewModel) this.receiver).promptText.update(null, StringSearch.take(2000, (String) p0));
                ((AiRouteViewModel) this.receiver).onTextChanged();
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((String) p0, "p0");
                AiRouteViewModel freeTextViewModel = (AiRouteViewModel) this.receiver;
                String freeText = StringSearch.take(1800, (String) p0);
                // Mode rule: a detected point_to_point always wins. Otherwise the current mode is
                // kept when nothing was detected or a manual mode is set, and the detected mode is
                // used only when no manual mode exists.
                String detectedMode = RouteTextParserKt.detectMode(freeText);
                StateCell formState = freeTextViewModel.formState;
                AiRouteFormState currentForm = (AiRouteFormState) formState.getValue();
                // The copy replaces the mode and the free text; the final 54 is passed to copy
                // together with these values and tells it which other fields keep their current
                // values.
                formState.update(null,
                        AiRouteFormState.copy(currentForm,
                        Intrinsics.areEqual(detectedMode, "point_to_point") ? "point_to_point"
                        : detectedMode == null || currentForm.manualMode != null ? currentForm.mode : detectedMode, 0, null, freeText, null, null, 54));
                // Runs after the state update so onFormChanged sees the new form.
                freeTextViewModel.onFormChanged();
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((String) p0, "p0");
                ((AiRouteViewModel) this.receiver).promptText.update(null, StringSearch.take(2000, (String) p0));
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((String) p0, "p0");
                ((AiRouteViewModel) this.receiver).promptText.update(null, StringSearch.take(2000, (String) p0));
                ((AiRouteViewModel) this.receiver).onTextChanged();
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter((String) p0, "p0");
                ((AiRouteViewModel) this.receiver).promptText.update(null, StringSearch.take(2000, (String) p0));
                return Unit.INSTANCE;
            case 11:
                String distanceInput = (String) p0;
                Intrinsics.checkNotNullParameter(distanceInput, "p0");
                // keep only digits and the decimal point
                StringBuilder digits = new StringBuilder();
                int length = distanceInput.length();
                // Example: "12.5 km" becomes "12.5", and empty input stores an empty string.
                // Several dots are all kept, and Character.isDigit also accepts digits from other
                // scripts.
                for (int charIndex = 0; charIndex < length; charIndex++) {
                    char ch = distanceInput.charAt(charIndex);
                    if (Character.isDigit(ch) || ch == '.') {
                        digits.append(ch);
                    }
                }
                ((RideViewModel) this.receiver).distanceText.update(null, digits.toString());
                return Unit.INSTANCE;
            case 12:
                ((RideViewModel) this.receiver).abnormalAllowed.update(null, (Boolean) p0);
                return Unit.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter((LocalDate) p0, "p0");
                ((RideViewModel) this.receiver).startDate.update(null, (LocalDate) p0);
                return Unit.INSTANCE;
            case 14:
                TracksViewModel tracksViewModel = (TracksViewModel) this.receiver;
                // The filter is always stored, but a reload only starts when the list is currently
                // in SuccessState; in any other state the new filter simply waits for the next
                // load.
                tracksViewModel.artistFilter = (String) p0;
                if (tracksViewModel.state.getValue() instanceof SuccessState) {
                    tracksViewModel.reload();
                }
                return Unit.INSTANCE;
            case 15:
                return ((io.ktor.utils.io.k_2) (io.ktor.utils.io.u_2) this.receiver).h((Continuation) p0);
            case 16:
                Intrinsics.checkNotNullParameter((String) p0, "p0");
                ((RoutingProfileStore) this.receiver).set((String) p0);
                return Unit.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter((String) p0, "p0");
                ((RoutingProfileStore) this.receiver).set((String) p0);
                return Unit.INSTANCE;
            case 18:
                MapStyle mapStyle = (MapStyle) p0;
                Intrinsics.checkNotNullParameter(mapStyle, "p0");
                // Writes the process-wide default before the view model's state, so anything
                // reading MapDefaults later sees the same style.
                MapDefaults.style = mapStyle;
                ((RouteViewModel) this.receiver).mapStyle.update(null, mapStyle);
                return Unit.INSTANCE;
            case 19:
                String surface = (String) p0;
                Intrinsics.checkNotNullParameter(surface, "p0");
                RouteViewModel routeViewModel = (RouteViewModel) this.receiver;
                StateCell surfaces = routeViewModel.surfaces;
                LinkedHashSet toggled;
                // Toggles membership: with {paved}, "gravel" gives {paved, gravel}, and a second
                // "gravel" gives {paved} again. The new set is stored and then persisted with
                // saveSurfaces.
                if (((Set) surfaces.getValue()).contains(surface)) {
                    toggled = Sets.minus((Set) surfaces.getValue(), surface);
                } else {
                    toggled = Sets.plus((Set) surfaces.getValue(), surface);
                }
                surfaces.update(null, toggled);
                routeViewModel.saveSurfaces(toggled);
                return Unit.INSTANCE;
            case 20:
                ClientConfig clientConfig = (ClientConfig) p0;
                BlockHolder engineConfig = ((HttpClientHolder) this.receiver).config;
                // Every new client starts from the prototype's settings, so per-call configuration
                // never changes the shared prototype instance.
                OkHttpClient prototype = (OkHttpClient) HttpClientHolder.prototype.getValue();
                // copy every setting of the shared prototype client
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.a = prototype.a;
                builder.b = prototype.b;
                MutableCollections.addAll(builder.c, (Iterable) prototype.c);
                MutableCollections.addAll(builder.d, (Iterable) prototype.d);
                builder.e = prototype.e;
                builder.f = prototype.f;
                builder.g = prototype.k;
                builder.h = prototype.l;
                builder.i = prototype.m;
                builder.j = prototype.n;
                builder.k = prototype.o;
                builder.l = prototype.p;
                builder.m = prototype.q;
                builder.n = prototype.r;
                builder.o = prototype.s;
                builder.p = prototype.t;
                builder.q = prototype.u;
                builder.r = prototype.v;
                builder.s = prototype.w;
                builder.t = prototype.x;
                builder.u = prototype.y;
                builder.v = prototype.z;
                builder.w = prototype.A;
                builder.x = prototype.B;
                builder.y = prototype.C;
                builder.z = prototype.D;
                builder.A = prototype.E;
                // Replaces the dispatcher value copied from the prototype, so each built client
                // gets its own Dispatcher instance.
                builder.a = new Dispatcher();
                // The engine's configuration block runs before the per-request timeouts, so a
                // timeout set here by clientConfig overwrites the same field set by the block; a
                // null clientConfig leaves the prototype and block settings as they are.
                engineConfig.configBlock.invoke(builder);
                if (clientConfig != null) {
                    Number connectTimeout = clientConfig.connectTimeoutMillis;
                    if (connectTimeout != null) {
                        long connectMillis = connectTimeout.longValue();
                        LogSink connectLogger = TimeoutSupport.logger;
                        // an infinite timeout becomes 0
                        long connectTimeoutValue = connectMillis == Long.MAX_VALUE ? 0L : connectMillis;
                        // Long.MAX_VALUE is mapped to 0 before being passed on, as the existing
                        // note says; every other value passes through unchanged.
                        builder.v = Util.b(connectTimeoutValue, "timeout");
                    }
                    Number socketTimeout = clientConfig.socketTimeoutMillis;
                    if (socketTimeout != null) {
                        long socketMillis = socketTimeout.longValue();
                        LogSink socketLogger = TimeoutSupport.logger;
                        long socketTimeoutValue = socketMillis == Long.MAX_VALUE ? 0L : socketMillis;
                        builder.w = Util.b(socketTimeoutValue, "timeout");
                        // The socket timeout is written to two builder fields with the same
                        // mapping of Long.MAX_VALUE to 0.
                        builder.x = Util.b(socketMillis != Long.MAX_VALUE ? socketMillis : 0L, "timeout");
                    }
                }
                return new OkHttpClient(builder);
            case 21:
                ((JobNode) this.receiver).onCompletion((Throwable) p0);
                return Unit.INSTANCE;
            case 22:
                int enterDirection = ((FocusDirection) p0).value;
                FocusNode focusNode = (FocusNode) this.receiver;
                focusNode.getClass();
                final View embeddedView = FocusNodeUtils.getView(focusNode);
                // Focus entering an embedded view is left to the default search when that view or
                // one of its descendants already holds focus.
                if (embeddedView.isFocused() || embeddedView.hasFocus()) {
                    return FocusResult.DEFAULT;
                }
                FocusOwner focusOwner = ((HostView) HostLookup.requireOwner(focusNode)).getFocusOwner();
                Object owner = HostLookup.requireOwner(focusNode);
                Integer enterViewDirection = FocusUtils.toViewDirection(enterDirection);
                // Requests focus on the embedded view using the converted direction and a
                // rectangle derived from the focus owner; if the view refuses, the entry is
                // cancelled.
                if (!FocusUtils.requestFocus(embeddedView, enterViewDirection, FocusNodeUtils.focusRect(focusOwner, (View) owner, embeddedView))) {
                    return FocusResult.CANCEL;
                }
                return FocusResult.DEFAULT;
            default:
                int exitDirection = ((FocusDirection) p0).value;
                FocusNode exitNode = (FocusNode) this.receiver;
                exitNode.getClass();
                final View exitView = FocusNodeUtils.getView(exitNode);
                // Exiting only needs work when focus is inside the embedded view; otherwise the
                // default behaviour proceeds.
                if (!exitView.hasFocus()) {
                    return FocusResult.DEFAULT;
                }
                FocusOwner exitFocusOwner = ((HostView) HostLookup.requireOwner(exitNode)).getFocusOwner();
                View host = (View) HostLookup.requireOwner(exitNode);
                // A view without children has nothing further to search, so focus goes straight
                // back to the host, and a refusal is treated as a failure.
                if (!(exitView instanceof ViewGroup)) {
                    if (host.requestFocus()) {
                        return FocusResult.DEFAULT;
                    }
                    throw new IllegalStateException("host view did not take focus");
                }
                final Rect exitRect = FocusNodeUtils.focusRect(exitFocusOwner, host, exitView);
                Integer exitViewDirection = FocusUtils.toViewDirection(exitDirection);
                // When the direction has no view mapping, the search falls back to direction 130.
                final int moveDirection = exitViewDirection != null ? exitViewDirection.intValue() : 130;
                final FocusFinder exitFocusFinder = FocusFinder.getInstance();
                // Searches from the remembered focused child when there is one, otherwise from the
                // rectangle of the embedded view.
                View nextView = exitNode.focusedChild != null ? exitFocusFinder.findNextFocus((ViewGroup) host, exitNode.focusedChild, moveDirection) : exitFocusFinder.findNextFocusFromRect((ViewGroup) host, exitRect, moveDirection);
                // If the search finds nothing, or finds a view outside the embedded view, focus
                // returns to the host instead.
                if (nextView == null || !FocusNodeUtils.contains(exitView, nextView)) {
                    if (host.requestFocus()) {
                        return FocusResult.DEFAULT;
                    }
                    throw new IllegalStateException("host view did not take focus");
                }
                // The next view lies inside the embedded view, so focus moves there directly and
                // the outer focus move is cancelled.
                nextView.requestFocus(moveDirection, exitRect);
                return FocusResult.CANCEL;
        }
    }
}
