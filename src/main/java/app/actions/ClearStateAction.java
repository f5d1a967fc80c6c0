/*
 * Clears saved-state keys on one back-stack entry when invoked; kind picks which keys are cleared,
 * and every call returns n9.a0_2.a.
 */
package app.actions;

public final class ClearStateAction implements aa.a_2 {
    public final q4.k_2 entry;
    public final int kind;

    public ClearStateAction(q4.k_2 entry, int kind) {
        this.kind = kind;
        this.entry = entry;
    }

    // Removes results that another screen handed back through the saved state.
    @Override
    public final Object invoke() {
        // ScreenContent builds kind 0 for the garage destination, and kinds 1 and 2 for the route
        // destination.
        switch (this.kind) {
            case 0:
                this.entry.g().c("rideLoggedKm");
                this.entry.g().c("rideAlreadyApplied");
                break;
            case 1:
                this.entry.g().c("followedDistanceKm");
                break;
            default:
                this.entry.g().c("trackSavedName");
                break;
        }
        return n9.a0_2.a;
    }
}
