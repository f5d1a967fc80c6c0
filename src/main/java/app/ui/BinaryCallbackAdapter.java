/*
 * Routes two-argument callbacks to a receiver, with the stored selector choosing the branch: zero
 * forwards a focus move to HostView, and any other value recomputes an item's visibility.
 */
package app.ui;

import bounds.RectDp;
import focus.FocusDirection;
import functions.Function2;
import items.ItemCollection;
import runtime.FunctionReferenceBase;
import runtime.Intrinsics;
import visibility.VisibilityState;

public final class BinaryCallbackAdapter extends FunctionReferenceBase implements Function2 {
    /**
     * Selector read by invoke; it is not the function arity, which goes to the superclass
     * separately.
     */
    public final int $arity;

    public BinaryCallbackAdapter(int functionArity, Object receiver, Class owner, String name, String signature, int flags, int variant, int id) {
        super(functionArity, receiver, owner, name, signature, flags, variant);
        this.$arity = id;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.$arity) {
            case 0:
                return HostView.moveFocus((HostView) this.receiver, (FocusDirection) p0, (RectDp) p1);
            default:
                // An index marked removed counts as not visible without reading the item, so a
                // removed slot is never fetched; otherwise the item's own flag is used, stored on
                // the receiver and returned.
                ItemCollection itemCollection = (ItemCollection) p0;
                int index = ((Number) p1).intValue();
                Intrinsics.checkNotNullParameter(itemCollection, "p0");
                VisibilityState visibilityState = (VisibilityState) this.receiver;
                visibilityState.getClass();
                visibilityState.visible = itemCollection.isRemoved(index) ? false : itemCollection.get(index).isVisible();
                return Boolean.valueOf(visibilityState.visible);
        }
    }
}
