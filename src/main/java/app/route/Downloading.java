/*
 * Immutable AiPlanDto state holding a single int percent. Equality compares only that int and
 * hashCode returns it unchanged, so instances with equal values are interchangeable as map keys.
 */
package app.route;

import text.Strings;

public final class Downloading implements AiPlanDto {
    public final int percent;

    public Downloading(int percent) {
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Downloading) && this.percent == ((Downloading) other).percent;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.percent;
    }

    @Override
    public final String toString() {
        return Strings.wrap(this.percent, "Downloading(percent=", ")");
    }
}
