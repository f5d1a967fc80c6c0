/*
 * Route carrying one token string, compared by value. Two instances are equal when their tokens
 * are equal, and the hash is the token's own hash.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;

import p.z0_2;

public final class SharedToken implements Route {

    public final String token;

    public SharedToken(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharedToken)) {
            return false;
        }
        SharedToken sharedToken = (SharedToken) other;
        if (!Intrinsics.areEqual(this.token, sharedToken.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null token makes this throw NullPointerException, even though equals accepts null
        // tokens through Intrinsics.areEqual.
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        // The text is built by z0_2.g from "Shared(token=", the token and ")".
        return z0_2.g("Shared(token=", this.token, ")");
    }
}
