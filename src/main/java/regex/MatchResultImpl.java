/*
 * Wraps one successful Matcher match over its input. It exposes the groups collection, built
 * eagerly; the group values, built lazily and then cached; the overall range; and next() to find
 * the following match. next() runs a fresh matcher over the same input instead of advancing this
 * one, so this result's groups stay fixed.
 */
package regex;

import app.map3.RouteUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.regex.Matcher;

public final class MatchResultImpl {
    public final Matcher matcher;
    public final CharSequence input;
    /**
     * Stays null until the first getGroupValues call; later calls return the same list.
     */
    public MatchGroupList groupList;
    public final MatchGroupCollection groups;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.matcher = matcher;
        this.input = input;
        this.groups = (MatchGroupCollection) (new MatchGroupCollection(this, 0));
    }

    public final List getGroupValues() {
        if (this.groupList == null) {
            this.groupList = new MatchGroupList(this, 0);
        }

        Object groupValues = this.groupList;
        Intrinsics.checkNotNull(groupValues);
        return (MatchGroupList) groupValues;
    }

    public final ga.g_2 getRange() {
        Matcher matcher = this.matcher;
        return da.a_2.V(matcher.start(), matcher.end());
    }

    /**
     * Resumes at the end of this match. After an empty match it resumes one character later, so
     * the search cannot stall: with a* over "ba", the empty match at 0 resumes at 1, and the match
     * covering [1,2) resumes at 2.
     */
    public final MatchResultImpl next() {
        Matcher matcher = this.matcher;
        int nextStart = matcher.end();
        boolean emptyMatch = false;
        byte step;
        if (matcher.end() == matcher.start()) {
            emptyMatch = true;
        }

        // skip one character after an empty match so the search advances
        if (emptyMatch) {
            step = 1;
        } else {
            step = 0;
        }

        nextStart += step;
        CharSequence input = this.input;
        // A start equal to the input length is still searched, which lets an empty match be found
        // at the very end; only a start past the end returns null.
        if (nextStart > input.length()) {
            return null;
        } else {
            matcher = this.matcher.pattern().matcher(input);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            return RouteUtils.matchAt(matcher, nextStart, input);
        }
    }
}
