/*
 * Holds one TextSizeHolder as the error of a GarageState, with value equality on that holder.
 */
package app.garage;

import app.model.TextSizeHolder;
import app.util.Checks;

public final class ErrorState implements GarageState {
    public final TextSizeHolder error;

    public ErrorState(TextSizeHolder error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState that = (ErrorState) other;
        if (!Checks.areEqual(this.error, that.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls error.hashCode() directly, so a null error throws NullPointerException here. Equal
        // instances give equal hashes because equals compares the same single field.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
