/*
 * Collects helpers for the map screens: composable functions that bind list items to a shared
 * parent and lay out lazy point-of-interest and route lists, plus plain helpers for query strings,
 * durations, location choice, error classification and POI merging. The composable functions take
 * composer flag words in which each parameter has a three-bit slot, and they keep derived objects
 * in remembered slots that are rebuilt only when their inputs change. bindSelection writes each
 * item's index into a continuation's counter, and visibleItemIndices later reads that counter back
 * to locate items outside the visible spans. parseQueryString feeds each '&'-separated segment to
 * parseQueryPair, which uses trimStartIndex and trimEndIndex to cut the key and value. The
 * remaining helpers are stateless.
 */
package app.map5;

import android.location.Location;

import app.adapters.ReferenceAdapter;
import app.background.ScrollCalculator;
import app.collections.MutableVector;
import app.data.FetchTracksContinuation;
import app.effects.EffectKey;
import app.error.CancelledException;
import app.error.CancelledState;
import app.error.ClientException;
import app.error.HttpErrorState;
import app.error.HttpStatusException;
import app.error.NetworkErrorState;
import app.error.NetworkException;
import app.error.RetryableException;
import app.error.TextSizeHolder;
import app.error.UnknownErrorState;
import app.error.ValidationException;
import app.error.ValidationState;
import app.input.lambda.AlignmentHorizontal;
import app.input.lambda.AlignmentVertical;
import app.input.lambda.Modifier2;
import app.jobs.MapUiState;
import app.lazy.BikeDto;
import app.lazy.ContinuationList;
import app.lazy.DiscoverTracksContinuation;
import app.lazy.IndexSpan;
import app.lazy.ItemCountProvider;
import app.lazy.SelectionBlock;
import app.lazy.items.ItemBoundsState;
import app.lazy.items.ItemFocusRequester;
import app.lazy.items.LazyBounds;
import app.lazy.items.LazyItemsFunction;
import app.lazy.items.LazyListArgs;
import app.lazy.items.LazyListBlock;
import app.lazy.layout.Orientation;
import app.lazy.layout.ScrollPosition;
import app.lazy.layout.ScrollableState;
import app.lazy.list.LazyListMeasure;
import app.lazy.list.LazyListSource;
import app.lazy.list.MeasuredLine;
import app.lazy.list.ScrollWrapperAdapter;
import app.lazy.measure.LazyIndexKt;
import app.lazy.measure.LazyLayoutKt;
import app.lazy.search.SpanRequest;
import app.locals.DiscoverTracksLocals;
import app.map3.LazyModifiers;
import app.map3.MapScreens;
import app.map3.RouteUtils;
import app.network.ClientConfigurer;
import app.network.HttpException;
import app.poi.Poi;
import app.query.EmptyQueryMap;
import app.query.MapQueryMap;
import app.query.QueryBuilder;
import app.query.QueryMap;
import app.query.QueryMapCompanion;
import app.ranges.IntProgression;
import app.ranges.IntProgressionImpl;
import app.reference.PropertyReference;
import app.reflect.ReflectUtils;
import app.route.HttpSuspendLambda;
import app.runtime.AiPlanDto;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.CounterState;
import app.runtime.FloatState;
import app.runtime.FlowState;
import app.runtime.MutableState;
import app.runtime.ProvidableCompositionLocal;
import app.runtime.RecomposeScope;
import app.runtime.RememberedScope;
import app.runtime.SnapshotPolicy;
import app.scroll.LoadQueryContinuation;
import app.scroll.PaddingValuesHolder;
import app.scroll.ScrollConfig;
import app.scroll.SemanticsActionValue;
import app.snapshot.SnapshotHandle;
import app.snapshot.SnapshotKt;
import app.state.ReadableState;
import app.track2.ValueGetter;
import app.ui.CompositionLocals;
import app.ui.ScrollWrapper;
import app.ui.lambda.ComposableLambda;
import app.ui.unit.Density;

import functions.Function1;
import functions.Function2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import regex.StringSearch;

import routing.geo.SnapResult;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class MapUtilsKt {
    /**
     * Puts the raw bits of x in the high 32 bits and those of y in the low 32 bits; masking y's
     * widened bits with 0xFFFFFFFF stops its sign extension from overwriting x. For example, x =
     * 1.0f (0x3F800000) and y = -1.0f (0xBF800000) give 0x3F800000BF800000.
     */
    public static final long packFloats(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (((long) Float.floatToRawIntBits(y)) & 0xFFFFFFFFL);
    }

    /**
     * Keeps one DiscoverTracksContinuation per obj and continuationList, records index i in its
     * counter, links it to the continuation provided by an enclosing call, and provides it in turn
     * to composableLambda. The counter value is what visibleItemIndices later passes, with the
     * key, to findIndexByKey.
     */
    public static final void bindSelection(final Object obj, final int i, final ContinuationList continuationList, final ComposableLambda composableLambda, Composer composer, final int i2) {
        composer.startRestartGroup(-2079116560);
        int i3;
        // Each parameter has a three-bit slot in the flags: obj uses mask 6, i mask 48,
        // continuationList 384 and composableLambda 3072. When the caller left a slot at zero, the
        // composer is asked and the slot becomes 4 for changed or 2 for unchanged.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(obj) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composer.changed(continuationList) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composer.changed(composableLambda) ? 2048 : 1024;
        }
        // Mask 1171 selects the low two bits of all four slots plus bit 0. Equality with 1170
        // holds only when every slot reads 2 (unchanged) and bit 0 is clear, and only then may the
        // body be skipped.
        if ((i3 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The continuation is rebuilt when either the key object or the list instance is
            // replaced. Otherwise the same instance, with its counter and states, survives
            // recompositions.
            boolean changedInstance = composer.changedInstance(obj) | composer.changedInstance(continuationList);
            Object rememberedValue = composer.rememberedValue();
            SnapshotPolicy empty = ComposerEmpty.EMPTY;
            if (changedInstance || rememberedValue == empty) {
                rememberedValue = new DiscoverTracksContinuation(obj, continuationList);
                composer.updateRememberedValue(rememberedValue);
            }
            DiscoverTracksContinuation continuation = (DiscoverTracksContinuation) rememberedValue;
            CounterState counter = continuation.counter;
            FloatState mutableState = continuation.previousState;
            FloatState mutableState2 = continuation.currentState;
            // The counter is updated on every composition that runs the body, so it always holds
            // the index from the latest composition and not the one at creation.
            counter.set(i);
            ProvidableCompositionLocal providableCompositionLocal = DiscoverTracksLocals.LocalDiscoverTracks;
            // Nested calls read this same local, so the value here is the continuation provided by
            // the nearest enclosing bindSelection, or whatever the local holds when there is none.
            DiscoverTracksContinuation consume = (DiscoverTracksContinuation) composer.consume(providableCompositionLocal);
            SnapshotHandle currentSnapshot = SnapshotKt.currentSnapshot();
            Function1 readObserver = currentSnapshot != null ? currentSnapshot.readObserver() : null;
            // The state reads and writes below run with the current snapshot made current, and the
            // finally block restores the previous snapshot and read observer even when activate or
            // deactivate throws.
            SnapshotHandle makeCurrent = SnapshotKt.makeCurrent(currentSnapshot);
            try {
                if (consume != mutableState2.getValue()) {
                    mutableState2.setValue(consume);
                    // The parent link changes in currentState whenever the provided parent
                    // changes, but activation only moves while this continuation is active. The
                    // old parent recorded in previousState is deactivated, the new one activated,
                    // and previousState then records it. With activeCount at zero, previousState
                    // stays unchanged.
                    if (continuation.activeCount.get() > 0) {
                        DiscoverTracksContinuation continuation2 = (DiscoverTracksContinuation) mutableState.getValue();
                        if (continuation2 != null) {
                            continuation2.deactivate();
                        }
                        if (consume != null) {
                            consume.activate();
                        } else {
                            consume = null;
                        }
                        mutableState.setValue(consume);
                    }
                }
            } finally {
                SnapshotKt.restoreCurrent(currentSnapshot, makeCurrent, readObserver);
            }
            boolean changedInstance2 = composer.changedInstance(continuation);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == empty) {
                // The disposable-effect callback is remembered against the continuation instance,
                // so a new continuation also gets a new callback and the effect restarts for it.
                rememberedValue2 = new ReferenceAdapter(continuation, 22);
                composer.updateRememberedValue(rememberedValue2);
            }
            ComposeRuntime.DisposableEffect(continuation, (Function1) rememberedValue2, composer);
            // Provides this continuation as the local for the content, which makes it the parent
            // that any bindSelection nested inside composableLambda consumes. The shift moves the
            // lambda's flag slot down to the position the provider expects for its content
            // argument.
            ComposeRuntime.CompositionLocalProvider(providableCompositionLocal.provides(continuation), composableLambda, composer, (i3 >> 6) & 112 | 8);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block stores the original arguments and flag word, so a recomposition of
            // this scope re-invokes the function with the same inputs.
            endRestartGroup.block = new SelectionBlock(obj, i, continuationList, composableLambda, i2);
        }
    }

    /**
     * Lays out a lazy list from lazyListArgs: z selects vertical or horizontal orientation, and
     * function1 is read through remembered derived state. Bits 256, 512, 1024 and 2048 of i3 mark
     * alignmentHorizontal, semanticsActionValue, alignmentVertical and scrollConfig as omitted.
     * Each omitted one has its flag slot forced to a fixed value and is later replaced by null.
     */
    public static final void renderPoiList(Modifier2 modifier2, LazyListArgs lazyListArgs, PaddingValuesHolder paddingValuesHolder, boolean z, ScrollPosition scrollPosition, boolean z2, AlignmentHorizontal alignmentHorizontal, SemanticsActionValue semanticsActionValue, AlignmentVertical alignmentVertical, ScrollConfig scrollConfig, Function1 function1, Composer composer, int i, int i2, int i3) {
        composer.startRestartGroup(620764179);
        int i4;
        if ((i & 6) == 0) {
            i4 = (composer.changedInstance(modifier2) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= composer.changedInstance(lazyListArgs) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i4 |= composer.changedInstance(paddingValuesHolder) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i4 |= composer.changed(false) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i4 |= composer.changed(z) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i4 |= composer.changedInstance(scrollPosition) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i4 |= composer.changed(z2) ? 1048576 : 524288;
        }
        int i5 = i4 | 12582912;
        int horizontalDefault = i3 & 256;
        if (horizontalDefault != 0) {
            i5 = i4 | 113246208;
        } else if ((100663296 & i) == 0) {
            i5 |= composer.changedInstance(alignmentHorizontal) ? 67108864 : 33554432;
        }
        int semanticsDefault = i3 & 512;
        SemanticsActionValue semanticsActionValue2 = semanticsActionValue;
        if (semanticsDefault != 0) {
            i5 |= 805306368;
        } else if ((i & 805306368) == 0) {
            i5 |= composer.changedInstance(semanticsActionValue) ? 536870912 : 268435456;
        }
        int verticalDefault = i3 & 1024;
        int i6;
        if (verticalDefault != 0) {
            i6 = i2 | 6;
        } else if ((i2 & 6) == 0) {
            i6 = i2 | (composer.changedInstance(alignmentVertical) ? 4 : 2);
        } else {
            i6 = i2;
        }
        int scrollConfigDefault = i3 & 2048;
        if (scrollConfigDefault != 0) {
            i6 |= 48;
        } else if ((i2 & 48) == 0) {
            i6 |= composer.changedInstance(scrollConfig) ? 32 : 16;
        }
        int i7 = (i2 & 384) == 0 ? i6 | (composer.changed(function1) ? 256 : 128) : i6;
        AlignmentHorizontal alignmentHorizontal2;
        AlignmentVertical alignmentVertical2;
        ScrollConfig scrollConfig2;
        // Skipping requires every compared slot in both flag words to read unchanged. The skip
        // path keeps the caller's raw arguments, so omitted parameters are not nulled in that
        // branch.
        if ((i5 & 306783379) == 306783378 && (i7 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            alignmentHorizontal2 = alignmentHorizontal;
            alignmentVertical2 = alignmentVertical;
            scrollConfig2 = scrollConfig;
        } else {
            alignmentHorizontal2 = horizontalDefault != 0 ? null : alignmentHorizontal;
            if (semanticsDefault != 0) {
                semanticsActionValue2 = null;
            }
            alignmentVertical2 = verticalDefault != 0 ? null : alignmentVertical;
            scrollConfig2 = scrollConfigDefault != 0 ? null : scrollConfig;
            int i8 = i5 >> 3 & 14;
            int i9 = i8 | i7 >> 3 & 112;
            // Wrapping function1 in remembered state lets the derived states below see a newer
            // function1 without being rebuilt themselves.
            MutableState rememberState = ComposeRuntime.rememberState(function1, composer);
            // This keyed-remember test is true when the flags already mark lazyListArgs as
            // changed, or when the slot leaves it undecided and the composer reports a new
            // instance. The same pattern guards the other remembered values below.
            boolean changedInstance = ((i9 & 14) ^ 6) > 4 && composer.changedInstance(lazyListArgs) || (i9 & 6) == 4;
            Object rememberedValue = composer.rememberedValue();
            SnapshotPolicy empty = ComposerEmpty.EMPTY;
            if (changedInstance || rememberedValue == empty) {
                LazyBounds lazyListBounds = new LazyBounds();
                // Both bounds start at Integer.MAX_VALUE in fresh state objects, so each rebuild
                // for new lazyListArgs starts from untouched bounds.
                lazyListBounds.minIndex = ComposeRuntime.createIntState(Integer.MAX_VALUE);
                lazyListBounds.maxIndex = ComposeRuntime.createIntState(Integer.MAX_VALUE);
                Class<FlowState> cls = FlowState.class;
                SnapshotPolicy neverEqualPolicy = SnapshotPolicy.NEVER_EQUAL;
                // Forms a two-step chain: the first derived state reads the current function1, and
                // the second combines it with lazyListArgs and the bounds. The never-equal policy
                // makes every recomputation count as a change. The PropertyReference exposes the
                // second state's getValue as the readable state handed to the layout.
                AiPlanDto createDerivedState = ComposeRuntime.createDerivedState(new ValueGetter(rememberState, 3), neverEqualPolicy);
                AiPlanDto createDerivedState2 = ComposeRuntime.createDerivedState(new ScrollCalculator(createDerivedState, lazyListArgs, lazyListBounds, 10), neverEqualPolicy);
                rememberedValue = new PropertyReference(0, 3, cls, createDerivedState2, "value", "getValue()Ljava/lang/Object;");
                composer.updateRememberedValue(rememberedValue);
            }
            ReadableState readableState = (ReadableState) rememberedValue;
            int i10 = i8 | i5 >> 9 & 112;
            boolean changedInstance2 = ((i10 & 14) ^ 6) > 4 && composer.changedInstance(lazyListArgs) || (i10 & 6) == 4;
            boolean changed = (((i10 & 112) ^ 48) > 32 && composer.changed(z) || (i10 & 48) == 32) | changedInstance2;
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == empty) {
                // The focus requester is rebuilt when either lazyListArgs or the orientation flag
                // z changes.
                rememberedValue2 = new ItemFocusRequester(lazyListArgs, z);
                composer.updateRememberedValue(rememberedValue2);
            }
            BikeDto bikeDto = (BikeDto) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            // The coroutine scope is remembered once, with no key, so it stays the same for as
            // long as this call stays in the composition.
            if (rememberedValue3 == empty) {
                RememberedScope scoper = new RememberedScope(ComposeRuntime.rememberCoroutineScope(composer));
                composer.updateRememberedValue(scoper);
                rememberedValue3 = scoper;
            }
            ra.c_2 scope = ((RememberedScope) rememberedValue3).scope;
            FetchTracksContinuation fetchTracksContinuation = (FetchTracksContinuation) composer.consume(CompositionLocals.LocalFetchTracks);
            // Reduced motion is the negation of the motion-enabled local. A missing or non-Boolean
            // value would fail at the cast or the unboxing.
            boolean reducedMotionEnabled = !(Boolean) composer.consume(CompositionLocals.LocalMotionEnabled);
            int i11 = i5 >> 6;
            int i12 = i7 << 21;
            int i13 = i5 & 7168;
            // Rearranges slots from i5 and i7 into one word whose slot positions match the order
            // of the checks that follow, so each of those checks reads the flag of its own
            // parameter.
            int i14 = i5 & 65520 | i11 & 458752 | i11 & 3670016 | i12 & 29360128 | i12 & 234881024 | i5 & 1879048192;
            boolean changed2 = (((i14 & 112) ^ 48) > 32 && composer.changedInstance(lazyListArgs) || (i14 & 48) == 32)
                    | (((i14 & 896) ^ 384) > 256 && composer.changedInstance(paddingValuesHolder) || (i14 & 384) == 256)
                    | (((i14 & 7168) ^ 3072) > 2048 && composer.changed(false) || (i14 & 3072) == 2048)
                    | (((57344 & i14) ^ 24576) > 16384 && composer.changed(z) || (i14 & 24576) == 16384);
            boolean changed3 = (((i14 & 3670016) ^ 1572864) > 1048576 && composer.changedInstance(alignmentHorizontal2) || (i14 & 1572864) == 1048576) | changed2
                    | (((i14 & 29360128) ^ 12582912) > 8388608 && composer.changedInstance(alignmentVertical2) || (i14 & 12582912) == 8388608)
                    | (((i14 & 234881024) ^ 100663296) > 67108864 && composer.changedInstance(scrollConfig2) || (i14 & 100663296) == 67108864)
                    | (((i14 & 1879048192) ^ 805306368) > 536870912 && composer.changedInstance(semanticsActionValue2) || (i14 & 805306368) == 536870912)
                    | composer.changedInstance(fetchTracksContinuation) | composer.changed(reducedMotionEnabled);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed3 || rememberedValue4 == empty) {
                // The item-content function captures eleven inputs and is rebuilt when any of them
                // changes, including the fetch-tracks local and the reduced-motion value.
                rememberedValue4 = new LazyItemsFunction(lazyListArgs, z, paddingValuesHolder, readableState, semanticsActionValue2, scrollConfig2, reducedMotionEnabled, scope, fetchTracksContinuation, alignmentHorizontal2, alignmentVertical2);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function2 function2 = (Function2) rememberedValue4;
            Orientation orientation = z ? Orientation.Vertical : Orientation.Horizontal;
            // The width and height from lazyListArgs are chained onto the caller's modifier before
            // the lazy-layout modifier is applied, with the same readable state, focus requester
            // and orientation used by the layout.
            Modifier2 layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(modifier2.with(lazyListArgs.width).with(lazyListArgs.height), readableState, bikeDto, orientation, z2);
            int i15 = i8 | i5 >> 18 & 112;
            boolean changed4 = (((i15 & 14) ^ 6) > 4 && composer.changedInstance(lazyListArgs) || (i15 & 6) == 4)
                    | (((i15 & 112) ^ 48) > 32 && composer.changed(0));
            Object rememberedValue5 = composer.rememberedValue();
            if (changed4 || rememberedValue5 == empty) {
                // The bounds state is rebuilt when lazyListArgs changes, and is then combined with
                // the density local into the bounds modifier.
                rememberedValue5 = new ItemBoundsState(lazyListArgs);
                composer.updateRememberedValue(rememberedValue5);
            }
            // The scrollable modifier wraps the bounds modifier and the placement modifier, and
            // takes the orientation, the reverse flag z2, the scroll position and the interaction
            // source. The key provider and the item-content function complete the layout call.
            LazyLayoutKt.LazyLayout(readableState,
                    LazyModifiers.scrollable(LazyLayoutKt.boundsModifier(layoutModifier, (ItemBoundsState) rememberedValue5, lazyListArgs.boundsInfo, (Density) composer.consume(CompositionLocals.LocalDensity), orientation, z2, composer,
                    i5 & 3670016 | (512 | i13)).with(lazyListArgs.placement.modifier), lazyListArgs, orientation, z2, scrollPosition, lazyListArgs.interactions, composer),
                    lazyListArgs.keyProvider, function2, composer, 0);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives the resolved optional values, which are null when
            // omitted, together with the original flag words. A restart therefore treats the same
            // parameters as omitted again.
            endRestartGroup.block = new LazyListBlock(modifier2, lazyListArgs, paddingValuesHolder, z, scrollPosition, z2, alignmentHorizontal2, semanticsActionValue2, alignmentVertical2, scrollConfig2, function1, i, i2, i3);
        }
    }

    /**
     * Lays out a route list by wrapping lazyListSource, padding and scrollConfig in a
     * ScrollWrapperAdapter and handing it to the shared lazy-list layout. Flags are computed only
     * for lazyListSource, modifier2, lazyListMeasure and function1. The constant ORed into the
     * word marks the other slots as fixed.
     */
    public static final void renderRouteLayer(LazyListSource lazyListSource, Modifier2 modifier2, LazyListMeasure lazyListMeasure, PaddingValuesHolder paddingValuesHolder, final SemanticsActionValue semanticsActionValue, ScrollConfig scrollConfig, ScrollPosition scrollPosition, boolean z, final Function1 function1, Composer composer, int i) {
        composer.startRestartGroup(1485410512);
        int i2 = i | (composer.changedInstance(lazyListSource) ? 4 : 2) | (composer.changedInstance(modifier2) ? 32 : 16) | (composer.changedInstance(lazyListMeasure) ? 256 : 128) | 104885248 | (composer.changed(function1) ? 536870912 : 268435456);
        PaddingValuesHolder paddingValuesHolder2;
        ScrollPosition scrollPosition2;
        if ((306783379 & i2) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            paddingValuesHolder2 = paddingValuesHolder;
            scrollPosition2 = scrollPosition;
        } else {
            composer.startDefaults();
            int i3;
            // When bit 0 of i is set and the composer's defaults are still valid, the caller's
            // padding, scroll position and z are kept as given.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                i3 = i2 & 0xfe3fffff;
                paddingValuesHolder2 = paddingValuesHolder;
                scrollPosition2 = scrollPosition;
            } else {
                // Otherwise padding becomes zero on all four sides, the scroll position becomes a
                // remembered scrollable state, and z is forced to true, whatever the caller
                // passed.
                LoadQueryContinuation padding = new LoadQueryContinuation(0.0f, 0.0f, 0.0f, 0.0f);
                ScrollableState scrollableState = RouteUtils.rememberScrollable(composer);
                i3 = i2 & 0xfe3fffff;
                scrollPosition2 = scrollableState;
                z = true;
                paddingValuesHolder2 = padding;
            }
            composer.endDefaults();
            int i4 = i3 >> 3;
            // Only lazyListSource's slot is carried over, and 432 marks the next two slots fixed.
            // The adapter is therefore rebuilt only for a new lazyListSource, and later changes to
            // padding or scrollConfig do not reach the remembered wrapper.
            int i5 = i3 & 14 | 432;
            boolean changedInstance = ((i5 & 14) ^ 6) > 4 && composer.changedInstance(lazyListSource) || (i5 & 6) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new ScrollWrapperAdapter(new ScrollWrapper(paddingValuesHolder2, lazyListSource, scrollConfig));
                composer.updateRememberedValue(rememberedValue);
            }
            // The shifts move the modifier and measure slots down to the first two slot positions
            // that the layout call expects, and the second word carries function1's flag slot down
            // from the top of the word.
            ReflectUtils.layoutLazyList(modifier2, lazyListMeasure, (ScrollWrapperAdapter) rememberedValue, paddingValuesHolder2, scrollPosition2, z, semanticsActionValue, scrollConfig, function1, composer, i4 & 14 | 196608 | i4 & 112 | 918580224, (i3 >> 27) & 14);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LazyItemsFunction(lazyListSource, modifier2, lazyListMeasure, paddingValuesHolder2, semanticsActionValue, scrollConfig, scrollPosition2, z, function1, i);
        }
    }

    /**
     * Produces the same packing as packFloats, with x in the high 32 bits and y in the low 32
     * bits.
     */
    public static final long packFloatPair(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (((long) Float.floatToRawIntBits(y)) & 0xFFFFFFFFL);
    }

    /**
     * Handles one query segment s[i, i3), where i2 is the index of its first '=' or -1. A segment
     * with no '=' is trimmed and added as a key with an empty list, and an all-blank segment adds
     * nothing. With '=', the key is the trimmed text before it, and the value is the trimmed rest,
     * which may be empty. For example, " a = b " gives put("a", "b"), and "=x" is dropped because
     * its key is empty.
     */
    public static final void parseQueryPair(QueryBuilder queryBuilder, String s, int i, int i2, int i3) {
        if (i2 == -1) {
            int trimStartIndex2 = trimStartIndex(i, i3, s);
            int trimEndIndex2 = trimEndIndex(trimStartIndex2, i3, s);
            if (trimEndIndex2 > trimStartIndex2) {
                String substring = s.substring(trimStartIndex2, trimEndIndex2);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                queryBuilder.add(substring, EmptyList.INSTANCE);
                return;
            }
            return;
        }
        int trimStartIndex3 = trimStartIndex(i, i2, s);
        int trimEndIndex3 = trimEndIndex(trimStartIndex3, i2, s);
        if (trimEndIndex3 > trimStartIndex3) {
            String substring2 = s.substring(trimStartIndex3, trimEndIndex3);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            // The value search starts just after the '=', so any further '=' characters stay
            // inside the value.
            int trimStartIndex4 = trimStartIndex(i2 + 1, i3, s);
            String substring3 = s.substring(trimStartIndex4, trimEndIndex(trimStartIndex4, i3, s));
            Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
            queryBuilder.put(substring2, substring3);
        }
    }

    /**
     * Returns the item indices to keep composed: first the indices of tracked continuations that
     * fall outside the span range, then every index of that range in ascending order. The range
     * runs from the smallest span start to the largest span end, clamped to itemCount - 1. For
     * example, spans [3,5] and [4,9] with 8 items give 3..7. A continuation found at index 1 then
     * yields [1, 3, 4, 5, 6, 7].
     */
    public static final List visibleItemIndices(ItemCountProvider itemCountProvider, ContinuationList continuationList, SpanRequest spanRequest) {
        MutableVector mutableVector = spanRequest.spans;
        // With no spans and no tracked continuations there is nothing to keep, and the shared
        // empty list is returned.
        if (!mutableVector.isNotEmpty() && continuationList.items.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        IntProgression range;
        if (mutableVector.isNotEmpty()) {
            Object emptyRange = IntProgressionImpl.EMPTY;
            if (mutableVector.isEmpty()) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            Object[] content = mutableVector.content;
            int first = ((IndexSpan) content[0]).start;
            int i3 = mutableVector.size;
            if (i3 > 0) {
                int i4 = 0;
                do {
                    int i5 = ((IndexSpan) content[i4]).start;
                    if (i5 < first) {
                        first = i5;
                    }
                } while (++i4 < i3);
            }
            // A negative start in any span is rejected with IllegalArgumentException before the
            // range is built.
            if (first < 0) {
                throw new IllegalArgumentException("negative minIndex");
            }
            if (mutableVector.isEmpty()) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            Object[] content2 = mutableVector.content;
            int last = ((IndexSpan) content2[0]).end;
            int i6 = mutableVector.size;
            if (i6 > 0) {
                int i7 = 0;
                do {
                    int i8 = ((IndexSpan) content2[i7]).end;
                    if (i8 > last) {
                        last = i8;
                    }
                } while (++i7 < i6);
            }
            // Clamping against itemCount - 1 handles spans that outlive removed items. With zero
            // items the end becomes -1, the range is empty, and the final loop adds nothing.
            int min = Math.min(last, itemCountProvider.itemCount() - 1);
            range = new IntProgressionImpl(first, min, 1);
        } else {
            range = IntProgressionImpl.EMPTY;
        }
        int size = continuationList.items.size();
        for (int i9 = 0; i9 < size; i9++) {
            DiscoverTracksContinuation continuation = (DiscoverTracksContinuation) continuationList.get(i9);
            Object obj = continuation.key;
            // Each continuation is located by its key, passing the index last stored in its
            // counter. An index already inside the range is skipped here because the range loop
            // adds it. A negative result or one at or beyond itemCount is dropped. Two
            // continuations that resolve to the same index both add it.
            int findIndexByKey = LazyIndexKt.findIndexByKey(continuation.counter.get(), obj, itemCountProvider);
            int rangeFirst = range.first;
            if ((findIndexByKey > range.last || rangeFirst > findIndexByKey) && findIndexByKey >= 0 && findIndexByKey < itemCountProvider.itemCount()) {
                arrayList.add(Integer.valueOf(findIndexByKey));
            }
        }
        int index = range.first;
        int rangeLast = range.last;
        // The loop checks for the last index before incrementing, so a range ending at
        // Integer.MAX_VALUE cannot overflow the counter.
        if (index <= rangeLast) {
            while (true) {
                arrayList.add(Integer.valueOf(index));
                if (index == rangeLast) {
                    return arrayList;
                }
                index++;
            }
        }
        return arrayList;
    }

    /**
     * Closes closeable when it is not null. With no pending throwable, a failure from close
     * propagates. With a pending th, a failure from close is attached to th through
     * addSuppressedSafely and not thrown, so the original error remains the one the caller sees.
     */
    public static final void closeSuppressed(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    RouteUtils.addSuppressedSafely(th, th2);
                }
            }
        } catch (Throwable undeclared) {
            // Anything thrown, checked exceptions included, is rethrown unchanged. The rethrow
            // call only exists so the throw statement compiles without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a remembered Boolean state that starts false and compares by structural equality.
     * The state itself is never recreated. The effect lambda that receives it is rebuilt and
     * relaunched whenever effectKey changes, using the same changed-flag test on slot mask 6 as
     * the other remembered values.
     */
    public static final MutableState rememberBooleanState(EffectKey effectKey, Composer composer, final int i) {
        Object rememberedValue = composer.rememberedValue();
        SnapshotPolicy empty = ComposerEmpty.EMPTY;
        boolean z = false;
        if (rememberedValue == empty) {
            rememberedValue = ComposeRuntime.mutableStateOf(Boolean.FALSE, SnapshotPolicy.STRUCTURAL_EQUALITY);
            composer.updateRememberedValue(rememberedValue);
        }
        final MutableState mutableState = (MutableState) rememberedValue;
        if ((((i & 14) ^ 6) > 4 && composer.changedInstance(effectKey)) || (i & 6) == 4) {
            z = true;
        }
        Object rememberedValue2 = composer.rememberedValue();
        if (z || rememberedValue2 == empty) {
            rememberedValue2 = new HttpSuspendLambda(effectKey, mutableState, null, 23);
            composer.updateRememberedValue(rememberedValue2);
        }
        ComposeRuntime.LaunchedEffect((Function2) rememberedValue2, effectKey, composer);
        return mutableState;
    }

    public static final String formatDuration(double d) {
        // Treats d as seconds and rounds to whole minutes with Math.rint, which rounds halves to
        // the even neighbour: 90 s gives 2 min, but 150 s also gives 2 min. For 3725 s, 62.08
        // rounds to 62, giving "1 h 2 min". Below 30 s the result is "0 min".
        int rint = (int) Math.rint(d / 60.0d);
        int i = rint / 60;
        int i2 = rint % 60;
        if (i <= 0) {
            return i2 + " min";
        }
        return i + " h " + i2 + " min";
    }

    public static final String formatShortDuration(double d) {
        // Treats d as minutes and truncates toward zero, raising anything below 1, negatives
        // included, to 1 minute. For example, 0.4 gives "1 min", 120 gives "2h" and 135 gives "2h
        // 15m".
        int i = (int) d;
        if (i < 1) {
            i = 1;
        }
        int i2 = i / 60;
        int i3 = i % 60;
        if (i2 <= 0) {
            return i3 + " min";
        }
        if (i3 == 0) {
            return i2 + "h";
        }
        return i2 + "h " + i3 + "m";
    }

    /**
     * Builds a one-line summary from POI tags. The candidates are elevation with "m" appended,
     * opening hours, drinking water, fee, operator and website, each null when its tag is missing
     * or blank. The six candidates go to a helper and, if its result is not empty, to a second
     * helper along with " · ". An empty tag map, or an empty helper result, gives null. Tag values
     * are cast to String, so a non-String value for one of these keys throws ClassCastException.
     */
    public static final String buildPoiDescription(Map map) {
        List parts;
        if (map.isEmpty()) {
            return null;
        }
        String str = (String) map.get("ele");
        if (str != null && !StringSearch.isBlank(str)) {
            str = str.concat("m");
        } else {
            str = null;
        }
        String str2 = (String) map.get("opening_hours");
        if (str2 != null && !StringSearch.isBlank(str2)) {
            str2 = "Hours: ".concat(str2);
        } else {
            str2 = null;
        }
        String str3 = (String) map.get("drinking_water");
        if (str3 != null && !StringSearch.isBlank(str3)) {
            str3 = "Water: ".concat(str3);
        } else {
            str3 = null;
        }
        String str4 = (String) map.get("fee");
        if (str4 != null && !StringSearch.isBlank(str4)) {
            str4 = "Fee: ".concat(str4);
        } else {
            str4 = null;
        }
        String str5 = (String) map.get("operator");
        if (str5 == null || StringSearch.isBlank(str5)) {
            str5 = null;
        }
        String str6 = (String) map.get("website");
        parts = o9.k_2.D0(new String[]{str, str2, str3, str4, str5, (str6 == null || StringSearch.isBlank(str6)) ? null : str6});
        if (!parts.isEmpty()) {
            return o9.l_2.x0(parts, " \u00b7 ", null, null, null, 62);
        }
        return null;
    }

    /**
     * Decides whether candidate should replace the current best fix. Any candidate wins when there
     * is no current fix. A candidate newer by more than 120000 ms always wins, and one older by
     * more than that always loses.
     */
    public static boolean isBetterLocation(Location candidate, Location currentBestLocation) {
        if (currentBestLocation == null) {
            return true;
        }
        long time = candidate.getTime() - currentBestLocation.getTime();
        boolean z = time > 120000;
        boolean z2 = time < -120000;
        boolean z3 = time > 0;
        if (z) {
            return true;
        }
        if (z2) {
            return false;
        }
        // Location accuracy is a radius, so a positive difference means the candidate is less
        // precise. The float difference is truncated to an int, so a gap under 1 (for example 0.7)
        // counts as equal precision.
        int accuracy = (int) (candidate.getAccuracy() - currentBestLocation.getAccuracy());
        boolean z4 = accuracy > 0;
        boolean z5 = accuracy < 0;
        boolean z6 = accuracy > 200;
        String provider = candidate.getProvider();
        String provider2 = currentBestLocation.getProvider();
        boolean equals = provider == null ? provider2 == null : provider.equals(provider2);
        // Within the two-minute window, a candidate wins if it is more precise, or if it is newer
        // and at least as precise. It also wins if it is newer, less precise by at most 200, and
        // from the same provider (two null providers count as the same). For example, 30 s newer,
        // 150 less precise, same provider gives true. Equal timestamps with equal accuracy give
        // false.
        if (z5) {
            return true;
        }
        if (z3 && !z4) {
            return true;
        }
        if (!z3 || z6 || !equals) {
            return false;
        }
        return true;
    }

    /**
     * Marks a failure as worth retrying when it is a RetryableException or a NetworkException, or
     * when it is an HttpStatusException whose code is 5xx, 408 or 429. Other 4xx codes and all
     * other exceptions are not retried.
     */
    public static final boolean isRetryableHttpError(Exception exc) {
        if (exc instanceof RetryableException) {
            return true;
        }
        if (exc instanceof NetworkException) {
            return true;
        }
        if (exc instanceof HttpStatusException) {
            int statusCode = ((HttpStatusException) exc).statusCode;
            if (statusCode >= 500 || statusCode == 408 || statusCode == 429) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isNetworkError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        // Looks at the throwable and at its direct cause only, never further down the cause chain.
        // Each is matched as an IOException, HttpException or MapUiState, or by a class name
        // containing "FirebaseNetworkException", so that type is recognised without being
        // referenced.
        if (!(th instanceof IOException) && !(th instanceof HttpException) && !(th instanceof MapUiState) && !StringSearch.contains(th.getClass().getName(), "FirebaseNetworkException", false)) {
            Throwable cause = th.getCause();
            return cause != null && ((cause instanceof IOException) || (cause instanceof HttpException) || (cause instanceof MapUiState) || StringSearch.contains(cause.getClass().getName(), "FirebaseNetworkException", false));
        }
        return true;
    }

    /**
     * Merges overlay POIs into track POIs. Each track POI absorbs the overlay POIs lying within
     * 0.0006 of it in both latitude and longitude, a box rather than a circle. Overlay POIs that
     * no track POI absorbed are then combined after the merged list. If either list is empty, the
     * other list is returned as it is, without copying.
     */
    public static List mergePois(List trackPois, List overlayPois) {
        String str;
        Intrinsics.checkNotNullParameter(trackPois, "trackPois");
        Intrinsics.checkNotNullParameter(overlayPois, "overlayPois");
        if (trackPois.isEmpty()) {
            return overlayPois;
        }
        if (overlayPois.isEmpty()) {
            return trackPois;
        }
        Set mutableSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList(o9.n_2.f0(trackPois, 10));
        Iterator it = trackPois.iterator();
        while (it.hasNext()) {
            final Poi poi = (Poi) it.next();
            Iterable iterable = overlayPois;
            Collection arrayList2 = new ArrayList();
            for (Object obj : iterable) {
                Poi poi2 = (Poi) obj;
                // Example: a track POI at (47.0000, 8.0000) matches an overlay POI at (47.0005,
                // 8.0004), but not one at (47.0007, 8.0000). One overlay POI can match, and be
                // merged into, several track POIs.
                if (Math.abs(poi.lat - poi2.lat) <= 0.0006d && Math.abs(poi.lng - poi2.lng) <= 0.0006d) {
                    arrayList2.add(obj);
                }
            }
            List list = (List) arrayList2;
            if (!list.isEmpty()) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    // Ids of every matched overlay POI are recorded so that the final filter
                    // leaves them out. Matching is therefore by id, and an unmatched overlay POI
                    // sharing an id with a matched one is dropped as well.
                    mutableSet.add(((Poi) it2.next()).id);
                }
                Poi poi3 = (Poi) o9.l_2.q0(list);
                List list2 = poi.photos;
                // The track POI's own photos are kept when it has any. Only otherwise are the
                // photos of all matches gathered in match order and passed through two helpers.
                if (!list2.isEmpty()) {
                    list2 = poi.photos;
                } else {
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it4 = list.iterator();
                    while (it4.hasNext()) {
                        o9.r_2.h0(arrayList3, (Iterable) ((Poi) it4.next()).photos);
                    }
                    list2 = o9.l_2.P0(o9.l_2.T0(arrayList3));
                }
                Map map = poi.osmTags;
                // Tags are filled in only when the track POI has none. Entries from all matches
                // are copied in order into a LinkedHashMap, so for a repeated key the later
                // match's value wins. The capacity is at least 16.
                if (map.isEmpty()) {
                    ArrayList arrayList4 = new ArrayList();
                    Iterator it5 = list.iterator();
                    while (it5.hasNext()) {
                        o9.r_2.h0(arrayList4, (Iterable) ((Poi) it5.next()).osmTags.entrySet());
                    }
                    Iterable iterable2 = arrayList4;
                    int mapCapacity = o9.z_2.S(o9.n_2.f0(iterable2, 10));
                    if (mapCapacity < 16) {
                        mapCapacity = 16;
                    }
                    map = new LinkedHashMap(mapCapacity);
                    Iterator it6 = iterable2.iterator();
                    while (it6.hasNext()) {
                        Map.Entry entry = (Map.Entry) it6.next();
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
                String str2 = poi.subcategory;
                // A missing subcategory falls back to that of poi3, the POI a helper takes from
                // the match list.
                if (str2 == null) {
                    str2 = poi3.subcategory;
                }
                String str3 = poi.description;
                // A non-blank track description is kept. Otherwise the loop below picks one from
                // the matches, or null when none has one.
                if (str3 != null && !StringSearch.isBlank(str3)) {
                    String str4 = str3;
                    Map map2 = map;
                    Poi copy = Poi.copy(poi, str4, null, null, null, str2, map2, list2, 104415);
                    arrayList.add(copy);
                } else {
                    // Take the first non-blank description among the nearby overlay POIs.
                    Iterator it7 = list.iterator();
                    while (true) {
                        if (it7.hasNext()) {
                            str = ((Poi) it7.next()).description;
                            if (str != null && !StringSearch.isBlank(str)) {
                                break;
                            }
                        } else {
                            str = null;
                            break;
                        }
                    }
                    String str42 = str;
                    Map map22 = map;
                    Poi copy2 = Poi.copy(poi, str42, null, null, null, str2, map22, list2, 104415);
                    arrayList.add(copy2);
                }
            } else {
                arrayList.add(poi);
            }
        }
        Iterable iterable3 = overlayPois;
        Collection arrayList5 = new ArrayList();
        Iterator it8 = iterable3.iterator();
        while (it8.hasNext()) {
            Object next = it8.next();
            // Overlay POIs keep their original order here, and the merged track POIs are passed to
            // the combining helper before them.
            if (!mutableSet.contains(((Poi) next).id)) {
                arrayList5.add(next);
            }
        }
        return o9.l_2.F0(arrayList, (List) arrayList5);
    }

    public static final int mainAxisSize(MeasuredLine measuredLine, Orientation orientation) {
        // The vertical main axis reads the low 32 bits of packedSize and the horizontal one reads
        // the high 32 bits. For packedSize = (100L << 32) | 40, vertical gives 40 and horizontal
        // gives 100.
        long j = orientation == Orientation.Vertical ? measuredLine.packedSize & 4294967295L : measuredLine.packedSize >> 32;
        return (int) j;
    }

    /**
     * Splits the query on '&' and records the first '=' in each segment, handing each segment to
     * parseQueryPair. For "a=1&b&c=x=y" this gives a to "1", b as a key with an empty list, and c
     * to "x=y". An empty query returns the shared empty map.
     */
    public static QueryMap parseQueryString(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        if (StringSearch.lastIndex(query) < 0) {
            QueryMapCompanion queryMapCompanion = QueryMap.Companion;
            queryMapCompanion.getClass();
            return EmptyQueryMap.EMPTY;
        }
        QueryMapCompanion queryMapCompanion2 = QueryMap.Companion;
        QueryBuilder queryBuilder = new QueryBuilder(1);
        int lastIndex2 = StringSearch.lastIndex(query);
        int i = 0;
        int i3 = -1;
        // At most 1000 parameters are parsed.
        parsing:
        {
            int start;
            if (lastIndex2 >= 0) {
                int i2 = 0;
                start = 0;
                i3 = -1;
                while (true) {
                    // The counter only rises at '&', so the limit is reached after 1000
                    // '&'-terminated segments. Everything after that point is ignored, including
                    // the final segment, which the check below skips.
                    if (i == 1000) {
                        break parsing;
                    }
                    char charAt = query.charAt(i2);
                    if (charAt == '&') {
                        parseQueryPair(queryBuilder, query, start, i3, i2);
                        start = i2 + 1;
                        i++;
                        i3 = -1;
                    } else if (charAt == '=' && i3 == -1) {
                        i3 = i2;
                    }
                    if (i2 == lastIndex2) {
                        break;
                    }
                    i2++;
                }
            } else {
                start = 0;
            }
            if (i != 1000) {
                // The text after the last '&', or the whole query when it contains none, is parsed
                // here with the string length as its end.
                parseQueryPair(queryBuilder, query, start, i3, query.length());
            }
        }
        Map values = (Map) queryBuilder.values;
        Intrinsics.checkNotNullParameter(values, "values");
        return new MapQueryMap(values);
    }

    /**
     * Adds route distances to each POI by snapping it onto the route polyline. A snapped POI gets
     * the covered distance in kilometres and the off-route distance converted from kilometres to
     * metres (0.25 km becomes 250.0). A POI that does not snap is kept unchanged. With fewer than
     * two coordinates there is no segment to snap to, and the input list is returned as it is.
     */
    public static final List withRouteDistances(List list, List routeCoordinates) {
        Poi copy;
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(routeCoordinates, "routeCoordinates");
        if (routeCoordinates.size() < 2) {
            return list;
        }
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList(o9.n_2.f0(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Poi poi = (Poi) it.next();
            Intrinsics.checkNotNullParameter(poi, "<this>");
            if (routeCoordinates.size() >= 2) {
                SnapResult snapToRoute = RouteUtils.snapToRoute(poi.lat, poi.lng, routeCoordinates, null, null, null, 216);
                if (snapToRoute == null) {
                    copy = poi;
                } else {
                    copy = Poi.copy(poi, null, null, snapToRoute.coveredKm, snapToRoute.offRouteKm * 1000.0d, null, null, null, 129535);
                }
            } else {
                copy = poi;
            }
            arrayList.add(copy);
        }
        // The distance-tagged list is passed, together with two ClientConfigurer functions, to a
        // helper that produces the returned list.
        return o9.l_2.J0(new q9.a_2(new Function1[]{new ClientConfigurer(9), new ClientConfigurer(10)}), arrayList);
    }

    /**
     * Maps a throwable to a UI error state, checking in a fixed order. Cancellation comes first,
     * then validation (carrying its reason), then HTTP status, then the network exception
     * (carrying its cause). After those comes the broader isNetworkError test, and last an unknown
     * state with the message. Because of this order, an HttpStatusException that is also an
     * IOException becomes the HTTP state, not the generic network one.
     */
    public static TextSizeHolder toErrorState(Throwable th) {
        TextSizeHolder cancelledState;
        Intrinsics.checkNotNullParameter(th, "<this>");
        if (th instanceof CancelledException) {
            return CancelledState.INSTANCE;
        }
        if (th instanceof ValidationException) {
            cancelledState = new ValidationState(((ValidationException) th).reason);
        } else if (th instanceof HttpStatusException) {
            cancelledState = HttpErrorState.INSTANCE;
        } else if (th instanceof NetworkException) {
            cancelledState = new NetworkErrorState(((NetworkException) th).cause);
        } else if (isNetworkError(th)) {
            cancelledState = ClientException.INSTANCE;
        } else {
            String message = th.getMessage();
            if (message == null) {
                // A throwable without a message still gets readable text in the unknown state.
                message = "Something went wrong";
            }
            cancelledState = new UnknownErrorState(message);
        }
        return cancelledState;
    }

    /**
     * Moves the end index i2 back over blank characters but never below start i, so an all-blank
     * range collapses to an empty one. For "  ab  " with start 2 and end 6, the result is 4.
     */
    public static final int trimEndIndex(int i, int i2, String s) {
        while (i2 > i && MapScreens.isBlankChar(s.charAt(i2 - 1))) {
            i2--;
        }
        return i2;
    }

    /**
     * Moves the start index i forward over blank characters but never past end i2. For "  ab  "
     * with range 0 to 6, the result is 2, and an all-blank range returns i2.
     */
    public static final int trimStartIndex(int i, int i2, String s) {
        while (i < i2 && MapScreens.isBlankChar(s.charAt(i))) {
            i++;
        }
        return i;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is not checked at run time, so the original
        // throwable is thrown unchanged. The method never returns normally, and the
        // RuntimeException return type only lets callers write it inside a throw statement.
        throw (T) thrown;
    }
}
