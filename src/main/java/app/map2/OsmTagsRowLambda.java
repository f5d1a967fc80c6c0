/*
 * Casts the first argument to the composer and calls OsmTagsSection.renderOsmTags with the stored
 * map and p0.d_2.a0(1) as flags. Both variant values take identical paths, and the first int
 * passed to the constructor is not stored.
 */
package app.map2;

import java.util.Map;

public final class OsmTagsRowLambda implements aa.e_2 {
    public final int variant;
    public final Map osmTags;

    public OsmTagsRowLambda(int i3, int i10, Map map) {
        this.variant = i10;
        this.osmTags = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        p0.p_2 composer = (p0.p_2) obj;
        switch (variant) {
            case 0: {
                int changedFlags = p0.d_2.a0(1);
                OsmTagsSection.renderOsmTags(this.osmTags, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = p0.d_2.a0(1);
                OsmTagsSection.renderOsmTags(this.osmTags, composer, changedFlags);
                break;
            }
        }
        return n9.a0_2.a;
    }
}
