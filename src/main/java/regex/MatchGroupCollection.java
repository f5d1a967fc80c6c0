/*
 * Serves as a read-only collection over a source chosen by kind. For kind 0 it builds MatchGroup
 * entries on demand from the MatchResultImpl's matcher, so nothing is copied when the collection
 * is created. For other kinds, size, membership and iteration go to the backing u0.b_2 map.
 */
package regex;

import app.attributes.SequenceIterator;
import app.lambda.GroupLookup;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.regex.Matcher;

// kind 0: groups of a MatchResultImpl; other kinds: values view of a u0.b_2 map.
public final class MatchGroupCollection extends o9.a_2 {
    public final int kind;
    public final Object source;

    public MatchGroupCollection(Object source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    /**
     * Index must lie within 0 to groupCount(), or Matcher throws. A group that did not take part
     * in the match gets -1 from Matcher.start and yields null; any other group is returned with
     * its text and range.
     */
    public MatchGroup getGroup(int index) {
        Matcher matcher = ((MatchResultImpl) source).matcher;
        ga.g_2 range = da.a_2.V(matcher.start(index), matcher.end(index));
        if (range.a >= 0) {
            String value = matcher.group(index);
            Intrinsics.checkNotNullExpressionValue(value, "group(...)");
            return new MatchGroup(value, range);
        } else {
            return null;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0: {
                // Iterates the group indices of this collection and maps each one through a
                // GroupLookup built on it.
                ga.g_2 indices = o9.m_2.Z(this);
                gb.x_2 indexSequence = new gb.x_2(indices, 4);
                GroupLookup lookup = new GroupLookup(this, 16);
                ia.m_2 groupSequence = new ia.m_2(indexSequence, lookup, 1);
                return new SequenceIterator(groupSequence);
            }
            default: {
                u0.i_2 root = ((u0.b_2) source).a;
                // Eight path entries are preallocated, each one new, before the map iterator is
                // built.
                u0.j_2[] path = new u0.j_2[8];
                for (int level = 0; level < 8; level++) {
                    path[level] = new u0.k_2(2);
                }
                return new u0.h(root, path);
            }
        }
    }

    @Override
    public final int a() {
        switch (kind) {
            case 0:
                // Group 0 is the whole match and is counted in: the pattern (a)(b)? has groupCount
                // 2, so the size is 3.
                return ((MatchResultImpl) source).matcher.groupCount() + 1;
            default:
                u0.b_2 map = (u0.b_2) source;
                map.getClass();
                return map.b;

        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0:
                // Null is passed on to the inherited check because an absent group yields null;
                // any other non-MatchGroup returns false without a scan.
                if (element != null && !(element instanceof MatchGroup)) return false;
                else return super.contains((MatchGroup) element);
            default:
                return ((u0.b_2) source).containsValue(element);

        }
    }

    @Override
    public boolean isEmpty() {
        switch (kind) {
            case 0:
                // Kind 0 always contains group 0, so it is never empty.
                return false;
            default:
                return super.isEmpty();
        }
    }
}
