/*
 * Immutable record of one AI edit exchange: a prompt, an explanation text and a list of unresolved
 * waypoint names. Equality and hashing are based on the values of all three fields.
 */
package app.ai.route;

import java.util.List;

public final class AiEditHistoryEntry {
    public final String prompt;
    public final String explanation;
    public final List unresolvedWaypointNames;

    /**
     * All three arguments are checked together with their parameter names before they are
     * assigned. The list is stored by reference without a copy, so later changes by its owner show
     * up in equals, hashCode and toString.
     */
    public AiEditHistoryEntry(String prompt, String explanation, List unresolvedWaypointNames) {
        ba.l_2.g(prompt, "prompt");
        ba.l_2.g(explanation, "explanation");
        ba.l_2.g(unresolvedWaypointNames, "unresolvedWaypointNames");
        this.prompt = prompt;
        this.explanation = explanation;
        this.unresolvedWaypointNames = unresolvedWaypointNames;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AiEditHistoryEntry)) return false;
        AiEditHistoryEntry other = (AiEditHistoryEntry) o;
        if (!ba.l_2.b(prompt, other.prompt)) return false;
        if (!ba.l_2.b(explanation, other.explanation)) return false;
        return ba.l_2.b(unresolvedWaypointNames, other.unresolvedWaypointNames);
    }

    @Override
    public int hashCode() {
        // The prompt hash times 31 is folded with the explanation, and the list's hash is added
        // last without a multiplier.
        int hash = a3.a_2.g(prompt.hashCode() * 31, 31, explanation);
        return unresolvedWaypointNames.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "AiEditHistoryEntry(prompt=" + prompt + ", explanation=" + explanation + ", unresolvedWaypointNames=" + unresolvedWaypointNames + ")";
    }
}
