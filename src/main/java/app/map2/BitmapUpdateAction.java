/*
 * Callback whose effect depends on kind: kind 0 sets a state holder's value to a Bitmap, and any
 * other kind calls a function target with a track item's id.
 */
package app.map2;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.dto.TrackMapItemDto;

public final class BitmapUpdateAction implements aa.a_2 {
    public final int kind;
    public final Object target;
    public final Object value;

    public BitmapUpdateAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        n9.a0_2 unit = n9.a0_2.a;
        Object value = this.value;
        Object target = this.target;
        // Kind 0 needs a Bitmap target and a p0.v0_2 value; other kinds need an aa.c_2 target and
        // a TrackMapItemDto value, or the casts throw ClassCastException.
        switch (kind) {
            case 0:
                p0.v0_2 mutableState = (p0.v0_2) value;
                Bitmap bitmap = (Bitmap) target;
                LruCache lruCache = PhotoStrip.bitmapCache;
                mutableState.setValue(bitmap);
                return unit;
            default:
                ((aa.c_2) target).invoke(((TrackMapItemDto) value).id);
                return unit;
        }
    }
}
