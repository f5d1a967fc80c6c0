/*
 * Packs fourteen numbered zero-argument actions plus a fallback into one Function0. invoke
 * switches on the variant fixed at construction and casts the stored callback to the type that
 * branch expects, so callback and variant must be given as a matching pair or the cast throws
 * ClassCastException. Any variant outside 0 to 13, negative ones included, reaches the default
 * branch. Some branches only cause a side effect and return Unit. Others build and return a value:
 * a descriptor, service, state holder, offline manager, channel, Boolean or Float. Apart from what
 * the callbacks hold, no state is kept between calls.
 */
package app.callbacks;

import app.actions.ApplicationCompanion;
import app.background.MultiStepSuspendLambda;
import app.coroutines.ActivitySyncService;
import app.dto.WaypointDto;
import app.io.BufferPool;
import app.io.BufferPools;
import app.io.IoContext;
import app.io.IoDispatcher;
import app.io.StreamReadChannel;
import app.jobs.JobRunner;
import app.jobs.JobsDispatchers;
import app.map.RouteStyleDefaults;
import app.map.SurfaceStyle;
import app.navigation.ItemSummary;
import app.navigation.VoiceGuidance;
import app.offline2.OfflineCacheManager;
import app.route.DownloadProgress;
import app.route.Downloading;
import app.routing2.RoutingProfiles;
import app.runtime.ComposeRuntime;
import app.runtime.FlowState;
import app.runtime.SnapshotPolicy;
import app.search.BuildUiState;
import app.search.RouteViewModel2;
import app.source.SourceHolder;
import app.source.SourceRef;
import app.tracks.TracksViewModel;
import app.ui.compose.TracksUiKt;

import androidx.lifecycle.ViewModelKt;

import android.content.Context;
import android.media.ToneGenerator;

import com.cyvedex.app.MainActivity;
import com.cyvedex.app.R;
import com.cyvedex.app.CyvedexApplication;
import com.cyvedex.app.follow.FollowLocationService;

import functions.Function0;

import io.source.InputStreamSource;
import io.stream.BufferedContent;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.maplibre.android.MapLibre;
import org.maplibre.android.offline.OfflineManager;

public final class InitAction implements Function0 {
    // Selects which of the bundled actions this instance runs
    public final int variant;
    /**
     * Object the selected branch works on; every branch casts it without an instanceof check.
     */
    public final Object callback;

    public InitAction(Object callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // Stays false; only case 10 uses it, as its negative answer.
        boolean result = false;
        switch(variant) {
            case 0: {
                BaseClassHolder baseClassHolder = (BaseClassHolder)this.callback;
                // Builds a descriptor named "kotlinx.serialization.Polymorphic" with no element
                // descriptors and a TraversalScope over the holder, then pairs it with the
                // holder's base class.
                cb.h descriptor = TracksUiKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", cb.c_2.i, new SerialDescriptor[0], new TraversalScope(baseClassHolder, 0));
                ha.b_2 baseClass = baseClassHolder.baseClass;
                return new cb.b_2(descriptor, baseClass);
            }
            case 1: {
                ((MainActivity)this.callback).pendingState.setValue(null);
                return Unit.INSTANCE;
            }
            case 2: {
                // The application context is taken instead of the application object itself; the
                // null check throws with "getApplicationContext(...)" if it is missing.
                Context application = (CyvedexApplication)this.callback;
                ApplicationCompanion companion = CyvedexApplication.Companion;
                Context context = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                return new ActivitySyncService(context);
            }
            case 3: {
                cb.h descriptor = (cb.h)this.callback;
                return eb.a1_2.e(descriptor, descriptor.j);
            }
            case 4: {
                // Without a voice controller the branch does nothing and still returns Unit.
                VoiceGuidance voiceGuidance = ((FollowLocationService)this.callback).voiceController;
                if(voiceGuidance != null) {
                    long now = System.currentTimeMillis();
                    ItemSummary itemSummary = voiceGuidance.queue;
                    // The queued item is reset on every call, even when the announcement below is
                    // throttled or muted.
                    itemSummary.isSelected = false;
                    itemSummary.title = null;
                    itemSummary.subtitle = null;
                    // Announce the reroute at most once every 30 seconds unless muted
                    if(!((Boolean)voiceGuidance.mutedState.getValue()).booleanValue() && (voiceGuidance.lastSpokenAt == 0L || now - voiceGuidance.lastSpokenAt >= 30000L)) {
                        // The time is stored before the tone and speech, so a failing tone still
                        // counts toward the window. Example: last spoken at 100000 and now 120000
                        // gives 20000, below 30000, so nothing is spoken; at 130000 it speaks. A
                        // stored value of 0 means never spoken and always passes.
                        voiceGuidance.lastSpokenAt = now;
                        try {
                            ToneGenerator toneGenerator = voiceGuidance.toneGenerator;
                            if(toneGenerator != null) {
                                // Plays tone type 25 for 200 ms; an exception from the tone is
                                // caught and dropped, so the spoken message below still runs.
                                toneGenerator.startTone(25, 200);
                            }
                        }
                        catch(Exception exception) {
                            exception.getMessage();
                        }
                        String s = voiceGuidance.service.getString(R.string.follow_voice_rerouted);
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                        voiceGuidance.speak(s);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                FlowState snapshotFlow = (FlowState)this.callback;
                // A profile found in the walking profiles is replaced by "road" and any other is
                // kept. The result is wrapped in a new mutable state that uses the default
                // snapshot policy.
                return ComposeRuntime.mutableStateOf((RoutingProfiles.walkingProfiles.contains(((BuildUiState)snapshotFlow.getValue()).profile) ? "road" : ((BuildUiState)snapshotFlow.getValue()).profile), SnapshotPolicy.DEFAULT);
            }
            case 6: {
                RouteViewModel2 routeViewModel = (RouteViewModel2)this.callback;
                BuildUiState buildUiState = (BuildUiState)routeViewModel.uiState.getValue();
                List waypoints = buildUiState.waypoints;
                Map names = buildUiState.waypointNames;
                // Only routes of 2 to 24 points are closed. Closing appends one point, so the
                // result never exceeds 25; for example 24 points become 25.
                if(waypoints.size() >= 2 && waypoints.size() < 25) {
                    WaypointDto first = (WaypointDto)CollectionsKt.first(waypoints);
                    WaypointDto last = (WaypointDto)CollectionsKt.last(waypoints);
                    // Close the route back to its start unless it already ends there
                    if(!(Math.abs(first.longitude - last.longitude) < 0.0002) || !(Math.abs(first.latitude - last.latitude) < 0.0002)) {
                        // The current state is saved with pushHistory before the cached waypoints
                        // and profile are cleared for the reroute.
                        routeViewModel.pushHistory(buildUiState);
                        routeViewModel.waypoints = null;
                        routeViewModel.profile = null;
                        // The old size is the index the appended copy of the start will take.
                        // Example: points 0 to 2 make the copy index 3, so the name stored under
                        // key 0 is copied to key 3. A blank or absent start name is not copied.
                        int size = waypoints.size();
                        String s1 = (String)names.get(0);
                        if(s1 != null && !StringsKt.isBlank(s1)) {
                            Integer index = size;
                            names = MapsKt.plus(names, new Pair(index, s1));
                        }
                        RouteViewModel2.reroute(routeViewModel, CollectionsKt.plus((Collection)waypoints, first), names);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                SurfaceStyle surfaceStyle = (SurfaceStyle)this.callback;
                pa.s0_2 styleState = RouteStyleDefaults.defaultStyleState;
                Intrinsics.checkNotNullParameter(surfaceStyle, "value");
                pa.s0_2 state = RouteStyleDefaults.defaultStyleState;
                // The non-null style is passed into the shared default style state, not into a new
                // instance.
                state.k(null, surfaceStyle);
                return Unit.INSTANCE;
            }
            case 8: {
                OfflineCacheManager offlineCacheManager = (OfflineCacheManager)this.callback;
                // MapLibre is initialised with the cache manager's context before the offline
                // manager is created.
                MapLibre.getInstance(offlineCacheManager.context);
                m6.d_2 lock = OfflineManager.d;
                Context context = offlineCacheManager.context;
                OfflineManager offlineManager;
                // The single shared OfflineManager is created lazily under the lock, so concurrent
                // callers all receive the same instance.
                synchronized(lock) {
                    if(OfflineManager.e == null) {
                        OfflineManager.e = new OfflineManager(context);
                    }
                    offlineManager = OfflineManager.e;
                    Intrinsics.checkNotNull(offlineManager);
                }
                // The tile count limit of 10000 is applied on every call, including when the
                // instance already existed.
                offlineManager.setOfflineMapboxTileCountLimit(10000L);
                return offlineManager;
            }
            case 9: {
                TracksViewModel tracksViewModel = (TracksViewModel)this.callback;
                // Passes the view model's viewModelScope and a new MultiStepSuspendLambda bound to
                // the view model to ma.h0_2.w.
                ma.h0_2.w(ViewModelKt.getViewModelScope(tracksViewModel), null, null, new MultiStepSuspendLambda(tracksViewModel, null, null, 23), 3);
                return Unit.INSTANCE;
            }
            case 10: {
                x.n_2 layoutInfo = ((x.t_2)this.callback).h();
                x.o_2 lastVisible = (x.o_2)CollectionsKt.lastOrNull((List)layoutInfo.j);
                // When no item is visible the index falls back to 0. Example: 20 items with the
                // last visible at 18 gives true because 18 >= 18; a total of 0 always gives false.
                int lastIndex = lastVisible != null ? lastVisible.a : 0;
                int totalCount = layoutInfo.m;
                // True once the last visible item is within two of the end
                return totalCount > 0 && lastIndex >= totalCount - 2 ? true : result;
            }
            case 11: {
                // Turns the percentage into a fraction; 45 gives 0.45f. The cast throws if the
                // progress is not a Downloading.
                return ((Downloading)((DownloadProgress)this.callback)).percent / 100.0f;
            }
            case 12: {
                SourceRef sourceRef = (SourceRef)this.callback;
                SourceHolder sourceHolder = (SourceHolder)sourceRef;
                io.ktor.utils.io.n_2 channel;
                // Holder variant 0 already stores a channel and returns it unchanged. Any other
                // variant stores an InputStream, which is wrapped in a StreamReadChannel over an
                // InputStreamSource with IoContext.INSTANCE.
                switch(sourceHolder.variant) {
                    case 0: {
                        channel = (io.ktor.utils.io.n_2)sourceHolder.callback;
                        break;
                    }
                    default: {
                        InputStream inputStream = (InputStream)sourceHolder.callback;
                        IoDispatcher dispatcher = JobsDispatchers.scheduler;
                        IoContext ioContext = IoContext.INSTANCE;
                        BufferPool pool = BufferPools.DEFAULT;
                        channel = new StreamReadChannel(new InputStreamSource(inputStream), ioContext);
                        break;
                    }
                }
                return channel;
            }
            case 13: {
                ((JobRunner)this.callback).stop();
                return Unit.INSTANCE;
            }
            default: {
                // Any variant above 13 or below 0 treats the callback as BufferedContent and
                // returns its channel.
                return ((BufferedContent)this.callback).getChannel();
            }
        }
    }
}
