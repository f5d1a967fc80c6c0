/*
 * Immutable pairing of a profile key with its display name, compared by both fields together, so
 * two options with the same key but different labels are not equal.
 */
package com.cyvedex.core.routing;

import java.util.Objects;

/**
 * One selectable routing profile.
 */
public final class RoutingProfileOption {
    /** Profile key (for example {@code mtb-trail}). */
    public final String value;
    /** Human-readable name. */
    public final String label;

    public RoutingProfileOption(String value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoutingProfileOption)) {
            return false;
        }
        RoutingProfileOption other = (RoutingProfileOption) o;
        // Objects.equals treats two null keys or labels as equal.
        if (!Objects.equals(value, other.value)) {
            return false;
        }
        if (!Objects.equals(label, other.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both strings are dereferenced, so hashing needs them non-null; for value "a" and label
        // "b" the result is 97 * 31 + 98 = 3105.
        int result = value.hashCode() * 31;
        return label.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RoutingProfileOption(value=" + value + ", label=" + label + ")";
    }
}
