/*
 * Stores the arguments of one ActivityMapper.TabbedContent call, namely the tab, three content
 * functions, the modifier and two int flags. It replays that call with a given composer.
 */
package app.map2;

import app.tabs.ActivityMapper;

public final class TabbedContentLambda implements aa.e_2 {
    public final MapTab tab;
    public final aa.a_2 mapContent;
    public final aa.a_2 tracksContent;
    public final aa.a_2 moreContent;
    public final b1.o_2 modifier;
    public final int flags;
    public final int changed;

    public TabbedContentLambda(MapTab mapTab, aa.a_2 mapContent, aa.a_2 tracksContent, aa.a_2 moreContent, b1.o_2 modifier, int flags, int changed) {
        this.tab = mapTab;
        this.mapContent = mapContent;
        this.tracksContent = tracksContent;
        this.moreContent = moreContent;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the low bit of flags before conversion, so 4 becomes 5; changed is passed on
        // unchanged.
        int updateChangedFlags = p0.d_2.a0(this.flags | 1);
        ActivityMapper.TabbedContent(this.tab, this.mapContent, this.tracksContent, this.moreContent, this.modifier, composer, updateChangedFlags, this.changed);
        return n9.a0_2.a;
    }
}
