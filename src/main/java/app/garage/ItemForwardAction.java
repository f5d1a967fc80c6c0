/*
 * Binds one ComponentDto to a one-argument callback so the pair can run as a no-argument action.
 */
package app.garage;

import app.dto.ComponentDto;
import app.util.Unit;
import functions.Function0;
import functions.Function1;

public final class ItemForwardAction implements Function0 {
    public final int tag;
    public final Function1 callback;
    public final ComponentDto item;

    public ItemForwardAction(Function1 callback, ComponentDto item, int tag) {
        this.tag = tag;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Tags 0, 1 and 2 all pass item.id. Any other tag, such as 3, passes the whole
        // ComponentDto, so the callback must accept whatever type its tag sends.
        switch (this.tag) {
            case 0:
                String componentId = this.item.id;
                this.callback.invoke(componentId);
                return Unit.value;
            case 1:
                String routeId = this.item.id;
                this.callback.invoke(routeId);
                return Unit.value;
            case 2:
                String invoke = this.item.id;
                this.callback.invoke(invoke);
                return Unit.value;
            default:
                this.callback.invoke(this.item);
                return Unit.value;
        }
    }
}
