/*
 * Provides List reads for either source. For kind 0, get answers straight from the matcher, so
 * values reflect that match without being copied. For kind 1, indices are mirrored into the
 * backing list and o9.a0_2 iterators run over this view. Any kind other than 0 and 1 uses the
 * mirrored get but the inherited iterators.
 */
package regex;

import app.logs.ComposeLogs;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// kind 0: group values of a MatchResultImpl; other kinds: reversed read-only view of a List.
public final class MatchGroupList extends o9.d_2 {
    public final int kind;
    public final Object source;

    public MatchGroupList(Object source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public ListIterator listIterator(int index) {
        switch (kind) {
            case 1:
                return new o9.a0_2(this, index);
            default:
                return super.listIterator(index);

        }
    }

    @Override
    public final int a() {
        switch (kind) {
            case 0:
                // Counts group 0, the whole match, along with the capture groups.
                return ((MatchResultImpl) source).matcher.groupCount() + 1;
            default:
                return ((List) source).size();
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (kind) {
            case 0:
                // Only Strings can be group values, so any other type, null included, returns
                // false at once.
                if (!(element instanceof String)) return false;
                else return super.contains((String) element);
            default:
                return super.contains(element);

        }
    }

    @Override
    public final Object get(int index) {
        switch (kind) {
            case 0: {
                String group = ((MatchResultImpl) source).matcher.group(index);
                // A group that did not take part in the match gives null from Matcher.group and is
                // reported as an empty string, so kind 0 never yields null.
                return group == null ? "" : group;
            }
            default: {
                List list = (List) source;
                // Indices outside 0 up to the bound from o9.m_2.a0 are rejected, with a message
                // that names that range.
                if (index < 0 || index > o9.m_2.a0(this)) {
                    throw new IndexOutOfBoundsException(ComposeLogs.builderOf(index, "Element index ", " must be in range [")
                            .append(new ga.g_2(0, o9.m_2.a0(this), 1)).append("].").toString());
                }
                // index counted from the end of the backing list
                return list.get(o9.m_2.a0(this) - index);
            }
        }
    }

    @Override
    public int indexOf(Object element) {
        switch (kind) {
            case 0:
                // A non-String cannot be a group value, so the answer is -1 without a scan.
                if (!(element instanceof String)) return -1;
                else return super.indexOf((String) element);
            default:
                return super.indexOf(element);

        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 1:
                // The iterator starts at position 0 of this view.
                return new o9.a0_2(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object element) {
        switch (kind) {
            case 0:
                if (!(element instanceof String)) return -1;
                else return super.lastIndexOf((String) element);
            default:
                return super.lastIndexOf(element);

        }
    }

    @Override
    public ListIterator listIterator() {
        switch (kind) {
            case 1:
                return new o9.a0_2(this, 0);
            default:
                return super.listIterator();
        }
    }
}
