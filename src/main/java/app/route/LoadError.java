/*
 * RouteResult case carrying a TextSizeHolder error, compared and hashed through that object.
 */
package app.route;

import kotlin.jvm.internal.Intrinsics;

import ui.TextSizeHolder;

public final class LoadError implements RouteResult {
    public final TextSizeHolder error;

    public LoadError(TextSizeHolder error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Intrinsics.areEqual counts two null errors as equal and otherwise defers to the
            // error's equals.
            return (other instanceof LoadError) && Intrinsics.areEqual(this.error, ((LoadError) other).error);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Error(error=...), the same prefix ErrorMessage uses.
        return "Error(error=" + this.error + ')';
    }
}
