/*
 * Immutable UI state that carries an error message. Equality and hashing depend only on the
 * message, so two instances with the same text are interchangeable as state values.
 */
package app.route;

public final class ErrorState implements RouteUiState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) other;
        if (!ba.l_2.b(this.message, errorState.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls message.hashCode() directly, so the message must be non-null here; equals passes
        // both messages to ba.l_2.b instead.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return p.z0_2.g("Error(message=", this.message, ")");
    }
}
