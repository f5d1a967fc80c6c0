/*
 * Runs one of several small two-argument actions against a captured target, chosen by a selector
 * fixed at construction. The actions are: remapping a route id, posting a delayed Runnable,
 * storing a GeoPoint, copying or filtering HTTP headers, re-invoking composable blocks, combining
 * a retry delay with Retry-After, and folding coroutine context elements while a flow is
 * collected. Each case casts the target and both arguments to the types it expects, so a selector
 * paired with the wrong target type fails with ClassCastException. Cases 11 and 12 return a
 * number; every other case returns Unit.
 */
package app.coroutines;

import android.os.Handler;

import app.attributes.Headers;
import app.attributes.HeadersBuilder;

import app.dto.BikeDto;

import app.garage.GarageScreens;

import app.map.RouteOverlay;

import app.map3.BearingMath;

import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.MutableState;

import collections.CollectionUtils;

import collectors.ContextState;

import compose.ComposableLambda;

import core.Unit;

import coroutines.ContextElement;
import coroutines.ContextKey;

import functions.Function2;

import http.SemanticsConfiguration;

import internal.Intrinsics;

import jobs.ChildJob;
import jobs.ChildRegistry;
import jobs.JobCompanion;
import app.jobs.TaskHandle;

import okhttp3.Request;

import org.maplibre.android.maps.MapView;

import regex.StringUtils;

import request.Empty;
import request.RequestBuilder;
import request.ResponseBody;

import retry.HttpResponse;
import retry.RetryDelayFn;

import routing.geo.GeoPoint;

import scopes.ContextHolder;

import text.TextStyleHolder;

import java.util.List;

public final class BinaryActionLambda implements Function2 {
    /**
     * Values 0 through 12 pick a named case; any other value falls through to the default branch,
     * which appends header values to a RequestBuilder.
     */
    public final int selector;
    /**
     * Its runtime type must match what the selected case casts it to, for example a Handler for
     * case 1 or a ContextState for case 12.
     */
    public final Object target;

    public BinaryActionLambda(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        Object captured = this.target;
        switch (this.selector) {
            case 0: {
                ActivitySyncService service = (ActivitySyncService) captured;
                String string = (String) object;
                String string2 = (String) object2;
                Intrinsics.checkNotNullParameter(string, "localId");
                Intrinsics.checkNotNullParameter(string2, "serverId");
                service.getApiClient().remapRouteId(string, string2);
                return unit;
            }
            case 1: {
                Handler handler = (Handler) captured;
                // The delay arrives boxed and is unboxed here, so a null first argument throws
                // NullPointerException before anything is posted.
                long l = (Long) object;
                Runnable runnable = (Runnable) object2;
                Intrinsics.checkNotNullParameter(runnable, "action");
                handler.postDelayed(runnable, l);
                return unit;
            }
            case 2: {
                MutableState state = (MutableState) captured;
                double d = (Double) object;
                double d2 = (Double) object2;
                // The second argument is passed first, so a call with (a, b) stores GeoPoint(b, a)
                // into the state.
                GeoPoint geoPoint = new GeoPoint(d2, d);
                state.setValue(geoPoint);
                return unit;
            }
            case 3: {
                HeadersBuilder headersBuilder = (HeadersBuilder) captured;
                String name = (String) object;
                List values = (List) object2;
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(values, "values");
                headersBuilder.appendAll(name, (Iterable) values);
                return unit;
            }
            case 4: {
                MapView mapView = (MapView) captured;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                RouteOverlay.MapViewLifecycle(mapView, composer, ComposeRuntime.updateChangedFlags(1));
                return unit;
            }
            case 5: {
                BikeDto bikeDto = (BikeDto) captured;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                GarageScreens.BikeSummary(bikeDto, composer, ComposeRuntime.updateChangedFlags(1));
                return unit;
            }
            case 6: {
                BinaryActionLambda block = (BinaryActionLambda) captured;
                String key = (String) object;
                List values = (List) object2;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(values, "values");
                // Content-Length and Content-Type are dropped here; every other key is forwarded
                // through block.
                List list = Empty.EMPTY_LIST;
                if (!"Content-Length".equals(key) && !"Content-Type".equals(key)) {
                    if (SemanticsConfiguration.repeatedHeaders.contains(key)) {
                        // These headers are passed on once per value
                        for (String value : (List<String>) values) {
                            block.invoke(key, value);
                        }
                    } else {
                        // Values that are not sent one per call are joined into one string: ["a",
                        // "b"] becomes "a; b" for Cookie and "a,b" for any other key.
                        String separator = "Cookie".equals(key) ? "; " : ",";
                        block.invoke(key, CollectionUtils.joinToString((Iterable) values, separator, null, null, null, 62));
                    }
                }
                return unit;
            }
            case 7: {
                Request.Builder builder = (Request.Builder) captured;
                String key = (String) object;
                String value = (String) object2;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                List list = Empty.EMPTY_LIST;
                // Only Content-Length is skipped; addHeader keeps any earlier value for the same
                // key, so repeated keys produce repeated headers.
                if (!key.equals("Content-Length")) {
                    builder.addHeader(key, value);
                }
                return unit;
            }
            case 8: {
                TextStyleHolder textStyleHolder = (TextStyleHolder) captured;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                BearingMath.StyledTextBlock(textStyleHolder, composer, ComposeRuntime.updateChangedFlags(1));
                return unit;
            }
            case 9: {
                ComposableLambda composableLambda = (ComposableLambda) captured;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                BearingMath.ComposableBlock(composableLambda, composer, ComposeRuntime.updateChangedFlags(7));
                return unit;
            }
            case 10: {
                String label = (String) captured;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                BearingMath.LabelBlock(label, composer, ComposeRuntime.updateChangedFlags(1));
                return unit;
            }
            case 11: {
                RetryDelayFn retryDelayFn = (RetryDelayFn) captured;
                HttpResponse httpResponse = (HttpResponse) object;
                Integer attempt = (Integer) object2;
                attempt.getClass();
                Intrinsics.checkNotNullParameter(httpResponse, "<this>");
                // Stays null when there is no body, no headers, no Retry-After value, or a value
                // that toLongOrNull cannot read as a whole number; in that case the header adds
                // nothing.
                Long retryAfterMillis = null;
                ResponseBody responseBody = httpResponse.body;
                if (responseBody != null) {
                    Headers headers = responseBody.headers();
                    if (headers != null) {
                        List list = Empty.EMPTY_LIST;
                        String string = headers.get("Retry-After");
                        if (string != null) {
                            Long seconds = StringUtils.toLongOrNull(string);
                            if (seconds != null) {
                                // Retry-After is read as seconds and converted to milliseconds, so
                                // a value of "5" becomes 5000.
                                retryAfterMillis = seconds * 1000;
                            }
                        }
                    }
                }
                // The larger delay wins: a computed 2000 ms with Retry-After 5 gives 5000, and
                // with no usable header the computed delay is returned unchanged.
                return Math.max(((Number) retryDelayFn.invoke(httpResponse, attempt)).longValue(), retryAfterMillis != null ? retryAfterMillis.longValue() : 0L);
            }
            case 12: {
                ContextState contextState = (ContextState) captured;
                // Running total carried through a fold over context elements; each call receives
                // the total from the previous element and returns the updated one.
                int count = (Integer) object;
                ContextElement contextElement = (ContextElement) object2;
                ContextKey contextKey = contextElement.getKey();
                // The element stored under the same key in the collector's own context, compared
                // against the emitting context's element below.
                ContextElement contextElement2 = contextState.collectContext.get(contextKey);
                if (contextKey == JobCompanion.Key) {
                    // The emitting job must be a child of the collecting job
                    TaskHandle taskHandle = (TaskHandle) contextElement2;
                    TaskHandle taskHandle3 = (TaskHandle) contextElement;
                    TaskHandle emissionParent = null;
                    // Walks up the emitting job's parents until it reaches the collecting job or a
                    // job that is not a ContextHolder; a job with no entry in ChildRegistry ends
                    // the walk with null.
                    while (taskHandle3 != null) {
                        if (taskHandle3 == taskHandle || !(taskHandle3 instanceof ContextHolder)) {
                            emissionParent = taskHandle3;
                            break;
                        }
                        ContextHolder context = (ContextHolder) taskHandle3;
                        ChildJob childJob = (ChildJob) ChildRegistry.children.get(context);
                        if (childJob != null) {
                            taskHandle3 = childJob.getParent();
                            continue;
                        }
                        taskHandle3 = null;
                    }
                    // If the walk ended anywhere other than the collecting job, including at null,
                    // the emission came from another coroutine and is rejected.
                    if (emissionParent != taskHandle) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + taskHandle + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // When the collector has no job, the check above passes only if the walk ended
                    // at null, and the count is not incremented.
                    if (taskHandle != null) {
                        count++;
                    }
                } else if (contextElement != contextElement2) {
                    // Any other key whose element differs from the collector's replaces the
                    // running count with Integer.MIN_VALUE instead of adding to it.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            default: {
                // Reached by every selector outside 0 to 12; appends every value of the key to the
                // builder's own headers.
                RequestBuilder requestBuilder = (RequestBuilder) captured;
                String key = (String) object;
                List values = (List) object2;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(values, "values");
                requestBuilder.headers.appendAll(key, (Iterable) values);
                return unit;
            }
        }
    }

    /**
     * The middle int is ignored; this constructor stores the same two fields as the other one.
     */
    public BinaryActionLambda(Object target, int n, int selector) {
        this.selector = selector;
        this.target = target;
    }
}
