/*
 * Wraps one of many no-argument actions as a Function0, so a stored reference can later call into
 * a view model, a view or a focus manager. The kind field, fixed at construction, picks the case
 * that invoke() runs, and that case casts the stored receiver to the type it needs. Most cases
 * return Unit; case 2 returns a session wrapper or null, and case 4 returns whatever provideValue
 * yields. The route builder's undo and redo cases share two history stacks, and each step moves
 * one snapshot from one stack to the other. The longest case flushes a focus invalidation manager
 * in three ordered passes over its pending node sets.
 */
package app.callbacks2;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.ui.focus.FocusOwnerImpl;
import app.ai.route.RoutePlannerViewModel;
import app.dto.AiRoutePlanDto;
import app.dto.AiRoutePlanResponseDto;
import app.forecast.viewmodel.ForecastViewModel;
import app.forecast.viewmodel.LoadState;
import app.forecast.viewmodel.WeatherUiState;
import app.input.lambda.ModifierNode;
import app.jobs.Job;
import app.lambda.DelegatingNode;
import app.lambda.NodeChainUtils;
import app.search.BuildUiState;
import app.search.RouteBuilderViewModel;
import app.search.WaypointSnapshot;
import app.tracks.SuccessState;
import app.tracks.TracksViewModel;
import app.ui.ComposeHostView;
import collection.MutableScatterSet;
import collections.HistoryStack;
import coreshims.ContentCaptureSessionCompat;
import flow.StateFlowImpl;
import focus.FocusEventModifierNode;
import focus.FocusEventModifierNodeKt;
import focus.FocusInvalidationManager;
import focus.FocusStateImpl;
import focus.FocusTargetNode;
import functions.Function0;
import helpers.InlineClassHelperKt;
import internal.FunctionReferenceBase;
import kotlin.Unit;
import runtime.MutableVector;
import shims.Api29Impl;
import shims.Api30Impl;

import java.util.List;

/**
 * The receiver kept by the superclass must be an instance of the type the selected case casts it
 * to; if kind and receiver do not match, invoke fails with a ClassCastException, not the
 * constructor.
 */
public final class ActionAdapter extends FunctionReferenceBase implements Function0 {
    // Selects which bound action invoke() runs.
    public final int kind;

    /**
     * The arity, receiver, owner class, name, signature and flag values go unchanged to the
     * superclass, and kind is stored on its own, so one reference class can front many different
     * actions.
     */
    public ActionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    /**
     * The arity is fixed at zero, and i serves both as the kind and as the key for the reported
     * name and signature: 7 reports undo, 8 redo, 9 retryRouting, and every other value
     * reverseRoute. For example, i = 5 gives name reverseRoute with signature reverseRoute()V and
     * dispatches to case 5.
     */
    public ActionAdapter(RouteBuilderViewModel routeBuilderViewModel, int i) {
        super(0, routeBuilderViewModel, RouteBuilderViewModel.class, i == 7 ? "undo" : i == 8 ? "redo" : i == 9 ? "retryRouting" : "reverseRoute", i != 7 ? i != 8 ? i != 9 ? "reverseRoute()V" : "retryRouting()V" : "redo()V" : "undo()V", 0, 0);
        this.kind = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((InitContinuation) this.receiver).update();
                return Unit.INSTANCE;
            case 1:
                ((InitContinuation) this.receiver).update();
                return Unit.INSTANCE;
            case 2:
                // Builds a content-capture session wrapper for the view. On API 30 and above, the
                // view's content-capture importance is first set to 1. On API 29 and above, the
                // platform session is looked up and wrapped together with the view; below API 29,
                // or when the view has no session, the result is null.
                View view = (View) this.receiver;
                int i = Build.VERSION.SDK_INT;
                if (i >= 30) {
                    Api30Impl.setImportantForContentCapture(view, 1);
                }
                if (i >= 29) {
                    ContentCaptureSession session = Api29Impl.getContentCaptureSession(view);
                    if (session != null) {
                        return new ContentCaptureSessionCompat(session, view);
                    }
                    return null;
                }
                return null;
            case 3:
                ComposeHostView composeHostView = (ComposeHostView) this.receiver;
                // Focus is cleared only if the view itself or one of its descendants holds it, so
                // calling this on an unfocused host does nothing.
                if (composeHostView.isFocused() || composeHostView.hasFocus()) {
                    composeHostView.clearFocus();
                }
                return Unit.INSTANCE;
            case 4:
                return ((ComposeHostView) this.receiver).provideValue();
            case 5:
                ((RouteBuilderViewModel) this.receiver).reverseRoute();
                return Unit.INSTANCE;
            case 6:
                ((RouteBuilderViewModel) this.receiver).reverseRoute();
                return Unit.INSTANCE;
            case 7:
                // Undo takes the newest snapshot from the undo history, saves the current
                // waypoints and names to the redo history, and rebuilds the route from the
                // snapshot. With undo history [A, B] and current waypoints C, B is removed, redo
                // gets C, and reroute runs with B. An empty history makes this a no-op that leaves
                // both stacks untouched.
                RouteBuilderViewModel routeBuilderViewModel = (RouteBuilderViewModel) this.receiver;
                HistoryStack historyStack = routeBuilderViewModel.undoHistory;
                // isEmpty is checked first, so removeLast is never called on an empty stack.
                WaypointSnapshot snapshot = (WaypointSnapshot) (historyStack.isEmpty() ? null : historyStack.removeLast());
                if (snapshot != null) {
                    List list = snapshot.waypoints;
                    BuildUiState buildUiState = (BuildUiState) routeBuilderViewModel.uiState.getValue();
                    // The current state is read from uiState before reroute runs, so the redo
                    // entry holds the waypoints as they were before this undo.
                    routeBuilderViewModel.redoHistory.addLast(new WaypointSnapshot(buildUiState.waypoints, buildUiState.waypointNames));
                    RouteBuilderViewModel.reroute(routeBuilderViewModel, list, snapshot.waypointNames);
                    // With fewer than two waypoints, the route result and error values are set to
                    // null, so an undo back to a single waypoint leaves no earlier route or error
                    // in place.
                    if (list.size() < 2) {
                        routeBuilderViewModel.routeResult.setValue(null);
                        routeBuilderViewModel.errorSink.setValue(null);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                // Redo mirrors undo with the two stacks swapped: the newest redo snapshot is
                // applied and the current state is pushed onto the undo history. Alternating undo
                // and redo therefore moves one snapshot back and forth between the stacks.
                RouteBuilderViewModel routeBuilderViewModel2 = (RouteBuilderViewModel) this.receiver;
                HistoryStack historyStack2 = routeBuilderViewModel2.redoHistory;
                WaypointSnapshot snapshot2 = (WaypointSnapshot) (historyStack2.isEmpty() ? null : historyStack2.removeLast());
                if (snapshot2 != null) {
                    List list2 = snapshot2.waypoints;
                    BuildUiState buildUiState2 = (BuildUiState) routeBuilderViewModel2.uiState.getValue();
                    routeBuilderViewModel2.undoHistory.addLast(new WaypointSnapshot(buildUiState2.waypoints, buildUiState2.waypointNames));
                    RouteBuilderViewModel.reroute(routeBuilderViewModel2, list2, snapshot2.waypointNames);
                    // Same rule as undo: below two waypoints, the previous route result and error
                    // are cleared.
                    if (list2.size() < 2) {
                        routeBuilderViewModel2.routeResult.setValue(null);
                        routeBuilderViewModel2.errorSink.setValue(null);
                    }
                }
                return Unit.INSTANCE;
            case 9:
                // Retry sets the cached profile and waypoints fields to null and gives uiState a
                // copy whose routingNonce is one higher. The new value therefore differs from the
                // current one even when the waypoints are unchanged.
                RouteBuilderViewModel routeBuilderViewModel3 = (RouteBuilderViewModel) this.receiver;
                routeBuilderViewModel3.profile = null;
                routeBuilderViewModel3.waypoints = null;
                StateFlowImpl mutableStateFlow = routeBuilderViewModel3.uiState;
                BuildUiState buildUiState3 = (BuildUiState) mutableStateFlow.getValue();
                // The loading flag is raised only when there are at least two waypoints; with zero
                // or one, retry bumps the nonce without signalling loading.
                if (buildUiState3.waypoints.size() >= 2) {
                    routeBuilderViewModel3.loadingFlow.updateState(null, Boolean.TRUE);
                }
                // Copy mask 31 makes the first five arguments fall back to the current state's
                // values, so the nulls and falses passed here are ignored and only routingNonce
                // changes; a nonce of 4 becomes 5.
                mutableStateFlow.updateState(null, BuildUiState.copy$default(buildUiState3, null, null, null, false, false, buildUiState3.routingNonce + 1, 31));
                return Unit.INSTANCE;
            case 10:
                ((app.ai.route.RoutePlannerViewModel) this.receiver).reset();
                return Unit.INSTANCE;
            case 11:
                // Runs whatever action the planner last stored; when none is stored, this does
                // nothing.
                Function0 function0 = ((app.ai.route.RoutePlannerViewModel) this.receiver).retryAction;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                ((app.ai.route.RoutePlannerViewModel) this.receiver).errorState.setValue(null);
                return Unit.INSTANCE;
            case 13:
                ((app.ai.route.RoutePlannerViewModel) this.receiver).buildRoute();
                return Unit.INSTANCE;
            case 14:
                ((app.ai.route.RoutePlannerViewModel) this.receiver).lastErrorState.setValue(null);
                return Unit.INSTANCE;
            case 15:
                ((app.ai.route.RoutePlannerViewModel) this.receiver).lastErrorState.setValue(null);
                return Unit.INSTANCE;
            case 16:
                ((app.ai.route.RoutePlannerViewModel) this.receiver).buildRoute();
                return Unit.INSTANCE;
            case 17:
                // The route is recalculated only when a plan response exists, its plan has a
                // non-null type equal to "loop" or "out_and_back", and notificationState holds a
                // value. Any other type, or any missing piece, leaves the planner untouched.
                app.ai.route.RoutePlannerViewModel routePlannerViewModel4 = (app.ai.route.RoutePlannerViewModel) this.receiver;
                AiRoutePlanResponseDto aiRoutePlanResponse = (AiRoutePlanResponseDto) routePlannerViewModel4.route.getValue();
                if (aiRoutePlanResponse != null) {
                    AiRoutePlanDto aiRoutePlanDto = aiRoutePlanResponse.plan;
                    if (aiRoutePlanDto != null) {
                        String str = aiRoutePlanDto.type;
                        if (str != null && routePlannerViewModel4.notificationState.getValue() != null && (str.equals("loop") || str.equals("out_and_back"))) {
                            routePlannerViewModel4.requestRouteCalculation(true);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 18:
                ((app.ai.route.RoutePlannerViewModel) this.receiver).reset();
                return Unit.INSTANCE;
            case 19:
                // Flushes pending focus invalidations in three passes whose order matters. Pass
                // one turns invalidated focus properties nodes into focus targets. Pass two uses
                // that target set to decide which focus event nodes can be notified now and which
                // must wait. Pass three re-evaluates each target and refreshes the event nodes of
                // targets that changed or that pass two deferred.
                FocusInvalidationManager focusInvalidationManager = (FocusInvalidationManager) this.receiver;
                // scatterSet holds pending focus event nodes, scatterSet2 collects targets whose
                // event nodes were deferred, scatterSet3 holds targets to re-evaluate, and
                // scatterSet4 holds pending focus properties nodes; all four are cleared before
                // this case returns.
                MutableScatterSet scatterSet = focusInvalidationManager.focusEventNodes;
                MutableScatterSet scatterSet2 = focusInvalidationManager.focusTargetsWithInvalidatedFocusEvents;
                MutableScatterSet scatterSet3 = focusInvalidationManager.focusTargetNodes;
                MutableScatterSet scatterSet4 = focusInvalidationManager.focusPropertiesNodes;
                // Collect the focus targets below every invalidated focus properties node.
                Object[] objArr = scatterSet4.elements;
                // Each metadata long packs the state bytes of eight slots. A slot's element is
                // read only when its byte, taken from the low end and shifted out eight bits at a
                // time, is below 128.
                long[] jArr = scatterSet4.metadata;
                // length is the index of the last metadata word scanned; with a metadata array of
                // 3 longs it is 1, so words 0 and 1 are visited.
                int length = jArr.length - 2;
                if (length >= 0) {
                    int i2 = 0;
                    while (true) {
                        long j = jArr[i2];
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            // i3 is 8 for every word before the last and 7 for the last, because
                            // the shifted term is 1 only when i2 equals length. For length 1, word
                            // 0 scans 8 slots and word 1 scans 7, after which the i3 != 8 check
                            // ends the loop.
                            int i3 = 8 - ((~(i2 - length)) >>> 31);
                            for (int i4 = 0; i4 < i3; i4++) {
                                if ((255 & j) < 128) {
                                    // The element index is the word index times eight plus the
                                    // slot position; for example, word 2 slot 3 reads
                                    // elements[19].
                                    ModifierNode modifierNode = (ModifierNode) objArr[(i2 << 3) + i4];
                                    // First walks the owner node itself, descending into
                                    // delegates, and adds any focus target it finds; a detached
                                    // owner is skipped entirely, so none of its targets are
                                    // collected.
                                    ModifierNode modifierNode2 = modifierNode.ownerNode;
                                    if (modifierNode2.attached) {
                                        MutableVector nodeStack = null;
                                        while (modifierNode2 != null) {
                                            if (modifierNode2 instanceof FocusTargetNode) {
                                                scatterSet3.add((FocusTargetNode) modifierNode2);
                                            } else if ((modifierNode2.kindSet & 1024) != 0 && (modifierNode2 instanceof DelegatingNode)) {
                                                ModifierNode modifierNode3 = ((DelegatingNode) modifierNode2).head;
                                                int i5 = 0;
                                                while (modifierNode3 != null) {
                                                    if ((modifierNode3.kindSet & 1024) != 0) {
                                                        i5++;
                                                        if (i5 == 1) {
                                                            modifierNode2 = modifierNode3;
                                                        } else {
                                                            if (nodeStack == null) {
                                                                nodeStack = new MutableVector(new ModifierNode[16]);
                                                            }
                                                            if (modifierNode2 != null) {
                                                                nodeStack.add(modifierNode2);
                                                                modifierNode2 = null;
                                                            }
                                                            nodeStack.add(modifierNode3);
                                                        }
                                                    }
                                                    modifierNode3 = modifierNode3.next;
                                                }
                                                // continue re-enters the loop with the single
                                                // delegate and skips the pop; with no matching
                                                // delegate, control falls through to the pop.
                                                if (i5 == 1) {
                                                    continue;
                                                }
                                            }
                                            // The walk over this owner ends when pop yields no
                                            // further node.
                                            modifierNode2 = NodeChainUtils.pop(nodeStack);
                                        }
                                        ModifierNode modifierNode4 = modifierNode.ownerNode;
                                        if (!modifierNode4.attached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        // Descendants are visited depth-first with an explicit
                                        // stack. The walk starts from the next node in the owner's
                                        // chain, or from the layout node's children when the owner
                                        // is last in its chain.
                                        MutableVector nodeStack2 = new MutableVector(new ModifierNode[16]);
                                        ModifierNode modifierNode5 = modifierNode4.next;
                                        if (modifierNode5 == null) {
                                            NodeChainUtils.addLayoutNodeChildren(nodeStack2, modifierNode4);
                                        } else {
                                            nodeStack2.add(modifierNode5);
                                        }
                                        while (nodeStack2.isNotEmpty()) {
                                            ModifierNode modifierNode6 = (ModifierNode) nodeStack2.removeAt(nodeStack2.size - 1);
                                            // When aggregateKinds lacks the 1024 bit, the chain
                                            // from this node is not scanned, and its layout node's
                                            // children are pushed instead.
                                            if ((modifierNode6.aggregateKinds & 1024) == 0) {
                                                NodeChainUtils.addLayoutNodeChildren(nodeStack2, modifierNode6);
                                            } else {
                                                // Otherwise the chain is scanned up to its first
                                                // node with the 1024 bit. That node and its
                                                // delegates are walked as above, and then break
                                                // stops this branch, so nothing below the first
                                                // match is pushed.
                                                while (modifierNode6 != null) {
                                                    if ((modifierNode6.kindSet & 1024) != 0) {
                                                        MutableVector nodeStack3 = null;
                                                        while (modifierNode6 != null) {
                                                            if (modifierNode6 instanceof FocusTargetNode) {
                                                                scatterSet3.add((FocusTargetNode) modifierNode6);
                                                            } else if ((modifierNode6.kindSet & 1024) != 0 && (modifierNode6 instanceof DelegatingNode)) {
                                                                ModifierNode modifierNode7 = ((DelegatingNode) modifierNode6).head;
                                                                int i6 = 0;
                                                                while (modifierNode7 != null) {
                                                                    if ((modifierNode7.kindSet & 1024) != 0) {
                                                                        i6++;
                                                                        if (i6 == 1) {
                                                                            modifierNode6 = modifierNode7;
                                                                        } else {
                                                                            if (nodeStack3 == null) {
                                                                                nodeStack3 = new MutableVector(new ModifierNode[16]);
                                                                            }
                                                                            if (modifierNode6 != null) {
                                                                                nodeStack3.add(modifierNode6);
                                                                                modifierNode6 = null;
                                                                            }
                                                                            nodeStack3.add(modifierNode7);
                                                                        }
                                                                    }
                                                                    modifierNode7 = modifierNode7.next;
                                                                }
                                                                if (i6 == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            modifierNode6 = NodeChainUtils.pop(nodeStack3);
                                                        }
                                                        break;
                                                    }
                                                    // A node without the bit passes the scan on to the
                                                    // next node in the chain; a chain that ends without
                                                    // a match pushes nothing.
                                                    modifierNode6 = modifierNode6.next;
                                                }
                                            }
                                        }
                                    }
                                }
                                j >>= 8;
                            }
                            if (i3 != 8) {
                                break;
                            }
                        }
                        if (i2 == length) {
                            break;
                        }
                        i2++;
                    }
                }
                // Properties nodes are cleared only after each of them has had its targets added
                // to scatterSet3.
                scatterSet4.clear();
                // Dispatch focus events to every invalidated focus event node.
                Object[] objArr2 = scatterSet.elements;
                long[] jArr2 = scatterSet.metadata;
                int length2 = jArr2.length - 2;
                if (length2 >= 0) {
                    int i7 = 0;
                    while (true) {
                        long j2 = jArr2[i7];
                        if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                            int i8 = 8 - ((~(i7 - length2)) >>> 31);
                            for (int i9 = 0; i9 < i8; i9++) {
                                if ((255 & j2) < 128) {
                                    // A focus event node whose owner is detached is told at once
                                    // that it is Inactive and is not searched.
                                    FocusEventModifierNode focusEventNode = (FocusEventModifierNode) objArr2[(i7 << 3) + i9];
                                    ModifierNode modifierNode8 = (ModifierNode) focusEventNode;
                                    ModifierNode modifierNode9 = modifierNode8.ownerNode;
                                    if (!modifierNode9.attached) {
                                        focusEventNode.onFocusEvent(FocusStateImpl.Inactive);
                                    } else {
                                        // focusTargetNode keeps the last target found, and z2
                                        // turns true once a second target is seen. z3 stays true
                                        // only while none of the targets found is pending in
                                        // scatterSet3.
                                        FocusTargetNode focusTargetNode = null;
                                        MutableVector nodeStack4 = null;
                                        boolean z2 = false;
                                        boolean z3 = true;
                                        while (modifierNode9 != null) {
                                            if (modifierNode9 instanceof FocusTargetNode) {
                                                FocusTargetNode focusTargetNode2 = (FocusTargetNode) modifierNode9;
                                                if (focusTargetNode != null) {
                                                    z2 = true;
                                                }
                                                // A target still pending re-evaluation is recorded
                                                // in scatterSet2, and this event node is not
                                                // notified here; pass three calls
                                                // refreshFocusEventNodes on that target instead.
                                                if (scatterSet3.contains(focusTargetNode2)) {
                                                    scatterSet2.add(focusTargetNode2);
                                                    z3 = false;
                                                }
                                                focusTargetNode = focusTargetNode2;
                                            } else if ((modifierNode9.kindSet & 1024) != 0 && (modifierNode9 instanceof DelegatingNode)) {
                                                ModifierNode modifierNode10 = ((DelegatingNode) modifierNode9).head;
                                                int i10 = 0;
                                                while (modifierNode10 != null) {
                                                    if ((modifierNode10.kindSet & 1024) != 0) {
                                                        i10++;
                                                        if (i10 == 1) {
                                                            modifierNode9 = modifierNode10;
                                                        } else {
                                                            if (nodeStack4 == null) {
                                                                nodeStack4 = new MutableVector(new ModifierNode[16]);
                                                            }
                                                            if (modifierNode9 != null) {
                                                                nodeStack4.add(modifierNode9);
                                                                modifierNode9 = null;
                                                            }
                                                            nodeStack4.add(modifierNode10);
                                                        }
                                                    }
                                                    modifierNode10 = modifierNode10.next;
                                                }
                                                if (i10 == 1) {
                                                    continue;
                                                }
                                            }
                                            modifierNode9 = NodeChainUtils.pop(nodeStack4);
                                        }
                                        // Same two-step search as pass one: first the node's own
                                        // chain, then the first matching node in each child
                                        // branch. Here, each target found updates the three flags
                                        // instead of being collected.
                                        ModifierNode modifierNode11 = modifierNode8.ownerNode;
                                        if (!modifierNode11.attached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        MutableVector nodeStack5 = new MutableVector(new ModifierNode[16]);
                                        ModifierNode modifierNode12 = modifierNode11.next;
                                        if (modifierNode12 == null) {
                                            NodeChainUtils.addLayoutNodeChildren(nodeStack5, modifierNode11);
                                        } else {
                                            nodeStack5.add(modifierNode12);
                                        }
                                        while (nodeStack5.isNotEmpty()) {
                                            ModifierNode modifierNode13 = (ModifierNode) nodeStack5.removeAt(nodeStack5.size - 1);
                                            if ((modifierNode13.aggregateKinds & 1024) == 0) {
                                                NodeChainUtils.addLayoutNodeChildren(nodeStack5, modifierNode13);
                                            } else {
                                                while (modifierNode13 != null) {
                                                    if ((modifierNode13.kindSet & 1024) != 0) {
                                                        MutableVector nodeStack6 = null;
                                                        while (modifierNode13 != null) {
                                                            if (modifierNode13 instanceof FocusTargetNode) {
                                                                FocusTargetNode focusTargetNode3 = (FocusTargetNode) modifierNode13;
                                                                if (focusTargetNode != null) {
                                                                    z2 = true;
                                                                }
                                                                if (scatterSet3.contains(focusTargetNode3)) {
                                                                    scatterSet2.add(focusTargetNode3);
                                                                    z3 = false;
                                                                }
                                                                focusTargetNode = focusTargetNode3;
                                                            } else if ((modifierNode13.kindSet & 1024) != 0 && (modifierNode13 instanceof DelegatingNode)) {
                                                                ModifierNode modifierNode14 = ((DelegatingNode) modifierNode13).head;
                                                                int i11 = 0;
                                                                while (modifierNode14 != null) {
                                                                    if ((modifierNode14.kindSet & 1024) != 0) {
                                                                        i11++;
                                                                        if (i11 == 1) {
                                                                            modifierNode13 = modifierNode14;
                                                                        } else {
                                                                            if (nodeStack6 == null) {
                                                                                nodeStack6 = new MutableVector(new ModifierNode[16]);
                                                                            }
                                                                            if (modifierNode13 != null) {
                                                                                nodeStack6.add(modifierNode13);
                                                                                modifierNode13 = null;
                                                                            }
                                                                            nodeStack6.add(modifierNode14);
                                                                        }
                                                                    }
                                                                    modifierNode14 = modifierNode14.next;
                                                                }
                                                                if (i11 == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            modifierNode13 = NodeChainUtils.pop(nodeStack6);
                                                        }
                                                        break;
                                                    }
                                                    modifierNode13 = modifierNode13.next;
                                                }
                                            }
                                        }
                                        // Only event nodes with no pending target are notified
                                        // now. With two or more targets, the state comes from
                                        // getFocusState on the event node itself; with exactly
                                        // one, it is that target's state, or Inactive when that is
                                        // null; with none, it is Inactive.
                                        if (z3) {
                                            FocusStateImpl focusState;
                                            if (z2) {
                                                focusState = FocusEventModifierNodeKt.getFocusState(focusEventNode);
                                            } else if (focusTargetNode != null) {
                                                focusState = focusTargetNode.getFocusState();
                                                if (focusState == null) {
                                                    focusState = FocusStateImpl.Inactive;
                                                }
                                            } else {
                                                focusState = FocusStateImpl.Inactive;
                                            }
                                            focusEventNode.onFocusEvent(focusState);
                                        }
                                    }
                                }
                                j2 >>= 8;
                            }
                            if (i8 != 8) {
                                break;
                            }
                        }
                        if (i7 == length2) {
                            break;
                        }
                        i7++;
                    }
                }
                // Event nodes are cleared after this pass, including those whose notification was
                // deferred into scatterSet2 through their targets.
                scatterSet.clear();
                // Refresh every invalidated focus target.
                Object[] objArr3 = scatterSet3.elements;
                long[] jArr3 = scatterSet3.metadata;
                int length3 = jArr3.length - 2;
                if (length3 >= 0) {
                    int i12 = 0;
                    while (true) {
                        long j3 = jArr3[i12];
                        if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != -9187201950435737472L) {
                            int i13 = 8 - ((~(i12 - length3)) >>> 31);
                            for (int i14 = 0; i14 < i13; i14++) {
                                if ((255 & j3) < 128) {
                                    // Only attached targets are re-evaluated; the state before
                                    // invalidateFocus is kept so that a change can be detected.
                                    FocusTargetNode focusTargetNode4 = (FocusTargetNode) objArr3[(i12 << 3) + i14];
                                    if (focusTargetNode4.attached) {
                                        FocusStateImpl previousState = focusTargetNode4.getFocusState();
                                        focusTargetNode4.invalidateFocus();
                                        // Event nodes are refreshed when the target's state
                                        // changed, for example a target that becomes Inactive.
                                        // They are also refreshed when pass two deferred an event
                                        // node to this target, even if its state stayed the same.
                                        if (previousState != focusTargetNode4.getFocusState() || scatterSet2.contains(focusTargetNode4)) {
                                            FocusEventModifierNodeKt.refreshFocusEventNodes(focusTargetNode4);
                                        }
                                    }
                                }
                                j3 >>= 8;
                            }
                            if (i13 != 8) {
                                break;
                            }
                        }
                        if (i12 == length3) {
                            break;
                        }
                        i12++;
                    }
                }
                // Both target sets are emptied before invalidateAction runs, so any node
                // invalidated from inside that action or from earlier callbacks lands in an empty
                // set.
                scatterSet3.clear();
                scatterSet2.clear();
                focusInvalidationManager.invalidateAction.invoke();
                // A set that is non-empty here was refilled during this flush; that is reported
                // through throwIllegalStateException, with a message naming the set, rather than
                // left for a later run.
                if (!scatterSet4.isEmpty()) {
                    InlineClassHelperKt.throwIllegalStateException("Unprocessed FocusProperties nodes");
                    throw null;
                }
                if (!scatterSet.isEmpty()) {
                    InlineClassHelperKt.throwIllegalStateException("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!scatterSet3.isEmpty()) {
                    InlineClassHelperKt.throwIllegalStateException("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return Unit.INSTANCE;
            case 20:
                FocusOwnerImpl focusOwnerImpl = (FocusOwnerImpl) this.receiver;
                // The owner's clear-focus callback runs only when the root focus node ends up
                // Inactive; any other root state leaves it uncalled.
                if (focusOwnerImpl.rootFocusNode.getFocusState() == FocusStateImpl.Inactive) {
                    focusOwnerImpl.onClearFocusForOwner.invoke();
                }
                return Unit.INSTANCE;
            case 21:
                // Toggles the nearby-only filter. The track list is republished only when the
                // current tracks state is a SuccessState; any other state is left as it is.
                TracksViewModel tracksViewModel = (TracksViewModel) this.receiver;
                boolean z4 = tracksViewModel.nearbyOnly;
                boolean z5 = !z4;
                if (z4 != z5) {
                    tracksViewModel.nearbyOnly = z5;
                    if (tracksViewModel.tracksState.getValue() instanceof SuccessState) {
                        tracksViewModel.publishTracks();
                    }
                }
                return Unit.INSTANCE;
            case 22:
                ((ForecastViewModel) this.receiver).toggleExpanded();
                return Unit.INSTANCE;
            case 23:
                ((ForecastViewModel) this.receiver).refresh();
                return Unit.INSTANCE;
            case 24:
                // Cancels any running forecast job, bumps requestId by one, and resets state. Copy
                // mask 3 keeps the first two fields from the current state, while the load state
                // becomes IDLE, the next two fields become null and the last flag becomes false.
                ForecastViewModel forecastViewModel = (ForecastViewModel) this.receiver;
                Job job = forecastViewModel.job;
                if (job != null) {
                    job.cancel(null);
                }
                forecastViewModel.requestId++;
                StateFlowImpl mutableStateFlow2 = forecastViewModel.state;
                mutableStateFlow2.updateState(null, WeatherUiState.copy$default((WeatherUiState) mutableStateFlow2.getValue(), false, 0L, LoadState.IDLE, null, null, false, 3));
                return Unit.INSTANCE;
            default:
                ((ForecastViewModel) this.receiver).toggleExpanded();
                return Unit.INSTANCE;
        }
    }
}
