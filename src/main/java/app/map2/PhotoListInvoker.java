/*
 * Replays PhotoStrip.showPhotos with the stored photos and modifier when invoked with a composer.
 * PhotoStrip registers one of these at each of its three exits, so the call can run again with the
 * same arguments.
 */
package app.map2;

import java.util.List;

public final class PhotoListInvoker implements aa.e_2 {
    public final int kind;
    public final List photos;
    public final b1.o_2 modifier;

    /**
     * The kind is 0, 1 or 2 depending on the exit; the changed argument is not kept, and every
     * kind makes the same call.
     */
    public PhotoListInvoker(List list, b1.o_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.photos = list;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        Object photoList = this.photos;
        int kind = this.kind;
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // Always converts 49 rather than the caller's flags, whichever kind was stored.
                updateChangedFlags = p0.d_2.a0(49);
                PhotoStrip.showPhotos((List) photoList, this.modifier, composer, updateChangedFlags);
                return n9.a0_2.a;
            case 1:
                updateChangedFlags = p0.d_2.a0(49);
                PhotoStrip.showPhotos((List) photoList, this.modifier, composer, updateChangedFlags);
                return n9.a0_2.a;
            default:
                updateChangedFlags = p0.d_2.a0(49);
                PhotoStrip.showPhotos((List) photoList, this.modifier, composer, updateChangedFlags);
                return n9.a0_2.a;
        }
    }
}
