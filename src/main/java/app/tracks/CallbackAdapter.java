/*
 * Adapts values of four different types into calls on one wrapped callback, and the variant given
 * at construction picks the case. Variant 0 forwards a non-null Uri, 1 forwards a layout height as
 * an Integer, 2 forwards a track id string, and any other variant forwards the value string of a
 * ChipType. Every path returns Unit.
 */
package app.tracks;

import android.net.Uri;

import app.poi.ChipType;

import functions.Function1;

import jvm.Intrinsics;

import lang.Unit;

import uilayout.LayoutCoordinates;

public final class CallbackAdapter implements Function1 {
    public final Function1 callback;

    public final int variant;

    public CallbackAdapter(int i, Function1 callback) {
        this.variant = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the argument to the type its variant expects, so a caller passing
        // another type gets a ClassCastException.
        switch (variant) {
            case 0:
                Uri uri = (Uri) obj;
                // A null Uri is dropped, so the callback is never called with null from this case.
                if (uri != null) {
                    callback.invoke(uri);
                }
                return Unit.INSTANCE;
            case 1:
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                // The low 32 bits of the packed size hold the height.
                int height = (int) (coordinates.getSize() & 4294967295L);

                // For example, a packed size of 0x00000438_00000960 yields 0x960, which is 2400
                // here.
                callback.invoke(Integer.valueOf(height));
                break;
            case 2:
                String savedTrackId = (String) obj;
                Intrinsics.checkNotNullParameter(savedTrackId, "savedTrackId");

                callback.invoke(savedTrackId);
                break;
            default:
                ChipType type = (ChipType) obj;
                Intrinsics.checkNotNullParameter(type, "it");
                String value = type.getValue();

                callback.invoke(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
