/*
 * AiPlanDto state wrapping a non-null message string, with equality and hash delegated to that
 * string.
 */
package app.route;

import kotlin.jvm.internal.Intrinsics;

import text.Strings;

public final class ErrorMessage implements AiPlanDto {
    public final String message;

    public ErrorMessage(String message) {
        // Null is rejected at construction, which lets hashCode call message.hashCode() with no
        // null check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ErrorMessage) && Intrinsics.areEqual(this.message, ((ErrorMessage) other).message);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is Error(...), not the class name.
        return Strings.concat("Error(message=", this.message, ")");
    }
}
