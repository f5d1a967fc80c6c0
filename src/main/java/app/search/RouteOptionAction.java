/*
 * Reports one route option to onAction, chosen by variant. Variant 0 sends "road" or "walking"
 * depending on enabled. Variants 1 to 4 send a fixed instruction text only when enabled. Variants
 * 5 and above send the negation of enabled.
 */
package app.search;

public final class RouteOptionAction implements aa.a_2 {
    public final int variant;
    public final aa.c_2 onAction;
    public final boolean enabled;

    public RouteOptionAction(aa.c_2 onAction, boolean enabled, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Unlike variants 1 to 4, this branch calls onAction whether enabled is true or
                // false.
                this.onAction.invoke(this.enabled ? "road" : "walking");
                break;
            case 1:
                // When enabled is false, variants 1 to 4 call nothing at all.
                if (this.enabled) {
                    this.onAction.invoke("Reverse the route");
                }
                break;
            case 2:
                if (this.enabled) {
                    this.onAction.invoke("Shorten the route by half");
                }
                break;
            case 3:
                if (this.enabled) {
                    this.onAction.invoke("Make it a round-trip loop back to start");
                }
                break;
            case 4:
                if (this.enabled) {
                    this.onAction.invoke("Remove intermediate stops");
                }
                break;
            case 5:
                // Sends the opposite of the stored flag, so enabled true passes false, which gives
                // toggle behaviour.
                this.onAction.invoke(!this.enabled);
                break;
            default:
                this.onAction.invoke(!this.enabled);
                break;
        }
        return n9.a0_2.a;
    }

    /**
     * Second constructor with enabled first. It fills the same three fields, so both argument
     * orders build the same action.
     */
    public RouteOptionAction(boolean enabled, aa.c_2 onAction, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.onAction = onAction;
    }
}
