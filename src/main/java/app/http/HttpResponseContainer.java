/*
 * Immutable pair of the type a response is expected to have and the object actually received; two
 * containers are equal only when both parts match.
 */
package app.http;

import java.util.Objects;

import i9.a_2;

/**
 * Containing info about expected response type and actual response content.
 */
public final class HttpResponseContainer {
    /**
     * Expected response type.
     */
    public final a_2 expectedType;
    /**
     * Actual response content.
     */
    public final Object response;

    public HttpResponseContainer(a_2 expectedType, Object response) {
        this.expectedType = expectedType;
        this.response = response;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HttpResponseContainer)) {
            return false;
        }
        HttpResponseContainer other = (HttpResponseContainer) o;
        // Objects.equals lets null fields compare equal to each other here.
        if (!Objects.equals(expectedType, other.expectedType)) {
            return false;
        }
        if (!Objects.equals(response, other.response)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the type's hash plus the response's hash, so hashes 2 and 5 give 67;
        // both fields are dereferenced, so hashing needs them non-null.
        int result = expectedType.hashCode() * 31;
        return response.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "HttpResponseContainer(expectedType=" + expectedType + ", response=" + response + ")";
    }
}
