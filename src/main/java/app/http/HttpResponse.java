package app.http;

import g9.d_2;

import i8.c_2;

import io.ktor.utils.io.n_2;

import app.jobs.d0_2;

import u2.l_2;

import y8.r_2;
import y8.u_2;
import y8.v_2;

/**
 * Represents HTTP response.
 */
public abstract class HttpResponse implements r_2, d0_2 {

    @Override
    public final String toString() {
        // The text depends on l_2.k(this) and getStatus(), so both must work whenever toString is
        // called on a subclass.
        return "HttpResponse[" + l_2.k(this).getUrl() + ", " + getStatus() + "]";
    }

    /**
     * Actual response call represented by this response.
     */
    public abstract c_2 getCall();

    public abstract n_2 getContent();

    /**
     * Timestamp of when request was send.
     */
    public abstract d_2 getRequestTime();

    /**
     * Timestamp of when response was received.
     */
    public abstract d_2 getResponseTime();

    /**
     * Received status code for current response.
     */
    public abstract v_2 getStatus();

    /**
     * Received headers for current response.
     */
    public abstract u_2 getHeaders();
}
