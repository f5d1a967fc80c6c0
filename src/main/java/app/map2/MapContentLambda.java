/*
 * Holds the arguments of one mb.b_2.a0 call and replays that call with a given composer. The same
 * state, callbacks, labels, shape, icon and content are passed every time.
 */
package app.map2;

import app.style.TextSizeHolder;

public final class MapContentLambda implements aa.e_2 {
    public final p2.y_2 state;
    public final aa.c_2 onClick;
    public final String label;
    public final aa.c_2 onLongClick;
    public final boolean enabled;
    public final TextSizeHolder shape;
    public final String title;
    public final aa.a_2 icon;
    public final aa.a_2 content;
    public final int flags;
    public final int changed;

    public MapContentLambda(p2.y_2 state, aa.c_2 onClick, String label, aa.c_2 onLongClick, boolean enabled, TextSizeHolder shape, String title, aa.a_2 icon, aa.a_2 content, int flags, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.label = label;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.shape = shape;
        this.title = title;
        this.icon = icon;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit is forced on before conversion, so flags 6 becomes 7 and flags 7 stays 7.
        int updateChangedFlags = p0.d_2.a0(this.flags | 1);
        mb.b_2.a0(this.state, this.onClick, this.label, this.onLongClick, this.enabled, this.shape, this.title, this.icon, this.content, composer, updateChangedFlags, this.changed);
        return n9.a0_2.a;
    }
}
