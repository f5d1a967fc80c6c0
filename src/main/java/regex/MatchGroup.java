/*
 * Value object that pairs a matched group's text with its range. Equality and hashing use both
 * fields, so two groups with equal text at different positions are not equal.
 */
package regex;

import kotlin.jvm.internal.Intrinsics;

public final class MatchGroup {
    public final String value;
    public final ga.g_2 range;

    public MatchGroup(String value, ga.g_2 range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }

    @Override
    public final int hashCode() {
        // Computes value hash * 31 + range hash, which stays consistent with equals because both
        // compare the same two fields.
        return this.value.hashCode() * 0x1F + this.range.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchGroup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((MatchGroup) other).value)) {
            return false;
        }
        return Intrinsics.areEqual(this.range, ((MatchGroup) other).range);
    }
}
