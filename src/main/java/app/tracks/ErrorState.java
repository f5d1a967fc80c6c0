/*
 * Holds the error form of the tracks state by wrapping one TextSizeHolder. Equality, hashing and
 * the text form all come from that single field, so two ErrorState objects with equal errors count
 * as the same state.
 */
package app.tracks;

import app.errors.TextSizeHolder;

public final class ErrorState implements TracksState {
    public final TextSizeHolder error;

    public ErrorState(TextSizeHolder error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        // Any other ErrorState is equal only when this check on the two error values passes.
        if (!ba.l_2.b(this.error, errorState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
