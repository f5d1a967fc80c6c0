/*
 * Abstract OkHttp server-sent-events listener that adds a handleFailure hook, which receives the
 * event source, the exception and the response.
 */
package httpclient;

import app.jobs.d0_2;

import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSourceListener;

public abstract class EventSourceFailureListener extends EventSourceListener implements d0_2 {
    public abstract void handleFailure(RealEventSource eventSource, Exception t, Response response);
}
