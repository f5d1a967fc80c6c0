/*
 * Holds the result of a track map query: the items, an optional next offset, the DataSource they
 * came from and an optional FailureCause. Only items and source are checked in the constructor, so
 * nextOffset and cause may be null. equals, hashCode and toString cover all four fields.
 */
package app.data.repo;

import java.util.List;

public final class TracksMapResult {
    public final FailureCause cause;
    public final List items;
    public final Integer nextOffset;
    public final DataSource source;

    public TracksMapResult(List list, Integer num, DataSource dataSource, FailureCause failureCause) {
        ba.l_2.g(list, "items");
        ba.l_2.g(dataSource, "source");
        this.items = list;
        this.nextOffset = num;
        this.source = dataSource;
        this.cause = failureCause;
    }

    @Override
    public final String toString() {
        List list = this.items;
        Integer num = this.nextOffset;
        DataSource dataSource = this.source;
        FailureCause failureCause = this.cause;
        StringBuilder sb = new StringBuilder();
        sb.append("TracksMapResult(items=");
        sb.append(list);
        sb.append(", nextOffset=");
        sb.append(num);
        sb.append(", source=");
        sb.append(dataSource);
        sb.append(", cause=");
        sb.append(failureCause);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Computes ((items*31 + nextOffset)*31 + source)*31 + cause, counting a null nextOffset or
        // cause as 0. For example, with every hash equal to 1 this gives ((31+1)*31+1)*31+1 =
        // 30784.
        int hashCode = this.items.hashCode() * 31;
        Integer num = this.nextOffset;
        int hashCode2 = num == null ? 0 : num.hashCode();
        int hashCode3 = this.source.hashCode();
        FailureCause failureCause = this.cause;
        return ((((hashCode + hashCode2) * 31) + hashCode3) * 31) + (failureCause != null ? failureCause.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TracksMapResult)) {
            return false;
        }
        TracksMapResult tracksMapResult = (TracksMapResult) obj;
        // source and cause are enums, so == compares them, and two null causes count as equal.
        return ba.l_2.b(this.items, tracksMapResult.items) && ba.l_2.b(this.nextOffset, tracksMapResult.nextOffset) && this.source == tracksMapResult.source && this.cause == tracksMapResult.cause;
    }
}
