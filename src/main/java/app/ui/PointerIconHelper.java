/*
 * Sets a view's mouse pointer icon from a pointer type, using the standard type's system icon or
 * system icon 1000 for any other type.
 */
package app.ui;

import android.view.PointerIcon;
import android.view.View;

import pointer.PointerIconType;
import pointer.StandardPointerIcon;
import runtime.Intrinsics;

public final class PointerIconHelper {
    public static final PointerIconHelper INSTANCE = new PointerIconHelper();

    public final void setPointerIcon(View view, PointerIconType pointerIconType) {
        PointerIcon systemIcon;
        if (pointerIconType instanceof StandardPointerIcon) {
            systemIcon = PointerIcon.getSystemIcon(view.getContext(), ((StandardPointerIcon) pointerIconType).type);
        } else {
            systemIcon = PointerIcon.getSystemIcon(view.getContext(), 1000);
        }
        // Skips the setter when the view already shows an equal icon, so repeated calls with the
        // same type do not change the view.
        if (!Intrinsics.areEqual(view.getPointerIcon(), systemIcon)) {
            view.setPointerIcon(systemIcon);
        }
    }
}
